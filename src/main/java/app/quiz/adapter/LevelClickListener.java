/*
 * Opens QuizActivity for the tapped level after a tick sound, passing the level number as an int
 * extra under AppUtils.idColumn. Taps are ignored while the adapter's host is null, and the host
 * must be a LevelActivity.
 */
package app.quiz.adapter;

import android.content.Intent;
import android.view.View;

import app.quiz.util.AppUtils;
import ru.evlero.country.quiz.en.LevelActivity;
import ru.evlero.country.quiz.en.QuizActivity;

public final class LevelClickListener implements View.OnClickListener {

    public final LevelAdapter levelAdapter;
    public final int position;

    public LevelClickListener(LevelAdapter levelAdapter, int position) {
        this.levelAdapter = levelAdapter;
        this.position = position;
    }



    @Override
    public final void onClick( View v) {
        LevelAdapter adapter = this.levelAdapter;
        if (adapter.host != null) {
            LevelAdapter.LevelHost host = adapter.host;
            // QuizActivity receives the level number, not the list position.
            int level = adapter.levels.get(position).level;
            AppUtils.playTickSound(((LevelActivity) host));
            Intent i = new Intent(((LevelActivity) host), QuizActivity.class);
            i.putExtra(AppUtils.idColumn, level);
            ((LevelActivity) host).startActivity(i);
        }
    }


}
