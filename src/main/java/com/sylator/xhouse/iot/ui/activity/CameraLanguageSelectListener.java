/*
 * Applies the language picked in the camera language list. It records the position, redraws the
 * list with the new selection, and then writes the chosen string to the device config key
 * General.Location.Language through the DeviceManager. The device's answer goes to a
 * CameraSetResultListener bound to the same activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

public final class CameraLanguageSelectListener implements RadioItemClickListener {
    final CameraLaguageActivity activity;

    public CameraLanguageSelectListener(CameraLaguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRadioItemClick(View v, int currentPosition, RadioButton radio_icon) {
        CameraLaguageActivity.setCurPosition(this.activity, currentPosition);
        // The list is redrawn before the config is sent, so the selection shows at once whatever
        // the device answers.
        CameraLaguageActivity.getAdapter(this.activity).setThisPosition(currentPosition);
        CameraLaguageActivity.getAdapter(this.activity).notifyDataSetChanged();
        // The position indexes the activity's device list, which holds the language strings, so it
        // must be in range.
        String language = (String) CameraLaguageActivity.getDevices(this.activity).get(currentPosition);
        DevConfigInfo mlanguageConfig = DevConfigInfo.create(new CameraSetResultListener(this.activity));
        mlanguageConfig.setJsonName("General.Location.Language");
        mlanguageConfig.setChnId(-1);
        mlanguageConfig.setJsonData(language);
        DeviceManager.getInstance().getDevConfigManager(this.activity.devId).setDevConfig(mlanguageConfig);
    }
}
