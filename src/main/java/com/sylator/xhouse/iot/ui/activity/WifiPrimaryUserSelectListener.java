/*
 * Keeps the primary-user radio list of WifiChangePrimaryUserActivity in step with a tap. The
 * adapter's checked position, the redrawn rows and the activity's stored selection all move to the
 * tapped index.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;

public final class WifiPrimaryUserSelectListener implements RadioItemClickListener {
    final WifiChangePrimaryUserHandler this$1;

    public WifiPrimaryUserSelectListener(WifiChangePrimaryUserHandler wifiChangePrimaryUserHandler) {
        this.this$1 = wifiChangePrimaryUserHandler;
    }

    @Override
    public final void onRadioItemClick(View view, int i, RadioButton radioButton) {
        WifiChangePrimaryUserActivity.getUserAdapter(this.this$1.wifiChangePrimaryUserActivity).setThisPosition(i);
        // A full refresh lets every row rebind against the new checked position.
        WifiChangePrimaryUserActivity.getUserAdapter(this.this$1.wifiChangePrimaryUserActivity).notifyDataSetChanged();
        WifiChangePrimaryUserActivity.setSelectedPosition(this.this$1.wifiChangePrimaryUserActivity, i);
    }
}
