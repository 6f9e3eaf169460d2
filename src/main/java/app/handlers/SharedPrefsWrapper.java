/*
 * Wraps the "SharedPrefsDemo" preferences file, mode 0 being private, for string reads and writes.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsWrapper {
    /**
     * Static and replaced by each constructor; getString before any construction throws
     * NullPointerException, and returns "" for a missing key.
     */
    public static SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SharedPrefsWrapper(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SharedPrefsDemo", 0);
        SharedPrefsWrapper.preferences = preferences;
        editor = preferences.edit();
    }

    public static String getString(String str) {
        return preferences.getString(str, "");
    }

    public final void putString(String str, String str2) {
        editor.putString(str, str2);
        editor.commit();
    }
}
