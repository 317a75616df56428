package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.ActivityCoin;
import ru.evlero.country.quiz.en.QuizActivity;

import app.quiz.util.AppUtils;

/**
 * Opens the coin screen for a result and passes the video-watched flag along.
 */
public final class QuizToCoinClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizToCoinClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        QuizActivity context = this.activity;

        AppUtils.playTickSound(context);

        Intent intent = new Intent(new Intent(context, ActivityCoin.class));
        intent.putExtra("isVideoShow", context.videoWatched);
        // Request code 123 receives the "isVideoShow" result that CoinAnimationEndListener sets.
        context.startActivityIfNeeded(intent, 123);
        // Zero resources turn off the transition animation.
        context.overridePendingTransition(0, 0);
    }
}
