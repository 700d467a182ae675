/*
 * Handles the confirmation dialog of the lock detail screen. Cancel dismisses it. OK sends an
 * unlock request for the activity's device, with codes 2 and 3 for the handler, and then dismisses
 * it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class NbLockDetailDialogListener
    implements DialogListener
{

    public NbLockDetailDialogListener(final NbLockDetailActivity activity)
    {
        hostActivity = activity;
    }

    public void onClick(final View view)
    {
        switch(view.getId())
        {
            case R.id.dialog_cancel:
            // 取消
            {
                NbLockDetailActivity.getSetDialog(hostActivity).dismiss();
                break;
            }
            case R.id.dialog_ok:
            // 确认
            {
                // The request call runs first and the dialog is dismissed after it returns. No
                // exception is caught here, so a throw from the call skips the dismiss.
                ApiRequests.nbDeviceUnlock(2,
                               3,
                               hostActivity,
                               NbLockDetailActivity.getHandler(hostActivity),
                                                      NbLockDetailActivity.getUserId(hostActivity),
                        NbLockDetailActivity.getNbDeviceId(hostActivity),
                                                      NbLockDetailActivity.getToken(hostActivity),
                                                      hostActivity.TAG);
                NbLockDetailActivity.getSetDialog(hostActivity).dismiss();
                break;
            }
            default :
            {
                break;
            }
        }
    }

    final NbLockDetailActivity hostActivity;
}
