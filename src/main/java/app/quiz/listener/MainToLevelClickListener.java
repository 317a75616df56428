/*
 * Opens the level screen from the main screen. The intent's context only supplies the package
 * name, so building it from the application context does not change how the activity launches.
 */
package app.quiz.listener;

import android.content.Intent;
import android.view.View;

import ru.evlero.country.quiz.en.LevelActivity;
import ru.evlero.country.quiz.en.MainActivity;

public final class MainToLevelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainToLevelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), LevelActivity.class));
    }
}
