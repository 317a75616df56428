package app.quiz.adapter2;

import android.view.animation.Animation;

/**
 * When the animation ends, it restarts on the holder's card, so it loops until the card's
 * animation is replaced or cleared.
 */
public class AnimationEndListener implements Animation.AnimationListener {

    public AnimationEndListener(FillAdapter fillAdapter , FillAdapter.FillHolder holder_) {
        holder = holder_;
    }
    private final FillAdapter.FillHolder holder;
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.card.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
