/*
 * Handles the lucky wheel stopping on a slice. It credits that slice's coins, clears the check-out
 * flag, releases the activity's busy state, restores the spin label, reports the earning and
 * refreshes the view.
 */
package app.quiz.listener;

import android.content.Context;

import app.common.helper.Helper;
import app.quiz.util.AppUtils;
import ru.evlero.country.R;
import ru.evlero.country.quiz.en.ActivityCoin;
import ru.evlero.country.quiz.en.luckyWheelView.LuckyWheelView;

public final class CoinWheelListener implements LuckyWheelView.SpinListener {

    public final ActivityCoin activity;

    public CoinWheelListener(ActivityCoin activity) {
        this.activity = activity;
    }

    /**
     * Pays the slice's spin_value coins and starts the wheel's lock; the view then shows the
     * countdown instead of the wheel.
     */
    @Override
    public void onLuckyRoundItemSelected(int index) {
        Context context = activity.getApplicationContext();
        // The slice index picks a string from spinValues that must parse as an integer: "50" adds
        // 50 coins, and a non-numeric value throws NumberFormatException before any coins change.
        int coins = Integer.parseInt(activity.spinValues[index]);
        AppUtils.setCoins(context, AppUtils.getCoins(context) + coins);
        // While check-out is false, SpinClickListener only hides the dialog instead of spinning
        // again.
        AppUtils.setCheckOut(context, false);
        activity.busy = false;
        activity.startButton.setText(activity.getString(R.string.spin));
        Helper.onCoinsEarned(activity, coins, activity);
        activity.updateViewState();
    }
}
