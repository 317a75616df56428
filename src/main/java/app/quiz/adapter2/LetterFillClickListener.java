/*
 * Handles a tap on a letter tile of the QuizActivity reached through the adapter callback; nothing
 * happens while answerAdapter.locked is set. A free tile is written into the slot at
 * currentPosition, releasing any tile that slot held, and then the cursor advances. Once no slot
 * shows "__", the slot texts are joined and compared with activity.answer. A match locks both
 * grids and shows a non-cancelable success dialog that LevelCompleteRunnable replaces 2000 ms
 * later. A mismatch marks the word wrong and shows a snackbar. A tile that is already placed is
 * passed to activity.removeLetter instead.
 */
package app.quiz.adapter2;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sun.easysnackbar.EasySnackBar;

import app.quiz.listeners.LevelCompleteRunnable;
import app.quiz.util2.GameUtils;
import common.text.TextUtil;
import game.model.FillItem;
import game.model.OptionItem;

import java.util.Objects;

import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class LetterFillClickListener implements View.OnClickListener {
   public final OptionAdapter letterAdapter;
   /**
    * The tapped tile; its text and selected flag are read once at tap time.
    */
   public final OptionItem tile;
   public final int position;

   @Override
   public void onClick(View view) {
      OptionAdapter adapter = this.letterAdapter;
      OptionItem tile = this.tile;
      // position is the tile's index in answerLetters. Slots store that same index as letterIndex.
      int letterValue = this.position;
      OptionAdapter.OptionCallback callback = adapter.callback;
      if (callback != null) {
         String letter = tile.text;
         // Captured before any change, so the branch taken depends on the tile's state when it was
         // tapped.
         boolean selected = tile.selected;
         QuizActivity activity = (QuizActivity) callback;
         GameUtils.playKeyboardSound(activity);
         // The slot that receives the letter, read before currentPosition is advanced further
         // down.
         FillItem currentSlot = activity.questionSlots.get(activity.currentPosition);
         Log.e("isSelected===", "" + selected);
         // locked is set while a reveal hint is pending and after a correct word, so tile taps are
         // ignored in both states.
         if (!activity.answerAdapter.locked) {
            if (!selected) {
               TextUtil.appendNumberAndLog(TextUtil.builderOf(""), currentSlot.letterIndex, "fillLetters-----");
               // A slot that already holds a letter gives its old tile back first. Example: slot 1
               // holds "A" from tile 4 and tile 7 "B" is tapped. Tile 4 is unselected, and slot 1
               // becomes "B" with letterIndex 7.
               if (!currentSlot.text.equals("__")) {
                  activity.answerLetters.get(currentSlot.letterIndex).selected = false;
               }

               // The new FillItem carries both the tile's text and its index in answerLetters, so
               // the slot can later find its tile again.
               activity.questionSlots.set(activity.currentPosition, new FillItem(letter, letterValue));
               activity.answerLetters.get(letterValue).selected = true;
               activity.answerLetters.get(letterValue).slot = activity.currentPosition;
               activity.questionAdapter.items = activity.questionSlots;
               activity.questionAdapter.notifyDataSetChanged();
               activity.answerAdapter.options = activity.answerLetters;
               activity.answerAdapter.notifyDataSetChanged();
               // Debug logging only; the values printed do not feed any decision.
               TextUtil.appendNumberAndLog(new StringBuilder().append("").append(activity.currentPosition == 0 && activity.wrongWordEntered).append("==="), activity.currentPosition, "isFillComplete-----");
               // wrongWordEntered is set further down when a full word was wrong. From then on, the
               // cursor moves by advanceIndex instead of findNextEmptySlot.
               if (activity.wrongWordEntered) {
                  Log.e("isFillComplete12---", TextUtil.builderOf("").append(activity.currentPosition).toString());
                  activity.currentPosition = activity.advanceIndex();
               } else {
                  activity.currentPosition = activity.findNextEmptySlot();
               }

               Log.e("FillCompleteposition--", TextUtil.builderOf("").append(activity.wrongWordEntered).append("--").append(activity.currentPosition).toString());
               TextUtil.appendNumberAndLog(new StringBuilder().append(""), activity.currentPosition, "position---");
               activity.questionAdapter.selectedPosition = activity.currentPosition;
               activity.questionAdapter.notifyDataSetChanged();
               // The row counts as complete until any slot still shows the empty marker "__"; the
               // scan stops at the first one found.
               boolean allFilled = true;

               for(int i = 0; i < activity.questionSlots.size(); ++i) {
                  if (activity.questionSlots.get(i).text.equalsIgnoreCase("__")) {
                     allFilled = false;
                     break;
                  }
               }

               if (allFilled) {
                  // The TextView only serves to join the slot texts in order; it is never shown.
                  TextView typed = new TextView(activity.getApplicationContext());

                  for(int i = 0; i < activity.questionSlots.size(); ++i) {
                     typed.append(activity.questionSlots.get(i).text);
                  }

                  // The comparison ignores case, so a typed "peru" matches an answer of "PERU".
                  if (typed.getText().toString().equalsIgnoreCase(activity.answer)) {
                     activity.questionAdapter.items = activity.questionSlots;
                     activity.questionAdapter.notifyDataSetChanged();
                     // A selectedPosition of -1 leaves no slot highlighted. With clicksDisabled
                     // and locked also set, neither grid reacts until those flags are cleared
                     // again.
                     activity.questionAdapter.selectedPosition = -1;
                     activity.questionAdapter.notifyDataSetChanged();
                     activity.questionAdapter.clicksDisabled = true;
                     activity.questionAdapter.notifyDataSetChanged();
                     activity.answerAdapter.locked = true;
                     activity.answerAdapter.notifyDataSetChanged();
                     // The cursor goes back to the first slot.
                     activity.currentPosition = 0;
                     GameUtils.applyTheme(activity);
                     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                     View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_excellent, null);
                     builder.setView(dialogView);
                     Drawable roundBack = ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.round_back);
                     RelativeLayout relativeLayout = dialogView.findViewById(R.id.excellent_dialog);
                     ImageView dialogImage = dialogView.findViewById(R.id.dialog_image);
                     TextView dialogText = dialogView.findViewById(R.id.dialog_text);
                     RelativeLayout roundImage = dialogView.findViewById(R.id.round_image);
                     dialogImage.setBackgroundResource(R.drawable.ic_tag_faces_black_24dp);
                     // SRC_IN keeps the drawable's shape but paints it fully green.
                     roundBack.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.green), PorterDuff.Mode.SRC_IN);
                     dialogText.setText(activity.getString(R.string.excellent));
                     dialogImage.setBackgroundResource(R.drawable.ic_tag_faces_black_24dp);
                     roundImage.setBackground(roundBack);
                     AlertDialog dialog = builder.create();
                     dialog.show();
                     // The user cannot cancel this dialog; LevelCompleteRunnable dismisses it.
                     dialog.setCancelable(false);
                     Window window = dialog.getWindow();
                     Objects.requireNonNull(window);
                     // A transparent window background lets only the inflated layout's own shape
                     // show.
                     window.setBackgroundDrawableResource(android.R.color.transparent);
                     relativeLayout.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_from_top));
                     // The handler is created on the thread running onClick. The runnable posted
                     // after these animations therefore runs there 2000 ms later, closing this
                     // dialog and opening the next one.
                     dialogImage.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate));
                     (new Handler()).postDelayed(new LevelCompleteRunnable(activity, dialog, relativeLayout), 2000L);
                     // Returning here skips the wrong-word handling below.
                     return;
                  }

                  // A full but wrong word sets wrongWordEntered, which switches later cursor moves
                  // to advanceIndex.
                  activity.wrongWordEntered = true;
                  // On a wrong word the filled slots are left as they are; only the flag and the
                  // snackbar change.
                  View coordinator = activity.findViewById(R.id.coordinatorLayout);
                  EasySnackBar.make(coordinator, EasySnackBar.convertToContentView(coordinator, R.layout.snackbar), 0, true).show();
               }
            } else {
               Log.e("pos======", "" + letterValue);
               // Tapping a placed tile takes it back through removeLetter, which receives the
               // tile's index in answerLetters.
               activity.removeLetter(letterValue);
            }
         }
      }

   }

   public LetterFillClickListener(OptionAdapter letterAdapter, OptionItem tile, int position) {
      this.letterAdapter = letterAdapter;
      this.tile = tile;
      this.position = position;
   }
}
