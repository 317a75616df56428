package app.country.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

import ru.evlero.country.MainActivity;
import ru.evlero.country.MenuActivity;

/**
 * menu click handler that plays a press animation and then opens MainActivity
 */
public final class OpenMainListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final Animation animation;

    public final void onClick(View view) {
        Activity hostActivity = activity;
        Animation clickAnimation = animation;
        // a null activity fails here with NullPointerException before any animation starts
        Objects.requireNonNull(hostActivity);
        view.startAnimation(clickAnimation);
        // startActivity does not wait for the animation to finish
        hostActivity.startActivity(new Intent(hostActivity, MainActivity.class));
    }

    public OpenMainListener(MenuActivity menuActivity, Animation clickAnimation) {
        super();
        activity = menuActivity;
        animation = clickAnimation;
    }
}
