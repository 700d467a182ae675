/*
 * Inspects one entry of a property list. If the PropertyVo at index has the key "status", its
 * value is logged and passed to the activity's parseStatusMessage. Any other key does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import cn.jiguang.a.LogAndViewSteps;

public final class NewWifiBleSmartDoorStatusRunnable implements Runnable{
    final NewWifiBleSmartDoorDetailActivity activity;
    final List properties;
    final int index;

    public NewWifiBleSmartDoorStatusRunnable(NewWifiBleSmartDoorDetailActivity activity, List properties, int index) {
        this.activity = activity;
        this.properties = properties;
        this.index = index;
    }

    @Override
    public final void run(){
        // index must be within the list, or get throws. TextUtils.equals treats a null key as not
        // equal to "status".
        if (TextUtils.equals(((PropertyVo) properties.get(index)).key, "status")) {
            LogAndViewSteps.logWithValue((((PropertyVo) properties.get(index)).value),"首次",new StringBuilder("shouci32"));
            activity.parseStatusMessage(((PropertyVo) properties.get(index)).value);
        }
    }
}
