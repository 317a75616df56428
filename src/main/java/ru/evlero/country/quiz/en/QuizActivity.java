/*
 * Runs one level of a word quiz. It reads the level's row from the progress database, shows the
 * word's image from assets and its question, and builds two grids: a row of "__" slots for the
 * answer and a shuffled pool of letter options padded with other alphabet letters. findEmptySlot
 * and advanceIndex track the slot to fill in currentIndex, and removeAnswerLetter returns a placed
 * letter to the pool. Coin-priced hints use a bottom dialog. Removing letters disables candidates
 * through RandomLetterTask and disableRandomLetters, and revealing fills every slot before a
 * refresh runs five seconds later. Sharing draws captureLayout into a file on a background task
 * and opens a chooser. The listener objects each receive this activity, and its state is kept in
 * public fields.
 */
package ru.evlero.country.quiz.en;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listener.StoragePermissionClickListener;
import app.quiz.listener.QuizActivityRef;
import app.quiz.adapter.FillAdapter;
import app.quiz.adapter.OptionAdapter;
import app.data.db.ProgressDatabase;
import app.model2.LabelItem;
import app.model2.FlagSettings;
import app.model2.OptionItem;
import app.model2.ScoreItem;
import app.model2.WordInfo;
import app.quiz.util.AppUtils;
import app.quiz.util.Callback;
import app.quiz.util.Marker;
import app.quiz.dialog.ProgressCircleView;
import app.quiz.listener.QuizShareClickListener;
import app.quiz.listener.QuizRewardVideoClickListener;
import app.quiz.listener.RemoveLetterHintClickListener;
import app.quiz.listener.QuizResetClickListener;
import app.quiz.listener.RevealLetterHintClickListener;
import app.quiz.listener.QuizDialogDismissClickListener;
import app.quiz.listener.QuizCoinPurchaseClickListener;
import app.quiz.listener.RevealAnswerHintClickListener;
import app.quiz.listener.QuizToCoinClickListener;
import app.quiz.listener.QuizRefreshRunnable;
import app.quiz.listener.ResetDialogClickListener;
import app.quiz.listener.QuizFeedbackClickListener;
import app.quiz.listener.QuizRateClickListener;

import app.common.helper.Helper;
import lib.press.anim.PressAnimator;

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

public class QuizActivity extends AppCompatActivity implements Callback, Marker, TextToSpeech.OnInitListener, FillAdapter.FillHost, OptionAdapter.OptionListener {

    public static final int defaultIndex = 0;
    /**
     * Request code matched in onRequestPermissionsResult; the share task starts only when a
     * request made with this code comes back granted.
     */
    public int permissionRequestCode = 1234;
    /**
     * Path of the image last written by ShareImageTask; it is set to null when writing fails, and
     * onPostExecute shares only when it is non-empty.
     */
    public String savedImagePath;
    /**
     * Read from the boolean extra "isVideoShow" of a result with request code 123, defaulting to
     * false.
     */
    public boolean videoWatched = false;
    public FlagSettings gameState;
    public TextView questionText;
    public TextView plusCoinText;
    public int chosenHint;
    public int level;
    public ImageView wordImage;
    public TextView toolbarTitle;
    public ImageView backButton;
    public TextView clearButton;
    public LinearLayout coinButton;

    public TextToSpeech textToSpeech;
    /**
     * Set to true when showHintDialog opens the dialog and cleared again by onFinished.
     */
    public boolean hintDialogOpen;
    public AlertDialog hintDialog;
    /**
     * Height applied to the hint dialog's card layout, truncated to an int there.
     */
    public float dialogHeight;
    public CardView okButton;
    public CardView shareButton;
    public RewardedVideoAd rewardedAd;
    /**
     * Lowercased, trimmed answer; its length gives the slot count and bounds currentIndex.
     */
    public String answerWord;
    public WordInfo currentWord;
    /**
     * One LabelItem per answer character, in order; the label "__" marks an empty slot.
     */
    public List<LabelItem> questionLetters = new ArrayList<>();
    /**
     * Candidates for the remove-letter hint; each ScoreItem's score is an index into
     * answerLetters, and picked items are removed so they are not picked again.
     */
    public List<ScoreItem> availableLetters = new ArrayList<>();
    /**
     * The shuffled option pool that answerAdapter displays; its selected, disabled and hinted
     * flags drive both hints.
     */
    public List<OptionItem> answerLetters = new ArrayList<>();
    public List<OptionItem> allAnswerLetters = new ArrayList<>();
    /**
     * Slot in questionLetters to fill next, kept between 0 and answerWord.length() - 1.
     */
    public int currentIndex;
    /**
     * True when the opened level differs from the stored current level; updateCoins then hides the
     * plus-coin text.
     */
    public boolean levelMismatch = false;
    public RelativeLayout captureLayout;
    public TextView coinText;
    public int coins;
    public ProgressDatabase dbHelper;
    public OptionAdapter answerAdapter;
    public FillAdapter questionAdapter;
    public RecyclerView answerRecycler, questionRecycler;
    public CardView hintButton;
    public CardView removeLetterButton;
    public CardView revealLetterButton;
    public boolean isAnswerChecked;

    @Override
    public void onFinished() {
        this.hintDialogOpen = false;
    }

    /**
     * Draws captureLayout into an image file off the main thread, then offers the file through a
     * share chooser on the main thread.
     */
    public class ShareImageTask extends AsyncTask<String, Void, Bitmap> {
        public ShareImageTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... path) {
            // Above Android 10 the public Pictures directory is used, otherwise the app's own
            // external files directory, which must exist; files go into a hidden ".ShareImagePath"
            // folder made on demand.
            File file = null;

            String string = "";
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                string = file.toString();
            } else {
                file = getApplicationContext().getExternalFilesDir(null);
                Objects.requireNonNull(file);
                string = file.getAbsolutePath();
            }
            String path1 = string + "/.ShareImagePath";
            File dir1 = new File(path1);
            if (!dir1.exists()) {
                dir1.mkdirs();
            }

            // The bitmap takes the layout's current size, so the layout must already be measured;
            // a zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(captureLayout.getWidth(), captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            captureLayout.draw(c);

            File file2;
            // The name is the current time in milliseconds, and an existing file of that name is
            // deleted before writing.
            file2 = new File(dir1, System.currentTimeMillis() + ".jpg");
            savedImagePath = String.valueOf(file2);
            Log.e("saved path", savedImagePath);
            if (file2.exists()) file2.delete();
            try (FileOutputStream out = new FileOutputStream(file2)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing is shared when the image could not be written.
                savedImagePath = null;
            }

            // Two broadcasts ask the media scanner to index the storage root and then the new
            // file.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
            intent.setData(uri);
            sendBroadcast(intent);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file2.getAbsolutePath()))));

            // The result is always null; onPostExecute works from savedImagePath instead.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (!TextUtils.isEmpty(savedImagePath)) {
                Context context = getApplicationContext();
                File dir1 = new File(savedImagePath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                // The file is handed out as a content URI from FileProvider under the authority
                // package name plus ".provider", which must match the provider declared for the
                // app.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", dir1);
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.feedback_mail)});
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        }
    }

    // Disables up to two random extra letters among the answer options
    public void disableRandomLetters() {
        // Picks one random candidate, and a second if any remain. Each pick marks its
        // answerLetters entry disabled and leaves availableLetters. With three candidates the
        // first pick is from three, the second from the remaining two, and one is left for the
        // next call. With one candidate only one letter is disabled, and an empty list does
        // nothing.
        Random r = new Random();
        if (availableLetters.size() > 0) {
            int randomPosition1 = r.nextInt(availableLetters.size());
            Log.e("randomPosition1====", "" + randomPosition1 + "{===" + answerLetters.get(randomPosition1).disabled);
            ScoreItem scoreItem = availableLetters.get(randomPosition1);
            answerLetters.get(scoreItem.score).disabled = true;
            availableLetters.remove(scoreItem);
            answerAdapter.items = answerLetters;
            answerAdapter.notifyDataSetChanged();
            // Stays equal to the first pick when only one candidate existed.
            int randomPosition2 = randomPosition1;
            if (availableLetters.size() > 0) {
                randomPosition2 = r.nextInt(availableLetters.size());
                ScoreItem scoreItem1 = availableLetters.get(randomPosition2);
                answerLetters.get(scoreItem1.score).disabled = true;
                availableLetters.remove(scoreItem1);
            }

            Log.e("randomPosition1====", "" + randomPosition2 + "{===" + answerLetters.get(randomPosition2).disabled);
            answerAdapter.items = answerLetters;
            answerAdapter.notifyDataSetChanged();
            // Afterwards the slots are marked unsolved and option clicks are enabled again.
            questionAdapter.solved = false;
            questionAdapter.notifyDataSetChanged();
            answerAdapter.clickDisabled = false;
            answerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps currentIndex to 0 when it is past the last character, then scans forward to the end
     * for the first "__" and stores it. Earlier slots are not rescanned; if none is found ahead,
     * advanceIndex moves one step instead. For example, with slots p, __, e, r and currentIndex 2,
     * no blank is found, so 3 is returned.
     */
    public int findEmptySlot() {
        if (currentIndex > answerWord.length() - 1) {
            currentIndex = 0;
        }
        for (int i = currentIndex; i < questionLetters.size(); i++) {
            if (questionLetters.get(i).label.equals("__")) {
                currentIndex = i;
                return i;
            }
        }

        return advanceIndex();
    }

    /**
     * Moves one slot forward, wrapping from the last slot to 0; for a 4-letter word, 3 becomes 0.
     */
    public int advanceIndex() {
        if (currentIndex < answerWord.length() - 1) {
            currentIndex += 1;
        } else {
            currentIndex = 0;
        }
        return currentIndex;
    }

    /**
     * The option's index field holds the slot it was placed in. The option is unselected so it
     * shows in the pool again, that slot is reset to "__", and currentIndex moves there so the
     * next pick refills it.
     */
    public void removeAnswerLetter(int position) {
        OptionItem optionItem = answerLetters.get(position);
        answerLetters.get(position).selected = false;
        answerAdapter.items = answerLetters;
        answerAdapter.notifyDataSetChanged();

        questionLetters.set(optionItem.index, new LabelItem("__"));
        questionAdapter.letters = questionLetters;
        questionAdapter.notifyDataSetChanged();
        currentIndex = optionItem.index;
        questionAdapter.selectedPosition = currentIndex;
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * When no candidates are left, the list is rebuilt from the current options first.
     * RandomLetterTask then calls disableRandomLetters itself.
     */
    public void removeLetters() {
        if (availableLetters.size() > 0) {
            disableRandomLetters();
        } else {
            new RandomLetterTask().execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 123 the intent must be non-null, since its extra is read directly.
        if (requestCode == 123) {
            videoWatched = data.getBooleanExtra("isVideoShow", false);
            Log.e("isVideoComplete---", "" + videoWatched);
        }
        // Coins are reread from storage after every result.
        updateCoins();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Navigation is delegated to Helper without calling super, so the activity is not finished
        // here.
        Helper.onQuizButtonClick(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(QuizActivity.this);
        setContentView(R.layout.activity_quiz);
        gameState = new FlagSettings();
        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Intent intent = getIntent();
        // The level number arrives as an int extra under AppUtils.idColumn, defaulting to 1, and
        // doubles as the word row id.
        level = intent.getIntExtra(AppUtils.idColumn, 1);
        Log.e("", "" + level);
        if (level != AppUtils.getCurrentLevel(getApplicationContext())) {
            levelMismatch = true;
        }

        AppUtils.getThemeAttrData(this, R.attr.colorPrimary);

        // The engine starts asynchronously; onInit sets the language once it is ready.
        textToSpeech = new TextToSpeech(this, this);
        Log.e("Constant", "" + level + "====" + AppUtils.getCurrentLevel(getApplicationContext()));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new QuizFeedbackClickListener(this));
        getSupportActionBar().setTitle(getString(R.string.level) + " " + level);
        // The toolbar holds a single navigation listener, so this one replaces the
        // QuizFeedbackClickListener set above.
        toolbar.setNavigationOnClickListener(new QuizRateClickListener(this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A ProgressCircleView overlay is added over the whole layout with MATCH_PARENT in both
        // directions.
        ProgressCircleView progressCircleView = new ProgressCircleView(this, this, new QuizActivityRef(QuizActivity.this));
        progressCircleView.setLayoutParams(params);
        RelativeLayout layout = findViewById(R.id.layout);
        layout.addView(progressCircleView);

        questionText = findViewById(R.id.txt_question);
        wordImage = findViewById(R.id.imageView);
        coinButton = findViewById(R.id.btn_coin);
        captureLayout = findViewById(R.id.captureLayout);
        toolbarTitle = findViewById(R.id.toolbar_textView);
        backButton = findViewById(R.id.img_back);
        clearButton = findViewById(R.id.btn_clear);
        shareButton = findViewById(R.id.btn_share);
        removeLetterButton = findViewById(R.id.btn_remove_letter);
        hintButton = findViewById(R.id.btn_hint);
        revealLetterButton = findViewById(R.id.btn_revel_letter);
        coinText = findViewById(R.id.tv_coin);
        plusCoinText = findViewById(R.id.tv_plus_coin);

        toolbarTitle.setText(getString(R.string.level) + " " + level);
        questionRecycler = findViewById(R.id.question_rec);
        answerRecycler = findViewById(R.id.recyclerView);

        // The primary theme color is masked to its low 24 bits and written as six hex digits, so
        // 0xFF3F51B5 becomes "#3F51B5"; the label is underlined in that color through
        // Html.fromHtml.
        String clearLabel = "<u><font color='" + String.format("#%06X", (0xFFFFFF & AppUtils.getThemeAttrValue(this, R.attr.colorPrimary))) + "'>" + getString(R.string.clear_all) + "</font></u>";
        clearButton.setText(Html.fromHtml(clearLabel), TextView.BufferType.SPANNABLE);

        // Remove-letter and hint buttons shrink to 0.89 scale, taking 50 ms on press and 125 ms on
        // release.
        final View[] buttons = new View[]{removeLetterButton, hintButton};
        PressAnimator animator = PressAnimator.attachTo(buttons);
        animator.setScale(0, 0.89f);
        animator.setPressDuration(50L);
        animator.setReleaseDuration(125L);

        backButton.setOnClickListener(new QuizShareClickListener(this));
        clearButton.setOnClickListener(new QuizResetClickListener(this));
        coinButton.setOnClickListener(new QuizToCoinClickListener(this));
        hintButton.setOnClickListener(new RevealAnswerHintClickListener(this));
        removeLetterButton.setOnClickListener(new RemoveLetterHintClickListener(this));
        revealLetterButton.setOnClickListener(new RevealLetterHintClickListener(this));
        shareButton.setOnClickListener(new StoragePermissionClickListener(this));
        // Needs coinText and plusCoinText to have been found above.
        updateCoins();

        currentIndex = 0;
        ArrayList<WordInfo> wordModelList;
        dbHelper = ProgressDatabase.getInstance(this);
        dbHelper.open();
        SQLiteDatabase database = this.dbHelper.database;
        // The level is concatenated into the query. A level with no matching row leaves the list
        // empty, and get(0) below then throws.
        Cursor cursor = database.rawQuery("select * from word_table where id =" + level + ";", null);
        wordModelList = new ArrayList<>();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    WordInfo wordModel = new WordInfo();
                    cursor.getInt(cursor.getColumnIndex("id"));
                    wordModel.word = cursor.getString(cursor.getColumnIndex("word"));
                    wordModel.image = cursor.getString(cursor.getColumnIndex("image"));
                    wordModel.showText = cursor.getString(cursor.getColumnIndex("showText"));
                    // The question text comes from the column "vopros".
                    wordModel.question = cursor.getString(cursor.getColumnIndex("vopros"));
                    wordModelList.add(wordModel);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();

        currentWord = wordModelList.get(0);
        // The database is closed once the row has been read.
        this.dbHelper.close();
        if (currentWord != null) {
            Log.e("wordModel===", "" + currentWord.word);

            // The "image" column names a file under the assets folder "images/", with surrounding
            // spaces trimmed. An empty value hides the image view.
            if (!TextUtils.isEmpty(currentWord.image)) {
                String imageName = currentWord.image;
                AssetManager assetManager = getAssets();
                InputStream inputStream = null;
                try {
                    inputStream = assetManager.open("images/" + imageName.trim());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap originalBitamp = BitmapFactory.decodeStream(inputStream);
                wordImage.setImageBitmap(originalBitamp);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                wordImage.setVisibility(View.VISIBLE);
            } else
                wordImage.setVisibility(View.GONE);

            // A showText equal to the check_false string hides the question; showText must not be
            // null here.
            if (currentWord.showText.equals(getString(R.string.check_false)))
                questionText.setVisibility(View.GONE);
            else
                questionText.setVisibility(View.VISIBLE);
            String question = currentWord.question;
            Random rand = new Random();
            StringBuilder sb = new StringBuilder(question);
            rand.nextInt(question.length());
            questionText.setText(sb.toString());
            answerWord = currentWord.word;
            // Lowercased and trimmed, so the options and slots built from it are lowercase.
            answerWord = answerWord.toLowerCase().trim();

            // The lists are emptied before AnswerSetupTask refills them.
            questionLetters.clear();
            answerLetters.clear();
            allAnswerLetters.clear();

            // The adapters are created only when this task finishes, so answerAdapter and
            // questionAdapter stay null until then, and every method that uses them needs the task
            // to have completed.
            new AnswerSetupTask().execute();

        }
    }

    @Override
    public void onInit(int initStatus) {

        // Asks for US English. Missing or unsupported language data is only logged, after the same
        // locale is requested again; engine failure shows a toast.
        if (initStatus == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
                textToSpeech.setLanguage(Locale.US);
            }
        } else {
            Toast.makeText(getBaseContext(), "TTS Engine Initilization Failed!",
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The share runs only for the matching code with a first grant result of granted; a denial
        // or an empty result does nothing.
        if (requestCode == permissionRequestCode && (grantResults.length > 0)
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            new ShareImageTask().execute();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the speech engine created in onCreate.
        textToSpeech.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rewarded ad is loaded on each resume only when the ADS_VISIBILITY string equals
        // "YES"; otherwise rewardedAd keeps its earlier value, null at first.
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedAd.loadAd(getString(R.string.video_reward_ads), new AdRequest.Builder().build());
        }

    }

    /**
     * Builds a separate list of the answer's characters for questionAdapter, leaving
     * questionLetters unchanged. The slots are marked solved and highlighted, option clicks are
     * disabled, and selectedPosition -1 clears the slot highlight.
     */
    public void showAnswer() {
        ArrayList<LabelItem> answerLetters = new ArrayList<>();
        for (int i = 0; i < answerWord.length(); i++) {
            answerLetters.add(new LabelItem(String.valueOf(answerWord.charAt(i))));
        }
        questionAdapter.solved = true;
        questionAdapter.notifyDataSetChanged();
        answerAdapter.clickDisabled = true;
        answerAdapter.notifyDataSetChanged();
        questionAdapter.highlighted = true;
        questionAdapter.notifyDataSetChanged();
        questionAdapter.letters = answerLetters;
        questionAdapter.notifyDataSetChanged();
        questionAdapter.selectedPosition = -1;
        questionAdapter.notifyDataSetChanged();

        // After 5000 ms a QuizRefreshRunnable runs on the looper of the thread that calls this
        // method.
        new Handler().postDelayed(new QuizRefreshRunnable(this), 5000);
    }

    public void updateCoins() {
        // The coin balance comes from AppUtils storage and is shown in the toolbar counter.
        coins = AppUtils.getCoins(getApplicationContext());
        coinText.setText(String.valueOf(coins));
        if (levelMismatch)
            plusCoinText.setVisibility(View.GONE);
        // The reward label is addition_sign, space and 10, set even when the view was just hidden.
        plusCoinText.setText(getString(R.string.addition_sign) + getString(R.string.space) + 10);
    }

    /**
     * hint equal to AppUtils.revealAnswerHint means revealing the answer, which costs 100 coins.
     * AppUtils.removeLetterHint means removing a letter, and any other hint means revealing a letter;
     * both cost 50.
     */
    public void showHintDialog(int hint, boolean hasVideo) {
        hintDialogOpen = true;
        AppUtils.applyTheme(QuizActivity.this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customAlertDialogView = inflater.inflate(R.layout.dialog_hint, null);
        builder.setView(customAlertDialogView);
        TextView txtHeader = customAlertDialogView.findViewById(R.id.text_header);
        TextView txtHint = customAlertDialogView.findViewById(R.id.text_coin);
        TextView txtSolution = customAlertDialogView.findViewById(R.id.text_solution);
        CardView btnUseCoin = customAlertDialogView.findViewById(R.id.btn_use_coin);
        okButton = customAlertDialogView.findViewById(R.id.btn_ok);
        CardView btnShowVideo = customAlertDialogView.findViewById(R.id.btn_show_video);
        LinearLayout coinLayout = customAlertDialogView.findViewById(R.id.coinLayout);
        LinearLayout cardLayout = customAlertDialogView.findViewById(R.id.layout);
        ImageView imageHint = customAlertDialogView.findViewById(R.id.img_hint);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (hint == AppUtils.revealAnswerHint) {
            txtHeader.setText(getString(R.string.reveal_answer));
        } else {
            if (hint == AppUtils.removeLetterHint) {
                txtHeader.setText(getString(R.string.remove_letter));
            } else {
                txtHeader.setText(getString(R.string.reveal_letter));
            }
        }

        // The card height comes from dialogHeight, so that field must be set before the dialog
        // opens.
        cardLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dialogHeight));

        ImageView closeButton = customAlertDialogView.findViewById(R.id.btn_close);

        // The window attributes are read only after create and show, when getWindow is available.
        hintDialog = builder.create();
        hintDialog.show();

        final View[] buttons = new View[]{btnShowVideo, btnUseCoin};
        PressAnimator animator = PressAnimator.attachTo(buttons);
        animator.setScale(0, 0.89f);
        animator.setPressDuration(50L);
        animator.setReleaseDuration(125L);

        WindowManager.LayoutParams wmlp = hintDialog.getWindow().getAttributes();
        Objects.requireNonNull(hintDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.BottomDialogAnimationTheme; //set dialog animations
        hintDialog.getWindow().setAttributes(wmlp);
        // Back and outside taps do not dismiss the dialog, so it closes only through its close or
        // OK buttons.
        hintDialog.setCancelable(false);

        int costCoins;
        if (hint == AppUtils.revealAnswerHint) {
            costCoins = 100;
            txtHint.setText(getString(R.string.answer_coin));
        } else {
            costCoins = 50;
            txtHint.setText(getString(R.string.hint_coin));
        }
        Log.e("height---", "" + dialogHeight);


        // The coin listener receives the cost chosen above and the hint kind.
        btnUseCoin.setOnClickListener(new QuizCoinPurchaseClickListener(this, costCoins, hint));

        // Without a video the button is only dimmed to half alpha; its listener is still set and
        // receives hasVideo.
        if (!hasVideo)
            btnShowVideo.setAlpha(0.5f);
        btnShowVideo.setOnClickListener(new QuizRewardVideoClickListener(this, hasVideo, hint));
        closeButton.setOnClickListener(new ResetDialogClickListener(this));
        okButton.setOnClickListener(new QuizDialogDismissClickListener(this));
    }

    /**
     * Rebuilds the remove-letter candidates from answerLetters off the main thread, then disables
     * letters on the main thread.
     */
    public class RandomLetterTask extends AsyncTask<Void, Void, List<OptionItem>> {

        /**
         * Collects the index of every option that is not selected, not disabled and hinted into
         * availableLetters. The returned list is always empty, and the result reaches
         * disableRandomLetters only through availableLetters.
         */
        protected List<OptionItem> doInBackground(Void... voids) {
            List<OptionItem> optionItems = new ArrayList<>();
            Log.e("answerLettersrandom---", "" + answerLetters.get(0).disabled);
            for (int i = 0; i < answerLetters.size(); i++) {
                Log.e("cndition----", "" + !answerLetters.get(i).selected + "--" + !answerLetters.get(i).disabled + "--" + answerLetters.get(i).hinted);
                if (!answerLetters.get(i).selected)
                    if (!answerLetters.get(i).disabled)
                        if (answerLetters.get(i).hinted) {
                            Log.e("answerLetters-----", "" + answerLetters.get(i).text);
                            OptionItem optionItem = answerLetters.get(i);
                            availableLetters.add(new ScoreItem(optionItem.text, i));
                        }
            }
            return optionItems;
        }

        /**
         * Runs on the main thread once availableLetters is filled; if no option qualified,
         * disableRandomLetters changes nothing.
         */
        protected void onPostExecute(List<OptionItem> optionItems) {
            super.onPostExecute(optionItems);
            Log.e("cndition124563----", "" + availableLetters.size());

            disableRandomLetters();
        }
    }

    /**
     * Fills the answer and option lists off the main thread, then builds both grids and their
     * adapters on the main thread.
     */
    public class AnswerSetupTask extends AsyncTask<Void, Void, String> {

        /**
         * Adds one option and one "__" slot for each character of the answer. It then appends
         * alphabet entries that the answer does not hold while the list holds at most 15 items,
         * so the list stops at 16. For example, a 5-letter word gets 11 padding options. A word of
         * 16 or more letters gets none.
         */
        protected String doInBackground(Void... voids) {
            for (int i = 0; i < answerWord.length(); i++) {
                answerLetters.add(new OptionItem(String.valueOf(answerWord.charAt(i)), false));
                questionLetters.add(new LabelItem("__"));
            }
            for (int i = 0; i < AppUtils.getAlphabet().size(); i++) {
                if (!answerWord.contains(AppUtils.getAlphabet().get(i))) {
                    if (answerLetters.size() <= 15) {
                        answerLetters.add(new OptionItem(AppUtils.getAlphabet().get(i), false, true));
                    }
                }
            }
            return null;
        }

        protected void onPostExecute(String string) {
            super.onPostExecute(string);
            // Shuffling mixes the answer letters with the padding, so the option order does not
            // spell the word.
            Collections.shuffle(answerLetters);
            Log.e("answerLetters", answerLetters.size() + "");
            // allAnswerLetters receives the shuffled order, holding the same OptionItem objects as
            // answerLetters.
            allAnswerLetters.addAll(answerLetters);
            Log.e("answerLetters--", answerLetters.size() + "");
            // Eight columns, so a full pool of 16 options fills two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 8);
            answerRecycler.setLayoutManager(gridLayoutManager);
            answerAdapter = new OptionAdapter(QuizActivity.this, answerLetters);
            answerRecycler.setAdapter(answerAdapter);
            answerAdapter.listener = QuizActivity.this;
            // Slots flow in rows centered horizontally, wrapping when the word is wide.
            FlexboxLayoutManager fl = new FlexboxLayoutManager(getApplicationContext());
            fl.setFlexDirection(FlexDirection.ROW);
            fl.setJustifyContent(JustifyContent.CENTER);
            questionRecycler.setLayoutManager(fl);
            questionAdapter = new FillAdapter(QuizActivity.this, questionLetters);
            questionRecycler.setAdapter(questionAdapter);
            // This activity becomes the option listener and the slot callback, so option picks and
            // slot taps come back here.
            questionAdapter.callback = QuizActivity.this;
        }
    }
}
