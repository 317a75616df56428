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

/**
 * Button that leaves a finished level. It can pay 10 coins and unlock the next level, and it
 * always opens the level list.
 */
public final class LevelAdvanceClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;
    public final QuizActivity quizActivity;

    public LevelAdvanceClickListener(QuizActivity quizActivity2, AlertDialog alertDialog, Activity activity2) {
        this.quizActivity = quizActivity2;
        this.dialog = alertDialog;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        QuizActivity quizActivity2 = this.quizActivity;
        AlertDialog alertDialog = this.dialog;
        Activity activity2 = this.activity;
        // The dialog closes before any coin or progress update.
        alertDialog.dismiss();
        GameUtils.playTickSound(activity2);
        // No coins are paid on a level mismatch. Otherwise, for example, 40 coins become 50.
        if (!quizActivity2.levelMismatch) {
            quizActivity2.coinCount = GameUtils.getCoins(quizActivity2.getApplicationContext());
            GameUtils.setCoins(quizActivity2.getApplicationContext(), quizActivity2.coinCount + 10);
            quizActivity2.updateCoins();
        }
        Log.e("id====", new StringBuilder("").append(quizActivity2.level < GameUtils.getLevel(quizActivity2.getApplicationContext())).append("===").append(quizActivity2.levelMismatch).append("==").append(quizActivity2.level).append("===").append(GameUtils.getLevel(quizActivity2.getApplicationContext())).toString());
        // Unlocking needs the played level to be below GameUtils.getLevel and no mismatch. Both
        // paths still open the level list.
        if (quizActivity2.level < GameUtils.getLevel(quizActivity2.getApplicationContext())) {
            if (!quizActivity2.levelMismatch) {
                // The store is opened only for this one update and closed right after it.
                quizActivity2.dbHelper = ProgressStore.getInstance(quizActivity2);
                quizActivity2.dbHelper.open();
                ProgressStore progressStore2 = quizActivity2.dbHelper;
                int i = quizActivity2.level + 1;
                Log.e("cat_id--", "" + i);
                try {
                    // Marks the next level's row as shown, e.g. finishing 4 updates level_no 5. A
                    // SQLException is only logged, and the current level is still saved below.
                    progressStore2.database.execSQL("UPDATE progress_table SET isShow = 1 WHERE level_no =" + i);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                quizActivity2.dbHelper.close();
                Context applicationContext = quizActivity2.getApplicationContext();
                int nextLevel = quizActivity2.level + 1;
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                // Stores the next level as current, e.g. 5 after finishing 4.
                editor.putInt("CURRENT_LEVEL", nextLevel);
                editor.apply();
                editor.apply();
            }
            quizActivity2.startActivity(new Intent(quizActivity2, LevelActivity.class));
            return;
        }
        quizActivity2.startActivity(new Intent(quizActivity2, LevelActivity.class));
    }
}
