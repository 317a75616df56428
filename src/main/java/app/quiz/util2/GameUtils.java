/*
 * Static helpers built around one private preferences file, "MyPref". It holds coins, levels,
 * sound and night-mode switches, a theme index, and a check-out flag with its timestamp. Check-out
 * works as a timer: setCheckOut(false) stamps CheckOutTime with the current time. getElapsedTime
 * later measures from that stamp through formatTimeDifference, which sets IsCheckOut back to true
 * after three hours or on a negative difference. The theme helpers read attributes from the
 * activity's current theme, and the sound helpers create one-shot players that release themselves
 * when playback ends.
 */
package app.quiz.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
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

import app.quiz.util.AppUtils;
import ru.evlero.country.R;

public class GameUtils {
    /**
     * Date and 24-hour time, so elapsed time holds across noon and midnight; one shared instance
     * formats and parses every stored time.
     */
    public static DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static String idColumn="_id";
    public static int revealAnswerHint=3;
    public static int revealLetterHint=2;
    public static int removeLetterHint=1;
    /**
     * Builds a new mutable list of the 33 lowercase Russian letters on each call, so a caller may
     * shuffle or remove entries without changing what later callers get.
     */
    public static List<String> russianAlphabet() {
        return new ArrayList<String>(
                Arrays.asList("а", "б", "в", "г", "д", "е", "ё", "ж"
                        , "з", "и", "й", "к", "л", "м", "н"
                        , "о", "п", "р", "с", "т", "у", "ф"
                        , "х", "ц", "ч", "ш", "щ", "ъ", "ы"
                        , "ь", "э", "ю", "я"));
    }
    /**
     * Defaults to true when nothing has been written, so a fresh install counts as checked out.
     */
    public static Boolean isCheckOut(Context context){
        return context.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).
                getBoolean("IsCheckOut", true);
    }
    /**
     * Defaults to 0 coins when unset.
     */
    public static int getCoins(android.content.Context ctx){
        return ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).getInt("Coins", 0);
    }
    /**
     * CURRENT_LEVEL defaults to 1, unlike LEVEL in getLevel, which defaults to 0.
     */
    public static int getCurrentLevel(android.content.Context ctx){
        return ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).getInt("CURRENT_LEVEL", 1);
    }
    /**
     * Uses the shared timeFormat, so the string parses back in getElapsedTime; seconds are the
     * finest unit kept.
     */
    public static String getCurrentTime(){
        Calendar cal = Calendar.getInstance();
        Date currentLocalTime = cal.getTime();
        return timeFormat.format(currentLocalTime);
    }

    public static int getLevel(android.content.Context ctx){
        return ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).getInt("LEVEL", 0);
    }

    public static int getThemeColor(Activity activity, int colorAttr){
        int color = 0;
        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = activity.getTheme();
        // Passing true makes resolveAttribute follow references, so the returned data is the final
        // value rather than a reference to another resource.
        theme.resolveAttribute(colorAttr, typedValue, true);
        color = typedValue.data;
        return  color;
    }

    /**
     * Colours the status bar with the theme colour behind colorAttr where the platform has one
     * (Lollipop and later).
     */
    public static void setStatusBarColor(Activity activity, int colorAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(getThemeColor(activity, colorAttr));
        }
    }

    /**
     * The same lookup as getThemeColor, returning the raw data field for any attribute rather than
     * only colours.
     */
    public static int getThemeValue(Activity activity, int value){
        int color = 0;
        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(value, typedValue, true);
        color = typedValue.data;
        return  color;
    }
    /**
     * Returns null when no check-out time is stored or parsing fails; otherwise it returns
     * "HH:MM:SS" elapsed since check-out. The emptiness check goes through AppUtils, while the
     * parsed value is read directly from the CheckOutTime key.
     */
    public static  String getElapsedTime(android.content.Context ctx){
        String elapsedTime = null;
        Log.e("Constant--",""+ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).getString("CheckOutTime",null)+"=-=="+getCurrentTime());
        if ( ! TextUtils.isEmpty(AppUtils.getCheckOutTime(ctx))) {
            Log.e("Constant12--",""+AppUtils.getCheckOutTime(ctx)+"=-=="+getCurrentTime());

            try {
                String date1 = ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).getString("CheckOutTime",null);
                // The current time is formatted and parsed back so that both dates carry whole
                // seconds. The call may also set IsCheckOut as a side effect.
                elapsedTime=formatTimeDifference(timeFormat.parse(date1),timeFormat.parse(getCurrentTime()),ctx);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return  elapsedTime;
    }
    /**
     * Plays only when AppUtils reports sound on. playTickSound instead reads the SOUND key
     * directly, which defaults to on.
     */
    public static void playKeyboardSound(Activity activity){
        if (AppUtils.isSoundOn(activity)) {
            try {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.press_keyboard);
                // Releasing the player on completion frees it once the clip ends, since no
                // reference is kept.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                Log.e("inSoundOn===", ""+mp.isPlaying());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    public static void playTickSound(Activity activity){
        if (activity.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).
                getBoolean("SOUND", true)) {
            try {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.tick);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                Log.e("inSoundOn===", ""+mp.isPlaying());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits the millisecond difference using division and remainder. For example, 11,109,000 ms
     * gives 3 hours with 309,000 left, then 5 minutes with 9,000 left, then 9 seconds, so the
     * result is "03:05:09" and check-out is set. Hours are not capped at 24.
     */
    public static String formatTimeDifference(Date startDate, Date endDate,Context context) {
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : "+ endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Three or more elapsed hours end the check-out period.
        if (elapsedHours >=3){
            setCheckOut(context,true);
        }

        // Java division truncates toward zero, so when the end is before the start every non-zero
        // part comes out negative; any negative part also sets the flag.
        if (elapsedHours <0){
            setCheckOut(context,true);
        }
        if (elapsedMinutes <0){
            setCheckOut(context,true);
        }
        if (elapsedSeconds <0){
            setCheckOut(context,true);
        }

        String eHours=String.valueOf(elapsedHours);
        String eMinutes=String.valueOf(elapsedMinutes);
        String eSeconds=String.valueOf(elapsedSeconds);
        // Prefixing the int 0 with + produces the string "0", so 7 becomes "07". A negative value
        // such as "-5" already has two characters and is left unpadded.
        if (eHours.length()<=1){
            eHours=0+eHours;
        }
        if (eMinutes.length()<=1){
            eMinutes=0+eMinutes;
        }
        if (eSeconds.length()<=1){
            eSeconds=0+eSeconds;
        }


        return eHours+":"+eMinutes+":"+eSeconds;
    }

    /**
     * Passing false also stamps CheckOutTime with the current time, which starts the timer that
     * getElapsedTime measures. Passing true leaves the old stamp as it is.
     */
    public static void setCheckOut(android.content.Context ctx,boolean isCheckOut){
        SharedPreferences.Editor editor = ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsCheckOut", isCheckOut);
        editor.apply();
        editor.apply();
        if (!isCheckOut){
            SharedPreferences.Editor editor1 = ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).edit();
            editor1.putString("CheckOutTime",getCurrentTime());
            editor1.apply();
            editor1.apply();
        }
    }

    /**
     * Overwrites the stored count rather than adding to it, so callers pass the new total.
     */
    public static void setCoins(android.content.Context ctx,int coin){
        SharedPreferences.Editor editor = ctx.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).edit();
        editor.putInt("Coins", coin);
        editor.apply();
        editor.apply();
    }




    /**
     * The night-mode switch picks the dark or light base style. The palette from THEME_POSITION is
     * then applied on top with force set to true, so its attributes override the base.
     * THEME_POSITION must be 0 to 6, or get throws IndexOutOfBoundsException; the default of 0
     * selects PrimaryTheme.
     */
    public static void applyTheme(Activity activity) {
        Boolean isNightModeOn = activity.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).
                getBoolean("Night_mode", false);
        if(isNightModeOn){
            activity.setTheme(R.style.DarkFullScreenWindow);
        }else {
            activity.setTheme(R.style.LightFullScreenWindow);
        }
        Log.e("getThemePosition","---"+  activity.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).getInt("THEME_POSITION", 0));
        // Sets application theme.
        Resources.Theme theme = activity.getTheme();
        List<Integer> appThemes = new ArrayList<>();
        appThemes.add(R.style.PrimaryTheme);
        appThemes.add(R.style.DeepPurplePrimaryTheme);
        appThemes.add(R.style.BluePrimaryTheme);
        appThemes.add(R.style.PinkPrimaryTheme);
        appThemes.add(R.style.OrangePrimaryTheme);
        appThemes.add(R.style.GreenPrimaryTheme);
        appThemes.add(R.style.GrayPrimaryTheme);
        // Sets chosen theme for the application and flags it as top priority.
        theme.applyStyle(appThemes.get(activity.getSharedPreferences("MyPref", android.content.Context.MODE_PRIVATE).getInt("THEME_POSITION", 0)), true);
    }
}
