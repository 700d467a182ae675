/*
 * Makes the key list on WifiRFTimerActivity single-select. A tap on a row's radio button marks
 * that row selected, clears every other row, and hands the list back to the activity's adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class WifiRfTimerItemClickListener implements ItemClickListener {
    final RfTimerHandler handler;

    public WifiRfTimerItemClickListener(RfTimerHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(View view, int adapter) {
        if (view.getId() == R.id.rb_btn) {
            // Example: three keys and position 1 give isSelect false, true, false. A position
            // outside the list leaves all false. Taps on any other view are ignored.
            for (int i = 0; i < WifiRFTimerActivity.accessKeyList(this.handler.owner).size(); i++) {
                CameraLogUtils.logIntPair(adapter, i, "===", "aaaa");
                if (i == adapter) {
                    WifiRFTimerActivity.accessKeyList(this.handler.owner).get(i).isSelect = true;
                } else {
                    WifiRFTimerActivity.accessKeyList(this.handler.owner).get(i).isSelect = false;
                }
            }
            Log.e("keyList==", WifiRFTimerActivity.accessKeyList(this.handler.owner).toString());
            WifiRFTimerActivity wifiRFTimerActivity = this.handler.owner;
            wifiRFTimerActivity.adapter.setDatas(WifiRFTimerActivity.accessKeyList(wifiRFTimerActivity));
        }
    }
}
