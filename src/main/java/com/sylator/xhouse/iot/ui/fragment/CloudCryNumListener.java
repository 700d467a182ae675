/*
 * Receives the reply to a device query made for AddWifiDeviceBleFragment, stores the CloudCryNum
 * it returns on xmDevInfo, and then continues with addDeviceAfterPassword. A failure with one of
 * two error codes schedules a single retry through RetryDevInfoTask.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;
import android.os.Looper;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

import org.json.JSONObject;

/**
 * 获取设备 CloudCryNum 后继续添加设备
 */
public final class CloudCryNumListener implements DeviceManager.OnDevManagerListener {
    final AddWifiDeviceBleFragment fragment;
    final XMDevInfo xmDevInfo;

    public CloudCryNumListener(AddWifiDeviceBleFragment addWifiDeviceBleFragment, XMDevInfo xmDevInfo) {
        this.fragment = addWifiDeviceBleFragment;
        this.xmDevInfo = xmDevInfo;
    }

    @Override
    public final void onFailed(String str, int i, String message, int errorId) {
        CameraLogUtils.printStringAndInt("errorId:", errorId, System.out);
        // isNeedGetCloudTryNum is cleared once the retry is posted, so a later failure only
        // reaches the print call above.
        if (this.fragment.isNeedGetCloudTryNum && (errorId == -10005 || errorId == -100000)) {
            // Runs on the main looper after a 1000 ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(new RetryDevInfoTask(this), 1000);
            this.fragment.isNeedGetCloudTryNum = false;
        }
    }

    @Override
    public final void onSuccess(String str, int i, Object result) {
        if (result instanceof String) {
            try {
                // Expects a JSON string such as {"GetCloudCryNum":{"CloudCryNum":...}}; when the
                // inner object is missing, CloudCryNum on xmDevInfo is left unchanged.
                JSONObject cryNumJson = new JSONObject((String) result).optJSONObject("GetCloudCryNum");
                if (cryNumJson != null) {
                    this.xmDevInfo.setCloudCryNum(cryNumJson.optString("CloudCryNum"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not parsing succeeded, so the add continues even without a CloudCryNum.
        AddWifiDeviceBleFragment.addDeviceAfterPassword(this.fragment, this.xmDevInfo);
    }
}
