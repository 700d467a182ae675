/*
 * Shows at most one add-device error dialog at a time. The dialog is held in a static field, and
 * the click listener dismisses it through that same field.
 */
package util;

import android.app.Activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.AddErrorDialog;

public abstract class DeviceAddErrorDialogHelper {

    static AddErrorDialog addDeviceErrorDialog;

    public static void showAddDeviceError(Activity activity, int errorId) {
        // Any earlier dialog is dismissed and dropped first, so repeated calls never stack
        // dialogs; this happens even when the activity is finishing.
        if (addDeviceErrorDialog != null) {
            addDeviceErrorDialog.dismiss();
            addDeviceErrorDialog = null;
        }
        // A finishing activity gets no new dialog, and the field is left null.
        if (activity.isFinishing()) {
            return;
        }
        addDeviceErrorDialog = new AddErrorDialog(errorId, activity.getString(R.string.dialog_tips), activity, R.style.DialogTheme, new DeviceAddErrorClickListener());
        addDeviceErrorDialog.setCancelable(true);
        // Back cancels the dialog, but a touch outside it does not.
        addDeviceErrorDialog.setCanceledOnTouchOutside(false);
        addDeviceErrorDialog.show();
    }
}
