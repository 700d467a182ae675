/*
 * Runnable that checks the property at index `finalI` of a list fixed at construction. If that
 * property's key is "status", it logs the value and passes it to the activity's
 * `parseStatusMessage`. The list must still hold an element at that index when the runnable runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import cn.jiguang.a.LogAndViewSteps;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

public final class SmartDoorStatusRunnable implements Runnable {
    final New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity;
    final List properties;
    final int finalI;

    public SmartDoorStatusRunnable(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity, List list, int i) {
        this.new4GSmartDoorDetailActivity = new4GSmartDoorDetailActivity;
        this.properties = list;
        this.finalI = i;
    }

    @Override
    public void run() {
        // `TextUtils.equals` is null-safe, so a property with a null key is simply ignored.
        if (TextUtils.equals(((PropertyVo) this.properties.get(this.finalI)).key, "status")) {
            StringBuilder builder = new StringBuilder("shouci32");
            LogAndViewSteps.logWithValue(((PropertyVo) this.properties.get(this.finalI)).value, "首次", builder);
            this.new4GSmartDoorDetailActivity.parseStatusMessage(((PropertyVo) this.properties.get(this.finalI)).value);
        }
    }
}
