package app.quiz.adapter;

import android.view.animation.Animation;

/**
 * Attached by FillAdapter while shaking. Each end restarts the same animation on the card while
 * the adapter is still shaking, so the shake stops once that flag is cleared.
 */
public  class ShakeEndListener implements Animation.AnimationListener {
    public final FillAdapter adapter;
    public final FillAdapter.LetterViewHolder holder;

    public ShakeEndListener(FillAdapter adapter, FillAdapter.LetterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    // restart the shake on the card so it keeps repeating while the adapter shakes
    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.adapter.shaking) {
            this.holder.cardView.startAnimation(animation);
        }
    }
}
