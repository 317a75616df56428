/*
 * Spends coins on a quiz hint. A click first checks the stored balance against coinCost; if the
 * balance is short, only a toast appears and nothing is spent. Otherwise it plays the tick,
 * applies the hint on the QuizActivity, deducts the cost, refreshes the coin label and closes the
 * hint dialog. The hint is one of three: reveal the answer, remove letters, or the shake mode,
 * which sets the question adapter shaking and disables answer clicks.
 */
package app.quiz.listener;

import android.view.View;
import android.widget.Toast;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.adapter.FillAdapter;
import app.quiz.adapter.OptionAdapter;
import app.quiz.util.AppUtils;

/**
 * Pays for a hint with coins; hint uses the same codes as QuizRewardedVideoListener.
 */
public final class QuizCoinPurchaseClickListener implements View.OnClickListener {

    public final QuizActivity activity;
    public final int hint;
    public final int coinCost;

    /**
     * The cost comes before the hint code in the parameter order.
     */
    public QuizCoinPurchaseClickListener(QuizActivity activity, int coinCost, int hint) {
        this.activity = activity;
        this.coinCost = coinCost;
        this.hint = hint;
    }

    @Override
    public final void onClick(View view) {

        // With 30 coins and a cost of 25 the hint is affordable; with 20 it is not, and the toast
        // shows with no coins spent.
        boolean canAfford = AppUtils.getCoins(activity) >= coinCost && AppUtils.getCoins(activity) - coinCost >= 0;

        if (!canAfford) {
            Toast.makeText(activity, "" + activity.getString(R.string.coins_error), Toast.LENGTH_SHORT).show();

        } else {
            AppUtils.playTickSound(activity);

            if (hint == AppUtils.revealAnswerHint) {
                activity.showAnswer();

            } else if(hint == AppUtils.removeLetterHint){

                activity.removeLetters();

            } else {
                FillAdapter questionAdapter = activity.questionAdapter;
                questionAdapter.shaking = true;
                questionAdapter.notifyDataSetChanged();

                OptionAdapter answerAdapter = activity.answerAdapter;
                answerAdapter.clickDisabled = true;
                answerAdapter.notifyDataSetChanged();
            }

            // Coins are deducted after the hint is applied, so 100 coins at a cost of 25 leave 75,
            // and the label then shows the stored value.
            AppUtils.setCoins(activity.getApplicationContext(), AppUtils.getCoins(activity.getApplicationContext()) - coinCost);
            activity.coinText.setText(String.valueOf(AppUtils.getCoins(activity.getApplicationContext())));

            activity.hintDialogOpen = false;
            activity.hintDialog.dismiss();
        }
    }
}
