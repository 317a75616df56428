/*
 * Builds the English quiz's two dialogs from inflated layouts and supplies show(), which both
 * quizzes use to create, lock and display a dialog. Each builder inflates its layout, shows it
 * through show(), and only then attaches click listeners that receive the dialog so they can
 * dismiss it. No state is kept between calls: each call makes a fresh view and dialog.
 */
package app.common.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import app.quiz.dialog.DismissCallbackClickListener;
import app.quiz.dialog.DismissClickListener;
import app.quiz.dialog.LevelDialogClickListener;
import app.quiz.util.Callback;
import app.quiz.util.Marker;
import ru.evlero.country.R;

/**
 * Dialogs of the English quiz: leaving a level, and coins just earned.
 */
public class Helper {

    /**
     * The back key, the toolbar arrow and the back image ask before leaving the level: the levels
     * button opens the level grid, the other one only closes the dialog.
     */
    public static void onQuizButtonClick(Activity activity, Marker marker) {
        // Inflating with a null parent drops the layout root's own layout params; the dialog sizes
        // the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_leave_level, null);
        // The dialog exists only after show() returns, and the listeners below need it in order to
        // close it.
        AlertDialog dialog = show(activity, view);
        // The levels listener gets both the marker and the dialog, so it can dismiss the dialog
        // before acting on the marker.
        view.findViewById(R.id.btn_levels).setOnClickListener(new LevelDialogClickListener(marker, dialog));
        view.findViewById(R.id.btn_stay).setOnClickListener(new DismissClickListener(marker, dialog));
    }

    /**
     * Shows "+coins"; its button closes the dialog and then runs the callback.
     */
    public static void onCoinsEarned(Activity activity, int coins, Callback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_coins, null);
        ((TextView) view.findViewById(R.id.text_coin)).setText(activity.getString(R.string.coins_earned, coins));
        AlertDialog dialog = show(activity, view);
        // The activity goes to the listener as well as the dialog, so the callback can run against
        // it once the dialog is closed.
        view.findViewById(R.id.btn_ok).setOnClickListener(new DismissCallbackClickListener(dialog, activity, callback));
    }

    /**
     * Shared by the Russian quiz's helper.
     */
    public static AlertDialog show(Activity activity, View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // setCancelable is called after show(), and it still takes effect, so back presses and
        // outside taps are ignored from then on.
        dialog.show();
        // Only the dialog's own buttons close it.
        dialog.setCancelable(false);
        // The window is non-null once the dialog has been created; the transparent background lets
        // only the inflated layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
