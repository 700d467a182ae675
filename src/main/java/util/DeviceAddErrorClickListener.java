/*
 * Handles clicks in the add-device error dialog: a click on either the cancel view or the OK view
 * dismisses the dialog that the helper keeps in its shared static field.
 */
package util;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceAddErrorDialog$DialogListener;

public final class DeviceAddErrorClickListener implements DeviceAddErrorDialog$DialogListener {

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            DeviceAddErrorDialogHelper.addDeviceErrorDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            DeviceAddErrorDialogHelper.addDeviceErrorDialog.dismiss();
        }
    }
}
