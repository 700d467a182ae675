/*
 * Flips the owner's usePinForClosing flag on each click and switches the icon to match.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

public final class PinToggleClickListener implements View.OnClickListener {
    final WifiSetPinActivity owner;

    public PinToggleClickListener(WifiSetPinActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WifiSetPinActivity activity = owner;
        // The icon always follows the new value: close when false, open when true.
        if (activity.usePinForClosing) {
            activity.usePinForClosing = false;
            WifiSetPinActivity.getImgPinSet(activity).setImageResource(R.mipmap.close);
        } else {
            activity.usePinForClosing = true;
            WifiSetPinActivity.getImgPinSet(activity).setImageResource(R.mipmap.open);
        }
    }
}
