/*
 * Lists quiz levels in a three-column grid built from the rows that ProgressStore.loadProgress
 * returns. onCreate checks the progress table first. If it has rows, the adapter is filled at
 * once; otherwise PopulateLevelsTask seeds one row per level in the background behind a progress
 * dialog, then fills the adapter when it finishes. Every database use opens the shared
 * ProgressStore instance and closes it right after. The activity registers itself as the adapter's
 * LevelCallback, and a back press starts MainActivity.
 */
package ru.evlero.country.quiz.ru;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.quiz.adapter2.LevelAdapter;
import app.quiz.listeners.LevelToMainClickListener;
import app.quiz.db.ProgressStore;
import game.model.LevelInfo;
import app.quiz.util2.GameUtils;

import java.util.List;

import ru.evlero.country.R;
import ru.evlero.country.quiz.en.view.CenteredToolbar;

public class  LevelActivity extends AppCompatActivity implements LevelAdapter.LevelCallback {

    public RecyclerView recyclerView;
    public TextView totalSetText, totalQuestionText;
    public View separatorView;
    public ProgressStore database;
    public List<LevelInfo> items;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Starts MainActivity without calling super or finishing, so this screen stays in the back
        // stack beneath it.
        startActivity(new Intent(this, MainActivity.class));

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.applyTheme(this);
        setContentView(R.layout.activity_level_ru);
        CenteredToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new LevelToMainClickListener(this));

        getSupportActionBar().setTitle(null);
        progressDialog = new ProgressDialog(this);
        TextView totalQuestion = findViewById(R.id.text_header);
        RelativeLayout relativeLayout = findViewById(R.id.layout_cell);
        totalSetText = findViewById(R.id.tv_total_set);
        totalQuestionText = findViewById(R.id.tv_total_question);
        separatorView = findViewById(R.id.view);

        getSupportActionBar().setTitle(getString(R.string.level));
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        database = ProgressStore.getInstance(this);
        database.open();

        List<LevelInfo> levels = database.loadProgress();
        database.close();
        // An empty table means the levels were never seeded. A non-empty table is used as it is,
        // whatever its row count.
        if (levels.size() > 0) {
            populateAdapter();
        } else {
            new PopulateLevelsTask().execute();
        }

        // Both header counters show the same GameUtils.getLevel value.
        totalSetText.setText(String.valueOf(GameUtils.getLevel(getApplicationContext())));
        totalQuestionText.setText(String.valueOf(GameUtils.getLevel(getApplicationContext())));
    }
    /**
     * Reloads the rows itself rather than taking them from the caller, keeps them in items, and
     * sets the callback right after attaching the adapter.
     */
    public void populateAdapter() {
        database = ProgressStore.getInstance(this);
        database.open();

        List<LevelInfo> levels = database.loadProgress();
        items = levels;
        database.close();
        LevelAdapter adapter = new LevelAdapter(this, levels);
        recyclerView.setAdapter(adapter);
        adapter.callback = LevelActivity.this;
        // Level numbers start at 1 and adapter positions at 0, so current level 4 scrolls to
        // position 3.
        recyclerView.smoothScrollToPosition(GameUtils.getCurrentLevel(getApplicationContext()) - 1);
    }
    /**
     * Seeds progress_table on a worker thread, while onPreExecute and onPostExecute run on the UI
     * thread and own the dialog and the grid.
     */
    public class PopulateLevelsTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // The loop bound is re-read on each pass. Levels up to GameUtils.getCurrentLevel get
            // isShow 1 and the rest get 0, with cat_id and level_no both equal to the level
            // number. With 5 levels and current level 2, levels 1 and 2 are shown and 3 to 5 are
            // not.
            for (int i = 0; i < GameUtils.getLevel(getApplicationContext()); i++) {
                database = ProgressStore.getInstance(LevelActivity.this);
                // The store is opened and closed around each single insert.
                database.open();

                Log.e("Constant=====", ""+ GameUtils.getCurrentLevel(getApplicationContext()) + "==" + (i + 1) + "===" + (GameUtils.getCurrentLevel(getApplicationContext()) >= (i + 1)));
                if ((i + 1) <= GameUtils.getCurrentLevel(getApplicationContext())) {
                    ContentValues values = new ContentValues();
                    values.put("cat_id", Integer.valueOf(i + 1));
                    values.put("level_no", Integer.valueOf(i + 1));
                    Log.e("level_no===", "1");
                    values.put("isShow", Integer.valueOf(1));
                    // SQLiteDatabase.insert returns the new row id, or -1 on failure. The result
                    // is only logged, and the loop carries on either way.
                    Log.e("databaseAccess", "" + database.database.insert("progress_table", null, values));
                }
                else {
                    ContentValues values = new ContentValues();
                    values.put("cat_id", Integer.valueOf(i + 1));
                    values.put("level_no", Integer.valueOf(i + 1));
                    Log.e("level_no===", "0");
                    values.put("isShow", Integer.valueOf(0));
                    Log.e("databaseAccess", "" + database.database.insert("progress_table", null, values));
                }

                database.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            database = ProgressStore.getInstance(LevelActivity.this);
            database.open();

            // This read only feeds the logged row count; populateAdapter reads the table again.
            List<LevelInfo> levels = database.loadProgress();
            int cou = levels.size();
            database.close();
            Log.e("size==", "" + cou);
            populateAdapter();
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.please_wait));
        }
    }

    /**
     * A seeding task that ends after this screen is gone then finds its dialog already dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads load only when the ADS_VISIBILITY string is exactly YES, case included. Otherwise
        // the banner keeps whatever visibility the layout gives it.
        String operator = getString(R.string.ADS_VISIBILITY);
        if (operator.equals("YES")) {
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
        }
    }
}
