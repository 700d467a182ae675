/*
 * On OK, it requests the device's Bluetooth card list through ApiRequests.queryBluetoothCardList
 * and then closes the dialog; cancel only closes it. The user's role and the device type choose
 * the boolean flag and the reply code. The reply goes to the activity's handler under code 20 or
 * 23, tagged with the activity's TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class BleDetailDialogListener implements DialogListener {
    final Ble092DetailActivity activity;

    public BleDetailDialogListener(Ble092DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            Ble092DetailActivity.getSetDialog(this.activity).dismiss();
            return;
        }
        if (v.getId() == R.id.dialog_ok) {
            // There are three cases. A primary user (getPrimaryUser() == 1) on a BLUETOOTH_SM18BLE
            // or BLUETOOTH_092BLE1 device sends true with code 20. A primary user on any other
            // type sends false with code 20. A non-primary user sends true with code 23 whatever
            // the type. For example, a primary user on BLUETOOTH_092BLE1 gets true and 20, while
            // the same user on another type gets false and 20.
            if (Ble092DetailActivity.getBluetoothControl(this.activity).getPrimaryUser() == 1) {
                Log.e("deviceType===", Ble092DetailActivity.getDeviceType(this.activity));
                // equals is called on the returned device type, so getDeviceType must not return
                // null for a primary user.
                if (Ble092DetailActivity.getDeviceType(this.activity).equals("BLUETOOTH_SM18BLE")
                        || Ble092DetailActivity.getDeviceType(this.activity).equals("BLUETOOTH_092BLE1")) {
                    Ble092DetailActivity activity = this.activity;
                    // The numeric device id is turned into a String by concatenation with an empty
                    // string, as the request expects text.
                    ApiRequests.queryBluetoothCardList(activity, Ble092DetailActivity.getUserId(activity),
                            Ble092DetailActivity.getToken(this.activity),
                            "" + Ble092DetailActivity.getBluetoothDeviceId(this.activity), true,
                            Ble092DetailActivity.getHandler(this.activity), 20, ((BaseActivity) this.activity).TAG);
                } else {
                    Ble092DetailActivity activity = this.activity;
                    ApiRequests.queryBluetoothCardList(activity, Ble092DetailActivity.getUserId(activity),
                            Ble092DetailActivity.getToken(this.activity),
                            "" + Ble092DetailActivity.getBluetoothDeviceId(this.activity), false,
                            Ble092DetailActivity.getHandler(this.activity), 20, ((BaseActivity) this.activity).TAG);
                }
            } else {
                Ble092DetailActivity activity = this.activity;
                ApiRequests.queryBluetoothCardList(activity, Ble092DetailActivity.getUserId(activity),
                        Ble092DetailActivity.getToken(this.activity),
                        "" + Ble092DetailActivity.getBluetoothDeviceId(this.activity), true,
                        Ble092DetailActivity.getHandler(this.activity), 23, ((BaseActivity) this.activity).TAG);
            }
            // Reached after any of the three requests is started; cancel has already returned
            // above, so this dismiss belongs to OK only.
            Ble092DetailActivity.getSetDialog(this.activity).dismiss();
        }
    }
}
