/*
 * The balance from GameUtils.getCoins must cover coinCost. Then the hint chosen by action runs,
 * the cost is deducted and saved, the coin label is refreshed, and the hint dialog is closed with
 * isDialogOpen cleared. Example: 50 coins and coinCost 30 leave 20.
 */
package app.quiz.listeners;

import android.view.View;
import android.widget.Toast;

import app.quiz.util2.GameUtils;
import common.text.TextUtil;
import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.QuizActivity;

/**
 * Spends coinCost coins on a hint. revealAnswerHint calls showAnswer, removeLetterHint calls
 * removeExtraLetters, and any other hint sets revealLetterPending and locks the letter
 * adapter.
 */
public final class CoinPurchaseClickListener implements View.OnClickListener {
   public final QuizActivity activity;
   public final int coinCost;
   public final int action;

   @Override
   public void onClick(View view) {
      boolean enoughCoins;
      if ((GameUtils.getCoins(activity) >= coinCost && GameUtils.getCoins(activity) - coinCost >= 0)) {
         enoughCoins = true;
      } else {
         enoughCoins = false;
      }

      if (enoughCoins) {
         GameUtils.playTickSound(activity);
         if (action == GameUtils.revealAnswerHint) {
            activity.showAnswer();
         } else {
            if (action == GameUtils.removeLetterHint) {
               activity.removeExtraLetters();
            } else {
               // With this flag set, the next slot tap in GridTileClickListener fills the correct
               // letter. Locking stops tile taps until that happens.
               activity.questionAdapter.revealLetterPending = true;
               activity.questionAdapter.notifyDataSetChanged();
               activity.answerAdapter.locked = true;
               activity.answerAdapter.notifyDataSetChanged();
            }
         }

         // The deduction happens only after the hint has run, and it re-reads the stored balance
         // at that point.
         GameUtils.setCoins(activity.getApplicationContext(), GameUtils.getCoins(activity.getApplicationContext()) - coinCost);
         activity.coinText.setText(String.valueOf(GameUtils.getCoins(activity.getApplicationContext())));
         activity.isDialogOpen = false;
         activity.hintDialog.dismiss();
      } else {
         // On this path the dialog stays open and no coins change.
         Toast.makeText(activity, TextUtil.builderOf("").append(activity.getString(R.string.coins_error)).toString(), Toast.LENGTH_SHORT).show();
      }

   }

   public CoinPurchaseClickListener(QuizActivity activity, int coinCost, int action) {
      this.activity = activity;
      this.coinCost = coinCost;
      this.action = action;
   }
}
