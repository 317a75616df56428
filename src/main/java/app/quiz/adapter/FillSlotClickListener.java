/*
 * Handles a tap on an empty answer slot: it plays the press sound and, unless the quiz is solved,
 * moves the cursor (selectedPosition and currentIndex) to that slot. If the slot adapter was
 * shaking, the tap also stops the shake and re-enables the answer tiles. It then reveals the
 * correct letter of answerWord in that slot, marks a matching answer tile as used, and moves the
 * cursor on with advanceIndex or findEmptySlot.
 */
package app.quiz.adapter;

import android.util.Log;
import android.view.View;

import app.quiz.util.AppUtils;
import ru.evlero.country.quiz.en.QuizActivity;

public final class FillSlotClickListener implements View.OnClickListener {

    public final FillAdapter adapter;
    public final int position;

    public FillSlotClickListener(FillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }



    @Override
    public final void onClick( View v) {
        if (adapter.callback != null) {
            FillAdapter.FillHost host = adapter.callback;
            // Read before any change, because the shake branch below clears questionAdapter's
            // shaking flag.
            boolean shaking = adapter.shaking;
            AppUtils.playPressSound(((QuizActivity) host));

            if (!((QuizActivity) host).questionAdapter.solved) {
                ((QuizActivity) host).questionAdapter.selectedPosition = position;
                ((QuizActivity) host).questionAdapter.notifyDataSetChanged();
                ((QuizActivity) host).currentIndex = position;

                if (shaking) {
                    ((QuizActivity) host).questionAdapter.shaking = false;
                    ((QuizActivity) host).questionAdapter.notifyDataSetChanged();
                    ((QuizActivity) host).answerAdapter.clickDisabled = false;
                    ((QuizActivity) host).answerAdapter.notifyDataSetChanged();
                    ((QuizActivity) host).questionAdapter.solved = false;

                    ((QuizActivity) host).questionAdapter.notifyDataSetChanged();
                    ((QuizActivity) host).questionLetters.get(position).label = String.valueOf(((QuizActivity) host).answerWord.charAt(position));
                    // find the answer tile holding the revealed letter, falling back to the first tile
                    int pi = 0;
                    // Linear scan for the first answer tile whose text contains the revealed
                    // letter, case-sensitively; with no match pi stays 0. Example: answerWord
                    // "PERU" and position 2 reveal "R"; with tile texts A, R, E the scan stops at
                    // i = 1. answerLetters must not be empty, since tile pi is read right after.
                    int i = 0;
                    while (true) {
                        if (i >= ((QuizActivity) host).answerLetters.size()) {
                            break;
                        } else if (((QuizActivity) host).answerLetters.get(i).text.contains(((QuizActivity) host).questionLetters.get(position).label)) {
                            pi = i;
                            break;
                        } else {
                            i++;
                        }
                    }
                    Log.e("pi===", "" + pi + "===" + ((QuizActivity) host).answerLetters.get(pi).selected);
                    ((QuizActivity) host).questionLetters.get(position).value = pi;

                    ((QuizActivity) host).questionAdapter.letters = ((QuizActivity) host).questionLetters;
                    ((QuizActivity) host).questionAdapter.notifyDataSetChanged();

                    // Once a full wrong answer has been reported, the cursor steps with
                    // advanceIndex; before that it jumps to findEmptySlot.
                    if (((QuizActivity) host).isAnswerChecked) {
                        ((QuizActivity) host).currentIndex = ((QuizActivity) host).advanceIndex();
                    } else {
                            ((QuizActivity) host).currentIndex = ((QuizActivity) host).findEmptySlot();
                        }

                    ((QuizActivity) host).questionAdapter.selectedPosition = ((QuizActivity) host).currentIndex;
                    ((QuizActivity) host).questionAdapter.notifyDataSetChanged();

                    // A revealed letter whose tile is already in use is handed to
                    // removeAnswerLetter; otherwise the tile is marked used and linked back to
                    // this slot.
                    if (((QuizActivity) host).answerLetters.get(pi).selected) {
                        ((QuizActivity) host).removeAnswerLetter(pi);
                    } else {
                        if (!((QuizActivity) host).questionLetters.get(position).label.equals("__")) {
                            ((QuizActivity) host).answerLetters.get(((QuizActivity) host).questionLetters.get(position).value).selected = false;
                        }
                        ((QuizActivity) host).answerLetters.get(pi).selected = true;
                        ((QuizActivity) host).answerLetters.get(pi).index = position;
                        ((QuizActivity) host).answerAdapter.items = ((QuizActivity) host).answerLetters;
                        ((QuizActivity) host).answerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


}
