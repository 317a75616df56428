/*
 * After a tick sound, starts ActivityCoin with request code 123, passing isVideoShown in the
 * isVideoShow extra.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.ActivityCoin;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class VideoCoinClickListener implements View.OnClickListener {
   public final QuizActivity activity;

   @Override
   public void onClick(View view) {
      QuizActivity activity = this.activity;
      GameUtils.playTickSound(activity);
      Intent intent = new Intent(activity, ActivityCoin.class);
      intent.putExtra("isVideoShow", activity.isVideoShown);
      activity.startActivityIfNeeded(intent, 123);
      // Zero for both animation resources turns off the transition animation for this switch.
      activity.overridePendingTransition(0, 0);
   }

   public VideoCoinClickListener(QuizActivity activity) {
      this.activity = activity;
   }
}
