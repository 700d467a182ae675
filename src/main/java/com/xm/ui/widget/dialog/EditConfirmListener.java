/*
 * Confirm-button handler for an EditDialog: it dismisses the dialog, reads its input text and
 * hands that text to the optional result listener.
 */
package com.xm.ui.widget.dialog;

import android.view.View;

public final class EditConfirmListener implements View.OnClickListener {

    public final EditDialog mDialog;

    public final EditDialog.OnEditContentListener mListener;

    public EditConfirmListener(EditDialog editdialog, EditDialog.OnEditContentListener oneditcontentlistener) {
        mDialog = editdialog;
        mListener = oneditcontentlistener;
    }

    @Override
    public final void onClick(View view) {
        mDialog.dismiss(true);
        // Input is read only after dismiss(true) returns.
        String s = mDialog.getInputText();
        if (mListener != null) {
            mListener.onResult(s);
        }
    }
}
