/*
 * Shows the main menu, hooks its four navigation buttons to listeners, and lets the user switch
 * the app between English and Russian. The chosen language code is kept in the "lang" preferences
 * file under "selected-lang". onCreate reads that code, applies it to the resources' configuration
 * and records it in selectedLanguage. Tapping a language button calls setLanguage, which checks
 * the request against selectedLanguage, saves the new code, then starts a fresh MenuActivity and
 * finishes this one so that the next onCreate applies the locale. Pressing back opens a
 * confirmation dialog instead of leaving at once.
 */
package ru.evlero.country;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.country.ui.DismissDialogListener;
import app.country.ui.ExitListener;
import app.country.ui.LanguageStartListener;
import app.country.ui.OpenActivitiesListener;
import app.country.ui.OpenMainListener;
import app.country.ui.PrivacyPolicyListener;

import java.util.Locale;
import java.util.Objects;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = MenuActivity.class.getSimpleName();
    public Button startButton;
    public Button levelButton;
    public Button quizButton, privacyPolicyButton;

    /**
     * Extra key under which a restarted menu receives the requested language code.
     */
    public String langKey = "current-lang";
    public Button enButton, ruButton;
    /**
     * Language code the menu treats as active; setLanguage compares each request against it.
     */
    public String selectedLanguage;
    public Locale currentLocale;

    /**
     * Returns the stored language code, or "en" when nothing has been saved yet, as on first
     * launch.
     */
    public String getSavedLanguage() {
        return getSharedPreferences("lang", MODE_PRIVATE)
                .getString("selected-lang", "en");
    }
    public void setLanguage(String lang) {
        // Example: a saved "ru" makes selectedLanguage "ru". Tapping English passes "en", which
        // differs, so the switch goes ahead; tapping Russian only shows the toast.
        if (!lang.equals(selectedLanguage)) {
            currentLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = currentLocale;
            SharedPreferences.Editor editor = getSharedPreferences("lang", MODE_PRIVATE).edit();
            // Stores the code read back from the locale, so the next onCreate finds it through
            // getSavedLanguage.
            editor.putString("selected-lang", conf.locale.getLanguage());
            editor.apply();
            res.updateConfiguration(conf, dm);
            // Restart the menu so the new locale takes effect; the new menu replaces this one
            Intent refresh = new Intent(this, MenuActivity.class);
            refresh.putExtra(langKey, lang);
            this.startActivity(refresh);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Already selected", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes the activity by itself; the dialog's
        // buttons decide.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null, false);
        builder.setView(dialogView);

        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView btnNo = dialogView.findViewById(R.id.btn_no);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Not cancelable, so back or a tap outside cannot dismiss it; only the two buttons can.
        // The transparent window background lets the inflated layout's own shape show, and
        // requireNonNull throws if the shown dialog has no window.
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        btnYes.setOnClickListener(new ExitListener(this, dialog));
        btnNo.setOnClickListener(new DismissDialogListener(dialog));
    }

    @Override
    public void onClick(View view) {
        // Only the two language buttons are registered with this listener; any other id falls
        // through and does nothing. The toast shows the language that was active before the
        // switch.
        switch (view.getId()) {
            case R.id.btn_en:
                Toast.makeText(getApplicationContext(), currentLocale.getLanguage(), Toast.LENGTH_LONG).show();
                setLanguage("en");
                break;
            case R.id.btn_ru:
                Toast.makeText(getApplicationContext(), currentLocale.getLanguage(), Toast.LENGTH_LONG).show();
                setLanguage("ru");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu);
        startButton = findViewById(R.id.btn_start);
        levelButton = findViewById(R.id.btn_level);
        quizButton = findViewById(R.id.btn_quiz);
        privacyPolicyButton = findViewById(R.id.btn_privacy_policy);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.scale);
        // Each navigation listener gets its own separately loaded scale animation.
        startButton.setOnClickListener(new OpenMainListener(this, animation1));
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.scale);
        levelButton.setOnClickListener(new OpenActivitiesListener(this, animation2));
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.scale);
        quizButton.setOnClickListener(new LanguageStartListener(this, animation3));
        AnimationUtils.loadAnimation(this, R.anim.scale);
        privacyPolicyButton.setOnClickListener(new PrivacyPolicyListener(this));


        // Update Locale based on saved language
        Log.e(TAG, getSavedLanguage());
        // Pushes the saved code into the shared Resources configuration so that resource lookups
        // after this point use that locale.
        Locale myLocale = new Locale(getSavedLanguage());
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
        Log.e(TAG, "Updated locale config");

        // Update the selected language for switching
        if (savedInstanceState != null
                && savedInstanceState.containsKey(langKey)) {
            selectedLanguage = savedInstanceState.getString(langKey);
        }
        enButton = findViewById(R.id.btn_en);
        ruButton = findViewById(R.id.btn_ru);
        privacyPolicyButton = findViewById(R.id.btn_privacy_policy);
        enButton.setOnClickListener(this);
        ruButton.setOnClickListener(this);

        // Runs last, so selectedLanguage always ends up matching the saved preference and replaces
        // any value restored above.
        currentLocale = new Locale(getSavedLanguage());
        selectedLanguage = currentLocale.getLanguage();
    }

}
