/*
 * Handles a tap on a row of the scene's host list: it marks that row as selected in the host
 * adapter, redraws the list, and records the tapped device's id as the host to save.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.AliDeviceVo;

public final class SceneDeviceSelectListener implements ItemClickListener {
    final SceneSelectDeviceListActivity sceneSelectDeviceListActivity;

    public SceneDeviceSelectListener(SceneSelectDeviceListActivity sceneSelectDeviceListActivity) {
        this.sceneSelectDeviceListActivity = sceneSelectDeviceListActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        SceneSelectDeviceListActivity.getHostAdapter(sceneSelectDeviceListActivity).setThisPosition(position);
        SceneSelectDeviceListActivity.getHostAdapter(sceneSelectDeviceListActivity).notifyDataSetChanged();
        // position indexes the activity's host list directly, so the adapter rows must follow that
        // list's order or the wrong id is saved.
        SceneSelectDeviceListActivity.setSaveHostId(sceneSelectDeviceListActivity, ((AliDeviceVo) SceneSelectDeviceListActivity.getHostList(sceneSelectDeviceListActivity).get(position)).getId());
    }
}
