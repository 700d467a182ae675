/*
 * Receives the outcome of a device manager operation: on success it logs the value given at
 * construction and posts an XMConfigEvent with type 5, flag true and that value on the default
 * EventBus, while failures are dropped silently.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.manager.device.DeviceManager;

public final class AddDeviceCallback2 implements DeviceManager.OnDevManagerListener {
    final int value;

    public AddDeviceCallback2(int value) {
        this.value = value;
    }

    @Override
    public final void onFailed(String devId, int operation, String message, int errorCode) {
    }

    @Override
    public final void onSuccess(String devId, int operation, Object result) {
        Log.e("设置音量成功", "设置音量成功" + this.value);
        EventBus.getDefault().post(new XMConfigEvent(5, true, this.value));
    }
}
