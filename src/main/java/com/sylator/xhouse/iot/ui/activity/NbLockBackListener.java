/*
 * Click listener that closes NbLockInitActivity by calling finish on any tap.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NbLockBackListener implements View.OnClickListener {
    final NbLockInitActivity activity;

    public NbLockBackListener(NbLockInitActivity nbLockInitActivity) {
        this.activity = nbLockInitActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
