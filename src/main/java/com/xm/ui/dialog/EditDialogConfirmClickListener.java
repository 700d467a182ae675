/*
 * Confirm button for an EditDialog that dismisses it with true, then reads the input text and
 * passes it to the optional content listener.
 */
package com.xm.ui.dialog;

import android.view.View;

import com.xm.ui.widget.dialog.EditDialog;

public final class EditDialogConfirmClickListener implements View.OnClickListener {
    public final EditDialog editDialog;
    public final EditDialog.OnEditContentListener listener;

    public EditDialogConfirmClickListener(EditDialog editDialog, EditDialog.OnEditContentListener listener) {
        this.editDialog = editDialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        EditDialog editDialog = this.editDialog;
        editDialog.dismiss(true);
        // The text is read after dismiss(true), so the listener sees whatever getInputText returns
        // once the dialog has closed.
        String editContent = editDialog.getInputText();
        if (listener != null) {
            listener.onResult(editContent);
        }
    }
}
