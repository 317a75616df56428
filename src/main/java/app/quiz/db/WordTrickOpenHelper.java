/*
 * Opens the WordTrickRu.db database, shipped as an asset, through SQLiteAssetHelper at schema
 * version 1.
 */
package app.quiz.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WordTrickOpenHelper extends SQLiteAssetHelper {
    public WordTrickOpenHelper(Context context) {
        super(context, "WordTrickRu.db", null, 1);
    }
}
