/*
 * Marks the clicked row as selected in the RF host list adapter, redraws the list, and stores the
 * device at that position as the activity's current device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceVo;

public final class RfHostItemClickListener implements ItemClickListener {
    final RfHostListHandler handler;

    public RfHostItemClickListener(RfHostListHandler handler) {

        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, int position) {
        RfHostListActivity.getRfHostListAdapter(handler.hostActivity).setThisPosition(position);
        RfHostListActivity.getRfHostListAdapter(handler.hostActivity).notifyDataSetChanged();
        // position must be a valid index into the device list, which has to line up with the
        // adapter rows.
        RfHostListActivity.setCurrRfDeviceVo(handler.hostActivity,
            (RfDeviceVo) RfHostListActivity.getDevices(handler.hostActivity).get(position));
    }
}
