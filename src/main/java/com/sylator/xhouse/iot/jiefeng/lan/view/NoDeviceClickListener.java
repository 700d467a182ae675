/*
 * Shows a help dialog when the user taps the no-device text, listing checks to make before
 * searching again. The dialog is stored in the activity's dialog field so that
 * DialogDismissListener can close it.
 */
package com.sylator.xhouse.iot.jiefeng.lan.view;

import android.view.View;

import com.sylator.xhouse.iot.R;
import util.CommonDialog;

public final class NoDeviceClickListener implements View.OnClickListener {
    final DevLanConnectActivity lanActivity;

    public NoDeviceClickListener(DevLanConnectActivity lanActivity) {
        this.lanActivity = lanActivity;
    }

    @Override
    public final void onClick(View v) {
        lanActivity.dialog = CommonDialog.show(lanActivity);
        lanActivity.dialog.setTitle(lanActivity.getString(R.string.camera_add_txt_no_device_i_want_add));
        // Four lines of advice come from string resources, plus an empty fifth entry.
        lanActivity.dialog.setMessages(
                lanActivity.getString(R.string.smart_connfirst_txt_power_supply),
                lanActivity.getString(R.string.camera_add_txt_sure_line_connected),
                lanActivity.getString(R.string.camera_add_txt_sure_device_with_phone),
                lanActivity.getString(R.string.camera_add_txt_pls_first_delete_device), "");
        lanActivity.dialog.setIcons(null, null);
        // One labelled button; the second label is empty, and DialogDismissListener reacts only to
        // btn_left.
        lanActivity.dialog.setButtons(lanActivity.getString(R.string.smart_connfirst_txt_i_get_it), "", new DialogDismissListener(lanActivity));
        lanActivity.dialog.show();
    }

}
