/*
 * Click handler that animates the tapped view and opens the MainActivity in the root country
 * package, not the quiz or activites one.
 */
package app.country.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

import ru.evlero.country.MainActivity;
import ru.evlero.country.MenuActivity;

public final class OpenMainListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final Animation animation;

    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // startAnimation returns at once, so the launch does not wait for the animation to finish.
        view.startAnimation(animation);
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public OpenMainListener(MenuActivity menuActivity, Animation clickAnimation) {
        super();
        activity = menuActivity;
        animation = clickAnimation;
    }
}
