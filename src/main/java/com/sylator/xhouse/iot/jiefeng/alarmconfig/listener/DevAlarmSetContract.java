package com.sylator.xhouse.iot.jiefeng.alarmconfig.listener;

import com.lib.sdk.bean.AlarmInfoBean;

/**
 * Groups the alarm setting screens and their presenter. A save result is
 * DevConfigState.DEV_CONFIG_UPDATE_SUCCESS or 0; a load state is 2 (loaded) or -1 (failed).
 */
public class DevAlarmSetContract {
    public interface IDevAlarmSetView {
        void updateUI(AlarmInfoBean alarmInfoBean, String option, int result);

        /**
         * The human detection config with the device's answer as JSON; a screen that does not
         * show human detection ignores it.
         */
        default void updateUIHum(AlarmInfoBean alarmInfoBean, String option, int result, String json) {
        }

        void saveMotionResult(int result);

        void saveLossResult(int result);

        void saveHumanResult(int result);

        void saveBlindResult(int result);
    }

    public interface IDevAlarmSetPresenter {
        void getDevAlarm();

        AlarmInfoBean getMotionAlarmInfo();

        AlarmInfoBean getHumanAlarmInfo();

        void saveMotionDetect();

        void saveHumanDetect();

        void setHumanDetectJson(String json);
    }
}
