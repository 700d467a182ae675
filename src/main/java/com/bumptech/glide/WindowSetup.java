package com.bumptech.glide;

import android.app.Activity;
import android.view.View;

import com.utils.StatusBarUtils;

/**
 * Window set-up helpers that the shrinker pulled out of the screens: each screen calls
 * setLightStatusBar then hideNavigationBar when it is created, and hideNavigationBar again
 * whenever it regains the focus.
 */
public final class WindowSetup {

    /** Dark status bar icons over the screen's light title bar. */
    public static void setLightStatusBar(Activity activity) {
        StatusBarUtils.setLightStatusBar(activity, true);
    }

    /** Hides the navigation bar; a swipe shows it for a moment (immersive sticky). */
    public static void hideNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
