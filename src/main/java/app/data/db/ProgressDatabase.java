/*
 * Reads level progress rows from the asset database and turns them into LevelItem objects.
 * getInstance returns the same object after its first call, which builds it from the first Context
 * passed. open() must run before getProgressList, because the query uses the database field that
 * open() fills. close() closes that same handle. Each query builds a fresh list, so callers share
 * no state through it.
 */
package app.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model2.LevelItem;

import java.util.ArrayList;
import java.util.List;

public class ProgressDatabase {

    public SQLiteOpenHelper dbHelper;
    public SQLiteDatabase database;

    public static ProgressDatabase instance;


    public ProgressDatabase(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public static ProgressDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ProgressDatabase(context);
        }
        return instance;
    }

    /**
     * getWritableDatabase opens the asset database on first use, and the handle is kept for later
     * queries and for close().
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        if (dbHelper.getReadableDatabase() != null) {
            database.close();
        }
    }

    /**
     * Returns an empty list when progress_table_en has no rows. Otherwise it returns one LevelItem
     * per row in cursor order, with level, categoryId and visible taken from level_no_en,
     * cat_id_en and isShow_en.
     */
    public List<LevelItem> getProgressList() {
        Cursor cursor = database.rawQuery("select * from progress_table_en;", null);
        List<LevelItem> list = new ArrayList<>();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    LevelItem levelItem = new LevelItem();

                    cursor.getInt(cursor.getColumnIndex("id"));
                    cursor.getInt(cursor.getColumnIndex("progress_en"));

                    levelItem.level = cursor.getInt(cursor.getColumnIndex("level_no_en"));

                    cursor.getInt(cursor.getColumnIndex("score_en"));

                    levelItem.categoryId = cursor.getInt(cursor.getColumnIndex("cat_id_en"));

                    levelItem.visible = cursor.getInt(cursor.getColumnIndex("isShow_en"));
                    list.add(levelItem);

                } while (cursor.moveToNext());
            }
        }

        // The cursor is closed once all rows are copied, since the returned list holds plain ints
        // and no cursor references.
        cursor.close();
        return list;
    }
}
