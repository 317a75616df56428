/*
 * Drives the Russian quiz end to end under Robolectric: activities are built from real intents,
 * their views are clicked, and the paused main looper is run ahead by fixed amounts before
 * screens, dialogs, toasts and stored progress are checked. setUp runs before every test: it keeps
 * the players AppStart.registerMedia returns, drops the static ProgressStore.instance and makes
 * paused AsyncTasks run inline. Screens are reached only through the intents each activity
 * records, so a test walks menu, level grid and quiz as a player would. State is read back through
 * GameUtils or written straight into the "MyPref" preferences.
 */
package ru.evlero.country.quiz.ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evlero.country.QuizViews.navigation;
import static ru.evlero.country.QuizViews.releasedBut;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.quiz.db.ProgressStore;
import app.quiz.util2.GameUtils;
import game.model.FillItem;
import game.model.OptionItem;
import ru.evlero.country.AppStart;
import ru.evlero.country.HostRunner;
import ru.evlero.country.QuizViews;
import ru.evlero.country.R;

@RunWith(HostRunner.class)
public class RussianQuizTest {

    /**
     * Handed to QuizViews.releasedBut once play or a spin has ended.
     */
    private List<MediaPlayer> players;

    @Before
    public void setUp() {
        players = AppStart.registerMedia();
        // Keeps a ProgressStore object left by an earlier test in the same process from reaching
        // this one.
        ProgressStore.instance = null;
        // Running each task on the calling thread makes AsyncTask work finish inside the click or
        // idle that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads and removes the intent that from last started and checks its target. It then builds
     * that activity from the same intent, so the new screen sees the caller's extras, such as the
     * level id. With no started intent the call fails with NullPointerException.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static MainActivity menu() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return menu;
    }

    /**
     * The holder is null for a row that is not laid out, so only rows on screen after setup and an
     * idle can be used.
     */
    private static View item(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the first enabled tile with this text and selected flag: false types a free letter,
     * and true taps a placed one to take it out of its slot. The loop index serves as the adapter
     * position. A letter with no matching tile throws AssertionError.
     */
    private static void tapLetter(QuizActivity quiz, String letter, boolean selected) {
        for (int i = 0; i < quiz.answerLetters.size(); i++) {
            OptionItem tile = quiz.answerLetters.get(i);
            if (tile.text.equals(letter) && tile.selected == selected && !tile.disabled) {
                item(quiz.answerRecycler, i).findViewById(R.id.cardView).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    private static void type(QuizActivity quiz, String word) {
        for (char c : word.toCharArray()) {
            tapLetter(quiz, String.valueOf(c), false);
        }
    }

    /**
     * An empty slot reads "__", so the five slots of level 1 read "__________" when blank and
     * "пари__" with four letters placed.
     */
    private static String slots(QuizActivity quiz) {
        StringBuilder text = new StringBuilder();
        for (FillItem slot : quiz.questionAdapter.items) {
            text.append(slot.text);
        }
        return text.toString();
    }

    private static View slot(QuizActivity quiz, int position) {
        return item(quiz.questionRecycler, position).findViewById(R.id.textView);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The start button opens the stored current level, so writing CURRENT_LEVEL first chooses
     * which level a test plays.
     */
    private static QuizActivity startLevel(MainActivity menu) {
        menu.startButton.performClick();
        return follow(menu, QuizActivity.class);
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean hasText(Dialog dialog, String text) {
        return QuizViews.hasText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void menuStoresLevelCountAndOpensItsScreens() {
        // Written before the menu exists, so the start intent must carry 3; a missing extra would
        // read 0.
        app().getSharedPreferences("MyPref", 0).edit().putInt("CURRENT_LEVEL", 3).commit();
        MainActivity menu = menu();
        assertEquals(6, GameUtils.getLevel(app()));
        menu.startButton.performClick();
        Intent start = shadowOf(menu).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(3, start.getIntExtra(GameUtils.idColumn, 0));
        menu.levelButton.performClick();
        assertEquals(LevelActivity.class.getName(), started(menu));
        menu.coinButton.performClick();
        assertEquals(ActivityCoin.class.getName(), started(menu));
        menu.englishButton.performClick();
        assertEquals(ru.evlero.country.quiz.en.MainActivity.class.getName(), started(menu));
    }

    @Test
    public void levelGridSeedsProgressOpensLevelsAndGoesBack() {
        MainActivity menu = menu();
        menu.levelButton.performClick();
        LevelActivity grid = follow(menu, LevelActivity.class);
        assertEquals(6, grid.recyclerView.getAdapter().getItemCount());
        // With fresh preferences only level 1 is open: row two gives the clear_previous_level
        // toast and starts nothing, while row one opens id 1, its position plus one.
        item(grid.recyclerView, 1).performClick();
        assertEquals(grid.getString(R.string.clear_previous_level), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());
        item(grid.recyclerView, 0).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra(GameUtils.idColumn, 0));
        navigation(grid).performClick();
        assertEquals(MainActivity.class.getName(), started(grid));
    }

    @Test
    public void playingLevelPaysUnlocksNextAndReplayPaysNothing() {
        MainActivity menu = menu();
        menu.levelButton.performClick();
        LevelActivity grid = follow(menu, LevelActivity.class);
        item(grid.recyclerView, 0).performClick();
        QuizActivity quiz = follow(grid, QuizActivity.class);
        assertEquals("Какой город является столицей Франции?", quiz.questionText.getText().toString());
        type(quiz, "пари");
        assertEquals("пари__", slots(quiz));
        // Tapping filled slot 1 takes out its а; п, р and и keep their places rather than
        // shifting.
        slot(quiz, 1).performClick();
        idle();
        assertEquals("п__ри__", slots(quiz));
        // Tapping the placed р tile, not its slot, empties the slot holding it.
        tapLetter(quiz, "р", true);
        assertEquals("п____и__", slots(quiz));
        quiz.clearButton.performClick();
        idle();
        assertEquals("__________", slots(quiz));
        View coordinator = quiz.findViewById(R.id.coordinatorLayout);
        // A full wrong word shows wrong_answer in the coordinator layout, not in a dialog;
        // clearing frees the tiles again.
        type(quiz, "париз");
        assertTrue(QuizViews.hasText(coordinator, quiz.getString(R.string.wrong_answer)));
        quiz.clearButton.performClick();
        idle();
        // The right word shows excellent at once, and next_level two seconds later.
        type(quiz, "париж");
        assertTrue(hasText(latestDialog(), quiz.getString(R.string.excellent)));
        idleFor(2);
        assertTrue(hasText(latestDialog(), quiz.getString(R.string.next_level)));
        click(latestDialog(), R.id.btn_ok);
        // A first clear pays 10 coins and opens level 2, the grid's second row.
        assertEquals(10, GameUtils.getCoins(app()));
        assertEquals(2, GameUtils.getCurrentLevel(app()));

        grid = follow(quiz, LevelActivity.class);
        item(grid.recyclerView, 1).performClick();
        assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra(GameUtils.idColumn, 0));
        item(grid.recyclerView, 0).performClick();
        QuizActivity replay = follow(grid, QuizActivity.class);
        // A replay hides the plus-coin text and, as the checks after OK show, pays nothing and
        // keeps the current level at 2.
        assertEquals(View.GONE, replay.plusCoinText.getVisibility());
        type(replay, "париж");
        idleFor(2);
        click(latestDialog(), R.id.btn_ok);
        assertEquals(10, GameUtils.getCoins(app()));
        assertEquals(2, GameUtils.getCurrentLevel(app()));
        idleFor(1);
        assertTrue(releasedBut(players, null));
    }

    @Test
    public void aPictureLevelShowsItsPictureAndKeepsItsButtonsOnTheLightBand() {
        app().getSharedPreferences("MyPref", 0).edit().putInt("CURRENT_LEVEL", 4).commit();
        QuizActivity quiz = startLevel(menu());
        assertEquals("австралия", quiz.answer);
        assertNotNull(quiz.questionImage.getDrawable());
        assertEquals(View.GONE, quiz.questionText.getVisibility());
        assertTrue(QuizViews.rowOnLightBand(quiz));
    }

    @Test
    public void hintsPaidByCoinsOrOnceByVideo() {
        // The hint takes 100 of the 150 coins and shows the whole answer in the slots; five
        // seconds later they read blank again.
        GameUtils.setCoins(app(), 150);
        QuizActivity quiz = startLevel(menu());
        quiz.hintButton.performClick();
        idle();
        click(latestDialog(), R.id.btn_use_coin);
        assertEquals("париж", slots(quiz));
        assertEquals("50", quiz.coinText.getText().toString());
        idleFor(5);
        assertEquals("__________", slots(quiz));

        quiz.removeLetterButton.performClick();
        idle();
        // Removing letters takes the last 50 coins and disables exactly two tiles, each with extra
        // set.
        click(latestDialog(), R.id.btn_use_coin);
        int disabled = 0;
        for (OptionItem tile : quiz.answerLetters) {
            if (tile.disabled) {
                disabled++;
                assertTrue(tile.extra);
            }
        }
        assertEquals(2, disabled);
        assertEquals(0, GameUtils.getCoins(app()));

        quiz.revealLetterButton.performClick();
        idle();
        Dialog reveal = latestDialog();
        // At 0 coins the paid reveal gives coins_error and its dialog stays open, so its video
        // button can still be pressed.
        click(reveal, R.id.btn_use_coin);
        assertEquals(quiz.getString(R.string.coins_error), ShadowToast.getTextOfLatestToast());
        assertTrue(reveal.isShowing());
        // The shake of a revealed letter restarts itself until a slot is tapped; frames then only
        // come as the clock moves, or idling would not end.
        ShadowChoreographer.setPaused(true);
        // The video reveal works once: it closes the dialog and clears revealLetterVideoAvailable,
        // and the next slot tap places the revealed letter, п in slot 0.
        click(reveal, R.id.btn_show_video);
        assertFalse(reveal.isShowing());
        assertFalse(quiz.appState.revealLetterVideoAvailable);
        slot(quiz, 0).performClick();
        idle();
        assertEquals("п________", slots(quiz));

        quiz.revealLetterButton.performClick();
        idle();
        click(latestDialog(), R.id.btn_show_video);
        assertEquals(quiz.getString(R.string.watch_video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, GameUtils.getCoins(app()));
    }

    @Test
    public void shareSendsBoardPictureThroughFileProvider() throws Exception {
        // External storage is set to the parent of the public Pictures folder, so the saved file
        // can be checked under that folder.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        QuizActivity quiz = startLevel(menu());
        quiz.shareButton.performClick();
        idle();
        assertEquals(quiz.permissionRequestCode, shadowOf(quiz).getLastRequestedPermission().requestCode);
        // Drops anything the first click recorded, so the next read is the chooser sent after the
        // grant.
        shadowOf(quiz).getNextStartedActivity();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Robolectric shows no permission dialog, so the grant is set on the app shadow and
        // reported to the activity by hand.
        shadowOf(quiz.getApplication()).grantPermissions(storage);
        quiz.onRequestPermissionsResult(quiz.permissionRequestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        // A chooser wraps a PNG send intent whose stream is a content URI of the app's provider
        // authority, named after the saved file; that file must lie under Pictures and decode as a
        // bitmap.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertEquals("ru.evlero.country.provider", picture.getAuthority());
        File saved = new File(quiz.sharedImagePath);
        assertEquals(saved.getName(), picture.getLastPathSegment());
        assertTrue(saved.getPath().startsWith(pictures.getPath()));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void leaveLevelDialogFromBackArrowAndBackImage() {
        QuizActivity quiz = startLevel(menu());
        // Back press, the toolbar arrow and the back image each open the leave dialog; stay closes
        // it and starts nothing, and levels opens the grid.
        quiz.onBackPressed();
        idle();
        Dialog back = latestDialog();
        click(back, R.id.btn_stay);
        assertFalse(back.isShowing());
        navigation(quiz).performClick();
        idle();
        Dialog arrow = latestDialog();
        click(arrow, R.id.btn_stay);
        assertFalse(arrow.isShowing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        quiz.backButton.performClick();
        idle();
        Dialog image = latestDialog();
        click(image, R.id.btn_levels);
        assertFalse(image.isShowing());
        assertEquals(LevelActivity.class.getName(), started(quiz));
    }

    @Test
    @Config(shadows = HostRunner.StartIfNeeded.class)
    public void coinScreenSpinsLocksPaysVideoOnceAndClosesWithResult() {
        QuizActivity quiz = startLevel(menu());
        // Opened for result with code 123; the read defaults to true, so false proves the quiz set
        // isVideoShow.
        quiz.coinButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        assertFalse(request.intent.getBooleanExtra("isVideoShow", true));
        // Robolectric only records the request, so the coin screen is built from its intent by
        // hand.
        ActivityCoin coin = Robolectric.buildActivity(ActivityCoin.class, request.intent).setup().get();
        idle();
        coin.startButton.performClick();
        idleFor(5);
        // After five seconds the spin has ended. The whole balance is read as the win, which must
        // be one of spinValues and be named in the coins_earned dialog.
        int won = GameUtils.getCoins(app());
        assertTrue(releasedBut(players, coin.mediaPlayer));
        assertTrue(Arrays.asList(coin.spinValues).contains(String.valueOf(won)));
        assertTrue(hasText(latestDialog(), coin.getString(R.string.coins_earned, won)));
        // isCheckOut turns false and the start button shows the spin text again. A second later
        // the wheel hides behind a countdown of 03:00:00, or 02:59 and some seconds, depending on
        // when the tick lands.
        assertFalse(GameUtils.isCheckOut(app()));
        assertFalse(coin.isSpinning);
        assertEquals(coin.getString(R.string.spin), coin.startButton.getText().toString());
        idleFor(1);
        assertEquals(View.VISIBLE, coin.countDownText.getVisibility());
        assertEquals(View.INVISIBLE, coin.wheelView.getVisibility());
        assertTrue(coin.countDownText.getText().toString().matches(".* (03:00:00|02:59:[0-5][0-9]) .*"));

        coin.watchButton.performClick();
        idle();
        assertEquals(won + 100, GameUtils.getCoins(app()));
        assertTrue(hasText(latestDialog(), coin.getString(R.string.coins_earned, 100)));
        coin.watchButton.performClick();
        idle();
        assertEquals(coin.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(won + 100, GameUtils.getCoins(app()));

        // Close finishes with a result within two seconds; receiveResult passes it to the quiz,
        // which sets isVideoShown and shows won plus 100.
        coin.closeButton.performClick();
        idleFor(2);
        assertTrue(coin.isFinishing());
        shadowOf(quiz).receiveResult(request.intent, shadowOf(coin).getResultCode(), shadowOf(coin).getResultIntent());
        assertTrue(quiz.isVideoShown);
        assertEquals(String.valueOf(won + 100), quiz.coinText.getText().toString());
    }

    @Test
    public void lockedWheelShowsCountdownAndUnlocksWhenLockTimeIsOver() {
        // A check-out time twelve hours back is past the three-hour lock, so the wheel starts
        // hidden and returns within two seconds, with the start button and without the countdown.
        Calendar started = Calendar.getInstance();
        started.add(Calendar.HOUR, -12);
        GameUtils.setCheckOut(app(), false);
        app().getSharedPreferences("MyPref", 0).edit().putString("CheckOutTime", GameUtils.timeFormat.format(started.getTime())).commit();
        MainActivity menu = menu();
        menu.coinButton.performClick();
        ActivityCoin coin = follow(menu, ActivityCoin.class);
        assertEquals(View.INVISIBLE, coin.wheelView.getVisibility());
        idleFor(2);
        assertEquals(View.VISIBLE, coin.wheelView.getVisibility());
        assertEquals(View.VISIBLE, coin.startButton.getVisibility());
        assertEquals(View.GONE, coin.countDownText.getVisibility());
    }
}
