/*
 * Empties a filled answer slot when it is tapped. The answer tile recorded in the slot's value is
 * marked unused, the slot becomes a fresh "__" item, and the cursor moves to that slot so the next
 * tile tap fills it again.
 */
package app.quiz.adapter;

import android.util.Log;
import android.view.View;

import app.model2.LabelItem;
import ru.evlero.country.quiz.en.QuizActivity;
import app.quiz.util.AppUtils;

public final class FilledSlotClickListener implements View.OnClickListener {

    public final FillAdapter adapter;
    public final int position;
    public final FillAdapter.LetterViewHolder holder;

    public FilledSlotClickListener(FillAdapter adapter, int position, FillAdapter.LetterViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public final void onClick( View v) {
        if (adapter.callback != null) {
            FillAdapter.FillHost host = adapter.callback;
            holder.letterView.getText().toString();
            // Read before the slot is replaced, because the new "__" item no longer points at the
            // tile.
            int value = adapter.letters.get(position).value;
            AppUtils.playPressSound(((QuizActivity) host));

            ((QuizActivity) host).answerLetters.get(value).selected = false;
            ((QuizActivity) host).answerAdapter.items = ((QuizActivity) host).answerLetters;
            ((QuizActivity) host).answerAdapter.notifyDataSetChanged();

            ((QuizActivity) host).questionLetters.set(position, new LabelItem("__"));

            ((QuizActivity) host).questionAdapter.letters = ((QuizActivity) host).questionLetters;
            ((QuizActivity) host).questionAdapter.notifyDataSetChanged();

            Log.e("pos---", "" + value);

            ((QuizActivity) host).currentIndex = position;
            ((QuizActivity) host).questionAdapter.selectedPosition = position;
            ((QuizActivity) host).questionAdapter.notifyDataSetChanged();

        }
    }
}
