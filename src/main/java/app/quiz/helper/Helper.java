/*
 * Builds the Russian quiz's two dialogs the same way as the English helper, but with this quiz's
 * host and listener types. Creating, showing, locking and making the dialog transparent are all
 * left to app.common.helper.Helper.show, so both quizzes behave alike.
 */
package app.quiz.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dialog.DialogCallbackClickListener;
import app.dialog.LevelSelectClickListener;
import app.dialog.ResetClickListener;
import app.quiz.util2.CompletionCallback;
import app.quiz.util2.QuizHost;
import ru.evlero.country.R;

/**
 * Dialogs of the Russian quiz: leaving a level, and coins just earned.
 */
public class Helper {

    /**
     * The back key, the toolbar arrow and the back image ask before leaving the level: the levels
     * button opens the level grid, the other one only closes the dialog.
     */
    public static void showDialog(Activity activity, QuizHost host) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_leave_level, null);
        // The dialog is already shown and not cancelable when it returns, so only the two buttons
        // below can close it.
        AlertDialog dialog = app.common.helper.Helper.show(activity, view);
        view.findViewById(R.id.btn_levels).setOnClickListener(new LevelSelectClickListener(host, dialog));
        // The stay button gets a ResetClickListener holding the same host and dialog as the levels
        // button.
        view.findViewById(R.id.btn_stay).setOnClickListener(new ResetClickListener(host, dialog));
    }

    /**
     * Shows "+coins"; its button closes the dialog and then runs the callback.
     */
    public static void showCoinsDialog(Activity activity, int coins, CompletionCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_coins, null);
        ((TextView) view.findViewById(R.id.text_coin)).setText(activity.getString(R.string.coins_earned, coins));
        AlertDialog dialog = app.common.helper.Helper.show(activity, view);
        // The OK button's listener holds the dialog, the activity and the callback.
        view.findViewById(R.id.btn_ok).setOnClickListener(new DialogCallbackClickListener(dialog, activity, callback));
    }
}
