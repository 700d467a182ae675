/*
 * Handles the sync dialog of the smart-door detail screen. Cancel dismisses it. OK either sends
 * assistenValue over BLE as spaced hex, or asks the server for the device's Bluetooth card list.
 * For the server request, the flag and the handler code depend on whether the device's
 * primary-user value is 1. The dialog is dismissed afterwards in both cases.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class RfBleSmartDoorDialogListener
    implements DialogListener
{

    public RfBleSmartDoorDialogListener(final RfBleSmartDoorDetailActivity activity)
    {
        hostActivity = activity;
    }

    public void onClick(final View view)
    {
         switch(view.getId())
        {
            case R.id.dialog_cancel:
            // 取消
            {
                RfBleSmartDoorDetailActivity.getSetDialog(hostActivity).dismiss();
                break;
            }
            case R.id.dialog_ok:
            // 同步
            {
                // isSynAssisten selects the BLE path; a request goes to the server only when it is
                // false.
                if (hostActivity.isSynAssisten)
                {
                    hostActivity.sendBleData(CommonUtils.formatHexSpaced(hostActivity.assistenValue));
                }
                else
                {
                    // A primaryUser of 1 sends Boolean.FALSE with handler code 20. Any other value
                    // sends Boolean.TRUE with code 23, so the two replies arrive under different
                    // codes.
                    if (RfBleSmartDoorDetailActivity.getWifiDevice(hostActivity)
                        .getPrimaryUser() == 1)
                    {
                        ApiRequests.queryBluetoothCardList(hostActivity,
                                RfBleSmartDoorDetailActivity.getUserId(hostActivity),
                                                      RfBleSmartDoorDetailActivity.getToken(hostActivity),
                                                      "" + RfBleSmartDoorDetailActivity.getDeviceId(hostActivity),
                                                      Boolean.FALSE,
                                                     RfBleSmartDoorDetailActivity.getHandler(hostActivity),
                                                      20,
                                                      hostActivity. TAG);
                    }
                    else
                    {
                        ApiRequests.queryBluetoothCardList(hostActivity,
                                RfBleSmartDoorDetailActivity.getUserId(hostActivity),
                                                      RfBleSmartDoorDetailActivity.getToken(hostActivity),
                                                      "" + RfBleSmartDoorDetailActivity.getDeviceId(hostActivity),
                                                      Boolean.TRUE,
                                                      RfBleSmartDoorDetailActivity.getHandler(hostActivity),
                                                      23,
                                                      hostActivity. TAG);
                    }
                }
                // Dismissed after either branch, once the BLE send or the request has been
                // started.
                RfBleSmartDoorDetailActivity.getSetDialog(hostActivity).dismiss();
                break;
            }
            default :
            {
                break;
            }
        }
    }

    final RfBleSmartDoorDetailActivity hostActivity;
}
