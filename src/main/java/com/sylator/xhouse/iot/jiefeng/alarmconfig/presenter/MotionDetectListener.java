/*
 * Handles the device's answer to a read of the "Detect.MotionDetect" config. It converts the
 * result to an AlarmInfoBean, stores it on the presenter, and asks the view to redraw with state
 * 2. A String result is parsed and any other object is cast. A failure logs the error id and sends
 * the view a null bean with state -1.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.sdk.bean.AlarmInfoBean;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.device.DeviceManager;

public final class MotionDetectListener implements DeviceManager.OnDevManagerListener {
    final AlarmSetPresenter presenter;

    public MotionDetectListener(final AlarmSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final String s, final int n, final Object x) {
        // s2 exists only for the log line. Unlike the human-detection handler, the JSON text is
        // not passed on to the view.
        final String s2 = (String)((x instanceof String) ? x : JSON.toJSONString(x));
        Log.e("getMotionDetect111", s2.toString());
        if (x instanceof String) {
            // raw JSON result: parse it into the config bean
            final HandleConfigData handleConfigData = new HandleConfigData();
            // When parsing fails, setMotionConfig is skipped. The updateUI call below then shows
            // the config the presenter held before.
            if (handleConfigData.getDataObj((String) x, (Class)AlarmInfoBean.class)) {
                AlarmSetPresenter.setMotionConfig(this.presenter, (AlarmInfoBean)handleConfigData.getObj());
            }
        }
        else {
            AlarmSetPresenter.setMotionConfig(this.presenter, (AlarmInfoBean)x);
        }
        AlarmSetPresenter.getView(this.presenter).updateUI(AlarmSetPresenter.getMotionConfig(this.presenter), "Detect.MotionDetect", 2);
    }

    @Override
    public void onFailed(final String s, final int n, final String s2, final int n2) {
        // Only n2 is logged; the other failure arguments are dropped.
        CameraLogUtils.logStringAndInt("errorId", n2, "errorId");
        AlarmSetPresenter.getView(this.presenter).updateUI((AlarmInfoBean)null, "Detect.MotionDetect", -1);
    }
}
