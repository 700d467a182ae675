/*
 * Closes the AddBle4Activity dialog when a dialog button is pressed, whichever button it was.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final AddBle4Activity activity;

    public DismissDialogListener(AddBle4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The null check avoids a NullPointerException when no dialog has been created.
        if (AddBle4Activity.getDialog(this.activity) != null) {
           AddBle4Activity.getDialog(this.activity).dismiss();
        }

    }
}
