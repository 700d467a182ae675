/*
 * Static UI helpers: the screen size read from system resources, and a walk that attaches one
 * click listener to the buttons under a view group.
 */
package com.xm.ui.base;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;

/**
 * 界面公用方法：屏幕尺寸，给一组控件里的所有按钮设置点击监听
 */
public class APP {

    public static int GetScreenWidth() {
        // System resources give the whole display's metrics, not those of any one activity or
        // window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int GetScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Every button (Button, ImageButton, check box or switch) in the group and its sub-groups gets
     * the listener.
     */
    public static void ListenAllBtns(ViewGroup group, View.OnClickListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A matching view gets the listener and its own children are not visited.
            if (child instanceof Button || child instanceof ImageButton || child instanceof CompoundButton) {
                child.setOnClickListener(listener);
            } else if (child instanceof ViewGroup) {
                // Other groups are searched depth first in child order, one recursion level per
                // nested group.
                ListenAllBtns((ViewGroup) child, listener);
            }
        }
    }
}
