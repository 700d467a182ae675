/*
 * Handles the device's answer to a read of the "Detect.HumanDetection" config. It turns the result
 * into an AlarmInfoBean, stores it on the presenter, and has the view redraw with that bean and
 * the JSON text. A String result is parsed first, and any other object is cast directly. On
 * failure the view gets a null bean and state -1.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lib.sdk.bean.AlarmInfoBean;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.device.DeviceManager;

public final class HumanDetectListener implements DeviceManager.OnDevManagerListener {
    final AlarmSetPresenter presenter;

    public HumanDetectListener(final AlarmSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final String s, final int n, final Object x) {
        // s2 always holds JSON text: the string itself, or the object serialised by fastjson. The
        // logs and updateUIHum therefore get the same form either way.
        final String s2 = (String)((x instanceof String) ? x : JSON.toJSONString(x));
        Log.e("getHumanDetect111", s2.toString());
        if (x instanceof String) {
            // raw JSON result: parse it into the config bean
            final HandleConfigData handleConfigData = new HandleConfigData();
            // If parsing fails, the presenter's stored config is not replaced. The view below is
            // still updated, using whatever config the presenter already held.
            if (handleConfigData.getDataObj((String) x, (Class)AlarmInfoBean.class)) {
                AlarmSetPresenter.setHumanConfig(this.presenter, (AlarmInfoBean)handleConfigData.getObj());
            }
        }
        else {
            AlarmSetPresenter.setHumanConfig(this.presenter, (AlarmInfoBean)x);
        }
        Log.e("getHumanDetect111???", "??????");
        // State 2 is what this success path passes, against -1 on failure. The raw text s2 goes
        // along as the last argument.
        AlarmSetPresenter.getView(this.presenter).updateUIHum(AlarmSetPresenter.getHumanConfig(this.presenter), "Detect.HumanDetection", 2, s2);
    }

    @Override
    public void onFailed(final String s, final int n, final String s2, final int n2) {
        AlarmSetPresenter.getView(this.presenter).updateUI((AlarmInfoBean)null, "Detect.HumanDetection", -1);
    }
}
