/*
 * Opens the lock or Bluetooth settings screen from the lock detail screen. It always passes the
 * device type and adds the smart lock object as the "lock" extra only for SMART_LOCK devices.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class LockDetailSettingsClickListener implements View.OnClickListener {
    final LockDetailActivity this$0;

    public LockDetailSettingsClickListener(LockDetailActivity lockDetailActivity) {
        this.this$0 = lockDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.this$0, LockOrBluetoothSetActivity.class);
        // Putting the constant first means a null device type just skips the lock extra instead of
        // throwing.
        if ("SMART_LOCK".equals(LockDetailActivity.getDeviceType(this.this$0))) {
            intent.putExtra("lock", LockDetailActivity.getSmartLock(this.this$0));
        }
        intent.putExtra("deviceType", LockDetailActivity.getDeviceType(this.this$0));
        this.this$0.startActivity(intent);
    }
}
