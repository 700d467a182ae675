/*
 * Handles delete taps from the bound phone list adapter by asking for confirmation in a
 * DeviceOptionDialog. The removal for the tapped position is left to
 * GsmLoraAlarmEmailDeleteListener.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

public final class DelPhoneListener implements GsmLoraBindPhoneListAdapter.DelPhone {

    final GsmAlarmEmailHandler owner;

    public DelPhoneListener(GsmAlarmEmailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void delonClick(final int position) {
        // When isSmsPhonePush is 0, the tap does nothing.
        if (owner.activity.isSmsPhonePush == 0) {
        } else {
            // Any earlier dialog is dismissed and cleared, so one confirmation is shown at a time.
            if (owner.activity.delDialog != null) {
                owner.activity.delDialog.dismiss();
                owner.activity.delDialog = null;
            }
            String format = owner.activity.getResources().getString(R.string.alarm_del_email);
            String msg = owner.activity.getResources().getString(R.string.alarm_del_phone_msg);
            // The message ends with the entry's email and a question mark, so position must be a
            // valid index into mlist.
            msg += owner.activity.mlist.get(position).email + "?";
            owner.activity.delDialog = new DeviceOptionDialog(26, format, msg,
                    owner.activity, R.style.DialogTheme, new GsmLoraAlarmEmailDeleteListener(owner.activity, position));
            owner.activity.delDialog.setCancelable(true);
            owner.activity.delDialog.setCanceledOnTouchOutside(false);
            owner.activity.delDialog.show();
        }
    }
}
