/*
 * Keeps one integer language setting under key "language" in the private "xhouseiot" shared
 * preferences, through a lazily created single instance.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class LanguagePrefs {
    private static LanguagePrefs helper = null;
    private SharedPreferences sharedPreferences;

    public static LanguagePrefs getInstance(Context context) {
        // Only the first call's context opens the preferences; later calls return that same
        // instance and ignore their context.
        if (helper == null) {
            LanguagePrefs prefs = new LanguagePrefs();
            prefs.sharedPreferences = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
            helper = prefs;
        }
        return helper;
    }

    public final int  getLanguage() {
        // Returns 0 when no value has been stored.
        return sharedPreferences.getInt("language", 0);
    }

    public final void  setLanguage(int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("language", value);
        editor.apply();
    }
}
