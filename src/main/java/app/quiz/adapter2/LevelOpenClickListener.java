/*
 * Opens the quiz for the tapped level after a tick sound. It starts QuizActivity with the level
 * number passed in the GameUtils.idColumn extra. The tap is ignored when the adapter has no
 * callback.
 */
package app.quiz.adapter2;

import android.content.Intent;
import android.view.View;

import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.LevelActivity;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class LevelOpenClickListener implements View.OnClickListener {
   public final LevelAdapter adapter;
   public final int position;

   @Override
   public void onClick(View view) {
      LevelAdapter levelAdapter = this.adapter;
      int levelPosition = this.position;
      if (levelAdapter.callback != null) {
         // The level number stored in the list entry is what gets sent, not the list position.
         int levelId = levelAdapter.levels.get(levelPosition).level;
         LevelActivity activity = (LevelActivity) levelAdapter.callback;
         GameUtils.playTickSound(activity);
         Intent intent = new Intent(activity, QuizActivity.class);
         intent.putExtra(GameUtils.idColumn, levelId);
         activity.startActivity(intent);
      }

   }

   public LevelOpenClickListener(LevelAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
