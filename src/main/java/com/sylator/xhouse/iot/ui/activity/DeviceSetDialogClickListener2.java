/*
 * Reacts to button clicks in the device settings dialog of the Wi-Fi device settings screen,
 * reaching that screen through the host of the wrapped set-click listener. Cancel dismisses the
 * dialog. OK rejects an empty name with a toast; otherwise it stores the trimmed name on the host
 * and sends an alias update. Which request is sent, and with which device id, depends on the
 * host's device type. Any exception thrown while the request is built becomes a what-9 message on
 * the host's handler, with the exception text as its payload.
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

/**
 * 设备设置点击事件
 */
public final class DeviceSetDialogClickListener2 implements DeviceSetDialog.DialogListener {
    final WifiDevicesSetClickListener clickListener;

    public DeviceSetDialogClickListener2(WifiDevicesSetClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void onClick(View v) {
        // The name field is looked up and cast on every click, cancel included, so the dialog must
        // contain an EditText with this id.
        View setView = WifiDevicesSetActivity.getSetDialog(clickListener.host).findViewById(R.id.dialog_edt_name);
        EditText editText = (EditText) setView;
        if (v.getId() == R.id.dialog_cancel) {
            WifiDevicesSetActivity.getSetDialog(clickListener.host).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            if (CameraLogUtils.isTextEmpty(editText)) {
                clickListener.host.showToastShort(clickListener.host.getString(R.string.device_set_txt_enter_name));
                return;
            } else {
                // The edit text and the host's tag view go to a helper before the name is saved;
                // the stored name is trimmed, so " Lamp " becomes "Lamp".
                cn.jiguang.a.LogAndViewSteps.copyTypedText(editText, WifiDevicesSetActivity.getTagView(clickListener.host));
                WifiDevicesSetActivity.setDeviceName(clickListener.host, editText.getText().toString().trim());
                try {
                    // Both gate types use the gate alias request with the id from the loaded
                    // device's vo. PARK uses the generic request with the host's own deviceId
                    // field. Every other type uses the generic request with the vo id.
                    if (TextUtils.equals(WifiDevicesSetActivity.getDeviceType(clickListener.host), "WIFI_SMART_GATE") ||
                            TextUtils.equals(WifiDevicesSetActivity.getDeviceType(clickListener.host), "GSM_SMART_GATE")) {
                        ApiRequests.modifyWifiAndGsmAlias(clickListener.host, WifiDevicesSetActivity.getHandler(clickListener.host), WifiDevicesSetActivity.getUserId(clickListener.host),
                                WifiDevicesSetActivity.getWifiDevice(clickListener.host).getAliDeviceVo().getId(), WifiDevicesSetActivity.getToken(clickListener.host),
                                WifiDevicesSetActivity.getDeviceAlias(clickListener.host), ((BaseActivity) clickListener.host).TAG);
                    } else if (TextUtils.equals(WifiDevicesSetActivity.getDeviceType(clickListener.host), "PARK")) {
                        ApiRequests.modifyWifiDeviceAlias(clickListener.host, WifiDevicesSetActivity.getHandler(clickListener.host), WifiDevicesSetActivity.getUserId(clickListener.host),
                                clickListener.host.deviceId, WifiDevicesSetActivity.getToken(clickListener.host),
                                WifiDevicesSetActivity.getDeviceAlias(clickListener.host), ((BaseActivity) clickListener.host).TAG);
                    } else {
                        ApiRequests.modifyWifiDeviceAlias(clickListener.host, WifiDevicesSetActivity.getHandler(clickListener.host), WifiDevicesSetActivity.getUserId(clickListener.host),
                                WifiDevicesSetActivity.getWifiDevice(clickListener.host).getAliDeviceVo().getId(), WifiDevicesSetActivity.getToken(clickListener.host),
                                WifiDevicesSetActivity.getDeviceAlias(clickListener.host), ((BaseActivity) clickListener.host).TAG);
                    }
                } catch (Exception e) {
                    // This covers exceptions thrown while the arguments are gathered, for example
                    // when no device or vo is loaded; the host's handler receives the message
                    // text.
                    CommonUtils.sendHandlerMessage(WifiDevicesSetActivity.getHandler(clickListener.host), e.getMessage(), 9);
                }
            }
        }

    }
}
