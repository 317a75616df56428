package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class DialogCloseClickListener implements View.OnClickListener {
   public final QuizActivity activity;

   @Override
   public void onClick(View view) {
      activity.hintDialog.dismiss();
      // Resetting the flag re-enables the hint buttons, which ignore taps while it is true.
      activity.isDialogOpen = false;
      GameUtils.playTickSound(activity);
   }

   public DialogCloseClickListener(QuizActivity activity) {
      this.activity = activity;
   }
}
