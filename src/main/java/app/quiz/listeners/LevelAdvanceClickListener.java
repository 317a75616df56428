/*
 * Handles the level-complete dialog button: closes the dialog, ticks, and adds 10 coins unless the
 * quiz flagged levelMismatch. If the finished level is below the stored level and levelMismatch is
 * false, it also sets isShow = 1 for the next level in progress_table and saves that level as
 * CURRENT_LEVEL in MyPref. Both branches end by opening the level screen.
 */
package app.quiz.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.util.Log;
import android.view.View;

import app.quiz.db.ProgressStore;
import app.quiz.util2.GameUtils;
import ru.evlero.country.quiz.ru.LevelActivity;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class LevelAdvanceClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;
    public final QuizActivity quizActivity;

    public LevelAdvanceClickListener(QuizActivity quizActivity, AlertDialog dialog, Activity activity) {
        this.quizActivity = quizActivity;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        GameUtils.playTickSound(activity);
        if (!quizActivity.levelMismatch) {
            // Reads the stored balance rather than a cached one: 50 becomes 60, then updateCoins
            // refreshes the display.
            quizActivity.coinCount = GameUtils.getCoins(quizActivity.getApplicationContext());
            GameUtils.setCoins(quizActivity.getApplicationContext(), quizActivity.coinCount + 10);
            quizActivity.updateCoins();
        }
        Log.e("id====", new StringBuilder("").append(quizActivity.level < GameUtils.getLevel(quizActivity.getApplicationContext())).append("===").append(quizActivity.levelMismatch).append("==").append(quizActivity.level).append("===").append(GameUtils.getLevel(quizActivity.getApplicationContext())).toString());
        // Example: finishing level 3 with a stored level of 5 unlocks row 4 and saves
        // CURRENT_LEVEL 4; finishing level 5 of 5 skips the unlock.
        if (quizActivity.level < GameUtils.getLevel(quizActivity.getApplicationContext())) {
            if (!quizActivity.levelMismatch) {
                quizActivity.dbHelper = ProgressStore.getInstance(quizActivity);
                // The store is opened just for this update and closed afterwards even if the
                // update fails, since the SQLException is caught before close.
                quizActivity.dbHelper.open();
                int i = quizActivity.level + 1;
                Log.e("cat_id--", "" + i);
                try {
                    quizActivity.dbHelper.database.execSQL("UPDATE progress_table SET isShow = 1 WHERE level_no =" + i);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                quizActivity.dbHelper.close();
                Context applicationContext = quizActivity.getApplicationContext();
                int nextLevel = quizActivity.level + 1;
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putInt("CURRENT_LEVEL", nextLevel);
                editor.apply();
                editor.apply();
            }
            quizActivity.startActivity(new Intent(quizActivity, LevelActivity.class));
            return;
        }
        quizActivity.startActivity(new Intent(quizActivity, LevelActivity.class));
    }
}
