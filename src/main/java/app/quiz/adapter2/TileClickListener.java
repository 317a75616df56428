/*
 * Clears a filled answer slot when it is tapped. The tile recorded in the slot's letterIndex is
 * unselected and the slot is reset to "__". The cursor then moves to that slot, so the next tile
 * tap fills it again. Both adapters are handed the activity's lists and redrawn.
 */
package app.quiz.adapter2;

import android.util.Log;
import android.view.View;

import app.quiz.util2.GameUtils;
import game.model.FillItem;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class TileClickListener implements View.OnClickListener {
   public final FillAdapter adapter;
   public final int position;
   public final FillAdapter.FillHolder holder;

   @Override
   public void onClick(View view) {
      FillAdapter fillAdapter = this.adapter;
      int slot = this.position;
      FillAdapter.FillHolder fillHolder = this.holder;
      if (fillAdapter.callback != null) {
         fillHolder.text.getText().toString();
         // letterIndex is the index in answerLetters of the letter that sits in this slot.
         int letterIndex = fillAdapter.items.get(slot).letterIndex;
         QuizActivity activity = (QuizActivity) fillAdapter.callback;
         GameUtils.playKeyboardSound(activity);
         // This must run before the slot is replaced below, because the new empty FillItem no
         // longer carries the letterIndex.
         activity.answerLetters.get(letterIndex).selected = false;
         activity.answerAdapter.options = activity.answerLetters;
         activity.answerAdapter.notifyDataSetChanged();
         activity.questionSlots.set(slot, new FillItem("__"));
         activity.questionAdapter.items = activity.questionSlots;
         activity.questionAdapter.notifyDataSetChanged();
         Log.e("pos---", "" + letterIndex);
         // The cleared slot becomes both the cursor and the highlighted selection.
         activity.currentPosition = slot;
         activity.questionAdapter.selectedPosition = slot;
         activity.questionAdapter.notifyDataSetChanged();
      }

   }

   public TileClickListener(FillAdapter adapter, int position, FillAdapter.FillHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }
}
