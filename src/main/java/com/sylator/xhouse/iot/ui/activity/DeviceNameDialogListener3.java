/*
 * Renames a device from the settings dialog. Cancel closes the dialog. OK checks the name, copies
 * it to the activity's name label and stores it, then sends an alias-change request. Which request
 * is sent, and which device id it carries, depends on the activity's device type. Results go back
 * through the activity's handler, and any exception there is turned into a handler message with
 * code 9.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import cn.jiguang.a.LogAndViewSteps;

/**
 * DeviceName在服务器端的别名修改
 *
 */
public final class DeviceNameDialogListener3 implements DeviceSetDialog.DialogListener {

    /**
     * Enclosing click listener; its gsmActivity supplies the dialog, handler, user id, token and
     * device data used below.
     */
    final DeviceSetClickListener this$1;

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) GsmSmartDevicesSetActivity.getSetDialog(this$1.gsmActivity).findViewById(R.id.dialog_edt_name);
        int viewId = view.getId();
        if (viewId == R.id.dialog_cancel) {
            GsmSmartDevicesSetActivity.getSetDialog(this$1.gsmActivity).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            // An empty name only shows a toast and returns, so the dialog stays open for another
            // try.
            if (CameraLogUtils.isTextEmpty(editText)) {
                GsmSmartDevicesSetActivity activity = this$1.gsmActivity;
                activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                return;
            }
            // The label is updated before any request is sent, so it already shows the new name
            // even if the request below throws.
            LogAndViewSteps.copyTypedText(editText, GsmSmartDevicesSetActivity.getTvSetDeviceName(this$1.gsmActivity));
            // The trimmed name is kept on the activity, and every request branch reads it back
            // through getAlertName.
            GsmSmartDevicesSetActivity.setAlertName(this$1.gsmActivity, editText.getText().toString().trim());

            try {
                GsmSmartDevicesSetActivity activity = this$1.gsmActivity;
                String tag = ((BaseActivity) activity).TAG;
                // Both gate types use the combined Wi-Fi/GSM alias call, keyed by the Wi-Fi
                // device's AliDeviceVo id.
                if (TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(activity), "WIFI_SMART_GATE")
                        || TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(activity), "GSM_SMART_GATE")) {
                    ApiRequests.modifyWifiAndGsmDeviceAlias(activity, GsmSmartDevicesSetActivity.getHandler(activity),
                            GsmSmartDevicesSetActivity.getUserId(activity),
                            GsmSmartDevicesSetActivity.getWifiDevice(activity).getAliDeviceVo().getId(),
                            GsmSmartDevicesSetActivity.getToken(activity),
                            GsmSmartDevicesSetActivity.getAlertName(activity), tag);
                } else if (TextUtils.equals(GsmSmartDevicesSetActivity.getDeviceType(activity), "PARK")) {
                    // PARK devices send the activity's own deviceId instead of an id taken from
                    // the Wi-Fi device object.
                    ApiRequests.modifyWifiDeviceAlias(activity, GsmSmartDevicesSetActivity.getHandler(activity),
                            GsmSmartDevicesSetActivity.getUserId(activity), activity.deviceId,
                            GsmSmartDevicesSetActivity.getToken(activity),
                            GsmSmartDevicesSetActivity.getAlertName(activity), tag);

                } else {
                    ApiRequests.modifyWifiDeviceAlias(activity, GsmSmartDevicesSetActivity.getHandler(activity),
                            GsmSmartDevicesSetActivity.getUserId(activity),
                            GsmSmartDevicesSetActivity.getWifiDevice(activity).getAliDeviceVo().getId(),
                            GsmSmartDevicesSetActivity.getToken(activity),
                            GsmSmartDevicesSetActivity.getAlertName(activity), tag);

                }
            } catch (Exception e) {
                // Any exception in the request branches is reported as message code 9 with the
                // exception text, for example when getWifiDevice or getAliDeviceVo returns null.
                CommonUtils.sendHandlerMessage(GsmSmartDevicesSetActivity.getHandler(this$1.gsmActivity), e.getMessage(), 9);
            }
        }
    }

    public DeviceNameDialogListener3(DeviceSetClickListener deviceSetClickListener) {
        this$1 = deviceSetClickListener;
    }
}
