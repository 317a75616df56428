/*
 * Click handler that opens LevelActivity from the quiz screen and closes the dialog. The host must
 * be a QuizActivity because it is cast to one; with a null host the dialog is only dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.quiz.util2.GameUtils;
import app.quiz.util2.QuizHost;
import ru.evlero.country.quiz.ru.LevelActivity;
import ru.evlero.country.quiz.ru.QuizActivity;

public final class LevelSelectClickListener implements View.OnClickListener {
    public final QuizHost host;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v)
    {
        if (host != null) {
            Activity it = (QuizActivity)host;
            Activity contextActivity = it;
            GameUtils.playTickSound( it);
            it.startActivity(new Intent(contextActivity, LevelActivity.class));
        }

        // Dismissal happens whether or not a host was given.
        dialog.dismiss();
    }

    public LevelSelectClickListener(QuizHost host, AlertDialog dialog)
    {
        super();
        this.host = host;
        this.dialog = dialog;
    }

}
