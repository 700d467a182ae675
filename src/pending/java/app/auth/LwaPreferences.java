/*
 * Holds one shared A_2 helper and opens the named SharedPreferences file with mode 0, which is
 * Android's MODE_PRIVATE.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mipush.sdk.A_2;

public abstract class LwaPreferences {
    public static final A_2 defaultHelper = new A_2(2, false);

    public static SharedPreferences getPreferences(final Context context) {
        return context.getSharedPreferences("com.amazon.lwa.LWASharedPreferences", 0);
    }
}
