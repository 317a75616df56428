/*
 * Robolectric tests of the English quiz: menu, level grid, a quiz round, coin and video hints,
 * sharing, the leave dialog and the coin wheel. State lives in the MyPref preferences (current
 * level, coins, CheckOutTime) and in the progress_table_en rows read through ProgressDatabase.
 * Each test seeds the preferences, then opens screens in the app's order, menu then grid then
 * quiz, passing each started intent to the next buildActivity. The main looper is paused, so the
 * helpers idle it after each click to let posted work, dialogs and timers run.
 */
package ru.evlero.country.quiz.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evlero.country.QuizViews.hasText;
import static ru.evlero.country.QuizViews.navigation;
import static ru.evlero.country.QuizViews.releasedBut;
import static ru.evlero.country.QuizViews.rowOnLightBand;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import app.data.db.ProgressDatabase;
import app.quiz.util.AppUtils;
import ru.evlero.country.AppStart;
import ru.evlero.country.HostRunner;
import ru.evlero.country.R;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostRunner.StartIfNeeded.class)
public class EnQuizTest {

    private Application app;
    private ActivityController<QuizActivity> quizController;
    /**
     * Collects every MediaPlayer made during the test, for the release checks.
     */
    private List<MediaPlayer> players;

    /**
     * Each test starts with a fresh player list and no cached database instance, so progress rows
     * are read anew. AsyncTasks run inline, so their results are ready once the looper is idled.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        players = AppStart.registerMedia();
        ProgressDatabase.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void menuStoresLevelCountAndOpensEachScreen() {
        prefs().edit().putInt("CURRENT_LEVEL_EN", 3).commit();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With current level 3 stored, the menu is expected to record 6 as the level count and
        // send level 3 in the idColumn extra on Start.
        assertEquals(6, AppUtils.getLevel(app));

        Intent quiz = click(menu, R.id.btn_start);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(3, quiz.getIntExtra(AppUtils.idColumn, 0));
        assertEquals(LevelActivity.class.getName(), click(menu, R.id.btn_level).getComponent().getClassName());
        assertEquals(ActivityCoin.class.getName(), click(menu, R.id.btn_coin).getComponent().getClassName());
        assertEquals(ru.evlero.country.quiz.ru.MainActivity.class.getName(),
                click(menu, R.id.btn_ru).getComponent().getClassName());
    }

    @Test
    public void levelGridSeedsProgressOnceAndOpensOnlyOpenLevels() {
        prefs().edit().putInt("CURRENT_LEVEL_EN", 2).commit();
        LevelActivity grid = openGrid();
        // Current level 2 marks the first two of the six levels as shown.
        assertEquals("[1, 1, 0, 0, 0, 0]", shown());
        assertEquals("Level 6", ((TextView) item(grid.recyclerView, 5).findViewById(R.id.text_no)).getText().toString());

        item(grid.recyclerView, 1).performClick();
        Intent quiz = shadowOf(grid).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2, quiz.getIntExtra(AppUtils.idColumn, 0));

        item(grid.recyclerView, 2).performClick();
        // Level 3 is past the current level, so nothing starts and a toast asks the player to
        // clear the previous level.
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertEquals(app.getString(R.string.clear_previous_level), ShadowToast.getTextOfLatestToast());

        navigation(grid).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());

        // Raising the stored level to 4 and reopening the grid must leave the rows as first
        // seeded.
        prefs().edit().putInt("CURRENT_LEVEL_EN", 4).commit();
        openGrid();
        assertEquals("[1, 1, 0, 0, 0, 0]", shown());
    }

    @Test
    public void playingFillsReturnsClearsAndAWinPaysAndUnlocksTheNextLevel() {
        // Current level 1 is played from level 1 with no coins. As a first clear, the reward text
        // shows, and this level has a text question and no picture.
        QuizActivity quiz = openFromGrid(1, 1, 0);
        assertEquals(View.VISIBLE, quiz.plusCoinText.getVisibility());
        assertEquals(View.VISIBLE, quiz.questionText.getVisibility());
        assertEquals(View.GONE, quiz.wordImage.getVisibility());
        // Tapping a tile fills the next empty slot. Tapping a filled slot empties it, tapping a
        // chosen tile returns its letter, and Clear empties the board.
        tap(quiz, "p");
        tap(quiz, "a");
        assertEquals("p a __ __ __", board(quiz));
        slot(quiz, 0).performClick();
        assertEquals("__ a __ __ __", board(quiz));
        tap(quiz, "a", true);
        assertEquals("__ __ __ __ __", board(quiz));
        tap(quiz, "b");
        assertEquals("__ b __ __ __", board(quiz));
        quiz.findViewById(R.id.btn_clear).performClick();
        assertEquals("__ __ __ __ __", board(quiz));

        // A full wrong word shows the wrong-answer message in the coordinator layout. The board is
        // then cleared before the right word is spelled.
        spell(quiz, "sirap");
        assertTrue(hasText(quiz.findViewById(R.id.coordinatorLayout), app.getString(R.string.wrong_answer)));
        quiz.findViewById(R.id.btn_clear).performClick();

        spell(quiz, "paris");
        Dialog excellent = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.excellent), ((TextView) excellent.findViewById(R.id.dialog_text)).getText().toString());
        // The Excellent dialog is expected to close by itself within two seconds, leaving the
        // earnings dialog on top.
        idleFor(2000);
        assertFalse(excellent.isShowing());
        Dialog earn = ShadowDialog.getLatestDialog();
        earn.findViewById(R.id.btn_ok).performClick();
        idle();
        // OK pays 10 coins, moves the current level to 2 and opens the grid, while the progress
        // rows stay as seeded.
        assertEquals(10, AppUtils.getCoins(app));
        assertEquals(2, AppUtils.getCurrentLevel(app));
        assertEquals("[1, 1, 0, 0, 0, 0]", shown());
        assertEquals(LevelActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // One second later every player made during the round must be released, since none is
        // kept.
        idleFor(1000);
        assertTrue(releasedBut(players, null));
    }

    @Test
    public void aReplayedLevelEarnsNothing() {
        // Current level 2 with level 1 replayed: the reward text is hidden, solving pays nothing
        // and the current level stays at 2.
        QuizActivity quiz = openFromGrid(2, 1, 0);
        assertEquals(View.GONE, quiz.plusCoinText.getVisibility());
        spell(quiz, "paris");
        idleFor(2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(0, AppUtils.getCoins(app));
        assertEquals(2, AppUtils.getCurrentLevel(app));
        assertEquals("[1, 1, 0, 0, 0, 0]", shown());
        assertEquals(LevelActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLevelWithAPictureShowsItAndHidesAQuestionMarkedFalse() {
        // Level 4 is answered by australia and has a picture, so the question text is hidden and
        // the control row must fit above the light band.
        QuizActivity quiz = openFromGrid(4, 4, 0);
        assertEquals("australia", quiz.answerWord);
        assertEquals(View.VISIBLE, quiz.wordImage.getVisibility());
        assertNotNull(quiz.wordImage.getDrawable());
        assertEquals(View.GONE, quiz.questionText.getVisibility());
        assertTrue(rowOnLightBand(quiz));
    }

    @Test
    public void hintsPaidWithCoinsTakeTheCoinsAndNeedEnoughOfThem() {
        // Starting from 200 coins, removing letters costs 50 (200 to 150), the full hint costs 100
        // (150 to 50) and revealing a letter costs 50 (50 to 0).
        QuizActivity quiz = openFromGrid(1, 1, 200);
        hint(quiz, R.id.btn_remove_letter, R.id.btn_use_coin);
        assertEquals(150, AppUtils.getCoins(app));
        assertEquals("extra extra", disabled(quiz));
        hint(quiz, R.id.btn_hint, R.id.btn_use_coin);
        assertEquals(50, AppUtils.getCoins(app));
        assertEquals("50", quiz.coinText.getText().toString());
        // The full hint fills the whole answer and closes the dialog; the board is expected to
        // empty again after five seconds.
        assertEquals("p a r i s", board(quiz));
        assertFalse(quiz.hintDialog.isShowing());
        idleFor(5000);
        assertEquals("__ __ __ __ __", board(quiz));
        hint(quiz, R.id.btn_revel_letter, R.id.btn_use_coin);
        assertEquals(0, AppUtils.getCoins(app));
        // A reveal waits for a slot tap: slot 2 gets its answer letter r.
        slot(quiz, 2).performClick();
        assertEquals("__ __ r __ __", board(quiz));

        // With 0 coins, removing letters is refused with a toast. Nothing is charged or disabled,
        // and the hint dialog stays open.
        hint(quiz, R.id.btn_remove_letter, R.id.btn_use_coin);
        assertEquals(app.getString(R.string.coins_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppUtils.getCoins(app));
        assertEquals("extra extra", disabled(quiz));
        assertTrue(quiz.hintDialog.isShowing());
    }

    @Test
    public void hintsPaidWithAVideoAreFreeOncePerHint() {
        // Each hint bought with a video works once, leaving the coins at 0.
        QuizActivity quiz = openFromGrid(1, 1, 0);
        hint(quiz, R.id.btn_revel_letter, R.id.btn_show_video);
        slot(quiz, 0).performClick();
        idle();
        quizController.pause().resume();
        assertEquals("p __ __ __ __", board(quiz));
        hint(quiz, R.id.btn_remove_letter, R.id.btn_show_video);
        assertEquals("extra extra", disabled(quiz));
        hint(quiz, R.id.btn_hint, R.id.btn_show_video);
        assertEquals("p a r i s", board(quiz));
        assertFalse(quiz.hintDialog.isShowing());
        assertEquals(0, AppUtils.getCoins(app));

        // A second video request for any of the three hints shows the watch-video error and is
        // closed by hand. The tiles removed earlier stay as they were.
        for (int button : new int[]{R.id.btn_revel_letter, R.id.btn_remove_letter, R.id.btn_hint}) {
            ShadowToast.reset();
            hint(quiz, button, R.id.btn_show_video);
            assertEquals(app.getString(R.string.watch_video_error), ShadowToast.getTextOfLatestToast());
            quiz.hintDialog.findViewById(R.id.btn_close).performClick();
        }
        assertEquals("extra extra", disabled(quiz));
    }

    @Test
    public void shareAsksForStorageFirstThenSharesAPngOfTheBoard() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        QuizActivity quiz = openFromGrid(1, 1, 0);
        // The first Share asks for permissions with request code 1234. Granting them and passing
        // the result back must lead straight to the share chooser, and a later Share, with the
        // permissions held, shares at once.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(quiz, R.id.btn_share).getAction());
        assertEquals(1234, shadowOf(quiz).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(quiz).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        quiz.onRequestPermissionsResult(1234, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertShared(quiz, shadowOf(quiz).getNextStartedActivity());

        assertShared(quiz, click(quiz, R.id.btn_share));
    }

    @Test
    public void leaveDialogComesFromBackArrowAndBackImage() {
        QuizActivity quiz = openFromGrid(1, 1, 0);
        quiz.onBackPressed();
        leave(quiz, R.id.btn_levels);
        assertEquals(LevelActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        navigation(quiz).performClick();
        leave(quiz, R.id.btn_stay);
        assertNull(shadowOf(quiz).getNextStartedActivity());
        quiz.findViewById(R.id.img_back).performClick();
        leave(quiz, R.id.btn_levels);
        assertEquals(LevelActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSpinPaysTheSliceUnderThePointerThenLocksTheWheelUntilTheTimePasses() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toCoin = click(menu, R.id.btn_coin);
        ActivityCoin coin = openCoin(toCoin);
        assertEquals(View.VISIBLE, coin.luckyWheel.getVisibility());
        // Spinning shows the loading text and back is refused with a please-wait toast. After 4.1
        // seconds the spin has ended.
        coin.startButton.performClick();
        assertEquals(app.getString(R.string.loading), coin.startButton.getText().toString());
        coin.onBackPressed();
        assertEquals(app.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        idleFor(4100);

        // The payout must equal the slice the wheel's rotation leaves under the pointer, and only
        // the coin screen's own player may stay unreleased.
        int paid = Integer.parseInt(coin.spinValues[sliceUnderPointer(coin)]);
        assertEquals(paid, AppUtils.getCoins(app));
        assertTrue(releasedBut(players, coin.mediaPlayer));
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.coins_earned, paid)));
        assertEquals(app.getString(R.string.spin), coin.startButton.getText().toString());
        // After paying, the wheel hides and a countdown shows. A second coin screen opened now
        // also starts locked, and destroying it must remove its countdown callback.
        assertEquals(View.INVISIBLE, coin.luckyWheel.getVisibility());
        assertEquals(View.VISIBLE, coin.countDownText.getVisibility());
        assertTrue(coin.countDownText.getText().toString().startsWith(app.getString(R.string.check_after)));
        ActivityController<ActivityCoin> locked = Robolectric.buildActivity(ActivityCoin.class, toCoin).setup();
        idle();
        assertEquals(View.INVISIBLE, locked.get().luckyWheel.getVisibility());
        locked.destroy();
        assertFalse(locked.get().handler.hasCallbacks(locked.get().countDownRunnable));

        // Moving CheckOutTime 12 hours back lets a countdown tick within 2.1 seconds show the
        // wheel again and hide the countdown.
        prefs().edit().putString("CheckOutTime", AppUtils.timeFormat.format(new Date(System.currentTimeMillis() - 12 * 3600_000L))).commit();
        idleFor(2100);
        assertEquals(View.VISIBLE, coin.luckyWheel.getVisibility());
        assertEquals(View.GONE, coin.countDownText.getVisibility());

        coin.onBackPressed();
        idleFor(1000);
        assertTrue(coin.isFinishing());
        // Leaving without a video must return isVideoShow as false.
        assertFalse(shadowOf(coin).getResultIntent().getBooleanExtra("isVideoShow", true));
    }

    @Test
    public void theVideoPaysOnceAndItsFlagGoesBackToTheQuiz() {
        QuizActivity quiz = openFromGrid(1, 1, 0);
        Intent toCoin = click(quiz, R.id.btn_coin);
        // The quiz first opens the coin screen with the flag false. The first video pays 100
        // coins, and a second one is refused with a toast and pays nothing.
        assertFalse(toCoin.getBooleanExtra("isVideoShow", true));
        ActivityCoin coin = openCoin(toCoin);
        coin.findViewById(R.id.btn_watch).performClick();
        idle();
        assertEquals(100, AppUtils.getCoins(app));
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.coins_earned, 100)));
        coin.findViewById(R.id.btn_watch).performClick();
        idle();
        assertEquals(app.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(100, AppUtils.getCoins(app));

        coin.findViewById(R.id.btn_close).performClick();
        idleFor(1000);
        assertTrue(coin.isFinishing());
        // Passing the coin screen's result back to the quiz sets videoWatched and refreshes the
        // coin count, and the next coin intent then carries true.
        shadowOf(quiz).receiveResult(toCoin, shadowOf(coin).getResultCode(), shadowOf(coin).getResultIntent());
        assertTrue(quiz.videoWatched);
        assertEquals("100", quiz.coinText.getText().toString());
        assertTrue(click(quiz, R.id.btn_coin).getBooleanExtra("isVideoShow", false));
    }

    /**
     * Idles first so the dialog posted by the last click is showing, then requires the chosen
     * button to dismiss it.
     */
    private static void leave(QuizActivity quiz, int button) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Checks that the chooser wraps a PNG send intent and that its stream URI comes from the app's
     * provider authority. The URI must name the file at savedImagePath, and that file must start
     * with the PNG signature.
     */
    private static void assertShared(QuizActivity quiz, Intent chooser) throws Exception {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ru.evlero.country.provider", uri.getAuthority());
        File image = new File(quiz.savedImagePath);
        assertTrue(uri.getPath().endsWith(image.getName()));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(image)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
    }

    /**
     * Seeds the current level and coins, then goes from menu to grid and clicks the level's cell;
     * levels count from 1 and adapter positions from 0. The started intent builds a quiz that is
     * kept in quizController for later pause and resume.
     */
    private QuizActivity openFromGrid(int current, int level, int coins) {
        prefs().edit().putInt("CURRENT_LEVEL_EN", current).putInt("Coins", coins).commit();
        LevelActivity grid = openGrid();
        item(grid.recyclerView, level - 1).performClick();
        quizController = Robolectric.buildActivity(QuizActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        idle();
        return quizController.get();
    }

    /**
     * After "reveal a letter" the slots shake until one is tapped, and idle() would not return
     * while they do: the caller taps a slot next, before idling.
     */
    private void hint(QuizActivity quiz, int button, int choice) {
        quiz.findViewById(button).performClick();
        idle();
        quiz.hintDialog.findViewById(choice).performClick();
        if (button == R.id.btn_revel_letter) {
            // Runs single tasks, at most 100, until the adapter reports shaking; the loop also
            // ends quietly if it never does.
            for (int i = 0; i < 100 && !quiz.questionAdapter.shaking; i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            return;
        }
        idle();
        if (choice == R.id.btn_show_video) {
            // After a video choice the quiz is paused and resumed, so the reward path runs before
            // the caller checks the board.
            quizController.pause().resume();
        }
    }

    /**
     * Lists each disabled tile in order, as extra when it is hinted and answer otherwise, so
     * "extra extra" means two disabled tiles that are both hinted.
     */
    private static String disabled(QuizActivity quiz) {
        StringBuilder out = new StringBuilder();
        for (app.model2.OptionItem tile : quiz.answerLetters) {
            if (tile.disabled) {
                out.append(tile.hinted ? "extra " : "answer ");
            }
        }
        return out.toString().trim();
    }

    private ActivityCoin openCoin(Intent intent) {
        ActivityCoin coin = Robolectric.buildActivity(ActivityCoin.class, intent).setup().get();
        idle();
        return coin;
    }

    /**
     * Turns the wheel's rotation into a slice index: the rotation is negated, folded into 0 to 360
     * and rounded to the nearest slice. With 8 values the sweep is 45. A rotation of -100 gives
     * 100, and 100 / 45 = 2.22 gives slice 2. A rotation of 370 gives -10, then 350, and 350 / 45
     * = 7.78 rounds to 8, which % 8 wraps to 0.
     */
    private static int sliceUnderPointer(ActivityCoin coin) {
        float sweep = 360f / coin.spinValues.length;
        float turned = ((-coin.luckyWheel.pielView.getRotation() % 360) + 360) % 360;
        return Math.round(turned / sweep) % coin.spinValues.length;
    }

    private static void tap(QuizActivity quiz, String letter) {
        tap(quiz, letter, false);
    }

    /**
     * Clicks the first tile with this letter whose selected flag equals chosen, so a placed letter
     * can be tapped back while a free duplicate is ignored. Fails when no tile matches.
     */
    private static void tap(QuizActivity quiz, String letter, boolean chosen) {
        for (int i = 0; i < quiz.answerLetters.size(); i++) {
            if (quiz.answerLetters.get(i).text.equals(letter) && quiz.answerLetters.get(i).selected == chosen) {
                item(quiz.answerRecycler, i).findViewById(R.id.cardView).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    private static void spell(QuizActivity quiz, String word) {
        for (char c : word.toCharArray()) {
            tap(quiz, String.valueOf(c));
        }
    }

    private static View slot(QuizActivity quiz, int position) {
        // The slot's view holder must already be laid out, since findViewHolderForLayoutPosition
        // returns null otherwise.
        return quiz.questionRecycler.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.textView);
    }

    /**
     * Idles first, then joins slot texts with single spaces; an empty slot reads as __ in the
     * expected boards.
     */
    private static String board(QuizActivity quiz) {
        idle();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < quiz.questionAdapter.getItemCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((TextView) slot(quiz, i)).getText());
        }
        return out.toString();
    }

    private LevelActivity openGrid() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        LevelActivity grid = Robolectric.buildActivity(LevelActivity.class, click(menu, R.id.btn_level)).setup().get();
        idle();
        return grid;
    }

    /**
     * Reads each level's isShow_en flag in level order and formats them like a List, for example
     * [1, 1, 0, 0, 0, 0].
     */
    private String shown() {
        ProgressDatabase db = ProgressDatabase.getInstance(app);
        db.open();
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.database.rawQuery("select isShow_en from progress_table_en order by level_no_en", null)) {
            while (c.moveToNext()) {
                out.append(out.length() == 0 ? "" : ", ").append(c.getInt(0));
            }
        }
        db.close();
        return "[" + out + "]";
    }

    /**
     * Idles so pending layout finishes before the view holder is looked up.
     */
    private static View item(RecyclerView recycler, int position) {
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the activity the click started, or null when none was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
