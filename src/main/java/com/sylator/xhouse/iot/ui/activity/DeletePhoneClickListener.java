/*
 * Handles a delete tap on a bound-phone row. When SMS push is on, it replaces any open delete
 * dialog with a new confirmation dialog that names the phone number. The tapped position goes to
 * GsmLoraDeleteDialogListener, which acts on the user's choice. All dialog state lives on the
 * activity reached through callback.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import format.StringAppender;

// 电话删除点击回调处理
public final class DeletePhoneClickListener implements GsmLoraBindPhoneListAdapter.DelPhone {
  final AlarmPhoneHandlerCallback callback;

  public DeletePhoneClickListener(AlarmPhoneHandlerCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void delonClick(int position) {
    // When isSmsPhonePush is 0, the tap is ignored and no dialog opens.
    if (callback.alarmPhoneActivity.isSmsPhonePush == 0) {
      return;
    }

    // Any earlier dialog is dismissed and cleared first, so repeated taps leave only one delete
    // dialog on screen.
    if (callback.alarmPhoneActivity.delDialog != null) {
      callback.alarmPhoneActivity.delDialog.dismiss();
      callback.alarmPhoneActivity.delDialog = null;
    }

    StringBuilder builder = new StringBuilder()
            .append(callback.alarmPhoneActivity.getResources().getString(R.string.alarm_del_phone_msg));
    // The message joins the resource prompt, the row's phone number and "?"; position must be a
    // valid index into mlist.
    String msg = StringAppender.concat(callback.alarmPhoneActivity.mlist.get(position).phoneNumber, "?", builder);

    callback.alarmPhoneActivity.delDialog = new DeviceOptionDialog(26,
            callback.alarmPhoneActivity.getResources().getString(R.string.alarm_del_phone_msg), msg,
            callback.alarmPhoneActivity,
            R.style.DialogTheme,
            new GsmLoraDeleteDialogListener(callback.alarmPhoneActivity, position));
    // Back can cancel the dialog, but a touch outside it does not.
    callback.alarmPhoneActivity.delDialog.setCancelable(true);
    callback.alarmPhoneActivity.delDialog.setCanceledOnTouchOutside(false);
    callback.alarmPhoneActivity.delDialog.show();

  }
}
