/*
 * Confirm-button handler for the scene device picker. In host-select mode it requests the chosen
 * host's devices and swaps the host list for the device list. Otherwise it checks that each
 * selected device has at least one counted key, then posts the device list as JSON on the default
 * EventBus. After that it publishes the selection through AppConstants and finishes with
 * RESULT_OK. The activity's mapSelectList, keyed by device id, is the state both paths share.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.DeviceListState;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.RfDeviceKeyVo;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;

public final class SceneSelectConfirmClickListener implements View.OnClickListener {
    final SceneSelectDeviceListActivity this$0;

    public SceneSelectConfirmClickListener(SceneSelectDeviceListActivity sceneSelectDeviceListActivity) {
        this.this$0 = sceneSelectDeviceListActivity;
    }

    @Override
    public final void onClick(View view) {
        if (SceneSelectDeviceListActivity.isHostSelectMode(this.this$0)) {
            // The response comes back later through the activity's handler, while the list reset
            // and title change below happen immediately.
            ApiRequests.sceneChooseDevices(this.this$0, SceneSelectDeviceListActivity.getHandler(this.this$0), SceneSelectDeviceListActivity.getUserId(this.this$0), SceneSelectDeviceListActivity.getSelectedHostId(this.this$0), null, SceneSelectDeviceListActivity.getToken(this.this$0), "", this.this$0.TAG);
            SceneSelectDeviceListActivity.resetDeviceList(this.this$0);
            this.this$0.setBarTitle(this.this$0.getString(R.string.add_group_txt_device_select));
            SceneSelectDeviceListActivity.getDeviceListLayout(this.this$0).setVisibility(View.VISIBLE);
            SceneSelectDeviceListActivity.getHostListLayout(this.this$0).setVisibility(View.GONE);
            return;
        }
        ArrayList selectedDevices = new ArrayList();
        Iterator<Map.Entry<Long, SceneDeviceVo>> it = this.this$0.mapSelectList.entrySet().iterator();
        while (it.hasNext()) {
            selectedDevices.add(it.next().getValue());
        }
        if (selectedDevices.size() > 0) {
            List<RfDeviceKeyVo> deviceKeys;
            ArrayList keyNames = new ArrayList();
            for (int i = 0; i < selectedDevices.size(); i++) {
                SceneDeviceVo sceneDeviceVo = (SceneDeviceVo) selectedDevices.get(i);
                // keyNames is reused for each device and cleared here, so the check below sees
                // only the current device's keys.
                keyNames.clear();
                deviceKeys = sceneDeviceVo.getDeviceKeys();
                if (deviceKeys != null && deviceKeys.size() > 0) {
                    // A single-key device counts when its selected flag is non-null, whatever its
                    // value, and the flag is then forced to 1 and the device stored again under
                    // its id. For example, one key with selected 0 passes and becomes 1, while one
                    // key with selected null fails.
                    if (deviceKeys.size() == 1) {
                        if (deviceKeys.get(0).getSelected() != null) {
                            keyNames.add(deviceKeys.get(0).getName());
                            sceneDeviceVo.getDeviceKeys().get(0).setSelected(1);
                            this.this$0.mapSelectList.put(sceneDeviceVo.getDeviceId(), sceneDeviceVo);
                        }
                    } else if (deviceKeys.size() > 1) {
                        // With several keys only flags equal to 1 count, so flags null, 0 and 1
                        // yield one name.
                        for (int j = 0; j < deviceKeys.size(); j++) {
                            if (deviceKeys.get(j).getSelected() != null && deviceKeys.get(j).getSelected().intValue() == 1) {
                                keyNames.add(deviceKeys.get(j).getName());
                            }
                        }
                    }
                }
                // The first device without a counted key shows a toast and aborts the whole
                // confirm, so nothing is posted or finished. Flag changes already made to earlier
                // devices remain.
                if (keyNames.size() < 1) {
                    SceneSelectDeviceListActivity sceneSelectDeviceListActivity = this.this$0;
                    sceneSelectDeviceListActivity.showToastShort(sceneSelectDeviceListActivity.getString(R.string.scene_select_device_txt_select_device));
                    return;
                }
            }
        }
        // The JSON serializes getDeviceList, not the selection map. An empty selection skips the
        // key check and still reaches this point.
        String deviceListJson = SceneSelectDeviceListActivity.getGson(this.this$0).toJson(SceneSelectDeviceListActivity.getDeviceList(this.this$0));
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        DeviceListState deviceListState = new DeviceListState();
        deviceListState.deviceListJson = deviceListJson;
        deviceListState.isTrigger = SceneSelectDeviceListActivity.isTrigger(this.this$0);
        eventBus.post(deviceListState);

        // mapActiveDevices now refers to the activity's own map object. SELECT_HOST is cleared,
        // then set to the selected host id before finishing.
        AppConstants.mapActiveDevices = this.this$0.mapSelectList;
        AppConstants.SELECT_HOST = null;
        Intent intent = new Intent();
        this.this$0.setResult(Activity.RESULT_OK, intent);
        AppConstants.SELECT_HOST = SceneSelectDeviceListActivity.getSelectedHostId(this.this$0);
        this.this$0.finish();
    }
}
