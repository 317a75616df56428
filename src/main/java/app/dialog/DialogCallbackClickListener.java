/*
 * Click handler for a dialog button. It closes the dialog, plays the tick sound when sound is
 * enabled, and only then runs an optional completion callback, so the callback runs with the
 * dialog already dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.quiz.util2.CompletionCallback;
import app.quiz.util2.GameUtils;

public final class DialogCallbackClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final CompletionCallback callback;

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        GameUtils.playTickSound(activity);
        // A null callback is allowed; the click then only closes the dialog and plays the sound.
        if (callback != null) {
            callback.onComplete();
        }
    }

    public DialogCallbackClickListener(AlertDialog dialog, Activity activity, CompletionCallback callback) {
        super();
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

}
