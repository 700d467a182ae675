/*
 * Handles the buttons of the rename dialog in WifiDeviceSetActivity. Cancel dismisses the dialog.
 * OK rejects an empty name with a toast. Otherwise it updates the shown device name and stores the
 * trimmed alias, and for the four WIFI_SS device types it sends the alias change to the server.
 * Errors from that call are forwarded to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import cn.jiguang.a.LogAndViewSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class WifiDeviceSetDialogListener implements DeviceSetDialog.DialogListener {
    final WifiDeviceSetActivity activity;

    public WifiDeviceSetDialogListener(WifiDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 获取编辑文本
        EditText editText = (EditText) WifiDeviceSetActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);

        // 处理点击事件
        int viewId = view.getId();
        // The edit field is looked up from the dialog on every click; only the cancel and OK ids
        // are handled.
        if (viewId == R.id.dialog_cancel) {
            // 取消按钮点击事件
            WifiDeviceSetActivity.getSetDialog(activity).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            // 确定按钮点击事件

            // 处理编辑文本为空的情况
            if (CameraLogUtils.isTextEmpty(editText)) {
                String msg = activity.getString(R.string.device_set_txt_enter_name);
                activity.showToastShort(msg);
                return;
            }

            // The edit field and the device-name label are passed to LogAndViewSteps.copyTypedText
            // before the alias is read.
            LogAndViewSteps.copyTypedText(editText, WifiDeviceSetActivity.getTvSetDeviceName(activity));

            // 用户修改后的别名
            String deviceName = editText.getText().toString().trim();

            // 设置设备别名
            WifiDeviceSetActivity.setAlertName(activity, deviceName);

            // 发起网络请求，执行请求逻辑
            if (WifiDeviceSetActivity.getDeviceType(activity).equals("WIFI_SS")
                    || "WIFI_SS86".equals(WifiDeviceSetActivity.getDeviceType(activity))
                    || "WIFI_SSMINI".equals(WifiDeviceSetActivity.getDeviceType(activity))
                    || "WIFI_SSUS".equals(WifiDeviceSetActivity.getDeviceType(activity))) {
                // Only the "WIFI_SS", "WIFI_SS86", "WIFI_SSMINI" and "WIFI_SSUS" types reach the
                // server; for other types, the alias is changed locally only. The OK branch never
                // dismisses the dialog.
                try {
                    ApiRequests.modifyWifiDeviceAlias(
                            activity,
                            WifiDeviceSetActivity.getHandler(activity),
                            WifiDeviceSetActivity.getUserId(activity),
                            WifiDeviceSetActivity.getWifiDevice(activity).getAliDeviceVo().getId(),
                            WifiDeviceSetActivity.getToken(activity),
                            WifiDeviceSetActivity.getAlertName(activity),
                            ((BaseActivity) activity).TAG
                    );
                } catch (Exception e) {
                    // Any exception, including one from a missing device or its id, is sent to the
                    // handler as a message with code 9 and its text.
                    CommonUtils.sendHandlerMessage(
                            WifiDeviceSetActivity.getHandler(activity),
                            e.getMessage(),
                            9
                    );
                }
            }
        }
    }
}
