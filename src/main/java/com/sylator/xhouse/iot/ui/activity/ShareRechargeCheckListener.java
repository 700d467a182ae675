/*
 * Keeps the open button enabled exactly while the checkbox is checked. Unchecking the box disables
 * the button again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class ShareRechargeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ShareRechargeActivity activity;

    public ShareRechargeCheckListener(ShareRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShareRechargeActivity.getBtnOpen(activity).setEnabled(isChecked);
    }
}
