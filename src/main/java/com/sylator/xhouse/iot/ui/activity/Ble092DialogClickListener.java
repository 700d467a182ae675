package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class Ble092DialogClickListener implements DeviceSetDialog.DialogListener {
    final Ble092CardPwdListActivity owner;

    public Ble092DialogClickListener(Ble092CardPwdListActivity activity) {
        this.owner = activity;
    }

    /**
     * Handles the cancel and OK buttons of the card-list sync dialog. OK picks a server query or a
     * local Bluetooth sync based on the device type, primary-user status and BLE control. Whatever
     * the branch, it then resets isreceive, posts ReceiveCheckRunnable after 500 ms, and closes
     * the dialog.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            Ble092CardPwdListActivity.getSetDialog(this.owner).dismiss();
        } else if (id == R.id.dialog_ok) {
            Log.e("deviceType", Ble092CardPwdListActivity.getDeviceType2(owner) + "===" + this.owner.bluetoothControl.getPrimaryUser());
            // This branch covers device types other than the six named here.
            if (!TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "WIFIANDBLE_EGC") && !TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "WIFIANDBLE_EGA") && !TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "WIFIANDBLE_EGB18") && !TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "WIFIANDBLE_EGA15") && !TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "BLUETOOTH_092BLE1") && !TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "BLUETOOTH_SM18BLE")) {
                // PARK devices query all cards for owner.deviceIds and report to mHandler with
                // what 20.
                if (TextUtils.equals(Ble092CardPwdListActivity.getDeviceType2(owner), "PARK")) {
                    Log.e("到这", "daozhe");
                    ApiRequests.queryBluetoothCardListAll(this.owner, Ble092CardPwdListActivity.getUserId(owner), Ble092CardPwdListActivity.getToken(owner) , this.owner.deviceIds, this.owner.mHandler, 20, this.owner.TAG);
                } else if (!this.owner.hasBleControl) {
                    Log.e("错误回调23232323", "232323232");
                    this.owner.showToastShort(this.owner.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                } else {
                    // Syncs card data over Bluetooth, starting from 0 with false.
                    Ble092CardPwdListActivity.syncCardData(this.owner,0,false);
                }
            } else if (this.owner.bluetoothControl.getPrimaryUser() != 1) {
                ApiRequests.queryBluetoothCardList(this.owner, Ble092CardPwdListActivity.getUserId(owner), Ble092CardPwdListActivity.getToken(owner) , Ble092CardPwdListActivity.getDeviceId(this.owner) + "", true, this.owner.mHandler, 23, this.owner.TAG);
            } else {
                ApiRequests.queryBluetoothCardList(this.owner, Ble092CardPwdListActivity.getUserId(owner), Ble092CardPwdListActivity.getToken(owner), Ble092CardPwdListActivity.getDeviceId(this.owner) + "", true, this.owner.mHandler, 20, this.owner.TAG);
            }

            // isreceive is cleared before the check is scheduled, so the runnable starts from
            // false. The same happens on the toast-only path too.
            this.owner.isreceive = false;
            (new Handler()).postDelayed(new ReceiveCheckRunnable(this), 500L);
            Ble092CardPwdListActivity.getSetDialog(this.owner).dismiss();
        }

    }
}
