package com.sylator.xhouse.iot.photos;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window helpers of the pop-ups.
 */
public abstract class WidgetUtils {
    /**
     * Sets the activity window's alpha, e.g. 0.4 to dim it behind a pop-up and 1 to restore it.
     */
    public static void windowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
