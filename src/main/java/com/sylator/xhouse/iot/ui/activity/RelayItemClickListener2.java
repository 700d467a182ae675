/*
 * Makes the relay timer's key list single-select: tapping a key's radio button selects that key
 * alone and refreshes the adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.PropertyVo;

public final class RelayItemClickListener2 implements ItemClickListener {
    final WifiRemoteRelayTimerActivity owner;

    public RelayItemClickListener2(WifiRemoteRelayTimerActivity activity) {
        this.owner = activity;
    }

    @Override 
    public final void onItemClick(View v, int position) {
        // Clicks on any view other than the radio button leave the selection unchanged.
        if (v.getId() == R.id.rb_btn) {
            // Exactly one entry ends up selected. For example, with 3 keys and position 1, the
            // flags become false, true, false.
            for (int j = 0; j < WifiRemoteRelayTimerActivity.getKeyList(this.owner).size(); j++) {
                if (j == position) {
                    ((PropertyVo) WifiRemoteRelayTimerActivity.getKeyList(this.owner).get(j)).isSelect = true;
                } else {
                    ((PropertyVo) WifiRemoteRelayTimerActivity.getKeyList(this.owner).get(j)).isSelect = false;
                }
            }
            // The whole list is handed back to the adapter so every row redraws with its new flag.
            this.owner.adapter.setDatas(WifiRemoteRelayTimerActivity.getKeyList(this.owner));
        }
    }
}
