package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class DialogDismissListener implements View.OnClickListener {
   public final QuizActivity activity;

   @Override
   public void onClick(View view) {
      activity.hintDialog.dismiss();
      // Clearing the flag lets the hint buttons open a hint dialog again, since they ignore taps
      // while this is true.
      activity.isDialogOpen = false;
      GameUtils.playTickSound(activity);
   }

   public DialogDismissListener(QuizActivity activity) {
      this.activity = activity;
   }
}
