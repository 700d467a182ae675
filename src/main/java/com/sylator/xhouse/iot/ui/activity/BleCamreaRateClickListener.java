/*
 * Routes clicks from one setting row to the matching picker dialog on the camera rate activity.
 * The dialog is chosen by the action index fixed at construction.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BleCamreaRateClickListener implements View.OnClickListener {
    public final int action;
    public final BleCamreaRateActivity activity;

    public BleCamreaRateClickListener(BleCamreaRateActivity bleCamreaRateActivity, int i) {
        this.action = i;
        this.activity = bleCamreaRateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BleCamreaRateActivity bleCamreaRateActivity = this.activity;
        // Actions 1 to 4 open the baud rate, data bits, stop bits and parity dialogs with argument
        // 1. Actions 6 to 9 open the same dialogs with 2. 0 opens the function dialog with 2 and 5
        // with 1. Any value outside 0 to 8, such as 9, falls to the parity dialog with 2.
        switch (this.action) {
            case 0:
                bleCamreaRateActivity.showFunctionDialog(2);
                break;
            case 1:
                bleCamreaRateActivity.showBaudRateDialog(1);
                break;
            case 2:
                bleCamreaRateActivity.showDataBitsDialog(1);
                break;
            case 3:
                bleCamreaRateActivity.showStopBitsDialog(1);
                break;
            case 4:
                bleCamreaRateActivity.showParityDialog(1);
                break;
            case 5:
                bleCamreaRateActivity.showFunctionDialog(1);
                break;
            case 6:
                bleCamreaRateActivity.showBaudRateDialog(2);
                break;
            case 7:
                bleCamreaRateActivity.showDataBitsDialog(2);
                break;
            case 8:
                bleCamreaRateActivity.showStopBitsDialog(2);
                break;
            default:
                bleCamreaRateActivity.showParityDialog(2);
                break;
        }
    }
}
