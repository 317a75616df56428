/*
 * Runs a lucky-wheel coin screen shown as a dialog that slides up over a faded main layout.
 * onCreate builds the wheel entries from the spin_value and rainbow resource arrays. It passes
 * wheel selection, spinning, rewarded video, retry and close to listener classes that receive this
 * activity. updateViewState chooses between the wheel and a countdown: while AppUtils.isCheckedOut
 * is false, countDownRunnable reposts itself each second on the shared handler, and once the check
 * passes it stops and shows the wheel. Back presses and hideDialog close the dialog with
 * animations unless busy is set.
 */
package ru.evlero.country.quiz.en;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import androidx.appcompat.app.AppCompatActivity;

import app.data.progress.WordRecord;
import app.quiz.listener.CoinAnimationEndListener;
import app.quiz.listener.CoinBackClickListener;
import app.quiz.listener.CoinRetryClickListener;
import app.quiz.listener.CoinWheelListener;
import app.quiz.listener.RewardVideoClickListener;
import app.quiz.listener.SpinClickListener;
import app.quiz.util.AppUtils;
import app.quiz.util.Callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.luckyWheelView.LuckyWheelView;
import ru.evlero.country.quiz.en.view.CenteredToolbar;

public class ActivityCoin extends AppCompatActivity implements Callback {
    public LuckyWheelView luckyWheel;
    public TextView startButton;
    /**
     * Created together with the activity, so it posts to the main thread's looper;
     * countDownRunnable runs and reposts itself on it.
     */
    public Handler handler = new Handler();
    public TextView watchButton, countDownText;
    public ImageView closeButton;
    public LinearLayout mainLayout;
    public String[] spinValues;
    public LinearLayout dialogLayout;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Copied from the isVideoShow intent extra and false when the extra is absent; when true, the
     * watch button is dimmed to half opacity.
     */
    public boolean videoShow;
    public MediaPlayer mediaPlayer;
    /**
     * While true, hideDialog does not close the screen and only shows a please-wait toast.
     */
    public boolean busy = false;

    public void hideDialog() {
        if (!busy) {
            if (mediaPlayer != null) {
                mediaPlayer = null;
            }
            // Removes any pending countdown tick so none runs while the dialog animates away.
            stopCountDown();
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_out_down);
            dialogLayout.startAnimation(animation);
            Animation mainAnimation = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.fade_out);
            mainLayout.startAnimation(mainAnimation);
            // The listener is attached to the main layout's fade, so its work runs when the fade
            // ends, not when the slide ends.
            mainAnimation.setAnimationListener(new CoinAnimationEndListener(this));
        } else {
            Toast.makeText(this,new StringBuilder()
                    .append(getString(R.string.please_wait)).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views, and the colorPrimary
        // read below, come from it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_coin);
        videoShow = getIntent().getBooleanExtra("isVideoShow", false);

        final CenteredToolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        myToolbar.setNavigationOnClickListener(new CoinRetryClickListener(this));

        Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        getSupportActionBar().setTitle(getString(R.string.coin));

        float density = getResources().getDisplayMetrics().density;
        float dpWidth = (outMetrics.widthPixels / density) + 100;
        Log.e("dpWidth---", dpWidth + "");

        watchButton = findViewById(R.id.btn_watch);
        countDownText = findViewById(R.id.btn_count_down);
        startButton = findViewById(R.id.btn_start);
        closeButton = findViewById(R.id.btn_close);
        luckyWheel = findViewById(R.id.luckyWheel);

        mainLayout = findViewById(R.id.main_layout);
        dialogLayout = findViewById(R.id.layout);

        // Opening mirrors hideDialog: the dialog slides up while the main layout fades in.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_dialog);
        dialogLayout.startAnimation(animation);
        Animation mainAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        mainLayout.startAnimation(mainAnimation);

        int colorPrimary = AppUtils.getThemeAttrData(this, R.attr.colorPrimary);
        int[] rainbow = new int[6];

        // Each pass scales the previous colour's red, green and blue by 0.9 and keeps its alpha,
        // so rainbow[i] is colorPrimary darkened by 0.9 to the power i+1. Example: a channel of
        // 200 becomes 180, 162, 146, 131, 118 and 106.
        for (int i = 0; i < 6; i++) {
            int a = Color.alpha(colorPrimary);
            float factor = 0.9f;
            int r = Math.round(Color.red(colorPrimary) * factor);
            int g = Math.round(Color.green(colorPrimary) * factor);
            int b = Math.round(Color.blue(colorPrimary) * factor);
            colorPrimary = Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
            rainbow[i] = colorPrimary;
        }

        if (videoShow) {
            watchButton.setAlpha(0.5f);
        }

        spinValues = getResources().getStringArray(R.array.spin_value);
        int[] colors = getResources().getIntArray(R.array.rainbow);
        ArrayList<WordRecord> data = new ArrayList<>();
        // colors[i] is read for each spin value, so the rainbow array needs at least as many
        // entries as spin_value or this throws ArrayIndexOutOfBoundsException. Every entry uses
        // the circle icon.
        for (int i = 0; i < spinValues.length; i++) {
            WordRecord datum = new WordRecord();
            datum.text = spinValues[i];
            datum.icon = R.drawable.circle;
            datum.color = colors[i];

            data.add(datum);
        }

        luckyWheel.setData(data);
        luckyWheel.setRound(10);
        luckyWheel.setLuckyRoundItemSelectedListener(new CoinWheelListener(this));

        startButton.setOnClickListener(new SpinClickListener(this));

        watchButton.setOnClickListener(new RewardVideoClickListener(this));

        // Runs after all listeners are set, so the screen first appears showing either the wheel
        // or the countdown.
        updateViewState();

        closeButton.setOnClickListener(new CoinBackClickListener(this));
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A rewarded ad is requested on every resume, using the ad unit id from the
        // video_reward_ads string.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        AdRequest request = new AdRequest.Builder().build();
        rewardedVideoAd.loadAd(getString(R.string.video_reward_ads), request);
    }

    public void updateViewState() {
        Log.e("Constant----", AppUtils.isCheckedOut(getApplicationContext()) + "");
        // When checked out, the wheel and start button are shown and the countdown is hidden.
        // Otherwise the first countdown tick is posted after 10 ms. Each call in that branch posts
        // another tick, but removeCallbacks in stopCountDown drops every pending post of the
        // runnable.
        if (AppUtils.isCheckedOut(getApplicationContext())) {
            countDownText.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            luckyWheel.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(countDownRunnable, 10);
            countDownText.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            luckyWheel.setVisibility(View.INVISIBLE);
        }
    }

    public void stopCountDown() {
        if (handler != null) {
            handler.removeCallbacks(countDownRunnable);
        }
        if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The check is repeated on each tick. Once it passes, ticks stop and updateViewState
            // swaps the countdown for the wheel, which ends the loop.
            if (AppUtils.isCheckedOut(getApplicationContext())) {
                stopCountDown();
                updateViewState();
            } else {
                // Both strings are parsed as clock times with "hh" (hours 1 to 12). The shown
                // value is time_text minus the elapsed time. Example: 10:00:00 minus 09:58:30
                // gives 00:01:30.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
                Date elapsed = null;

                try {
                    elapsed = simpleDateFormat.parse(AppUtils.getElapsedTime(ActivityCoin.this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Date waitTime = null;

                try {
                    waitTime = simpleDateFormat.parse(getString(R.string.time_text));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long remainingMillis = waitTime.getTime() - elapsed.getTime();
                // Seconds and minutes wrap at 60 while hours do not. Example: 5,430,000 ms gives
                // 5430 s % 60 = 30 s, 90 min % 60 = 30 min and 1 h, shown as 01:30:30.
                long seconds = remainingMillis / 1000 % 60;
                long minutes = remainingMillis / (60 * 1000) % 60;
                long hours = remainingMillis / (60 * 60 * 1000);

                String strHours = String.valueOf(hours);
                // Single-digit values get a leading zero; values of two or more characters are
                // left as they are.
                if (strHours.length() <= 1) {
                    strHours = "0" + strHours;
                }

                String strMinutes = String.valueOf(minutes);
                if (strMinutes.length() <= 1) {
                    strMinutes = "0" + strMinutes;
                }

                String strSeconds = String.valueOf(seconds);
                if (strSeconds.length() <= 1) {
                    strSeconds = "0" + strSeconds;
                }

                countDownText.setText(getString(R.string.check_after) + getString(R.string.space) + (strHours + ":" + strMinutes + ":" + strSeconds) + getString(R.string.space) + getString(R.string.time));
                // Reposts itself one second later, so the text updates once a second until the
                // check passes or stopCountDown removes the tick.
                handler.postDelayed(countDownRunnable, 1000);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the runnable from reposting itself after the activity is
        // destroyed.
        stopCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen through hideDialog instead of finishing directly, so it respects
        // the busy flag and plays the exit animations.
        hideDialog();
    }
}
