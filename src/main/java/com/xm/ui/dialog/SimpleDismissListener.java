package com.xm.ui.dialog;

import android.content.DialogInterface;

/**
 * Dismiss listener of a prompt that keeps no record, so closing it has nothing to clear.
 */
public final class SimpleDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public SimpleDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
