/*
 * Runs on a click: it dismisses the dialog it was given, adds 10 coins unless levelMismatch is
 * set, and returns to LevelActivity. When the finished level is below AppUtils.getLevel and there
 * is no mismatch, it first unlocks the next level in the progress table and stores that level as
 * the current one.
 */
package app.quiz.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.util.Log;
import android.view.View;

import app.data.db.ProgressDatabase;
import app.quiz.util.AppUtils;
import ru.evlero.country.quiz.en.LevelActivity;
import ru.evlero.country.quiz.en.QuizActivity;

public final class NextLevelClickListener implements View.OnClickListener {

    public final QuizActivity quizActivity;
    public final AlertDialog dialog;
    public final Activity activity;

    public NextLevelClickListener(QuizActivity quizActivity, AlertDialog dialog, Activity activity) {
        this.quizActivity = quizActivity;
        this.dialog = dialog;
        this.activity = activity;
    }



    @Override
    public final void onClick( View v) {
        dialog.dismiss();
        AppUtils.playTickSound(activity);
        if (!quizActivity.levelMismatch) {
            // Coins are read afresh from AppUtils before adding, so the stored total grows by
            // exactly 10, and updateCoins redraws it.
            quizActivity.coins= AppUtils.getCoins(quizActivity.getApplicationContext());
            AppUtils.setCoins(quizActivity.getApplicationContext(), quizActivity.coins+10);
            quizActivity.updateCoins();
        }
        Log.e("id====", ""+(quizActivity.level<AppUtils.getLevel(quizActivity.getApplicationContext())) +"===" +quizActivity.levelMismatch+"=="+quizActivity.level+"==="+AppUtils.getLevel(quizActivity.getApplicationContext()));
        // Example: level 3 with getLevel 10 unlocks row 4 and stores CURRENT_LEVEL_EN = 4; when
        // level equals getLevel, nothing is unlocked and only LevelActivity opens.
        if (quizActivity.level < AppUtils.getLevel(quizActivity.getApplicationContext())) {
            if (!quizActivity.levelMismatch) {
                quizActivity.dbHelper = ProgressDatabase.getInstance(quizActivity);
                quizActivity.dbHelper.open();
                int nextLevel = quizActivity.level + 1;
                Log.e("cat_id_en--", "" + nextLevel);
                // unlock the next level in the progress table
                try {
                    // The query is built from an int, and a SQLException is only printed, so close
                    // and the preference write still run.
                    String query = "UPDATE progress_table_en SET isShow_en = 1 WHERE level_no_en =" + nextLevel;
                    quizActivity.dbHelper.database.execSQL(query);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                quizActivity.dbHelper.close();
                Context context = quizActivity.getApplicationContext();
                int currentLevel = quizActivity.level + 1;
                // The new level goes to the private "MyPref" preferences under CURRENT_LEVEL_EN;
                // apply writes asynchronously.
                SharedPreferences.Editor editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putInt("CURRENT_LEVEL_EN", currentLevel);
                editor.apply();
                editor.apply();
            }
            Intent intent = new Intent(quizActivity, LevelActivity.class);
            quizActivity.startActivity(intent);
        }else {
            Intent intent1 = new Intent(quizActivity, LevelActivity.class);
            quizActivity.startActivity(intent1);
        }
}

}
