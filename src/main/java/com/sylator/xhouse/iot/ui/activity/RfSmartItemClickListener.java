/*
 * Handles row clicks in RfSmartListActivity's list: only taps on the unbind button open the bind
 * dialog for that row's position, and other views are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RfSmartItemClickListener implements ItemClickListener {

    final RfSmartListActivity this$0;

    @Override
    public final void onItemClick(View view, int position) {
        if (view.getId() == R.id.btn_unbind) {
            RfSmartListActivity.showBindDialog(this$0, position);
        }
    }

    public RfSmartItemClickListener(RfSmartListActivity rfsmartlistactivity) {
        this$0 = rfsmartlistactivity;
    }
}
