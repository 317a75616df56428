/*
 * Shows the English quiz levels in a three-column grid backed by progress_table_en in
 * ProgressDatabase. On create, if the progress list is empty, LoadLevelsTask first writes one row
 * per level in the background behind a progress dialog and then calls loadLevels. Otherwise
 * loadLevels runs at once. Every database access opens and closes the shared ProgressDatabase
 * instance around a single read or insert.
 */
package ru.evlero.country.quiz.en;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.db.ProgressDatabase;
import app.model2.LevelItem;
import app.quiz.adapter.LevelAdapter;
import app.quiz.listener.LevelToMainClickListener;
import app.quiz.util.AppUtils;

import java.util.List;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.view.CenteredToolbar;

public class LevelActivity extends AppCompatActivity implements LevelAdapter.LevelHost {

    public RecyclerView recyclerView;
    public TextView totalSetText, totalQuestionText;
    public ProgressDialog progressDialog;
    public View separatorView;
    public ProgressDatabase databaseHelper;
    public List<LevelItem> levels;

    @Override
    public void onBackPressed() {
        // Back opens the English quiz main screen in this package instead of finishing.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_level);

        final CenteredToolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationOnClickListener(new LevelToMainClickListener(this));
        getSupportActionBar().setTitle(null);

        progressDialog = new ProgressDialog(this);

        TextView headerText = findViewById(R.id.text_header);
        RelativeLayout cellLayout = findViewById(R.id.layout_cell);
        totalSetText = findViewById(R.id.tv_total_set);
        totalQuestionText = findViewById(R.id.tv_total_question);
        separatorView = findViewById(R.id.view);

        getSupportActionBar().setTitle(getString(R.string.level));
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Only the row count is needed here, to choose between loading directly and seeding first.
        databaseHelper = ProgressDatabase.getInstance(this);
        databaseHelper.open();
        int size = databaseHelper.getProgressList().size();
        databaseHelper.close();
        if (size > 0) {
            loadLevels();
        } else {
            new LoadLevelsTask().execute();
        }
        // Both counters show the same total from AppUtils.getLevel.
        totalSetText.setText(String.valueOf(AppUtils.getLevel(getApplicationContext())));
        totalQuestionText.setText(String.valueOf(AppUtils.getLevel(getApplicationContext())));
    }

    /**
     * A seeding task that ends after this screen is gone then finds its dialog already dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is not showing has no effect, so this also runs when no seeding
        // took place.
        progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner loads and becomes visible only when ADS_VISIBILITY is exactly YES; otherwise
        // it keeps its layout visibility.
        if (getString(R.string.ADS_VISIBILITY).equals("YES")) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    public class LoadLevelsTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the dialog is showing
            // before any insert starts.
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.please_wait));
        }

        @Override
        public String doInBackground(Void... voids) {
            int level = 1;
            // getLevel is read again on every pass. Example: 5 levels with current level 2 gives
            // rows 1 and 2 with isShow_en 1 and rows 3 to 5 with 0, and in each row cat_id_en and
            // level_no_en both equal the level number. If the total is 0, nothing is written, so
            // the next onCreate finds an empty list and seeds again.
            while (level <= AppUtils.getLevel(getApplicationContext())) {
                databaseHelper = ProgressDatabase.getInstance(LevelActivity.this);
                databaseHelper.open();
                Log.e("Constant=====", AppUtils.getCurrentLevel(getApplicationContext()) + "==" + level + "===" + (level <= AppUtils.getCurrentLevel(getApplicationContext())));
                // Levels up to the current one are unlocked
                if (level <= AppUtils.getCurrentLevel(getApplicationContext())) {
                    ContentValues values = new ContentValues();
                    values.put("cat_id_en", level);
                    values.put("level_no_en", level);
                    Log.e("level_no===", "1");
                    values.put("isShow_en", 1);
                    // insert returns the new row id, or -1 on failure, and that value is only
                    // logged.
                    Log.e("databaseAccess", "" + databaseHelper.database.insert("progress_table_en", null, values));
                } else {
                    ContentValues values = new ContentValues();
                    values.put("cat_id_en", level);
                    values.put("level_no_en", level);
                    Log.e("level_no===", "0");
                    values.put("isShow_en", 0);
                    Log.e("databaseAccess", "" + databaseHelper.database.insert("progress_table_en", null, values));
                }
                // The database is closed after each row and reopened on the next pass.
                databaseHelper.close();
                level++;
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after seeding. The size is only logged; loadLevels then
            // reads the full list itself.
            progressDialog.dismiss();
            databaseHelper = ProgressDatabase.getInstance(LevelActivity.this);
            databaseHelper.open();
            int size = databaseHelper.getProgressList().size();
            databaseHelper.close();

            Log.e("size==", "" + size);
            loadLevels();
        }
    }

    public void loadLevels() {
        databaseHelper = ProgressDatabase.getInstance(this);
        databaseHelper.open();
        levels = databaseHelper.getProgressList();
        databaseHelper.close();

        LevelAdapter levelAdapter = new LevelAdapter(this, levels);
        recyclerView.setAdapter(levelAdapter);
        levelAdapter.host = this;
        // Adapter positions start at 0 while levels start at 1, so current level 1 scrolls to
        // position 0.
        recyclerView.smoothScrollToPosition(AppUtils.getCurrentLevel(getApplicationContext()) - 1);
    }
}
