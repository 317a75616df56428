/*
 * Click handler that dismisses the AlertDialog it was given at construction.
 */
package app.country.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDialogListener(AlertDialog alertDialog) {
        super();
        dialog = alertDialog;
    }
}
