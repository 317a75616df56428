package app.quiz.listeners;

import ru.evlero.country.quiz.ru.ActivityCoin;
import ru.evlero.country.quiz.en.luckyWheelView.LuckyWheelView;

/**
 * Spin listener bound to the coin screen. This class defines no callbacks of its own.
 */
public final class WheelListener implements LuckyWheelView.SpinListener {
    public final ActivityCoin activity;

    public WheelListener(ActivityCoin activityCoin) {
        this.activity = activityCoin;
    }
}
