/*
 * Returns the board to an editable state. It selects the slot at currentPosition, rebinds
 * questionSlots, and clears clicksDisabled, locked and highlighted so both grids take taps again,
 * redrawing after each change.
 */
package app.quiz.listeners;

import ru.evlero.country.quiz.ru.QuizActivity;

public final class ResetBoardRunnable implements Runnable {
   public final QuizActivity activity;

   @Override
   public void run() {
      QuizActivity activity = this.activity;
      activity.questionAdapter.selectedPosition = activity.currentPosition;
      activity.questionAdapter.notifyDataSetChanged();
      activity.questionAdapter.items = activity.questionSlots;
      activity.questionAdapter.notifyDataSetChanged();
      activity.questionAdapter.clicksDisabled = false;
      activity.questionAdapter.notifyDataSetChanged();
      activity.answerAdapter.locked = false;
      activity.answerAdapter.notifyDataSetChanged();
      activity.questionAdapter.highlighted = false;
      activity.questionAdapter.notifyDataSetChanged();
   }

   public ResetBoardRunnable(QuizActivity activity) {
      this.activity = activity;
   }
}
