/*
 * Keeps game state in the MyPref SharedPreferences file: coins, levels, sound, theme choice and a
 * checkout flag with its timestamp. It also resolves theme attributes, plays short sounds and
 * measures time. The checkout pair works as a timer. setCheckOut(false) stamps CheckOutTime with
 * the current time. getElapsedTime parses that stamp and the current time with timeFormat, and
 * formatDuration renders the gap as HH:MM:SS. formatDuration sets IsCheckOut back to true once
 * three hours pass or any part of the gap is negative.
 */
package app.quiz.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.evlero.country.R;

public class AppUtils {

    /**
     * Each call builds a new mutable ArrayList of the 26 lowercase letters, so callers may shuffle
     * or remove entries without affecting other callers.
     */
    public static List<String> getAlphabet() {
        String[] words = {
                "a",
                "b",
                "c",
                "d",
                "e",
                "f",
                "g",
                "h",
                "i",
                "j",
                "k",
                "l",
                "m",
                "n",
                "o",
                "p",
                "q",
                "r",
                "s",
                "t",
                "u",
                "v",
                "w",
                "x",
                "y",
                "z"
        };


        return new ArrayList<>(Arrays.asList(words));
    }

    /**
     * Defaults to true when IsCheckOut has never been stored.
     */
    public static Boolean isCheckedOut(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        return prefs.getBoolean("IsCheckOut", true);

    }

    /**
     * Returns null when CheckOutTime has never been stored, which getElapsedTime treats as no
     * running timer.
     */
    public static String getCheckOutTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        return prefs.getString("CheckOutTime", null);


    }

    /**
     * Coin balance, 0 when never stored.
     */
    public static int getCoins(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        return prefs.getInt("Coins", 0);


    }

    /**
     * Reads CURRENT_LEVEL_EN with default 1, unlike getLevel, which reads LEVEL_EN with default 0.
     */
    public static int getCurrentLevel(Context context) {  //default 1
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return prefs.getInt("CURRENT_LEVEL_EN", 1);

    }

    /**
     * Date and 24-hour time, so times on other days or on either side of noon stay apart.
     * SimpleDateFormat is not thread-safe, so use this shared instance from one thread at a time.
     */
    public static DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * getElapsedTime parses this text straight back, so both ends of the timer are compared at
     * whole-second precision.
     */
    public static String getCurrentTime() {
        Date c = Calendar.getInstance().getTime();
        return timeFormat.format(c);

    }

    public static int getLevel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return prefs.getInt("LEVEL_EN", 0);


    }

    /**
     * Returns the resolved attribute's raw data, the same value getThemeAttrValue gives; passing
     * true follows attribute references to their final value.
     */
    public static int getThemeAttrData(Activity activity, int id) {
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(id, typedValue, true);
        return typedValue.data;
    }

    /**
     * Sound counts as on when SOUND has never been stored.
     */
    public static boolean isSoundOn(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("SOUND", true);

    }

    /**
     * OptionAdapter uses this for tile text colour; for a colour attribute, data holds the colour
     * value itself.
     */
    public static int getThemeAttrValue(Activity activity, int id) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(id, typedValue, true);
        return typedValue.data;
    }

    public static String idColumn = "_id";
    public static int revealAnswerHint = 3;
    public static int revealLetterHint = 2;
    public static int removeLetterHint = 1;

    /**
     * Returns null when no stamp is stored, or when parsing fails. Otherwise it returns the
     * HH:MM:SS gap from the stamp to now. Calling it can also set IsCheckOut to true through
     * formatDuration.
     */
    public static String getElapsedTime(Context context) {
        String elapsedTime = null;
        Log.e("Constant--", "" + getCheckOutTime(context) + "=-==" + getCurrentTime());
        if (!TextUtils.isEmpty(getCheckOutTime(context))) {
            Log.e("Constant12--", "" + getCheckOutTime(context) + "=-==" + getCurrentTime());
            try {
                Date oldDate = timeFormat.parse(getCheckOutTime(context));
                Date currentDate = timeFormat.parse(getCurrentTime());
                elapsedTime = formatDuration(oldDate, currentDate, context);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        } else {
            elapsedTime = null;
        }
        return elapsedTime;
    }

    /**
     * Creates a new MediaPlayer on every call, released when it has played, and catches only
     * OutOfMemoryError.
     */
    public static void playPressSound(Activity activity) {
        if (isSoundOn(activity)) {
            try {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.press_keyboard);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                Log.e("inSoundOn===", "" + mp.isPlaying());
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Works like playPressSound but plays the tick clip.
     */
    public static void playTickSound(Activity activity) {
        if (isSoundOn(activity)) {
            try {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.tick);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                Log.e("inSoundOn===", "" + mp.isPlaying());
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Splits dt2 minus dt1 into whole hours, minutes and seconds by integer division. Example:
     * 3,725,000 ms gives 1 hour; the remainder of 125,000 ms gives 2 minutes and 5 seconds; the
     * result is 01:02:05.
     */
    public static String formatDuration(Date dt1, Date dt2, Context context) {
        String timeLeftDuration;
        long diff = dt2.getTime() - dt1.getTime();
        System.out.println("startDate : " + dt1);
        System.out.println("endDate : " + dt2);
        System.out.println("different : " + diff);
        long hours = diff / (60 * 60 * 1000);
        long min = (diff % (60 * 60 * 1000)) / (60 * 1000);
        long sec = (diff % (60 * 60 * 1000) % (60 * 1000)) / 1000;
        // Three hours or more, or any negative part (dt2 before dt1), sets IsCheckOut to true, and
        // the formatted string is still returned.
        if (hours >= 3) {
            setCheckOut(context, true);
        }
        if (hours < 0) {
            setCheckOut(context, true);
        }
        if (min < 0) {
            setCheckOut(context, true);
        }
        if (sec < 0) {
            setCheckOut(context, true);
        }
        String ho = String.valueOf(hours);
        CharSequence mi = String.valueOf(min);
        String se = String.valueOf(sec);
        // Pads one-character values with a leading zero. A value such as -5 already has two
        // characters and stays as it is, and hours above 99 show all their digits.
        if (ho.length() <= 1) {
            ho = "0" + ho;
        }
        if (mi.length() <= 1) {
            mi = "0" + mi;
        }
        if (se.length() <= 1) {
            se = "0" + se;
        }
        timeLeftDuration = ho + ":" + mi + ":" + se;
        return timeLeftDuration;
    }

    /**
     * Picks the dark or light base theme from Night_mode, then overlays one of seven accent styles
     * chosen by THEME_POSITION. A stored position outside 0 to 6 makes themes.get throw
     * IndexOutOfBoundsException.
     */
    public static void applyTheme(Activity activity) {
        if (activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("Night_mode", false)) {
            activity.setTheme(R.style.DarkFullScreenWindow);
        } else {
            activity.setTheme(R.style.LightFullScreenWindow);
        }
        Log.e("getThemePosition", "---" + activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("THEME_POSITION", 0));
        Resources.Theme theme = activity.getTheme();
        ArrayList<Integer> themes = new ArrayList<>();
        themes.add(Integer.valueOf(R.style.PrimaryTheme));
        themes.add(Integer.valueOf(R.style.DeepPurplePrimaryTheme));
        themes.add(Integer.valueOf(R.style.BluePrimaryTheme));
        themes.add(Integer.valueOf(R.style.PinkPrimaryTheme));
        themes.add(Integer.valueOf(R.style.OrangePrimaryTheme));
        themes.add(Integer.valueOf(R.style.GreenPrimaryTheme));
        themes.add(Integer.valueOf(R.style.GrayPrimaryTheme));
        // With force set to true, the accent style overrides attributes of the same name from the
        // base theme.
        theme.applyStyle(themes.get(activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("THEME_POSITION", 0)), true);
    }

    /**
     * Only false also stamps CheckOutTime with the current time, which getElapsedTime measures
     * from. apply() writes asynchronously.
     */
    public static void setCheckOut(Context context, boolean flag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsCheckOut", flag);
        editor.apply();
        editor.apply();
        if (!flag) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("CheckOutTime", getCurrentTime());
            editor1.apply();
            editor1.apply();
        }
    }

    /**
     * Replaces the stored balance rather than adding to it, so callers pass the new total.
     */
    public static void setCoins(Context context, int coins) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Coins", coins);
        editor.apply();
        editor.apply();


    }
}
