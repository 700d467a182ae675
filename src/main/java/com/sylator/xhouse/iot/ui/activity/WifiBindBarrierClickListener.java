/*
 * Reacts to row clicks in the barrier list only when the unbind button was tapped, opening the
 * unbind dialog for that row's position; other views in the row are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class WifiBindBarrierClickListener implements ItemClickListener {
    final WifiBindBarrierListActivity activity;
    public WifiBindBarrierClickListener(WifiBindBarrierListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.btn_unbind) {
            WifiBindBarrierListActivity.showBindDialog(activity, position);
        }
    }
}
