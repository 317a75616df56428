/*
 * Runs when a level is finished. It dismisses the given dialog, plays a scale-out animation on the
 * container, applies the theme, and then shows a non-cancelable dialog built from dialog_earn_coin
 * whose OK button is wired to NextLevelClickListener. Being a Runnable, its timing is set by
 * whatever posts it.
 */
package app.quiz.listener;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

public final class QuizLevelCompleteRunnable implements Runnable {

    public final QuizActivity activity;
    public final AlertDialog dialog;
    public final RelativeLayout container;

    public QuizLevelCompleteRunnable(QuizActivity activity, AlertDialog dialog, RelativeLayout container) {
        this.activity = activity;
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public final void run() {

        dialog.dismiss();
        container.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_scale_out));
        AppUtils.applyTheme(activity);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_earn_coin, null);
        builder.setView(view);

        TextView okButton = view.findViewById(R.id.btn_ok);

        // The button label depends on progress. Level 3 with a stored level of 5 reads next_level;
        // level 5 with 5 stored reads level_complete.
        if (activity.level < AppUtils.getLevel(activity.getApplicationContext())) {
            okButton.setText(activity.getString(R.string.next_level));
        } else {
            okButton.setText(activity.getString(R.string.level_complete));
        }

        AlertDialog nextDialog = builder.create();
        nextDialog.show();
        nextDialog.setCancelable(false);

        Window dialogWindow = nextDialog.getWindow();
        // getWindow is non-null once the dialog is shown; requireNonNull makes a missing window
        // fail here, and the transparent background lets the layout's own shape show.
        Objects.requireNonNull(dialogWindow).setBackgroundDrawableResource(android.R.color.transparent);

        okButton.setOnClickListener(new NextLevelClickListener(activity, nextDialog, activity));
    }
}
