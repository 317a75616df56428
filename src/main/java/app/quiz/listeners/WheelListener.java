package app.quiz.listeners;

import android.content.Context;

import app.quiz.helper.Helper;
import app.quiz.util2.GameUtils;
import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.ActivityCoin;
import ru.evlero.country.quiz.en.luckyWheelView.LuckyWheelView;

/**
 * Spin listener bound to the coin screen.
 */
public final class WheelListener implements LuckyWheelView.SpinListener {
    public final ActivityCoin activity;

    public WheelListener(ActivityCoin activityCoin) {
        this.activity = activityCoin;
    }

    /**
     * Pays the slice's spin_value coins and starts the wheel's lock; the view then shows the
     * countdown instead of the wheel.
     */
    @Override
    public void onLuckyRoundItemSelected(int index) {
        Context context = activity.getApplicationContext();
        int coins = Integer.parseInt(activity.spinValues[index]);
        GameUtils.setCoins(context, GameUtils.getCoins(context) + coins);
        GameUtils.setCheckOut(context, false);
        activity.isSpinning = false;
        activity.startButton.setText(activity.getString(R.string.spin));
        Helper.showCoinsDialog(activity, coins, activity);
        activity.refreshVisibility();
    }
}
