/*
 * Changes an activity's status bar through window flags and decor view system UI flags: the icon
 * tint, a transparent bar drawn over by content, and top padding on a root view that keeps content
 * below the bar. transparentStatusBar lets the layout extend under the bar, so setRootView is what
 * moves the content back down.
 */
package com.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * 浅色状态栏（深色图标）
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-bar bit, so system UI flags set
        // elsewhere survive.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar drawing enabled, otherwise
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lays content behind the status bar; LAYOUT_STABLE keeps the insets
        // steady as bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 根布局留出状态栏的高度
     */
    public static void setRootView(ViewGroup rootView) {
        if (rootView == null) {
            return;
        }
        // The height comes from the platform's status_bar_height dimension; if that is not found
        // the top padding becomes 0.
        int id = rootView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? rootView.getResources().getDimensionPixelSize(id) : 0;
        // The top padding is replaced rather than added to, so calling this twice gives the same
        // result.
        rootView.setPadding(rootView.getPaddingLeft(), height, rootView.getPaddingRight(), rootView.getPaddingBottom());
    }
}
