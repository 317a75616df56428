/*
 * Opens the bundled WordTrickEn.db database at version 1, supplied from app assets by
 * SQLiteAssetHelper.
 */
package app.data.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    public DatabaseHelper(Context context) {
        super(context, "WordTrickEn.db", null, 1);

    }

}
