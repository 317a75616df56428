/*
 * Entry screen of the English quiz. It counts the rows of word_table through ProgressDatabase,
 * stores that count under LEVEL_EN in the MyPref preferences, and connects the start, coin, level
 * and ru buttons to listener classes. Back opens MenuActivity instead of finishing.
 */
package ru.evlero.country.quiz.en;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.data.db.ProgressDatabase;
import app.model2.WordInfo;
import app.quiz.listener.MainToCoinClickListener;
import app.quiz.listener.MainToLevelClickListener;
import app.quiz.listener.MainToQuizClickListener;
import app.quiz.listener.MainToQuizStartClickListener;
import app.quiz.listener.MainToRuMainClickListener;

import java.util.ArrayList;

import ru.evlero.country.MenuActivity;
import ru.evlero.country.R;

public class MainActivity extends AppCompatActivity{

	public Button startButton, levelButton, coinButton, ruButton;

	@Override
	public void onBackPressed() {
			startActivity(new Intent(this, MenuActivity.class));
		
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_en_main);

		startButton = findViewById(R.id.btn_start);
		coinButton = findViewById(R.id.btn_coin);
		ruButton = findViewById(R.id.btn_ru);
		levelButton = findViewById(R.id.btn_level);

		ProgressDatabase databaseAccess = ProgressDatabase.getInstance(this);
		databaseAccess.open();

		Context context = getApplicationContext();

		SQLiteDatabase db = databaseAccess.database;
		Cursor cursor = db.rawQuery("select * from word_table", null);
		ArrayList<WordInfo> list = new ArrayList<>();
		// Each row is copied into a WordInfo, but only the size of the resulting list is used; an
		// empty table leaves the list empty, so 0 is stored.
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				do {
					WordInfo wordInfo = new WordInfo();
					cursor.getInt(cursor.getColumnIndex("id"));
					wordInfo.word = cursor.getString(cursor.getColumnIndex("word"));
					wordInfo.question = cursor.getString(cursor.getColumnIndex("vopros"));
					list.add(wordInfo);
				} while (cursor.moveToNext());
			}
		}
		// The cursor is closed before the database whose connection it reads from.
		cursor.close();
		int levelCount = list.size();
		// Store the number of words as the English level count
		SharedPreferences.Editor editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
		editor.putInt("LEVEL_EN", levelCount);
		editor.apply();
		editor.apply();
		databaseAccess.close();
        
        startButton.setOnClickListener(new MainToQuizClickListener(this));
        
        coinButton.setOnClickListener(new MainToCoinClickListener(this));
        
        levelButton.setOnClickListener(new MainToLevelClickListener(this));
        
        // setOnClickListener replaces any earlier listener, so start clicks are handled by
        // MainToQuizStartClickListener, not by MainToQuizClickListener.
        startButton.setOnClickListener(new MainToQuizStartClickListener(this));

		ruButton.setOnClickListener(new MainToRuMainClickListener(this));
        
        
        
    }
}
