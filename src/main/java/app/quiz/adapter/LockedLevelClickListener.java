/*
 * Answers a tap on a locked level with a short toast asking the player to clear the previous
 * level; nothing happens while the adapter's host is null.
 */
package app.quiz.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.LevelActivity;

public final class LockedLevelClickListener implements View.OnClickListener {

    public final LevelAdapter levelAdapter;
    public final int position;

    public LockedLevelClickListener(LevelAdapter levelAdapter, int position) {
        this.levelAdapter = levelAdapter;
        this.position = position;
    }



    @Override
    public final void onClick( View v) {
        LevelAdapter adapter = this.levelAdapter;
        if (adapter.host != null) {
            LevelAdapter.LevelHost host = adapter.host;
            int level = adapter.levels.get(position).level;
            // The host is cast to LevelActivity, so any other host type throws ClassCastException
            // here.
            Activity activity = (LevelActivity) host;
            Toast.makeText(activity, "" + activity.getString(R.string.clear_previous_level), Toast.LENGTH_SHORT).show();
        }
    }


}
