/*
 * Reacts to a device-type choice on the add-device screen. A "WIFIANDGSM" choice opens the GSM
 * device setup screen preset to the GSM gate type. A "PARK" choice posts the user's id to the
 * park-add endpoint, using credentials and the handler taken from the owning AddDeviceFragment.
 * Any other value does nothing.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.common.callback.ItemMarker;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.gsm.AddGsmSmartDeviceActivity;

import org.json.JSONObject;

/**
 * 添加设备类型回调实现类
 * 处理添加设备类型的选择回调
 */
public final class AddDeviceTypeCallback implements ItemMarker {
    final AddDeviceFragment addDeviceFragment;

    public AddDeviceTypeCallback(AddDeviceFragment fragment) {
        this.addDeviceFragment = fragment;
    }

    /**
     * TextUtils.equals is null-safe in both tests, so a null deviceType matches neither branch and
     * nothing happens.
     */
    public void onDeviceTypeSelected(String deviceType) {
        // 根据设备类型进行相应的处理
        if (TextUtils.equals("WIFIANDGSM", deviceType)) {
            Intent intent = new Intent(addDeviceFragment.getActivity(), AddGsmSmartDeviceActivity.class);
            intent.putExtra("deviceType", "GSM_SMART_GATE");
            addDeviceFragment.startActivity(intent);
        } else if (TextUtils.equals("PARK", deviceType)) {
            FragmentActivity mActivity = addDeviceFragment.getActivity();
            // Credentials and the handler are read through the fragment's static accessors at
            // selection time, so the request uses the fragment's current values.
            Long userId = AddDeviceFragment.getUserId(addDeviceFragment);
            String token = AddDeviceFragment.getToken(addDeviceFragment);
            Handler mHandler = AddDeviceFragment.getHandler(addDeviceFragment);
            String TAG = addDeviceFragment.TAG;
            JSONObject param = new JSONObject();

            try {
                param.put("userId", userId);
                ApiRequests.postJsonRequest(userId, token, mHandler, mActivity,
                        "park/add", 111, 35,
                        param.toString(), TAG);
            } catch (Exception e) {
                // A failure while building or posting the request is only printed, and the user
                // gets no message from here.
                e.printStackTrace();
            }
        }
    }
}
