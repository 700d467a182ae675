/*
 * Click handler that calls dismiss(true) on the EditDialog it was built with, whatever view was
 * clicked.
 */
package com.xm.ui.widget.dialog;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final EditDialog mDialog;

    public DismissDialogListener(EditDialog editdialog) {
        mDialog = editdialog;
    }

    @Override
    public final void onClick(View view) {
        mDialog.dismiss(true);
    }
}
