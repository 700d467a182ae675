/*
 * Handles a tap on a LoRa host row through the activity held by LoraHostListHandler. The adapter
 * marks the tapped position and redraws, and the tapped host becomes the checked device. In
 * isLoraAH mode the tap toggles the host's isAdd flag; otherwise it records the host's id as the
 * chosen device id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHostVo;

public final class LoraHostItemClickListener implements ItemClickListener {
    final LoraHostListHandler handler;

    public LoraHostItemClickListener(LoraHostListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View v, int position) {
        LoraHostListActivity.getAdapter(handler.activity).setThisPosition(position);
        LoraHostListActivity.getAdapter(handler.activity).notifyDataSetChanged();
        LoraHostListActivity.setCheckDevice(handler.activity,
                (LoraHostVo) LoraHostListActivity.getDeviceInfoList(handler.activity).get(position));
        if (handler.activity.isLoraAH) {
            //添加状态直接取消
            if (LoraHostListActivity.getCheckDevice(handler.activity).getIsAdd() != null
                    && LoraHostListActivity.getCheckDevice(handler.activity).getIsAdd() != 0) {
                ((LoraHostVo) LoraHostListActivity.getDeviceInfoList(handler.activity).get(position)).setIsAdd(0);
            } else {
                ((LoraHostVo) LoraHostListActivity.getDeviceInfoList(handler.activity).get(position)).setIsAdd(1);
            }
        } else {
            LoraHostListActivity.setChooseLoraDeviceId(handler.activity,
                    ((LoraHostVo) LoraHostListActivity.getDeviceInfoList(handler.activity).get(position)).getId());
        }
    }
}
