/*
 * Runs after the success dialog has been on screen. It dismisses that dialog, plays a scale-out
 * animation on its layout, and opens a non-cancelable reward dialog. The OK button's label depends
 * on how activity.level compares with the stored level from GameUtils.getLevel. Its tap goes to
 * LevelAdvanceClickListener, which receives the activity and the new dialog.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import app.quiz.util2.GameUtils;
import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class LevelCompleteRunnable implements Runnable {
   public final QuizActivity activity;
   public final AlertDialog dialog;
   public final RelativeLayout layout;

   @Override
   public void run() {
      QuizActivity activity = this.activity;
      AlertDialog shownDialog = this.dialog;
      RelativeLayout layout = this.layout;
      Objects.requireNonNull(activity);
      shownDialog.dismiss();
      Animation scaleOut = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_scale_out);
      layout.startAnimation(scaleOut);
      GameUtils.applyTheme(activity);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_earn_coin, null);
      builder.setView(dialogView);
      TextView okButton = dialogView.findViewById(R.id.btn_ok);
      // Example: playing level 3 while the stored level is 5 shows next_level. A level equal to or
      // above the stored one shows level_complete.
      if (activity.level < GameUtils.getLevel(activity.getApplicationContext())) {
         okButton.setText(activity.getString(R.string.next_level));
      } else {
         okButton.setText(activity.getString(R.string.level_complete));
      }

      AlertDialog dialog = builder.create();
      dialog.show();
      dialog.setCancelable(false);
      Window window = dialog.getWindow();
      Objects.requireNonNull(window);
      window.setBackgroundDrawableResource(android.R.color.transparent);
      // The listener is attached after show(), to the button inside the view that was inflated
      // above.
      okButton.setOnClickListener(new LevelAdvanceClickListener(activity, dialog, activity));
   }

   public LevelCompleteRunnable(QuizActivity activity, AlertDialog dialog, RelativeLayout layout) {
      this.activity = activity;
      this.dialog = dialog;
      this.layout = layout;
   }
}
