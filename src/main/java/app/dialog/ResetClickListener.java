/*
 * Click handler that plays the tick sound through the host, which must be a QuizActivity, and then
 * dismisses the dialog even when the host is null.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.quiz.util2.GameUtils;
import app.quiz.util2.QuizHost;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class ResetClickListener implements View.OnClickListener {
    public final QuizHost host;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v)
    {
        if (host != null) {
            GameUtils.playTickSound( (QuizActivity)host);
        }

        dialog.dismiss();
    }

    public ResetClickListener(QuizHost host, AlertDialog dialog)
    {
        super();
        this.host = host;
        this.dialog = dialog;
    }
}
