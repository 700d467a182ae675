/*
 * Closes the given EditDialog with dismiss(true), the same call the confirm button makes, without
 * reading its input.
 */
package com.xm.ui.dialog;

import android.view.View;

import com.xm.ui.widget.dialog.EditDialog;

public final class EditDialogDismissClickListener implements View.OnClickListener {
    public final EditDialog editDialog;

    public EditDialogDismissClickListener(EditDialog editDialog) {
        this.editDialog = editDialog;
    }

    @Override
    public final void onClick(View v) {
        editDialog.dismiss(true);
    }
}
