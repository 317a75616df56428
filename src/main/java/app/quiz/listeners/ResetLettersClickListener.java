/*
 * Clears the whole answer, but only while the letter adapter is not locked. Every slot becomes
 * "__", the cursor returns to slot 0, and answerLetters is refilled from allAnswerLetters with
 * each tile unselected.
 */
package app.quiz.listeners;

import android.view.View;

import game.model.FillItem;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class ResetLettersClickListener implements View.OnClickListener {
   public final QuizActivity activity;

   @Override
   public void onClick(View view) {
      QuizActivity activity = this.activity;
      if (!activity.answerAdapter.locked) {
         int index;
         for(index = 0; index < activity.questionSlots.size(); ++index) {
            activity.questionSlots.set(index, new FillItem("__"));
         }

         activity.wrongWordEntered = false;
         // Input restarts at the first slot. With wrongWordEntered false, the cursor moves by
         // findNextEmptySlot again.
         activity.currentPosition = 0;
         activity.answerLetters.clear();
         // After this copy both lists hold the same tile objects, so unselecting allAnswerLetters
         // below also unselects the visible tiles.
         activity.answerLetters.addAll(activity.allAnswerLetters);

         for(index = 0; index < activity.allAnswerLetters.size(); ++index) {
            activity.allAnswerLetters.get(index).selected = false;
         }

         // The adapters are rebound to the refilled lists before redrawing.
         activity.answerAdapter.options = activity.answerLetters;
         activity.answerAdapter.notifyDataSetChanged();
         activity.questionAdapter.items = activity.questionSlots;
         activity.questionAdapter.notifyDataSetChanged();
         activity.questionAdapter.selectedPosition = activity.currentPosition;
         activity.questionAdapter.notifyDataSetChanged();
      }

   }

   public ResetLettersClickListener(QuizActivity activity) {
      this.activity = activity;
   }
}
