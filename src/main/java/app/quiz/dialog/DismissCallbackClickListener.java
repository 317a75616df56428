/*
 * Closes an alert dialog on click, plays the tick sound, then runs the optional callback, so the
 * callback always runs after the dialog is gone.
 */
package app.quiz.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.quiz.util.AppUtils;
import app.quiz.util.Callback;

public final class DismissCallbackClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final Callback callback;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AppUtils.playTickSound(activity);
        // The callback may be null; the click then only closes the dialog and ticks.
        if (callback != null) {
            callback.onFinished();
        }
    }

    public DismissCallbackClickListener(AlertDialog dialog, Activity activity, Callback callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }
}
