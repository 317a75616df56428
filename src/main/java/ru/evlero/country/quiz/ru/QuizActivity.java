/*
 * Runs one level of a letter-picking word quiz. It loads the word, image and question from the
 * word_table row whose id equals the level passed in the intent, then builds a shuffled pool of
 * answer letters plus padding letters and a row of empty slots. Both lists are shared with
 * OptionAdapter and FillAdapter, which report taps back through the callback interfaces this
 * activity implements, while currentPosition tracks which slot the next picked letter fills. Hint
 * buttons open a bottom dialog that offers coins or a rewarded video; removeExtraLetters and
 * showAnswer carry out two of the hint effects. The share button path saves a picture of the
 * capture layout and hands it to a share chooser once the permission request with code 1234 is
 * granted.
 */
package ru.evlero.country.quiz.ru;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import lib.press.anim.PressAnimator;

import app.quiz.helper.Helper;

import app.quiz.listeners.CoinPurchaseClickListener;
import app.quiz.listeners.DialogCloseClickListener;
import app.quiz.listeners.DialogDismissListener;
import app.quiz.listeners.PermissionClickListener;
import app.quiz.listeners.QuizActionClickListener;
import app.quiz.listeners.QuizActivityHolder;
import app.quiz.listeners.QuizMenuClickListener;
import app.quiz.listeners.RevealAnswerClickListener;
import app.quiz.listeners.RevealLetterClickListener;
import app.quiz.listeners.QuizPromoClickListener;
import app.quiz.listeners.QuizRewardClickListener;
import app.quiz.listeners.ResetBoardRunnable;
import app.quiz.listeners.ResetLettersClickListener;
import app.quiz.listeners.RevealClickListener;
import app.quiz.listeners.VideoCoinClickListener;
import app.quiz.adapter2.FillAdapter;
import app.quiz.adapter2.OptionAdapter;
import app.quiz.db.ProgressStore;
import game.model.FillItem;
import game.model.GameFlags;
import game.model.OptionItem;
import game.model.ValueItem;
import game.model.WordEntry;
import app.quiz.util2.CompletionCallback;
import app.quiz.util2.GameUtils;
import app.quiz.util2.QuizHost;
import app.dialog.CircleDrawView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.view.CenteredToolbar;

public class QuizActivity extends AppCompatActivity implements CompletionCallback, QuizHost, TextToSpeech.OnInitListener, FillAdapter.FillCallback, OptionAdapter.OptionCallback {

    /**
     * Coin balance cached by updateCoins from GameUtils.getCoins and shown in coinText.
     */
    public int coinCount;
    /**
     * The level's word, lowercased and trimmed in onCreate; its length fixes the slot count and
     * the range that advanceIndex and findNextEmptySlot cycle through.
     */
    public String answer;
    public TextView questionText;
    public RecyclerView answerRecycler, questionRecycler;
    public ImageView questionImage;
    public TextView toolbarTitle, coinText, plusCoinText;
    public ImageView backButton;
    public TextView clearButton;
    public CardView removeLetterButton, shareButton, hintButton, revealLetterButton;
    public LinearLayout coinButton;
    public TextToSpeech tts;
    public RelativeLayout captureLayout;
    public int level;
    public int selectedIndex;
    /**
     * levelMismatch is set when the opened level differs from GameUtils.getCurrentLevel, and
     * updateCoins then hides the "+10" label. isDialogOpen is raised by showHintDialog and lowered
     * by onComplete.
     */
    public boolean isVideoShown = false, levelMismatch = false, isDialogOpen, wrongWordEntered;
    /**
     * Path of the last screenshot written by ShareScreenshotTask, or null when writing it failed.
     */
    public String sharedImagePath;
    /**
     * Height in pixels, truncated to int, given to the hint dialog's content layout in
     * showHintDialog.
     */
    public float contentHeight;
    /**
     * One FillItem per answer character; the text "__" marks an empty slot, and findNextEmptySlot
     * and removeLetter depend on that exact text.
     */
    public List<FillItem> questionSlots = new ArrayList<>();
    /**
     * Padding letters that are neither selected nor disabled, each paired with its index in
     * answerLetters; filled by CollectLettersTask and drained up to two at a time by
     * disableRandomExtraLetters.
     */
    public List<ValueItem> availableLetters = new ArrayList<>();
    /**
     * The letter pool shown in the 8-column grid: every answer character plus padding items
     * flagged extra, shuffled once loaded. Flags on these items (selected, disabled, slot) are
     * changed in place.
     */
    public List<OptionItem> answerLetters = new ArrayList<>();
    /**
     * Snapshot of the shuffled pool taken right after loading; addAll copies references, so it
     * holds the same item objects as answerLetters.
     */
    public List<OptionItem> allAnswerLetters = new ArrayList<>();
    public static final int defaultIndex = 0;
    /**
     * Index of the slot the next picked letter should fill; kept within 0 to answer.length() - 1
     * by advanceIndex and findNextEmptySlot, and moved back by removeLetter.
     */
    public int currentPosition;
    public ProgressStore dbHelper;
    public WordEntry currentWord;
    public OptionAdapter answerAdapter;
    public FillAdapter questionAdapter;
    public CardView okButton;
    public AlertDialog hintDialog;
    public GameFlags appState;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Request code matched in onRequestPermissionsResult before the screenshot share is started.
     */
    public int permissionRequestCode = 1234;
    public int chosenHint;


    /**
     * Called through CompletionCallback; clears the flag that showHintDialog raises.
     */
    @Override
    public void onComplete() {
        isDialogOpen = false;
    }

    /**
     * Builds one pool letter and one "__" slot per answer character, then pads the pool with extra
     * letters that the answer does not hold. Padding stops once the pool holds 16 items. For a
     * 5-letter answer that is up to 11 extras; an answer of 16 or more letters gets none.
     */
    public class LoadAnswerLettersTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... params) {
            // Each answer character yields both a pool letter and a blank slot, so the slot count
            // always equals answer.length().
            for (int i = 0; i < answer.length(); i++) {
                answerLetters.add(new OptionItem(String.valueOf(answer.charAt(i)), false));
                questionSlots.add(new FillItem("__"));
            }
            // Padding is taken in alphabet order until the pool reaches 16, so which letters get
            // in depends on their place in the alphabet, not on chance. Example: a 10-letter
            // answer takes the first 6 alphabet letters it lacks, growing the pool from 10 to 16.
            for (int i = 0; i < GameUtils.russianAlphabet().size(); i++) {
                // contains checks the whole answer string, so padding never repeats a letter that
                // occurs anywhere in the answer.
                if (!answer.contains(GameUtils.russianAlphabet().get(i))) {
                    if (answerLetters.size() <= 15) {
                        answerLetters.add(new OptionItem(GameUtils.russianAlphabet().get(i), false, true));
                    }
                }
            }
            // The result is unused; the work lands in the shared lists that onPostExecute reads on
            // the main thread.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Shuffled on the main thread after both loops ran, so answer letters and padding mix;
            // the slot list keeps answer order.
            Collections.shuffle(answerLetters);
            Log.e("answerLetters", "" + answerLetters.size());
            allAnswerLetters.addAll(answerLetters);
            Log.e("answerLetters--", "" + answerLetters.size());
            // Eight columns means a full 16-letter pool shows as two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 8);
            answerRecycler.setLayoutManager(layoutManager);
            answerAdapter = new OptionAdapter(QuizActivity.this, answerLetters);
            answerRecycler.setAdapter(answerAdapter);
            // Taps in the pool come back to this activity through OptionCallback.
            answerAdapter.callback = QuizActivity.this;

            // Slots are laid out left to right and centered as a group.
            FlexboxLayoutManager staggeredGridLayoutManager2 = new FlexboxLayoutManager(getApplicationContext());
            staggeredGridLayoutManager2.setFlexDirection(FlexDirection.ROW);
            staggeredGridLayoutManager2.setJustifyContent(JustifyContent.CENTER);
            questionRecycler.setLayoutManager(staggeredGridLayoutManager2);
            questionAdapter = new FillAdapter(QuizActivity.this, questionSlots);
            questionRecycler.setAdapter(questionAdapter);
            // Taps on slots come back to this activity through FillCallback.
            questionAdapter.callback = QuizActivity.this;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself; the helper
        // receives the activity both as context and as the target.
        Helper.showDialog(QuizActivity.this, QuizActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.applyTheme(QuizActivity.this);
        setContentView(R.layout.activity_quiz_ru);
        appState = new GameFlags();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The level comes from the intent extra keyed by GameUtils.idColumn, defaulting to 1; it
        // selects the word_table row and the titles.
        level = getIntent().getIntExtra(GameUtils.idColumn, 1);
        Log.e("", "" + level);
        // Any level other than the stored current one sets levelMismatch, which updateCoins uses
        // to hide the "+10" label.
        if (level != GameUtils.getCurrentLevel(getApplicationContext())) {
            levelMismatch = true;
        }
        GameUtils.setStatusBarColor(QuizActivity.this, R.attr.colorPrimary);
        // Passing this as the listener makes onInit run once the speech engine reports its status.
        tts = new TextToSpeech(this, this);
        Log.e("Constant", "" + level + "====" + GameUtils.getCurrentLevel(getApplicationContext()));
        CenteredToolbar toolbar = findViewById(R.id.toolbar);
        // toolbar as action bar with back arrow and the level as title
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new QuizMenuClickListener(QuizActivity.this));
        getSupportActionBar().setTitle(getString(R.string.level) + " " + level);
        // Only the listener from the last setNavigationOnClickListener call stays attached, so the
        // up arrow runs QuizActionClickListener.
        toolbar.setNavigationOnClickListener(new QuizActionClickListener(QuizActivity.this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added last at full size, so this view is drawn above the layout's other children.
        CircleDrawView circleDrawView = new CircleDrawView(QuizActivity.this, this, new QuizActivityHolder(this));
        circleDrawView.setLayoutParams(params);
        RelativeLayout layout = findViewById(R.id.layout);
        layout.addView(circleDrawView);
        questionText = findViewById(R.id.txt_question);
        questionImage = findViewById(R.id.imageView);
        coinButton = findViewById(R.id.btn_coin);
        captureLayout = findViewById(R.id.captureLayout);
        toolbarTitle = findViewById(R.id.toolbar_textView);
        backButton = findViewById(R.id.img_back);
        clearButton = findViewById(R.id.btn_clear);
        removeLetterButton = findViewById(R.id.btn_remove_letter);
        hintButton = findViewById(R.id.btn_hint);
        shareButton = findViewById(R.id.btn_share);
        revealLetterButton = findViewById(R.id.btn_revel_letter);
        coinText = findViewById(R.id.tv_coin);
        plusCoinText = findViewById(R.id.tv_plus_coin);
        toolbarTitle.setText(getString(R.string.level) + " " + level);
        questionRecycler = findViewById(R.id.question_rec);
        answerRecycler = findViewById(R.id.recyclerView);

        // Masking with 0xFFFFFF drops the alpha byte so the theme color prints as six hex digits,
        // for example 0xFF3F51B5 becomes "#3F51B5" inside the font tag.
        String value = String.format("#%06X", 0xFFFFFF & GameUtils.getThemeColor(QuizActivity.this, R.attr.colorPrimary));
        String text = "<u><font color='" + value + "'>" + getString(R.string.clear_all) + "</font></u>";
        clearButton.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);

        // Only the remove-letter and hint cards get the press-scale animation; the share and
        // reveal-letter cards do not.
        View[] animatedViews = {removeLetterButton, hintButton};
        PressAnimator buttonAnimator = PressAnimator.attachTo(animatedViews);
        buttonAnimator.setScale(0, 0.89f);
        buttonAnimator.setPressDuration(50L);
        buttonAnimator.setReleaseDuration(125L);
        backButton.setOnClickListener(new QuizPromoClickListener(this));
        clearButton.setOnClickListener(new ResetLettersClickListener(this));
        coinButton.setOnClickListener(new VideoCoinClickListener(QuizActivity.this));
        hintButton.setOnClickListener(new RevealAnswerClickListener(this));
        removeLetterButton.setOnClickListener(new RevealClickListener(this));
        revealLetterButton.setOnClickListener(new RevealLetterClickListener(this));
        shareButton.setOnClickListener(new PermissionClickListener(this));
        // Shows the balance before the word is loaded.
        updateCoins();
        int wordModel = level;
        currentPosition = defaultIndex;
        dbHelper = ProgressStore.getInstance(this);
        dbHelper.open();
        String query = "select * from word_table where id =" + wordModel + ";";
        InputStream stream = null;
        Cursor cursor = dbHelper.database.rawQuery(query, null);
        ArrayList<WordEntry> words = new ArrayList<>();
        // An empty result skips the loop and leaves words empty.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {

                    WordEntry entry = new WordEntry();
                    cursor.getInt(cursor.getColumnIndex("id"));
                    entry.word = cursor.getString(cursor.getColumnIndex("word"));
                    // The "image" column is a file name under the assets "images/" folder.
                    entry.image = cursor.getString(cursor.getColumnIndex("image"));
                    entry.showText = cursor.getString(cursor.getColumnIndex("showText"));
                    entry.question = cursor.getString(cursor.getColumnIndex("vopros"));
                    words.add(entry);
                }
                while (cursor.moveToNext());
            }
        }
        cursor.close();
        // Only the first row is used; the level must have a matching row, since get(0) on an empty
        // list throws.
        currentWord = words.get(0);
        // The database is closed once the row has been copied into currentWord.
        dbHelper.close();
        if (currentWord != null) {
            Log.e("wordModel===", "" + currentWord.word);
            if (!TextUtils.isEmpty(currentWord.image)) {
                try {
                    // The name is trimmed so spaces around the stored value do not end up in the
                    // asset path.
                    stream = getAssets().open("images/" + currentWord.image.trim());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // decodeStream reads the stream before it is closed below.
                questionImage.setImageBitmap(BitmapFactory.decodeStream(stream));
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                questionImage.setVisibility(View.VISIBLE);
            } else {
                questionImage.setVisibility(View.GONE);
            }
            // A showText equal to the check_false string hides the question text.
            if (currentWord.showText.equals(getString(R.string.check_false))) {
                questionText.setVisibility(View.GONE);
            } else {
                questionText.setVisibility(View.VISIBLE);
            }
            String question = currentWord.question;
            Random random = new Random();
            StringBuilder questionBuilder = new StringBuilder(question);
            random.nextInt(question.length());
            questionText.setText(questionBuilder.toString());
            // Trimmed so spaces around the stored word do not become slots or pool letters.
            answer = currentWord.word.toLowerCase().trim();
            // Cleared before the task refills them, so each load starts from an empty pool and
            // empty slots.
            questionSlots.clear();
            answerLetters.clear();
            allAnswerLetters.clear();
            // Started after the view lookups above, since onPostExecute attaches adapters to both
            // recyclers.
            new LoadAnswerLettersTask().execute();

        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // US English is requested; on missing data or an unsupported result the same locale is
            // requested again.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
                tts.setLanguage(Locale.US);
            }
        } else {
            // Any status other than SUCCESS only shows a toast; no language is set then.
            Toast.makeText(getBaseContext(), "TTS Engine Initilization Failed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == permissionRequestCode) {
            // Only the first grant result is checked; an empty array, as on a cancelled request,
            // shares nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ShareScreenshotTask task = new ShareScreenshotTask();
                task.execute();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Moves the cursor one slot right, wrapping to 0 after the last slot. For a 5-letter answer, 2
     * gives 3 and 4 gives 0.
     */
    public int advanceIndex() {
        if (currentPosition < answer.length() - 1) {
            currentPosition = currentPosition + 1;
        } else {
            currentPosition = 0;
        }
        return currentPosition;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The speech engine is released when the activity is destroyed.
        tts.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A rewarded video is loaded on each resume only when the ADS_VISIBILITY string resource
        // equals "YES"; otherwise the field is not assigned here.
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoAd.loadAd(getString(R.string.video_reward_ads), new AdRequest.Builder().build());
        }
    }

    /**
     * Collects pool letters that are not selected, not disabled and extra. Each is stored
     * with its index into answerLetters. The returned list is always empty; the result lives in
     * availableLetters.
     */
    public class CollectLettersTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        public List<String> doInBackground(Void... params) {

            List<String> answers = new ArrayList<>();
            Log.e("answerLettersrandom---", "" + answerLetters.get(0).disabled);
            for (int i = 0; i < answerLetters.size(); i++) {
                Log.e("cndition----", "" + (!answerLetters.get(i).selected) + "--" + (!answerLetters.get(i).disabled) + "--" + (answerLetters.get(i).extra));
                // Only padding items qualify, so a real answer letter is never offered for
                // disabling.
                if (!answerLetters.get(i).selected && !answerLetters.get(i).disabled && answerLetters.get(i).extra) {
                    Log.e("answerLetters-----", "" + answerLetters.get(i).text);
                    OptionItem optionItem = answerLetters.get(i);
                    availableLetters.add(new ValueItem(optionItem.text, i));
                }
            }

            return answers;
        }

        @Override
        public void onPostExecute(List<String> s) {
            super.onPostExecute(s);
            Log.e("cndition124563----", "" + availableLetters.size());
            // Runs on the main thread, where the adapter updates inside are allowed.
            disableRandomExtraLetters();
        }
    }

    /**
     * Disables up to two padding letters chosen at random from availableLetters, removing each
     * from that list so later calls pick others, then unlocks both adapters. With 5 candidates,
     * two are disabled and 3 remain; with 1, only one is. An empty list changes nothing, the
     * adapter locks included.
     */
    public void disableRandomExtraLetters() {
        Random random = new Random();
        if (availableLetters.size() > 0) {
            int index = random.nextInt(availableLetters.size());
            Log.e("randomPosition1====", "" + index + "{===" + answerLetters.get(index).disabled);
            ValueItem valueItem = availableLetters.get(index);
            // letterIndex indexes answerLetters, not availableLetters.
            answerLetters.get(valueItem.letterIndex).disabled = true;
            availableLetters.remove(valueItem);
            answerAdapter.options = answerLetters;
            answerAdapter.notifyDataSetChanged();
            // The second pick happens only if a candidate remains after the first.
            if (availableLetters.size() > 0) {
                index = random.nextInt(availableLetters.size());
                valueItem = availableLetters.get(index);

                answerLetters.get(valueItem.letterIndex).disabled = true;
                availableLetters.remove(valueItem);
            }
            Log.e("randomPosition1====", "" + index + "{===" + answerLetters.get(index).disabled);
            answerAdapter.options = answerLetters;
            answerAdapter.notifyDataSetChanged();
            // These flags are also set by showAnswer; clearing them here re-enables taps on slots
            // and pool.
            questionAdapter.clicksDisabled = false;
            questionAdapter.notifyDataSetChanged();
            answerAdapter.locked = false;
            answerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reuses candidates left from an earlier collection; only when none remain does it scan the
     * pool again in the background, and that task then calls disableRandomExtraLetters. Leftover
     * entries are used as collected, without rechecking their selected state.
     */
    public void removeExtraLetters() {

        if (availableLetters.size() > 0) {
            disableRandomExtraLetters();
        } else {

            new CollectLettersTask().execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 123 carry the isVideoShow flag; the balance is re-read after
        // every returning activity.
        if (requestCode == 123) {
            isVideoShown = data.getBooleanExtra("isVideoShow", false);
            Log.e("isVideoComplete---", "" + isVideoShown);
        }
        updateCoins();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Scans forward from the cursor for the first "__" slot and moves the cursor there. If none
     * lies at or after the cursor, it falls back to advanceIndex, which steps one slot without
     * checking. Example: slots [a, __, b] with cursor 2 find nothing, so advanceIndex wraps and 0
     * is returned.
     */
    public int findNextEmptySlot() {
        // Brings a cursor past the last slot back to 0 before scanning.
        if (currentPosition > answer.length() - 1) {
            currentPosition = 0;
        }
        int counter = currentPosition;
        for (int i = counter; i < questionSlots.size(); i++) {
            if (questionSlots.get(i).text.equals("__")) {
                currentPosition = i;
                return i;
            }
        }
        return advanceIndex();
    }

    /**
     * slot on a placed letter is the one it filled. That slot becomes "__" again and the cursor
     * moves there, so the next pick refills it.
     */
    public void removeLetter(int index) {
        // Read before the flag changes; its slot field names the slot to blank.
        OptionItem letter = answerLetters.get(index);
        answerLetters.get(index).selected = false;
        answerAdapter.options = answerLetters;
        answerAdapter.notifyDataSetChanged();
        // The slot gets a fresh blank item rather than an edited one.
        questionSlots.set(letter.slot, new FillItem("__"));
        questionAdapter.items = questionSlots;
        questionAdapter.notifyDataSetChanged();
        currentPosition = letter.slot;
        // selectedPosition keeps the slot highlight on the cursor.
        questionAdapter.selectedPosition = currentPosition;
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the full answer in the slot row for five seconds with taps locked in both adapters,
     * then runs ResetBoardRunnable. The displayed items are a new list; questionSlots itself is
     * left as the player filled it.
     */
    public void showAnswer() {
        List<FillItem> answerItems = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            answerItems.add(new FillItem(String.valueOf(answer.charAt(i))));
        }
        questionAdapter.clicksDisabled = true;
        questionAdapter.notifyDataSetChanged();
        answerAdapter.locked = true;
        answerAdapter.notifyDataSetChanged();
        questionAdapter.highlighted = true;
        questionAdapter.notifyDataSetChanged();
        questionAdapter.items = answerItems;
        questionAdapter.notifyDataSetChanged();
        // -1 clears the slot highlight while the answer is shown.
        questionAdapter.selectedPosition = -1;
        questionAdapter.notifyDataSetChanged();
        Handler handler = new Handler();
        handler.postDelayed(new ResetBoardRunnable(this), 5000);
    }

    /**
     * Re-reads the stored balance on each call; it runs during onCreate and after every activity
     * result.
     */
    public void updateCoins() {
        coinCount = GameUtils.getCoins(getApplicationContext());
        coinText.setText(String.valueOf(coinCount));
        // The label is hidden when levelMismatch is set, but its "+ 10" text is still assigned
        // below.
        if (levelMismatch) {
            plusCoinText.setVisibility(View.GONE);
        }
        plusCoinText.setText(getString(R.string.addition_sign) + getString(R.string.space) + "10");
    }

    /**
     * A revealAnswerHint costs 100 coins; every other hint type costs 50. isDialogOpen stays true
     * until onComplete resets it.
     */
    public void showHintDialog(int hintType, boolean videoAvailable) {
        isDialogOpen = true;
        GameUtils.applyTheme(QuizActivity.this);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_hint, null);
        dialogBuilder.setView(dialogView);
        TextView dialogHeader = dialogView.findViewById(R.id.text_header);
        TextView dialogItemCoinCount = dialogView.findViewById(R.id.text_coin);
        TextView textSolution = dialogView.findViewById(R.id.text_solution);
        CardView buttonUseCoin = dialogView.findViewById(R.id.btn_use_coin);
        okButton = dialogView.findViewById(R.id.btn_ok);
        CardView buttonShowVideo = dialogView.findViewById(R.id.btn_show_video);
        LinearLayout linearLayout2 = dialogView.findViewById(R.id.coinLayout);
        LinearLayout layout = dialogView.findViewById(R.id.layout);
        ImageView hintImage = dialogView.findViewById(R.id.img_hint);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Any type other than revealAnswerHint or removeLetterHint gets the reveal-letter header.
        if (hintType == GameUtils.revealAnswerHint) {
            dialogHeader.setText(getString(R.string.reveal_answer));
        } else if (hintType == GameUtils.removeLetterHint) {
            dialogHeader.setText(getString(R.string.remove_letter));
        } else {
            dialogHeader.setText(getString(R.string.reveal_letter));
        }
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) contentHeight));
        ImageView btnClose = dialogView.findViewById(R.id.btn_close);
        hintDialog = dialogBuilder.create();
        // Shown first; the window attributes below are then adjusted on the live dialog.
        hintDialog.show();
        View[] animatedViews = {buttonShowVideo, buttonUseCoin};
        PressAnimator buttonAnimator = PressAnimator.attachTo(animatedViews);
        buttonAnimator.setScale(0, 0.89f);
        buttonAnimator.setPressDuration(50L);
        buttonAnimator.setReleaseDuration(125L);

        WindowManager.LayoutParams windowManagerParams = hintDialog.getWindow().getAttributes();
        // A transparent window background with bottom gravity and the slide style places the
        // dialog's own layout at the screen bottom.
        Objects.requireNonNull(hintDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        windowManagerParams.gravity = Gravity.BOTTOM;
        windowManagerParams.windowAnimations = R.style.BottomDialogAnimationTheme;
        hintDialog.getWindow().setAttributes(windowManagerParams);
        // Not cancelable, so back presses and outside taps do not dismiss it.
        hintDialog.setCancelable(false);
        int coinNeededCount = 0;
        // Example: revealAnswerHint passes 100 to CoinPurchaseClickListener along with the type;
        // removeLetterHint passes 50.
        if (hintType == GameUtils.revealAnswerHint) {
            coinNeededCount = 100;
            dialogItemCoinCount.setText(getString(R.string.answer_coin));
        } else {
            coinNeededCount = 50;
            dialogItemCoinCount.setText(getString(R.string.hint_coin));
        }
        Log.e("height---", "" + contentHeight);
        buttonUseCoin.setOnClickListener(new CoinPurchaseClickListener(this, coinNeededCount, hintType));
        if (!videoAvailable) {
            // Once this hint's video is used, the button is dimmed but still clickable. Its
            // listener receives the same flag.
            buttonShowVideo.setAlpha(0.5f);
        }
        buttonShowVideo.setOnClickListener(new QuizRewardClickListener(this, videoAvailable, hintType));
        btnClose.setOnClickListener(new DialogCloseClickListener(this));
        okButton.setOnClickListener(new DialogDismissListener(this));
    }

    /**
     * Draws captureLayout into a bitmap, writes it into a hidden ".ShareImagePath" folder and asks
     * the media scanner to index it; onPostExecute then offers the file through a share chooser
     * with a FileProvider URI.
     */
    public class ShareScreenshotTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Bitmap doInBackground(String... params) {

            final String dirPath;
            // Versions above Q, that is API 30 and up, use the public Pictures folder; Q and below
            // use the app's external files folder, which must be available or requireNonNull
            // throws.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            } else {
                File file = getApplicationContext().getExternalFilesDir(null);
                Objects.requireNonNull(file);
                dirPath = file.getAbsolutePath();
            }
            // The leading dot makes the folder name hidden; mkdirs creates it and any missing
            // parents.
            File file = new File(dirPath + "/.ShareImagePath");
            if (!file.exists()) {
                file.mkdirs();
            }
            Bitmap bitmap;
            // The bitmap matches the layout's current size; a layout not yet measured has width 0,
            // and createBitmap throws on a zero size.
            bitmap = Bitmap.createBitmap(captureLayout.getWidth(),
                    captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            captureLayout.draw(canvas);
            // Named from the current millis, so each share makes a new file; the delete below
            // covers a same-millisecond name.
            File imageFile = new File(file, System.currentTimeMillis() + ".jpg");
            sharedImagePath = String.valueOf(imageFile);
            Log.e("saved path", sharedImagePath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // The data written is PNG, matching the image/png type set when sharing; PNG
                // ignores the quality argument.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();

            } catch (Exception e) {
                e.printStackTrace();
                // A failed write clears the path so onPostExecute skips sharing.
                sharedImagePath = null;
            }
            // The first broadcast names the external storage root, the second the new file itself.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            sendBroadcast(intent);
            Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imageFile.getAbsolutePath())));
            sendBroadcast(intent1);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap s) {
            // sharedImagePath is cleared when saving failed, so nothing is shared then.
            if (!TextUtils.isEmpty(sharedImagePath)) {
                Context context = getApplicationContext();
                File imagePath = new File(sharedImagePath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                Uri photoURI;
                intent.setType("image/png");
                // The authority is the package name plus ".provider"; getUriForFile throws if no
                // such provider covers the file's folder.
                photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", imagePath);
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                // Subject and text carry the app name; EXTRA_EMAIL holds the feedback_mail string
                // resource.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.feedback_mail)});
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        }
    }
}
