/*
 * Click listener that dismisses the AlertDialog it was built with. Both the case 0 and default
 * branches dismiss it, so the result is the same for every mode value.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The dialog has to be non-null by click time, because onClick calls dismiss on it without a
     * check.
     */
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = CustomizeTimeActivity.TYPE_ONCE;
                dialog.dismiss();
                return;
            default:
                int i2 = CustomizeTimeActivity.TYPE_ONCE;
                dialog.dismiss();
                return;
        }
    }
}
