/*
 * Static Robolectric helpers shared by the quiz tests. They search a view tree for a TextView with
 * exact text, check that three quiz controls sit above a line worked out from the background view,
 * find the toolbar's first ImageButton, and check the recorded MediaPlayer shadows. None of them
 * hold state, and each reads views the caller has already laid out.
 */
package ru.evlero.country;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/**
 * View and player lookups that both quizzes' tests need.
 */
public final class QuizViews {

    /**
     * Searches depth first. A TextView matches only when its whole text equals the given string,
     * and a ViewGroup matches when any descendant does.
     */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the back image, Clear all and Share show and end on the light band that the
     * background view in R.id.layout paints down to height / 2 - height / 18.
     */
    public static boolean rowOnLightBand(Activity quiz) {
        View background = ((ViewGroup) quiz.findViewById(R.id.layout)).getChildAt(0);
        int[] at = new int[2];
        background.getLocationInWindow(at);
        // For a background at window y 100 that is 1800 high, the line is 100 + 900 - 100 = 900.
        float band = at[1] + background.getHeight() / 2f - background.getHeight() / 18f;
        for (int id : new int[]{R.id.img_back, R.id.btn_clear, R.id.btn_share}) {
            View view = quiz.findViewById(id);
            view.getLocationInWindow(at);
            // A view with no height counts as not shown, so views that were never laid out fail
            // the check.
            if (view.getHeight() == 0 || at[1] + view.getHeight() > band) {
                return false;
            }
        }
        return true;
    }

    /**
     * The toolbar's up arrow.
     */
    public static View navigation(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Whether some player was made and every one but kept has been released.
     */
    public static boolean releasedBut(List<MediaPlayer> players, MediaPlayer kept) {
        for (MediaPlayer player : players) {
            // A player counts as released only when its shadow is in the END state.
            if (player != kept && shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
                return false;
            }
        }
        // An empty list fails, so the check also requires that at least one player was made.
        return !players.isEmpty();
    }
}
