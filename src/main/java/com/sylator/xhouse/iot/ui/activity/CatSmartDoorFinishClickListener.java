/*
 * Dialog button listener that closes the smart-door detail screen and then dismisses the dialog,
 * whichever button was pressed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class CatSmartDoorFinishClickListener implements DialogInterface.OnClickListener {
    final CatSmartDoorDetailActivity catActivity;
    public CatSmartDoorFinishClickListener(CatSmartDoorDetailActivity catSmartDoorDetailActivity) {
        catActivity = catSmartDoorDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The screen is finished before the dialog is dismissed; the which argument is not
        // checked.
        catActivity.finish();
        dialogInterface.dismiss();
    }
}
