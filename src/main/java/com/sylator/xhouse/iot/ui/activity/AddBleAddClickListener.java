/*
 * Handles taps in a BLE device list. A tap on the add button marks the activity as adding, stops
 * any scan and, 100 ms later, passes this listener and the tapped position to AddBle4ScanRunnable.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class AddBleAddClickListener implements ItemClickListener {

    final AddBle4Activity outer;

    public AddBleAddClickListener(AddBle4Activity activity) {
        this.outer = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        try {
            if (v.getId() == R.id.btn_ble_add) {
                // While an add is still in progress, a further tap only shows a wait message, so
                // this listener does not start a second add.
                if (AddBle4Activity.isAdding(this.outer)) {
                    this.outer.showToastShort(this.outer.getString(R.string.add_blue_txt_adding_wait));
                    return;
                }
                // The flag is set before the delayed task is posted, so a tap that arrives during
                // the 100 ms delay is already rejected.
                AddBle4Activity.setAdding(this.outer,true);
                if (AddBle4Activity.getController(this.outer) != null) {
                    AddBle4Activity.getController(this.outer).stopScan();
                }

                this.outer.showToastShort(this.outer.getString(R.string.add_blue_txt_adding_start));
                (new Handler()).postDelayed(new AddBle4ScanRunnable(this, position), 100L);
            }
        } catch (Exception e) {
        }

    }
}
