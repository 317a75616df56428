package app.quiz.adapter;

import android.view.animation.Animation;

/**
 * Attached by FillAdapter while shaking. Each end restarts the same animation on the card, so the
 * shake loops with no stop here.
 */
public  class ShakeEndListener implements Animation.AnimationListener {
    public final FillAdapter.LetterViewHolder holder;

    public ShakeEndListener(FillAdapter adapter, FillAdapter.LetterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    // restart the shake on the card so it keeps repeating
    @Override
    public void onAnimationEnd(Animation animation) {
        this.holder.cardView.startAnimation(animation);
    }
}
