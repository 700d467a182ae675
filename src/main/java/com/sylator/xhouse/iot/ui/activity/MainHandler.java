/*
 * Handles the outcome messages of AddBleDeviceAllActivity's device-adding flow. Code 2 carries the
 * device's reply: a "0D" or "0E" prefix registers the device through
 * ApiRequests.addBluetoothControl with flag 0 or 1, handing over the activity's mHandler. Code 0
 * reports success, closes all activities except the main one and finishes this one. Codes 3 and 60
 * and a null reply report failure, and codes 3 and the null reply restart scanning. Code 10000123
 * logs out. Unlike BleCardQueryCallback, it never calls super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class MainHandler extends Handler {
    final AddBleDeviceAllActivity addActivity;

    public MainHandler(AddBleDeviceAllActivity addBleDeviceAllActivity) {
        this.addActivity = addBleDeviceAllActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The add timer is cancelled and the adding state reset before the success toast
                // and the activity closes.
                AddBleDeviceAllActivity.cancelTimer( addActivity);
                String strSave = (String) msg.obj;
                AddBleDeviceAllActivity.resetAdding( addActivity);
                Toast.makeText( addActivity, addActivity.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
                ActivityStackManager.getInstance().finishAllExceptMain();

                 addActivity.finish();
                break;

            case 10000123:{
                AddBleDeviceAllActivity.resetAdding( addActivity);
                String failString = (String) msg.obj;
                 addActivity.showToastShort( failString);
                CommonUtils.logout( addActivity);
                break;
            }

            case 60: {
                String failAdd = (String) msg.obj;
                Log.e("failAdd", failAdd);
                AddBleDeviceAllActivity.showDeConnectDialog( addActivity,failAdd);
                // AddBleDeviceFailRunnable runs 300 ms later through btn_refresh's message queue,
                // after the disconnect dialog has been shown.
                addActivity.btn_refresh.postDelayed(new AddBleDeviceFailRunnable(this),300);

                break;
            }
            case 2: {
                String reply = (String) msg.obj;
                AddBleDeviceAllActivity.cancelTimer( addActivity);

                if (reply != null) {
                    // The reply's prefix decides the flag sent with the new device
                    if (reply.startsWith("0D") || reply.startsWith("0d")) {


                        ApiRequests.addBluetoothControl( addActivity,
                                addActivity.userId,
                                addActivity.token,
                                addActivity.random,
                                addActivity.deviceType,
                                addActivity.connectAddress,
                                addActivity.connectName,
                                0,
                                addActivity.mHandler, 0,
                               addActivity. TAG);
                    } else if (reply.startsWith("0E") || reply.startsWith("0e")) {
                        ApiRequests.addBluetoothControl( addActivity,
                                addActivity.userId,
                                addActivity.token,
                                addActivity.random,
                                addActivity.deviceType,
                                addActivity.connectAddress,
                                addActivity.connectName,
                                1,
                                addActivity.mHandler, 0,
                                addActivity.TAG);
                    }
                } else {
                     // A null reply counts as no matching device found, so scanning starts again.
                     addActivity.showToastShort(addActivity.getString(R.string.add_blue_txt_no_xhouse_device));
                     addActivity.startScan();
                }



                break;
            }

            case 3:
                // Code 3 stops the timer, shows the add-failed toast and rescans.
                AddBleDeviceAllActivity.cancelTimer( addActivity);
                 addActivity.showToastShort(addActivity.getString(R.string.add_f));
                 addActivity.startScan();
                break;
        }
    }
}
