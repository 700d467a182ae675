/*
 * Item click handler for the camera's Wi-Fi list. It opens XmSmartChangeNetWorkActivity, passing
 * the camera's devId as "deviceId" and the tapped entry's SSID as "ssid".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.jiefeng.quick.view.XmSmartChangeNetWorkActivity;

public final class XmWlanItemClickListener implements ItemClickListener {
    final XmCameraWlanSetActivity activity;

    public XmWlanItemClickListener(XmCameraWlanSetActivity xmCameraWlanSetActivity) {
        this.activity = xmCameraWlanSetActivity;
    }

    @Override
    public final void onItemClick(View v, int position) {
        Intent intent = new Intent(this.activity, XmSmartChangeNetWorkActivity.class);
        intent.putExtra("deviceId", this.activity.devId);
        // position indexes datas directly, so it must be within the list's current size when the
        // click arrives.
        intent.putExtra("ssid", this.activity.datas.get(position).ssid);
        this.activity.startActivity(intent);
    }
}
