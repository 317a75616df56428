/*
 * Handles a tap on a level that cannot be opened yet by showing a short clear_previous_level
 * toast. It does nothing when the adapter has no callback.
 */
package app.quiz.adapter2;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import common.text.TextUtil;
import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.LevelActivity;

public final class LockedLevelClickListener implements View.OnClickListener {
   public final LevelAdapter adapter;
   public final int position;

   @Override
   public void onClick(View view) {
      LevelAdapter levelAdapter = this.adapter;
      int levelPosition = this.position;
      if (levelAdapter.callback != null) {
         int levelId = levelAdapter.levels.get(levelPosition).level;
         // The callback is cast to LevelActivity, so a callback of any other type throws
         // ClassCastException.
         Activity activity = (LevelActivity) levelAdapter.callback;
         // No level is opened from here.
         Toast.makeText(activity, TextUtil.builderOf("").append(activity.getString(R.string.clear_previous_level)).toString(), Toast.LENGTH_SHORT).show();
      }

   }

   public LockedLevelClickListener(LevelAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
