/*
 * Gives one shared handle on the bundled progress database and reads its progress_table into
 * LevelInfo objects. getInstance keeps a single ProgressStore in a static field, built from the
 * first context passed in. open must run before loadProgress, because only open sets the database
 * field.
 */
package app.quiz.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import game.model.LevelInfo;

import java.util.ArrayList;
import java.util.List;

public class ProgressStore {
    public SQLiteOpenHelper helper;
    public SQLiteDatabase database;
    public static ProgressStore instance;

    public ProgressStore(Context context) {
        this.helper = new WordTrickOpenHelper(context);
    }

    public void close() {
        if (this.helper.getReadableDatabase() != null) {
            this.database.close();
        }
    }

    /**
     * Later calls ignore their context and return the instance made on the first call.
     */
    public static ProgressStore getInstance(Context context) {
        if (instance == null) {
            instance = new ProgressStore(context);
        }
        return instance;
    }

    public List<LevelInfo> loadProgress() {
        List<LevelInfo> levelInfos = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from progress_table;", null);
        // An empty table gives an empty list, not null.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                LevelInfo levelInfo = new LevelInfo();
                cursor.getInt(cursor.getColumnIndex("id"));
                cursor.getInt(cursor.getColumnIndex("progress"));
                levelInfo.level = cursor.getInt(cursor.getColumnIndex("level_no"));
                cursor.getInt(cursor.getColumnIndex("score"));
                levelInfo.categoryId = cursor.getInt(cursor.getColumnIndex("cat_id"));
                // isShow becomes visible, which LevelAdapter treats as open only when it equals 1.
                levelInfo.visible = cursor.getInt(cursor.getColumnIndex("isShow"));
                levelInfos.add(levelInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return levelInfos;
    }

    public void open() {
        this.database = this.helper.getWritableDatabase();
    }
}
