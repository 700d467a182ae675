/*
 * Opens the bind dialog when its button is clicked. Any dialog still held by the activity is
 * dismissed and cleared first. A new DeviceOptionDialog of type 106 with an empty message is then
 * stored in the activity and shown. Its clicks go to a WifiBindKeypadDialogListener that receives
 * this listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

/**
 * 绑定按钮的监听器
 */
public final class WifiBindDialogClickListener implements View.OnClickListener {
    final WifiBindKepadListActivity activity;

    public WifiBindDialogClickListener(WifiBindKepadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WifiBindKepadListActivity.getSetDialog(activity) != null) {
            WifiBindKepadListActivity.getSetDialog(activity).dismiss();
            WifiBindKepadListActivity.setSetDialog(activity, null);
        }
        WifiBindKepadListActivity.setSetDialog(activity, new DeviceOptionDialog(106,
                "", activity, R.style.DialogTheme, new WifiBindKeypadDialogListener(this)));
        // The back key may close the dialog, but a touch outside it does not.
        WifiBindKepadListActivity.getSetDialog(activity).setCancelable(true);
        WifiBindKepadListActivity.getSetDialog(activity).setCanceledOnTouchOutside(false);
        WifiBindKepadListActivity.getSetDialog(activity).show();
    }
}
