package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public final class RfRemoteSwipeListener implements SwipeRecyclerView.OnSwipeRecyclerViewListener {
    final RfRemoteDetailActivity activity;

    public RfRemoteSwipeListener(RfRemoteDetailActivity rfRemoteDetailActivity) {
        this.activity = rfRemoteDetailActivity;
    }

    @Override
    public final void onLoadNext() {
        // Once isNodata is set, load-next only shows a toast. pageNo advances only while more data
        // may exist.
        if (this.activity.isNodata) {
            RfRemoteDetailActivity rfRemoteDetailActivity = this.activity;
            rfRemoteDetailActivity.showToastShort(rfRemoteDetailActivity.getString(R.string.opt_log_txt_no_more));
        } else {
            this.activity.pageNo++;
            RfRemoteDetailActivity.loadDeviceOperates(this.activity);
        }
        // complete() runs on both branches, so the loading indicator always stops.
        RfRemoteDetailActivity.getSwipeRecyclerView(this.activity).complete();
    }

    @Override
    public final void onRefresh() {
        // Refresh clears rows, resets to page 1 and clears isNodata before reloading. Without
        // resetting isNodata, load-next would stay blocked.
        RfRemoteDetailActivity.getRfDeviceOperatesVoList(this.activity).clear();
        this.activity.pageNo = 1;
        this.activity.isNodata = false;
        RfRemoteDetailActivity.getAdapter(this.activity).notifyDataSetChanged();
        this.activity.initData();
    }
}
