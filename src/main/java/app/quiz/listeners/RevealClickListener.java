/*
 * Opens the hint dialog for the remove-letter hint and passes in appState's flag for whether a
 * video option is available for it. Taps are ignored while isDialogOpen is true.
 */
package app.quiz.listeners;

import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class RevealClickListener implements View.OnClickListener {
   public final QuizActivity activity;

   @Override
   public void onClick(View view) {
      QuizActivity activity = this.activity;
      if (!activity.isDialogOpen) {
         // The hint kind is recorded as removeLetterHint before the dialog is built from it.
         activity.chosenHint = GameUtils.removeLetterHint;
         GameUtils.playTickSound(activity);
         activity.showHintDialog(activity.chosenHint, activity.appState.removeLetterVideoAvailable);
      }

   }

   public RevealClickListener(QuizActivity activity) {
      this.activity = activity;
   }
}
