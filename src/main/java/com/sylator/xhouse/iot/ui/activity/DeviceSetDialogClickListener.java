/*
 * Handles the buttons of the card-list settings dialog. Cancel only closes the dialog. On OK, the
 * device types in the long check query the card list from the server through ApiRequests, and
 * other types sync chosen cards over the local controller if it is connected. In every OK case the
 * listener then clears isreceive, schedules ReceiveTimeoutTask2 after 500 ms and dismisses the
 * dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class DeviceSetDialogClickListener implements DeviceSetDialog.DialogListener {

    // $FF: synthetic field
    final Ble092CardListActivity activity;

    public DeviceSetDialogClickListener(Ble092CardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks on views other than cancel or OK fall through and do nothing.
        if (view.getId() == R.id.dialog_cancel) {
            Ble092CardListActivity.getSetDialog(this.activity).dismiss();
        } else {
            if (view.getId() == R.id.dialog_ok) {
                // The device type is compared exactly against a fixed list using both
                // TextUtils.equals and String.equals; a type outside the list, or a null type,
                // goes to the controller path below.
                if (TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "WIFI_S6_PRO") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "RF_BLE_EGA") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "RF_BLE_EGB") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "WIFIANDBLE_EGB") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "WIFIANDBLE_EGA") || "WIFIANDBLE_PGA".equals(Ble092CardListActivity.getDeviceType(this.activity)) || "WIFIANDBLE_PGB".equals(Ble092CardListActivity.getDeviceType(this.activity)) || "WIFIANDBLE_EGC".equals(Ble092CardListActivity.getDeviceType(this.activity)) || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "WIFIANDBLE_EGB18") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "WIFIANDBLE_EGE") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "WIFIANDBLE_EGA15") || "WIFIANDBLE_EGA13".equals(Ble092CardListActivity.getDeviceType(this.activity)) || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "BLUETOOTH_AW08") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "BLUETOOTH_092BLE1") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "BLUETOOTH_SM18BLE") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "CAT1_EGB18") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "CAT1_EGB") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "CAT1_PGB") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "CAT1_EGA15") || TextUtils.equals(Ble092CardListActivity.getDeviceType(this.activity), "CAT1_EGA") || "CAT1_PGA".equals(Ble092CardListActivity.getDeviceType(this.activity))) {
                    // getPrimaryUser() == 1 selects message code 20 on mHandler and any other
                    // value selects 23; all other arguments are the same in both calls.
                    if (this.activity.bluetoothControl.getPrimaryUser() == 1) {
                        ApiRequests.queryBluetoothCardList(this.activity,
                                Ble092CardListActivity.getUserId(this.activity),
                                Ble092CardListActivity.getToken(this.activity),
                                "" + Ble092CardListActivity.getDeviceId(this.activity),
                                Boolean.TRUE,
                                this.activity.mHandler,
                                20,
                                this.activity.TAG);
                    } else {
                        ApiRequests.queryBluetoothCardList(this.activity,
                                Ble092CardListActivity.getUserId(this.activity),
                                Ble092CardListActivity.getToken(this.activity),
                                "" + Ble092CardListActivity.getDeviceId(this.activity),
                                Boolean.TRUE,
                                this.activity.mHandler,
                                23,
                                this.activity.TAG);
                    }
                } else if (!Ble092CardListActivity.getController(this.activity).isConnected()) {
                    Log.e("错误回调23232323", "232323232");
                    this.activity.showToastShort(this.activity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                } else {
                    Ble092CardListActivity.syncChosenCards(this.activity, 0, false);
                }

                // isreceive is reset and the 500 ms ReceiveTimeoutTask2 is posted even when the
                // toast path ran and no request was sent.
                this.activity.isreceive = false;
                (new Handler()).postDelayed(new ReceiveTimeoutTask2(this), 500L);
                Ble092CardListActivity.getSetDialog(this.activity).dismiss();
            }

        }
    }
}
