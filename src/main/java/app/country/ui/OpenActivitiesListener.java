/*
 * Click handler that plays the click animation on the tapped view and then starts the MainActivity
 * from the activites package.
 */
package app.country.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

import ru.evlero.country.MenuActivity;
import ru.evlero.country.activites.MainActivity;

public final class OpenActivitiesListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final Animation animation;

    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        view.startAnimation(animation);
        // Here the application context only supplies the package for the component; the launch
        // goes through the activity's own startActivity, so no new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
    }

    public OpenActivitiesListener(MenuActivity menuActivity, Animation clickAnimation) {
        super();
        activity = menuActivity;
        animation = clickAnimation;
    }
}
