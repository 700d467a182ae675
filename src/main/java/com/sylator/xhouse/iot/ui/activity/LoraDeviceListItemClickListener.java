/*
 * Item click handler for the Lora device list. It moves the adapter's selection to the tapped row,
 * stores that row's host as the checked device and flips the row's isAdd flag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHostVo;

public final class LoraDeviceListItemClickListener implements ItemClickListener {
    final LoraDeviceListHandler handler;

    public LoraDeviceListItemClickListener(LoraDeviceListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(View view, int i) {
        LoraDeviceListActivity.getAdapter(this.handler.activity).setThisPosition(i);
        LoraDeviceListActivity.getAdapter(this.handler.activity).notifyDataSetChanged();
        LoraDeviceListActivity.setCheckDevice(this.handler.activity, (LoraHostVo) LoraDeviceListActivity.getDeviceInfoList(this.handler.activity).get(i));
        // A null or 0 isAdd becomes 1 and any other value becomes 0, so repeated taps on one row
        // alternate the flag.
        if (LoraDeviceListActivity.getCheckDevice(this.handler.activity).getIsAdd() == null || LoraDeviceListActivity.getCheckDevice(this.handler.activity).getIsAdd().intValue() == 0) {
            ((LoraHostVo) LoraDeviceListActivity.getDeviceInfoList(this.handler.activity).get(i)).setIsAdd(Integer.valueOf(1));
        } else {
            ((LoraHostVo) LoraDeviceListActivity.getDeviceInfoList(this.handler.activity).get(i)).setIsAdd(Integer.valueOf(0));
        }
    }
}
