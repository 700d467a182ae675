/*
 * Handles the reply to a read of a device's motion-detection config. On success it turns the reply
 * into an AlarmInfoBean, sets its Enable flag to the value given at construction, and writes it
 * back to the same device as Detect.MotionDetect channel 0. SetConfigResultListener receives the
 * result of that write. A failure or an unparseable reply instead posts a GroupEvent built from 2
 * and false on EventBus.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import com.sylator.xhouse.iot.entity.GroupEvent;
import com.lib.sdk.bean.AlarmInfoBean;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.DevConfigManager;

import org.greenrobot.eventbus.EventBus;

public final class MotionDetectSetListener implements DeviceManager.OnDevManagerListener {
    final boolean isSelect;
    /**
     * Always 0; passed on as the channel of SetConfigResultListener.
     */
    final int type;

    public MotionDetectSetListener(boolean isSelect) {
        this.isSelect = isSelect;
        this.type = 0;
    }

    @Override
    public final void onFailed(
        String msg,
        int isOpen,
        String reason,
        int sdCard
    ) {
        // The last int argument is passed through as the event's third value.
        Log.e("error.....", "error=" + sdCard);
        EventBus.getDefault().post(new GroupEvent(
            2,
            false,
            sdCard
        ));
    }

    @Override
    public final void onSuccess(
        String uuid,
        int i,
        Object obj
    ) {
        AlarmInfoBean alarmInfoBean = null;

        // The reply may be raw JSON or an already built bean; a null obj goes on to the null
        // check, and any other non-string type fails the cast with ClassCastException.
        if (obj instanceof String) {
            HandleConfigData config = new HandleConfigData();
            boolean ok = config.getDataObj((String) obj, AlarmInfoBean.class);
            if (ok) {
                alarmInfoBean = (AlarmInfoBean) config.getObj();
            }
        } else {
            alarmInfoBean = (AlarmInfoBean) obj;
        }

        if (alarmInfoBean == null) {
            Log.e("devConfigManager", "config could not be parsed");
            // Reported like a failed read, so the waiting screen is told.
            EventBus.getDefault().post(new GroupEvent(2, false, 0));
            return;
        }

        Log.e("devConfigManager", alarmInfoBean.toString());

        boolean enable = this.isSelect;
        int channel = this.type;

        // 设置使能值
        alarmInfoBean.Enable = enable;

        SetConfigResultListener listener = new SetConfigResultListener(channel, this.isSelect);
        DevConfigInfo info = DevConfigInfo.create(listener);
        // Name and channel match those given to getFullName below, so the request and its JSON
        // payload describe the same config.
        info.setJsonName("Detect.MotionDetect");
        info.setChnId(0);

        HandleConfigData host = new HandleConfigData();
        String fullName = HandleConfigData.getFullName("Detect.MotionDetect", 0);
        String sendData = HandleConfigData.getSendData(fullName, "0x08", alarmInfoBean);
        info.setJsonData(sendData);

        Log.e("devConfigManager", sendData);

        DeviceManager manager = DeviceManager.getInstance();
        // Uses the uuid from the read reply, so the write goes to the device that answered the
        // read.
        DevConfigManager devConfig = manager.getDevConfigManager(uuid);
        devConfig.setDevConfig(info);
    }
}
