/*
 * Turns clicks in SmartdeviceCustomizeActivity's list into BleMessage events on the default
 * EventBus. Each message carries the first two characters of the clicked entry in
 * activity.datasorde together with a code. The action button sends 111. The switch flips
 * holidaystatus, sends 112 and sets the adapter's switch to match. The row or next arrow sends 111
 * for entries starting 08 or 09, and 114 for entries starting 05.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import org.greenrobot.eventbus.EventBus;

public final class SmartdeviceItemClickListener implements ItemClickListener {
    final SmartdeviceCustomizeActivity activity;

    public SmartdeviceItemClickListener(SmartdeviceCustomizeActivity smartdeviceCustomizeActivity) {
        this.activity = smartdeviceCustomizeActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (view.getId() == R.id.btn_actoin) {
            // substring(0, 2) needs each datasorde entry to have at least two characters, or it
            // throws StringIndexOutOfBoundsException.
            EventBus.getDefault().post(new BleMessage(this.activity.datasorde.get(i).substring(0, 2), 111));
        } else if (view.getId() == R.id.img_switch) {
            SmartdeviceCustomizeActivity smartdeviceCustomizeActivity = this.activity;
            int status = smartdeviceCustomizeActivity.holidaystatus;
            // holidaystatus 0 or 1 becomes 2 and the switch is shown off. Any other value becomes
            // 0 and the switch is shown on. Example: 1 becomes 2 (unchecked), a second tap turns
            // it to 0 (checked). Both branches post the same 112 message, so the new state is kept
            // only in holidaystatus and the adapter.
            if (status == 1 || status == 0) {
                this.activity.holidaystatus = 2;
                EventBus.getDefault().post(new BleMessage(this.activity.datasorde.get(i).substring(0, 2), 112));
                this.activity.mAdapter.setSwitchChecked(false);
            } else {
                smartdeviceCustomizeActivity.holidaystatus = 0;
                EventBus.getDefault().post(new BleMessage(this.activity.datasorde.get(i).substring(0, 2), 112));
                this.activity.mAdapter.setSwitchChecked(true);
            }
        } else if (view.getId() == R.id.ll_item || view.getId() == R.id.img_next) {
            // A row starting 08 or 09 behaves like the action button. A row starting 05 posts 114.
            // Any other prefix posts nothing.
            if (TextUtils.equals(this.activity.datasorde.get(i).substring(0, 2), "08") || TextUtils.equals(this.activity.datasorde.get(i).substring(0, 2), "09")) {
                EventBus.getDefault().post(new BleMessage(this.activity.datasorde.get(i).substring(0, 2), 111));
            }
            if (TextUtils.equals(this.activity.datasorde.get(i).substring(0, 2), "05")) {
                EventBus.getDefault().post(new BleMessage(this.activity.datasorde.get(i).substring(0, 2), 114));
            }
        }
    }
}
