/*
 * Each config has a read path and a save path: getDevAlarm sends one read request per config, each
 * tied to its own listener, and every listener receives this presenter. motionConfig and
 * humanConfig hold the beans stored through the static setters, and the save methods turn them
 * back into send data for the same channel. A third path, setHumanDetectJson, sends caller-given
 * JSON for the human config without touching the stored bean. All requests go through the
 * DeviceManager singleton's config manager for the current device id.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import com.lib.sdk.bean.AlarmInfoBean;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.base.BaseManager;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.listener.DevAlarmSetContract;
import com.xm.activity.base.XMBasePresenter;

/**
 * Reads and saves the device's motion ("Detect.MotionDetect") and human
 * ("Detect.HumanDetection") alarm configs on channel 0. Results go back to the view.
 */
public class AlarmSetPresenter extends XMBasePresenter implements DevAlarmSetContract.IDevAlarmSetPresenter {
    private static final String MOTION_DETECT = "Detect.MotionDetect";
    private static final String HUMAN_DETECTION = "Detect.HumanDetection";
    private final DevAlarmSetContract.IDevAlarmSetView view;
    /**
     * Null until a bean is stored through setMotionConfig; while it is null, saveMotionDetect
     * sends nothing, and humanConfig works the same way for saveHumanDetect.
     */
    private AlarmInfoBean motionConfig;
    private AlarmInfoBean humanConfig;

    public AlarmSetPresenter(DevAlarmSetContract.IDevAlarmSetView view) {
        this.view = view;
    }

    /**
     * These static accessors expose the private view and configs to code that holds a presenter,
     * such as the listeners built here with this.
     */
    public static DevAlarmSetContract.IDevAlarmSetView getView(AlarmSetPresenter presenter) {
        return presenter.view;
    }

    public static AlarmInfoBean getMotionConfig(AlarmSetPresenter presenter) {
        return presenter.motionConfig;
    }

    public static void setMotionConfig(AlarmSetPresenter presenter, AlarmInfoBean motionConfig) {
        presenter.motionConfig = motionConfig;
    }

    public static AlarmInfoBean getHumanConfig(AlarmSetPresenter presenter) {
        return presenter.humanConfig;
    }

    public static void setHumanConfig(AlarmSetPresenter presenter, AlarmInfoBean humanConfig) {
        presenter.humanConfig = humanConfig;
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    /**
     * Asks for both configs; each answer arrives on its own.
     */
    @Override
    public void getDevAlarm() {
        DevConfigInfo motionInfo = DevConfigInfo.create(new MotionDetectListener(this));
        motionInfo.setJsonName(MOTION_DETECT);
        motionInfo.setChnId(0);
        // The two requests are independent, so nothing here fixes the order in which their answers
        // arrive.
        DeviceManager.getInstance().getDevConfigManager(getDevId()).getDevConfig(motionInfo);
        DevConfigInfo humanInfo = DevConfigInfo.create(new HumanDetectListener(this));
        humanInfo.setJsonName(HUMAN_DETECTION);
        humanInfo.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(getDevId()).getDevConfig(humanInfo);
    }

    @Override
    public AlarmInfoBean getMotionAlarmInfo() {
        return motionConfig;
    }

    @Override
    public AlarmInfoBean getHumanAlarmInfo() {
        return humanConfig;
    }

    /**
     * Saves the motion config as the view changed it; nothing is sent before it was read.
     */
    @Override
    public void saveMotionDetect() {
        if (motionConfig != null) {
            // The bean is wrapped under the channel-0 full name of the config, matching the
            // channel the save request targets.
            save(MOTION_DETECT, HandleConfigData.getSendData(HandleConfigData.getFullName(MOTION_DETECT, 0), "0x08", motionConfig),
                    new MotionSaveListener(this));
        }
    }

    /**
     * Saves the human config as the view changed it; nothing is sent before it was read.
     */
    @Override
    public void saveHumanDetect() {
        if (humanConfig != null) {
            save(HUMAN_DETECTION, HandleConfigData.getSendData(HandleConfigData.getFullName(HUMAN_DETECTION, 0), "0x08", humanConfig),
                    new HumanSaveListener(this));
        }
    }

    /**
     * Saves a whole human config given as the device's JSON.
     */
    @Override
    public void setHumanDetectJson(String json) {
        if (json != null) {
            // The JSON goes out unchanged and unchecked, and its result is reported through a
            // listener type other than the one saveHumanDetect uses.
            save(HUMAN_DETECTION, json, new HumanResultSaveListener(this));
        }
    }

    /**
     * Shared by all three save paths: the same config name and channel 0 as the read, the data
     * attached, then setDevConfig on the device's config manager.
     */
    private void save(String jsonName, String jsonData, DeviceManager.OnDevManagerListener listener) {
        DevConfigInfo info = DevConfigInfo.create(listener);
        info.setJsonName(jsonName);
        info.setChnId(0);
        info.setJsonData(jsonData);
        DeviceManager.getInstance().getDevConfigManager(getDevId()).setDevConfig(info);
    }
}
