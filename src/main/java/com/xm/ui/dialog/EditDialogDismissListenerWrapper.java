/*
 * Null-tolerant adapter that forwards the dialog and the confirmed flag to the wrapped
 * EditDialog.OnDismissListener, and does nothing when it was built with null.
 */
package com.xm.ui.dialog;

import android.content.DialogInterface;

import com.xm.ui.widget.dialog.EditDialog;

public final class EditDialogDismissListenerWrapper implements EditDialog.OnDismissListener {
    public final EditDialog.OnDismissListener listener;

    public EditDialogDismissListenerWrapper(EditDialog.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog, boolean confirmed) {
        if (this.listener != null) {
            this.listener.onDismiss(dialog, confirmed);
        }
    }
}
