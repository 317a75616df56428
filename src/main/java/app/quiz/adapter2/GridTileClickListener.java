/*
 * Works on the QuizActivity that the adapter's callback points to, and mutates its questionSlots,
 * answerLetters, both adapters and currentPosition in place. It only acts when the callback is set
 * and the question grid accepts clicks. On a reveal it writes the answer's letter at this slot,
 * then links that slot to a letter tile. Next it moves the cursor and marks the tile as used or
 * hands it to removeLetter. Each list change is followed by notifyDataSetChanged so both grids
 * redraw.
 */
package app.quiz.adapter2;

import android.view.View;

import app.quiz.util2.GameUtils;
import common.text.TextUtil;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Tap on an answer slot. It always moves the selection here. When revealLetterPending was set by
 * a coin purchase, it also fills the slot with the correct letter and lifts the lock.
 */
public final class GridTileClickListener implements View.OnClickListener {
   /**
    * Its callback is cast to QuizActivity, so any other callback type throws ClassCastException on
    * tap.
    */
   public final FillAdapter adapter;
   /**
    * Index into questionSlots and also into activity.answer, so slot i always receives the
    * answer's i-th character.
    */
   public final int position;

   @Override
   public void onClick(View view) {
      FillAdapter fillAdapter = this.adapter;
      int slot = this.position;
      if (fillAdapter.callback != null) {
         // Captured before the branch below clears activity.questionAdapter.revealLetterPending,
         // so the tap acts on the value seen at tap time.
         boolean revealLetterPending = fillAdapter.revealLetterPending;
         QuizActivity activity = (QuizActivity) fillAdapter.callback;
         GameUtils.playKeyboardSound(activity);
         // While clicksDisabled is set, a tap only plays the sound; neither the selection nor the
         // cursor changes.
         if (!activity.questionAdapter.clicksDisabled) {
            activity.questionAdapter.selectedPosition = slot;
            activity.questionAdapter.notifyDataSetChanged();
            activity.currentPosition = slot;
            if (revealLetterPending) {
               // Clearing the pending flag stops the looping card animation, and clearing locked
               // and clicksDisabled lets tiles and slots take taps again.
               activity.questionAdapter.revealLetterPending = false;
               activity.questionAdapter.notifyDataSetChanged();
               activity.answerAdapter.locked = false;
               activity.answerAdapter.notifyDataSetChanged();
               activity.questionAdapter.clicksDisabled = false;
               activity.questionAdapter.notifyDataSetChanged();
               // Example: with answer "PERU", tapping slot 2 sets that slot's text to "R".
               activity.questionSlots.get(slot).text = String.valueOf(activity.answer.charAt(slot));

               int letterIndex;
               // Linear scan for the first tile whose text contains the slot's letter; it ends at
               // answerLetters.size() when none matches.
               for(letterIndex = 0; letterIndex < activity.answerLetters.size() && !activity.answerLetters.get(letterIndex).text.contains(activity.questionSlots.get(slot).text); ++letterIndex) {
               }

               // no matching letter: fall back to the first one
               if (letterIndex >= activity.answerLetters.size()) {
                  letterIndex = 0;
               }

               // Debug log of the chosen tile index and its selected flag; no state changes here.
               TextUtil.appendFlagAndLog(TextUtil.builderWithNumber("", letterIndex, "==="), activity.answerLetters.get(letterIndex).selected, "pi===");
               // The slot stores which tile holds its letter, which TileClickListener later reads
               // to unselect that tile when the slot is cleared.
               activity.questionSlots.get(slot).letterIndex = letterIndex;
               activity.questionAdapter.items = activity.questionSlots;
               activity.questionAdapter.notifyDataSetChanged();
               // wrongWordEntered is true after a full wrong word. The cursor then moves by
               // advanceIndex; otherwise it moves by findNextEmptySlot.
               if (activity.wrongWordEntered) {
                  activity.currentPosition = activity.advanceIndex();
               } else {
                  activity.currentPosition = activity.findNextEmptySlot();
               }

               // The cursor moves after the fill, so the next tile tap lands in the new position
               // rather than in the revealed slot.
               activity.questionAdapter.selectedPosition = activity.currentPosition;
               activity.questionAdapter.notifyDataSetChanged();
               // A tile already placed elsewhere goes to removeLetter by its index; a free tile is
               // instead marked as used by this slot.
               if (activity.answerLetters.get(letterIndex).selected) {
                  activity.removeLetter(letterIndex);
               } else {
                  if (!activity.questionSlots.get(slot).text.equals("__")) {
                     activity.answerLetters.get(activity.questionSlots.get(slot).letterIndex).selected = false;
                  }

                  activity.answerLetters.get(letterIndex).selected = true;
                  // slot is the reverse link of the slot's letterIndex, pointing from the tile
                  // back to where it sits.
                  activity.answerLetters.get(letterIndex).slot = slot;
                  activity.answerAdapter.options = activity.answerLetters;
                  activity.answerAdapter.notifyDataSetChanged();
               }
            }
         }
      }

   }

   public GridTileClickListener(FillAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
