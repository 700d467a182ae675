package util;

import android.content.Context;

/**
 * Reads and writes the same preferences as PrefsUtils, with the key before the value.
 */
public abstract class SharedPreferencesUtils {

    /**
     * Saves a String, Integer, Boolean, Float or Long under key.
     */
    public static void setParam(Context context, String key, Object object) {
        PrefsUtils.putPreference(context, object, key);
    }

    /**
     * The value saved under key, of the type of defaultObject, or defaultObject when none is saved.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return PrefsUtils.getPreference(context, defaultObject, key);
    }
}
