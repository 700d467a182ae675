/*
 * Static helper, with no instances, that returns entry 0 of a LocaleList.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleCompat {

    private LocaleCompat() {
    }

    /**
     * The user's first preferred locale.
     */
    public static Locale getFirstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
