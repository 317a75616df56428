package app.data.db;

import android.content.Context;

import lib.sqlite.asset.AssetOpenHelper;

/**
 * Opens WordTrickEn.db at schema version 1 with a null cursor factory.
 */
public class DatabaseHelper extends AssetOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "WordTrickEn.db", null, 1);

    }

}
