/*
 * Sets up a four-button screen. On creation it counts the rows of word_table and saves that count
 * as the LEVEL int in the MyPref shared preferences, then gives each button's clicks to a listener
 * class that receives this activity. A back press starts MenuActivity.
 */
package ru.evlero.country.quiz.ru;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.db.ProgressStore;
import app.quiz.listeners.MainToCoinClickListener;
import app.quiz.listeners.MainToEnMainClickListener;
import app.quiz.listeners.MainToLevelClickListener;
import app.quiz.listeners.MainToQuizClickListener;
import app.quiz.listeners.MainToQuizWithLevelClickListener;
import app.quiz.util2.GameUtils;
import game.model.WordEntry;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import ru.evlero.country.MenuActivity;
import ru.evlero.country.R;

public class MainActivity extends AppCompatActivity {

    public Button startButton, levelButton, coinButton, englishButton;

    @Override
    public void onBackPressed() {
        // Starts MenuActivity without calling super or finishing this activity.
        startActivity(new Intent(this, MenuActivity.class));

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_ru_main);

        startButton = findViewById(R.id.btn_start);
        coinButton = findViewById(R.id.btn_coin);
        englishButton = findViewById(R.id.btn_en);
        levelButton = findViewById(R.id.btn_level);

        ProgressStore progressStore = ProgressStore.getInstance(this);
        progressStore.open();
        Context applicationContext = getApplicationContext();
        // Reads every row of word_table and copies only the word and vopros columns into each
        // WordEntry.
        Cursor cursor = progressStore.database.rawQuery("select * from word_table", null);
        List<WordEntry> wordEntries = new ArrayList<>();
        // An empty table skips the loop, leaving the list empty, so LEVEL is stored as 0.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                WordEntry wordEntry = new WordEntry();
                cursor.getInt(cursor.getColumnIndex("id"));
                wordEntry.word = cursor.getString(cursor.getColumnIndex("word"));
                wordEntry.question = cursor.getString(cursor.getColumnIndex("vopros"));
                wordEntries.add(wordEntry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        int size = wordEntries.size();
        DateFormat df = GameUtils.timeFormat;
        SharedPreferences getPrefs = applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getPrefs.edit();
        // The saved count equals the number of word_table rows and is rewritten on each onCreate,
        // so 120 rows store LEVEL as 120. apply updates the in-memory preferences at once and
        // writes to disk in the background.
        editor.putInt("LEVEL", size);
        editor.apply();
        editor.apply();
        // The store is closed only after the cursor taken from its database has been closed.
        progressStore.close();

        startButton.setOnClickListener(new MainToQuizWithLevelClickListener(this));

        coinButton.setOnClickListener(new MainToCoinClickListener(this));

        levelButton.setOnClickListener(new MainToLevelClickListener(this));
        startButton.setOnClickListener(new MainToQuizClickListener(this));
        englishButton.setOnClickListener(new MainToEnMainClickListener(this));
    }
}
