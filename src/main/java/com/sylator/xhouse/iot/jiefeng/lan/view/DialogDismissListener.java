/*
 * Closes the no-device help dialog when its left button is clicked; the listener checks the view
 * id so that other clicks do nothing.
 */
package com.sylator.xhouse.iot.jiefeng.lan.view;

import android.view.View;

import com.sylator.xhouse.iot.R;

public final class DialogDismissListener implements View.OnClickListener {
    final DevLanConnectActivity lanActivity;

    public DialogDismissListener(DevLanConnectActivity lanActivity) {
        this.lanActivity = lanActivity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            // The dialog stays null until NoDeviceClickListener creates it.
            if (lanActivity.dialog != null) {
                lanActivity.dialog.dismiss();
            }
        }
    }

}
