/*
 * TimerTask that increments the fragment's counter i on each tick and sends a one-to-three-dot
 * string to the fragment's handler as message 18.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class DotsAnimationTask extends TimerTask {
    final AddWifiDeviceBleFragment bleFragment;

    public DotsAnimationTask(AddWifiDeviceBleFragment bleFragment) {
        this.bleFragment = bleFragment;
    }

    @Override
    public final void run() {
        AddWifiDeviceBleFragment fragment = bleFragment;
        fragment.i = fragment.i + 1;
        String textu = "";
        // For example, i of 3 gives ".", 4 gives ".." and 5 gives "...", and the cycle then
        // repeats.
        if (fragment.i % 3 == 0) {
            textu = ".";
        } else if (fragment.i % 3 == 1) {
            textu = "..";
        } else {
            textu = "...";
        }
        CommonUtils.sendHandlerMessage(fragment.mHandler, textu, 18);
    }
}
