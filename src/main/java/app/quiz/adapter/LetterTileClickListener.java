/*
 * Handles a tap on a letter tile below the slots. An unused tile is written into the slot at
 * currentIndex, freeing any tile that slot held, and the cursor moves on; a used tile is passed to
 * removeAnswerLetter. When no slot is left as "__", the labels are joined and compared with
 * answerWord. A match freezes both adapters, shows a success dialog and schedules
 * QuizLevelCompleteRunnable after two seconds; a mismatch sets isAnswerChecked and shows a
 * snackbar.
 */
package app.quiz.adapter;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sun.easysnackbar.EasySnackBar;

import app.model2.LabelItem;
import app.model2.OptionItem;
import app.quiz.listener.QuizLevelCompleteRunnable;
import app.quiz.util.AppUtils;

import java.util.Objects;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.QuizActivity;

public final class LetterTileClickListener implements View.OnClickListener {

    public final OptionAdapter quizAdapter;
    public final OptionItem tile;
    public final int index;

    public LetterTileClickListener(OptionAdapter quizAdapter, OptionItem tile, int index) {
        this.quizAdapter = quizAdapter;
        this.tile = tile;
        this.index = index;
    }



    @Override
    public final void onClick(View v) {
        OptionAdapter adapter = this.quizAdapter;
        if (adapter.listener != null) {
            OptionAdapter.OptionListener listener = adapter.listener;
            String text = tile.text;
            boolean isSelected = tile.selected;
            AppUtils.playPressSound(((QuizActivity) listener));
            // Fetched before the disabled check, so currentIndex must be a valid slot index on
            // every tap, even when tiles are disabled.
            LabelItem targetSlot = ((QuizActivity) listener).questionLetters.get(((QuizActivity) listener).currentIndex);

            Log.e("isSelected===", "" + isSelected);

            // A solved puzzle sets clickDisabled, so tile taps do nothing until
            // QuizRefreshRunnable or the shake branch of FillSlotClickListener clears it.
            if (!((QuizActivity) listener).answerAdapter.clickDisabled) {
                if (!isSelected) {


                    Log.e("targetSlot-----", "" + targetSlot.value+"");

                    // The slot's old tile, found through its value, is freed first so that a
                    // replaced letter becomes tappable again.
                    if (!targetSlot.label.equals("__")) {
                        ((QuizActivity) listener).answerLetters.get(targetSlot.value).selected = false;
                    }
                    ((QuizActivity) listener).questionLetters.set(((QuizActivity) listener).currentIndex, new LabelItem(text, index));
                    ((QuizActivity) listener).answerLetters.get(index).selected = true;
                    ((QuizActivity) listener).answerLetters.get(index).index = ((QuizActivity) listener).currentIndex;
                    ((QuizActivity) listener).questionAdapter.letters = ((QuizActivity) listener).questionLetters;
                    ((QuizActivity) listener).questionAdapter.notifyDataSetChanged();
                    ((QuizActivity) listener).answerAdapter.items = ((QuizActivity) listener).answerLetters;
                    ((QuizActivity) listener).answerAdapter.notifyDataSetChanged();

                    boolean isFillComplete = false;

                    Log.e("isFillComplete-----", "" + (((QuizActivity) listener).currentIndex == 0 && ((QuizActivity) listener).isAnswerChecked)+"===" + ((QuizActivity) listener).currentIndex);

                    // After a mismatch has been reported, the cursor moves with advanceIndex;
                    // until then findEmptySlot picks the next position.
                    if (((QuizActivity) listener).isAnswerChecked) {
                        Log.e("isFillComplete12---", "" + ((QuizActivity) listener).currentIndex);
                        ((QuizActivity) listener).currentIndex = ((QuizActivity) listener).advanceIndex();
                    } else {
                            ((QuizActivity) listener).currentIndex = ((QuizActivity) listener).findEmptySlot();
                        }

                    Log.e("FillCompleteposition--", "" + ((QuizActivity) listener).isAnswerChecked + "--" + ((QuizActivity) listener).currentIndex);
                    Log.e("position---", "" + ((QuizActivity) listener).currentIndex);
                    ((QuizActivity) listener).questionAdapter.selectedPosition = ((QuizActivity) listener).currentIndex;
                    ((QuizActivity) listener).questionAdapter.notifyDataSetChanged();

                    // Scans for any slot still "__"; reaching the end without one means every slot
                    // is filled. Example: labels P, E, "__", U stop at i = 2 with isFillComplete
                    // false.
                    int i = 0;
                    while (true) {
                        if (i >= ((QuizActivity) listener).questionLetters.size()) {
                            isFillComplete = true;
                            break;
                        } else if (((QuizActivity) listener).questionLetters.get(i).label.equalsIgnoreCase("__")) {
                            isFillComplete = false;
                            break;
                        } else {
                            i++;
                        }
                    }

                    if (isFillComplete) {
                        // This TextView only collects the joined labels and is not added to any
                        // layout here.
                        TextView completedTextView = new TextView(((QuizActivity) listener).getApplicationContext());
                        for (int k = 0; k < ((QuizActivity) listener).questionLetters.size(); k++) {
                            completedTextView.append(((QuizActivity) listener).questionLetters.get(k).label);
                        }
                        // The comparison ignores case, so slots reading P, E, R, U match an
                        // answerWord of "Peru".
                        if (completedTextView.getText().toString().equalsIgnoreCase(((QuizActivity) listener).answerWord)) {
                            ((QuizActivity) listener).questionAdapter.letters = ((QuizActivity) listener).questionLetters;
                            ((QuizActivity) listener).questionAdapter.notifyDataSetChanged();
                            ((QuizActivity) listener).questionAdapter.selectedPosition = -1;
                            ((QuizActivity) listener).questionAdapter.notifyDataSetChanged();
                            ((QuizActivity) listener).questionAdapter.solved = true;
                            ((QuizActivity) listener).questionAdapter.notifyDataSetChanged();
                            ((QuizActivity) listener).answerAdapter.clickDisabled = true;
                            ((QuizActivity) listener).answerAdapter.notifyDataSetChanged();
                            ((QuizActivity) listener).currentIndex=0;
                            // By this point selectedPosition -1 has hidden every border, solved
                            // stops new slot listeners, clickDisabled blocks tile taps and
                            // currentIndex is back at 0; applyTheme runs before the dialog views
                            // are inflated.
                            AppUtils.applyTheme(((QuizActivity) listener));
                            AlertDialog.Builder builder = new AlertDialog.Builder(((QuizActivity) listener));
                            LayoutInflater inflater = LayoutInflater.from(((QuizActivity) listener));
                            View view = inflater.inflate(R.layout.dialog_excellent, null);
                            builder.setView(view);
                            // The round_back drawable is tinted green with SRC_IN further down and
                            // becomes the background of the round image holder.
                            Drawable buttonshape = ContextCompat.getDrawable(((QuizActivity) listener).getApplicationContext(), R.drawable.round_back);


                            RelativeLayout excellent_dialog = view.findViewById(R.id.excellent_dialog);
                            ImageView dialog_image = view.findViewById(R.id.dialog_image);
                            TextView dialog_text = view.findViewById(R.id.dialog_text);

                            RelativeLayout round_image = view.findViewById(R.id.round_image);
                            dialog_image.setBackgroundResource(R.drawable.ic_tag_faces_black_24dp);

                            buttonshape.setColorFilter(ContextCompat.getColor(((QuizActivity) listener).getApplicationContext(),  R.color.green), PorterDuff.Mode.SRC_IN);


                            dialog_text.setText(((QuizActivity) listener).getString(R.string.excellent));
                            dialog_image.setBackgroundResource(R.drawable.ic_tag_faces_black_24dp);
                            round_image.setBackground(buttonshape);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            // Set after show, this still makes the dialog ignore back presses and
                            // outside taps from here on.
                            dialog.setCancelable(false);
                            // The window exists once show has returned; its transparent background
                            // leaves only the inflated layout visible.
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                            excellent_dialog.startAnimation(AnimationUtils.loadAnimation(((QuizActivity) listener).getApplicationContext(), R.anim.scale_from_top));
                            dialog_image.setAnimation(AnimationUtils.loadAnimation(((QuizActivity) listener).getApplicationContext(), R.anim.rotate));
                            // The no-argument Handler posts to the current thread's Looper, here
                            // the UI thread handling the click, and the runnable receives the
                            // dialog and its root layout after 2000 ms.
                            new Handler().postDelayed(new QuizLevelCompleteRunnable(((QuizActivity) listener),dialog,excellent_dialog),2000);

                        } else {
                            ((QuizActivity) listener).isAnswerChecked = true;
                            // A full wrong answer leaves the letters in place; isAnswerChecked,
                            // set just before, changes how later taps move the cursor.
                            View coordinatorLayout = ((QuizActivity) listener).findViewById(R.id.coordinatorLayout);
                            EasySnackBar.make(coordinatorLayout, EasySnackBar.convertToContentView(coordinatorLayout, R.layout.snackbar), 0, true).show();
                        }
                    }
                } else {
                    // Tapping a tile that is already in use hands its position to
                    // removeAnswerLetter instead of placing it.
                    Log.e("pos======", "" + index);
                    ((QuizActivity) listener).removeAnswerLetter(index);
                }
            }
        }
    }
}
