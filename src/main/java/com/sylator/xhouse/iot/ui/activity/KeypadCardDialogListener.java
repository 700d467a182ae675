/*
 * Confirmation dialog handler for one keypad entry in the bound keypad list, tied to a list
 * position given at construction. Cancel only closes the dialog. OK stores the entry's id as
 * keypadID, writes a BLE command carrying the entry's formatted card number, then closes the
 * dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import protocol.BleProtocolHelper;

/**
 * 点击弹窗的监听
 *
 */
public final class KeypadCardDialogListener implements DeviceSetDialog.DialogListener {
    final int mPosition;
    final WifiBindKepadListActivity mWifiBind;
    public KeypadCardDialogListener(WifiBindKepadListActivity wifiBind, int position) {
        mWifiBind = wifiBind;
        mPosition = position;
    }
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            // 取消
            WifiBindKepadListActivity.getSetDialog(mWifiBind).dismiss();
        } else if (id == R.id.dialog_ok) {
            // 确认
            mWifiBind.keypadID = "" + WifiBindKepadListActivity.getDeviceInfoList(mWifiBind).get(mPosition).getId();
            // mPosition must still be a valid index into the list at click time. The command joins
            // "14 ", bleId, " 0d 00 00 " and the formatted card number in that order.
            WifiBindKepadListActivity.writeBleData(mWifiBind, "14 " + mWifiBind.bleId + " 0d 00 00 " + BleProtocolHelper.formatCardNo(WifiBindKepadListActivity.getDeviceInfoList(mWifiBind).get(mPosition).getCardNo()));
            WifiBindKepadListActivity.getSetDialog(mWifiBind).dismiss();
        }
    }
}
