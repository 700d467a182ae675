/*
 * Click handler that opens LockGeneratePasswordActivity for the lock in LockDetailActivity,
 * passing the owner's smart lock as the "device" extra and SMART_LOCK as "deviceType".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class LockDetailPasswordListener implements View.OnClickListener {
    final LockDetailActivity owner;

    public LockDetailPasswordListener(LockDetailActivity lockDetailActivity) {
        this.owner = lockDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner, LockGeneratePasswordActivity.class);
        intent.putExtra("device", LockDetailActivity.getSmartLock(this.owner));
        intent.putExtra("deviceType", "SMART_LOCK");
        this.owner.startActivity(intent);
    }
}
