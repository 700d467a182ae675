/*
 * Runnable that shows the short data-timeout toast on Ble092DetailActivity, so the toast can be
 * posted and shown later.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

public final class DataTimeoutToast2 implements Runnable {

    final Ble092DetailActivity outer;

    public DataTimeoutToast2(Ble092DetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.outer, this.outer.getResources().getString(R.string.ble_datatimeout), Toast.LENGTH_SHORT).show();
    }
}
