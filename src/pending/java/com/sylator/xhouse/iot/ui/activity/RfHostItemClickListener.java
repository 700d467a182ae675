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
        RfHostListActivity.getAdapter(handler.activity).setThisPosition(position);
        RfHostListActivity.getAdapter(handler.activity).notifyDataSetChanged();
        RfHostListActivity.onRfDeviceSelected(handler.activity,
            (RfDeviceVo) RfHostListActivity.getRfDeviceList(handler.activity).get(position));
    }
}
