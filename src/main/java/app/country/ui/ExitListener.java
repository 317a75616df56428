/*
 * Click handler that dismisses its dialog and then calls finishAffinity, closing the menu activity
 * along with the activities below it in the same task.
 */
package app.country.ui;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

import ru.evlero.country.MenuActivity;

public final class ExitListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final AlertDialog dialog;

    public final void onClick(View view) {
        // A null activity throws here, before the dialog is dismissed.
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.finishAffinity();
    }

    public ExitListener(MenuActivity menuActivity, AlertDialog alertDialog) {
        super();
        activity = menuActivity;
        dialog = alertDialog;
    }
}
