/*
 * Click listener that forwards a view click to the wrapped positive listener, doing nothing when
 * that listener is null; the NfcSetActivity reference is only kept.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcSetPositiveClickListener implements View.OnClickListener {
    final NfcSetActivity this$0;
    final View.OnClickListener positiveListener;

    public NfcSetPositiveClickListener(NfcSetActivity nfcSetActivity, View.OnClickListener positiveListener) {
        this.this$0 = nfcSetActivity;
        this.positiveListener = positiveListener;
    }

    @Override
    public final void onClick(View v) {
        if (null != this.positiveListener) {
            this.positiveListener.onClick(v);
        }
    }
}
