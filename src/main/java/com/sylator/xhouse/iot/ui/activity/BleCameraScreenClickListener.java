/*
 * One listener class serves several views of the screen-display activity. The action code fixed in
 * the constructor selects which static activity method runs on each click.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BleCameraScreenClickListener implements View.OnClickListener {
    public final int action;
    public final BleCamreaScreenDistryActivity activity;


    public BleCameraScreenClickListener(BleCamreaScreenDistryActivity activity, int action1) {
        action = action1;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Codes 0 and 1 call the set-dialog and screen-mode-dialog methods, and 2 to 4 each select
        // one screen mode. Any other value, such as 5 or -1, falls to default and dismisses the
        // mode dialog.
        switch (action) {
            case 0: {
                BleCamreaScreenDistryActivity.showSetDialog(activity);
                return;
            }
            case 1: {
                BleCamreaScreenDistryActivity.showScreenModeDialog(activity);
                return;
            }
            case 2: {
                BleCamreaScreenDistryActivity.onScreenMode1Selected(activity);
                return;
            }
            case 3: {
                BleCamreaScreenDistryActivity.onScreenMode2Selected(activity);
                return;
            }
            case 4: {
                BleCamreaScreenDistryActivity.onScreenMode3Selected(activity);
                return;
            }
            default: {
                BleCamreaScreenDistryActivity.dismissScreenModeDialog(activity);
                return;
            }
        }
    }

}
