package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

public final class NfcSetClickListener6 implements View.OnClickListener {
    final NfcSetActivity this$0;

    public NfcSetClickListener6(NfcSetActivity nfcSetActivity) {
        this.this$0 = nfcSetActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stays on the current step until an open or close code is chosen; null counts as empty.
        if (TextUtils.isEmpty(NfcSetActivity.getSelectedCode(this.this$0))) {
            return;
        }
        this.this$0.showStep(2, null);
    }
}
