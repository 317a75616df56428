package app.quiz.listener;

import ru.evlero.country.quiz.en.ActivityCoin;
import ru.evlero.country.quiz.en.luckyWheelView.LuckyWheelView;

/**
 * Holds the coin activity for the wheel's spin callbacks.
 */
public final class CoinWheelListener implements LuckyWheelView.SpinListener {

    public final ActivityCoin activity;

    public CoinWheelListener(ActivityCoin activity) {
        this.activity = activity;
    }

}
