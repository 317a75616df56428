package app.quiz.db;

import android.content.Context;

/**
 * Database file WordTrickRu.db at schema version 1.
 */
public class WordTrickOpenHelper extends e.l.a.a {
    public WordTrickOpenHelper(Context context) {
        super(context, "WordTrickRu.db", null, 1);
    }
}
