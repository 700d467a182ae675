/*
 * Handles a tap on the China server option: it points the shared HTTP base address at the China
 * endpoint, saves the choice through PrefsUtils, refreshes the helper's check marks, notifies the
 * helper's listener and then closes the popup.
 */
package com.sylator.xhouse.iot.common.utils;

import android.app.Activity;
import android.view.View;

import app.constants.AppConstants;

import util.PrefsUtils;

public final class ChinaServerClickListener implements View.OnClickListener {
    final LineSwitchHelper helper;

    public ChinaServerClickListener(LineSwitchHelper lineSwitchHelper) {
        this.helper = lineSwitchHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LineSwitchHelper lineSwitchHelper = this.helper;
        Activity activity = LineSwitchHelper.getActivity(lineSwitchHelper);
        AppConstants.currentHttpIP = "https://api-cn.example/appService/";
        PrefsUtils.putPreference(activity, "zh", "ping");
        lineSwitchHelper.updateCheckMarks();
        LineSwitchHelper.postListenerUpdate(lineSwitchHelper);
        // The popup reference can be null, so dismissal is guarded; the address and preference are
        // already saved either way.
        if (LineSwitchHelper.getPopupWindow(lineSwitchHelper) != null) {
            LineSwitchHelper.getPopupWindow(lineSwitchHelper).dismiss();
        }
    }
}
