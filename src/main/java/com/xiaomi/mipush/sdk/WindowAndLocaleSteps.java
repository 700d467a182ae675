package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Window steps shared by the popups.
 */
public final class WindowAndLocaleSteps {

    /**
     * Sets the alpha of the activity's window: popups dim the screen behind them on open (0.4)
     * and restore it on dismiss (1.0).
     */
    public static void setWindowAlpha(Context context, float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The device's country code (ISO 3166, e.g. "CN"), from the context's locale.
     */
    public static String countryCode(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
