/*
 * Runs a lucky-wheel coin screen that slides up as a dialog over a fading backdrop. It shows
 * either the wheel with its start button or, while GameUtils.isCheckOut is false, a ticking
 * countdown text. onCreate builds the wheel slices from the spin_value strings and rainbow colors,
 * and passes click and wheel events to listener classes that receive this activity.
 * refreshVisibility and countDownRunnable drive each other through the shared handler: the
 * runnable re-posts itself every second until the check passes, then stops and calls
 * refreshVisibility to reveal the wheel. dismiss is reached from back press and runs the closing
 * animations unless isSpinning is set.
 */
package ru.evlero.country.quiz.ru;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import app.quiz.listeners.BackClickListener;
import app.quiz.listeners.CoinClickListener;
import app.quiz.listeners.FinishAnimationListener;
import app.quiz.listeners.RewardVideoClickListener;
import app.quiz.listeners.SpinClickListener;
import app.quiz.listeners.WheelListener;
import app.quiz.util2.CompletionCallback;
import app.quiz.util2.GameUtils;
import app.data.progress.WordRecord;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.luckyWheelView.LuckyWheelView;
import ru.evlero.country.quiz.en.view.CenteredToolbar;

public class ActivityCoin extends AppCompatActivity  implements CompletionCallback {
    public LuckyWheelView wheelView;
    public TextView watchButton;
    public LinearLayout dialogLayout;
    public LinearLayout mainLayout;
    /**
     * Checked by dismiss: while true, closing is refused with a toast. It is public, so code
     * outside this class can set it.
     */
    public boolean isSpinning = false;
    public String [] spinValues;
    public ImageView closeButton;
    public TextView startButton, countDownText;
    public MediaPlayer mediaPlayer;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Copied from the isVideoShow intent extra, which defaults to false when absent. When true,
     * the watch button is drawn at half opacity.
     */
    public boolean videoShown;
    /**
     * Created with the no-argument constructor on the thread that builds the activity. Posted
     * runnables therefore run on that thread's looper, where touching the views is allowed.
     */
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // Back goes through dismiss instead of super.onBackPressed, so a back press never finishes
        // the activity directly. A spin in progress blocks it; otherwise the closing animations
        // run first.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.applyTheme(this);
        setContentView(R.layout.activity_coin_ru);

        videoShown = getIntent().getBooleanExtra("isVideoShow", false);

        CenteredToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new CoinClickListener(this));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        getSupportActionBar().setTitle(getString(R.string.coin));

        // Converts the screen width from pixels to density-independent pixels. For example, 1080
        // px at density 3.0 gives 360 dp, which is logged as 460 with the added 100.
        float dpWidth = outMetrics.widthPixels / getResources().getDisplayMetrics().density;
        Log.e("dpWidth---", "" + (dpWidth + 100));

        watchButton = findViewById(R.id.btn_watch);
        countDownText = findViewById(R.id.btn_count_down);
        startButton = findViewById(R.id.btn_start);
        closeButton = findViewById(R.id.btn_close);
        wheelView = findViewById(R.id.luckyWheel);
        mainLayout = findViewById(R.id.main_layout);
        dialogLayout = findViewById(R.id.layout);

        Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_dialog);
        // The dialog slides up while the backdrop fades in; dismiss plays the reverse pair.
        dialogLayout.startAnimation(slideUpAnimation);
        mainLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));

        int initColor = GameUtils.getThemeColor(this, R.attr.colorPrimary);

        // Builds six successively darker shades of the theme's primary color, each starting from
        // the previous one. Each pass keeps alpha and scales red, green and blue by 0.9, so a red
        // channel of 200 becomes 180, then 162, then 146.
        int[] pieColors = new int[6];
        for (int i = 0; i < pieColors.length; i ++){
            int a = Color.alpha(initColor);
            int r = Math.round(Color.red(initColor) * 0.9f);
            int g = Math.round(Color.green(initColor) * 0.9f);
            int b = Math.round(Color.blue(initColor) * 0.9f);

            initColor = Color.argb(a,
                    Math.min(r,255),
                    Math.min(g,255),
                    Math.min(b,255));
            pieColors[i] = initColor;
        }

        if (videoShown) {
            watchButton.setAlpha(0.5f);
        }
        spinValues = getResources().getStringArray(R.array.spin_value);
        int[] colors = getResources().getIntArray(R.array.rainbow);
        List<WordRecord> values = new ArrayList<WordRecord>();
        // The rainbow array is indexed by the spin_value index, so it must have at least as many
        // entries as spin_value; each color goes into its slice.
        for (int i = 0; i < spinValues.length; i++) {
            WordRecord item = new WordRecord();
            item.text = spinValues[i];
            item.icon = R.drawable.circle;
            item.color = colors[i];
            values.add(item);
        }
        wheelView.setData(values);
        wheelView.setRound(10);

        wheelView.setLuckyRoundItemSelectedListener(new WheelListener(this));

        startButton.setOnClickListener(new SpinClickListener(this));

        watchButton.setOnClickListener(new RewardVideoClickListener(this));

        // Picks the initial state: the wheel and start button, or the countdown, which this call
        // also starts.
        refreshVisibility();

        closeButton.setOnClickListener(new BackClickListener(this));
    }

    public void dismiss() {
        if (!isSpinning) {
            if (mediaPlayer != null) {
                mediaPlayer = null;
            }
            // Removes any queued countdown tick so the runnable cannot update views after the
            // screen starts closing.
            stopCountDown();
            Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_down);
            dialogLayout.startAnimation(slideDownAnimation);
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            mainLayout.startAnimation(fadeOutAnimation);
            // The completion listener is tied to the fade-out animation only, not to the
            // slide-down.
            fadeOutAnimation.setAnimationListener(new FinishAnimationListener(this));
        } else {
            Toast.makeText(this, "" + getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any queued tick, since the runnable refers to this activity and would otherwise
        // keep re-posting itself after destruction.
        stopCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the rewarded video ad instance and requests a fresh ad on every resume, using
        // the ad unit id from the video_reward_ads string.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.loadAd(getString(R.string.video_reward_ads), new AdRequest.Builder().build());
    }

    /**
     * One countdown tick. While the check fails, it writes the remaining time and re-posts itself
     * one second later. Once the check passes, it cancels pending ticks and calls
     * refreshVisibility to show the wheel.
     */
    public Runnable countDownRunnable = new Runnable() {
        public void run() {
            if (!GameUtils.isCheckOut(getApplicationContext())) {
                Activity activity = ActivityCoin.this;
                // Time left from the current time until the time given in R.string.time_text
                DateFormat format = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
                Date endTime = null;
                Date currentTime;
                try {
                    // Both strings are parsed with the same pattern and no date, so both land on
                    // the same day and their difference is the gap between the two clock times.
                    // The hh field is the 12-hour hour, so an hour of 12 parses as 0.
                    currentTime = format.parse(GameUtils.getElapsedTime(activity));
                } catch (ParseException e) {
                    e.printStackTrace();
                    currentTime = null;
                }
                try {
                    endTime = format.parse(activity.getString(R.string.time_text));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Splits the gap into hours, minutes and seconds. For example, 3,723,000 ms gives
                // 1 hour, a rest of 123,000 ms, then 2 minutes and 3 seconds, shown as 01:02:03.
                long remaining = endTime.getTime() - currentTime.getTime();
                long hours = remaining / 3600000L;
                long rest = remaining % 3600000L;
                long minutes = rest / 60000L;
                long seconds = rest % 60000L / 1000L;
                String hoursText = String.valueOf(hours);
                String minutesText = String.valueOf(minutes);
                String secondsText = String.valueOf(seconds);
                // Single-digit parts get a leading zero, so each field has at least two
                // characters.
                String countDown = (hoursText.length() <= 1 ? "0" + hoursText : hoursText) + ":"
                        + (minutesText.length() <= 1 ? "0" + minutesText : minutesText) + ":"
                        + (secondsText.length() <= 1 ? "0" + secondsText : secondsText);
                countDownText.setText(getString(R.string.check_after) +
                        getString(R.string.space) + countDown + getString(R.string.space) +
                        getString(R.string.time));
                handler.postDelayed(countDownRunnable, 1000);
            } else {
                stopCountDown();
                refreshVisibility();
            }
        }
    };

    public void stopCountDown() {
        if (handler != null) {
            handler.removeCallbacks(countDownRunnable);
        }
        if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    /**
     * Once GameUtils.isCheckOut is true, shows the wheel and start button and hides the countdown.
     * Otherwise it hides them with INVISIBLE, so they keep their layout space, and schedules the
     * first tick after 10 ms.
     */
    public void refreshVisibility() {
        Log.e("Constant----", "" + GameUtils.isCheckOut(getApplicationContext()));
        if (GameUtils.isCheckOut(getApplicationContext())) {
            countDownText.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            wheelView.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(countDownRunnable, 10);
            countDownText.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            wheelView.setVisibility(View.INVISIBLE);
        }
    }
}
