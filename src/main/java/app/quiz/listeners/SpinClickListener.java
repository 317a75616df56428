/*
 * Spins the coin screen's lucky wheel when GameUtils.isCheckOut allows it, and otherwise calls the
 * coin screen's dismiss. A spin sets isSpinning, plays the tack sound when the SOUND preference is
 * on (default true), turns the wheel to a random slice and labels the start button as loading;
 * WheelListener later pays out, clears both flags and restores the label.
 */
package app.quiz.listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.text.DateFormat;
import java.util.Random;

import app.quiz.util2.GameUtils;
import ru.evlero.country.R;
import ru.evlero.country.quiz.ru.ActivityCoin;
import ru.evlero.country.quiz.en.luckyWheelView.PielView;

public final class SpinClickListener implements View.OnClickListener {
    public final ActivityCoin activity;

    @Override
    public final void onClick(View view) {
        ActivityCoin activityCoin = this.activity;
        if (GameUtils.isCheckOut(activityCoin.getApplicationContext())) {
            activityCoin.isSpinning = true;
            DateFormat dateFormat = GameUtils.timeFormat;
            if (activityCoin.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("SOUND", true)) {
                try {
                    // Any existing player is released before a new one is created from tack_voice,
                    // so repeated spins do not keep old players alive; an out-of-memory error here
                    // is only logged.
                    if (activityCoin.mediaPlayer == null) {
                        activityCoin.mediaPlayer = new MediaPlayer();
                    }
                    activityCoin.mediaPlayer.release();
                    activityCoin.mediaPlayer = MediaPlayer.create(activityCoin, R.raw.tack_voice);
                    activityCoin.mediaPlayer.start();
                    Log.e("inSoundOn---", "" + activityCoin.mediaPlayer.isPlaying());
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            // Picks an index from 0 to length - 1. spinValues needs at least one entry, since
            // nextInt(0) throws.
            int nextInt = new Random().nextInt(activityCoin.spinValues.length) + 0;
            PielView wheelView = activityCoin.wheelView.pielView;
            // The second argument is a random int times 3, modulo 2, which in Java gives -1, 0 or
            // 1, since the product can be negative: 7 gives 21 % 2 = 1, and -5 gives -15 % 2 = -1.
            wheelView.rotateTo(nextInt,
                new Random().nextInt() * 3 % 2,
                    true);
            activityCoin.startButton.setText(activityCoin.getString(R.string.loading));
        } else {
            activityCoin.dismiss();
        }
    }

    public SpinClickListener(ActivityCoin activityCoin) {
        this.activity = activityCoin;
    }
}
