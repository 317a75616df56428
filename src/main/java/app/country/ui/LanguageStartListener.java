/*
 * Click handler that plays the animation on the tapped view and then opens the English or the
 * Russian quiz MainActivity, based on the menu activity's selectedLanguage.
 */
package app.country.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

import ru.evlero.country.MenuActivity;
import ru.evlero.country.quiz.en.MainActivity;

public final class LanguageStartListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final Animation animation;

    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        view.startAnimation(animation);
        // This is a substring match after lowercasing, so "EN" or "en-US" picks English and
        // anything without "en" goes to Russian; a null selectedLanguage throws.
        if (activity.selectedLanguage.toLowerCase().contains("en")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            activity.startActivity(new Intent(activity, ru.evlero.country.quiz.ru.MainActivity.class));
        }
    }

    public LanguageStartListener(MenuActivity menuActivity, Animation clickAnimation) {
        super();
        activity = menuActivity;
        animation = clickAnimation;
    }
}
