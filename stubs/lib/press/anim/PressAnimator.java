// Stand-in for the press-down scale animation library the quizzes use (no registry serves it):
// while a view is pressed it shrinks to the given scale, and it grows back when released.
package lib.press.anim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class PressAnimator implements View.OnTouchListener {
    private float scale = 1f;
    private long pressDuration;
    private long releaseDuration;

    private PressAnimator() {
    }

    /**
     * The views keep their click listeners: touches are watched, never consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static PressAnimator attachTo(View... views) {
        PressAnimator animator = new PressAnimator();
        for (View view : views) {
            view.setOnTouchListener(animator);
        }
        return animator;
    }

    /**
     * Mode 0 scales to the given factor; it is the only mode the app uses.
     */
    public void setScale(int mode, float scale) {
        this.scale = scale;
    }

    public void setPressDuration(long duration) {
        pressDuration = duration;
    }

    public void setReleaseDuration(long duration) {
        releaseDuration = duration;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate(view, scale, pressDuration);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate(view, 1f, releaseDuration);
                break;
        }
        return false;
    }

    private static void animate(View view, float to, long duration) {
        view.animate().scaleX(to).scaleY(to).setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
}
