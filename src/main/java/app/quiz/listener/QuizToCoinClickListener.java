/*
 * Opens the coin screen from a quiz and expects a result. The videoWatched flag is passed as
 * isVideoShow, and the result set by CoinAnimationEndListener returns under request code 123.
 */
package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.ActivityCoin;
import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

public final class QuizToCoinClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizToCoinClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        AppUtils.playTickSound(activity);

        Intent intent = new Intent(activity, ActivityCoin.class);
        intent.putExtra("isVideoShow", activity.videoWatched);
        // This acts like startActivityForResult, except when the intent resolves to the currently
        // running activity; the returned boolean is ignored.
        activity.startActivityIfNeeded(intent, 123);
        activity.overridePendingTransition(0, 0);
    }
}
