/*
 * Starts a lucky-wheel spin. If the stored check-out flag is false, the click only hides the
 * dialog. Otherwise it marks the activity busy, plays the spin sound when sound is on, rotates the
 * wheel to a random slice and shows the loading label until CoinWheelListener pays out.
 */
package app.quiz.listener;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.util.Random;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.ActivityCoin;
import ru.evlero.country.quiz.en.luckyWheelView.PielView;

import app.quiz.util.AppUtils;

public final class SpinClickListener implements View.OnClickListener {

    public final ActivityCoin activity;

    public SpinClickListener(ActivityCoin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (!AppUtils.isCheckedOut(activity.getApplicationContext())) {
            activity.hideDialog();
            return;
        }

        activity.busy = true;

        // Play sound
        if (AppUtils.isSoundOn(activity)) {
            try {
                if (activity.mediaPlayer == null) {
                    activity.mediaPlayer = new MediaPlayer();
                }
                // The previous player is released before a new one is made, so repeated spins do
                // not pile up players.
                activity.mediaPlayer.release();
                activity.mediaPlayer = MediaPlayer.create(activity, R.raw.tack_voice);
                activity.mediaPlayer.start();
                Log.e("inSoundOn---", activity.mediaPlayer.isPlaying() + "");
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        Random random = new Random();
        // nextInt(length) gives a valid index into spinValues: 8 slices give 0 to 7.
        int rand = random.nextInt(activity.spinValues.length);

        PielView wheel = activity.luckyWheel.pielView;
        wheel.rotateTo(rand, (new Random().nextInt() * 3 % 2), true);

        // Loading
        activity.startButton.setText(activity.getString(R.string.loading));
    }
}
