package app.quiz.adapter2;

import android.view.animation.Animation;

/**
 * When the animation ends, it restarts on the holder's card while the adapter's
 * revealLetterPending is set, so it loops until that flag is cleared or the card's animation is replaced.
 */
public class AnimationEndListener implements Animation.AnimationListener {

    public AnimationEndListener(FillAdapter fillAdapter , FillAdapter.FillHolder holder_) {
        adapter = fillAdapter;
        holder = holder_;
    }
    private final FillAdapter adapter;
    private final FillAdapter.FillHolder holder;
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (adapter.revealLetterPending) {
            holder.card.startAnimation(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
