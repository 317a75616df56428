package app.quiz.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.quiz.util.AppUtils;
import app.quiz.util.Callback;

/**
 * Dismisses the dialog, plays the tick sound, then runs the optional callback.
 */
public final class DismissCallbackClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final Callback callback;

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        Activity activity2 = this.activity;
        Callback callback2 = this.callback;
        // The dialog is already closed when the callback runs.
        alertDialog.dismiss();
        AppUtils.playTickSound(activity2);
        // A null callback only closes the dialog.
        if (callback2 != null) {
            callback2.onFinished();
        }
    }

    public DismissCallbackClickListener(AlertDialog alertDialog, Activity activity2, Callback callback2) {
        this.dialog = alertDialog;
        this.activity = activity2;
        this.callback = callback2;
    }
}
