/*
 * Wraps one private preferences file, named at construction, and reads and writes string values by
 * key.
 */
package electronic.photo.album.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one named preferences file.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences preferences;

    public SharedPreferencesHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
