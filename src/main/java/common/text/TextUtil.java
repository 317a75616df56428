/*
 * Small builders that start or extend a StringBuilder, and helpers that append one value and then
 * log the whole text.
 */
package common.text;

import android.util.Log;

/**
 * StringBuilder and log shortcuts for the Russian quiz's debug output.
 */
public final class TextUtil {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderWithNumber(String text, int number, String suffix) {
        // Example: builderWithNumber("level ", 3, ": ") holds "level 3: ".
        return new StringBuilder(text).append(number).append(suffix);
    }

    public static void appendNumberAndLog(StringBuilder builder, int number, String tag) {
        // The caller's builder is changed, so logging with it again repeats the earlier text.
        // Log.e logs at error level.
        Log.e(tag, builder.append(number).toString());
    }

    public static void appendFlagAndLog(StringBuilder builder, boolean flag, String tag) {
        Log.e(tag, builder.append(flag).toString());
    }
}
