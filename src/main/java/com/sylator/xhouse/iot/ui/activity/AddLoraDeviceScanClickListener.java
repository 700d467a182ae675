/*
 * Handles the scan button on the LoRa add-device screen by branching on the stored
 * "permission_scan" preference. While that preference still reads -1, it replaces any reminder
 * dialog on the activity with a camera-permission OptionDialog whose buttons go to a
 * LoraScanDialogListener. Otherwise it opens DefinedActivity for a result. The activity's
 * mLocationremindDialog field is the state shared with the rest of the screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

public final class AddLoraDeviceScanClickListener implements View.OnClickListener {
    final AddLoraDeviceActivity activity;

    public AddLoraDeviceScanClickListener(AddLoraDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.d(((BaseActivity) activity).TAG , "qrcode scan add");
        // -1 is also the default passed in, so a preference that was never written takes the
        // reminder path as well.
        if (((Integer) util.PrefsUtils.getPreference(activity, (Object)(-1), "permission_scan")).intValue() == -1) {
            AddLoraDeviceActivity activity = this.activity;
            Dialog dialog = this.activity.mLocationremindDialog;
            // Dismissing and clearing the old dialog before assigning a new one keeps at most one
            // reminder showing through this field.
            if (dialog != null) {
                dialog.dismiss();
                this.activity.mLocationremindDialog = null;
            }

            String title = this.activity.getString(R.string.permission_remind_camera);
            String content = this.activity.getString(R.string.permission_remind_camera);
            int themeResId = R.style.DialogTheme;
            LoraScanDialogListener listener = new LoraScanDialogListener(this.activity, this.activity);
            activity.mLocationremindDialog = new OptionDialog(29, title, content, this.activity, themeResId, listener);
            // The back key can close the reminder, but a touch outside it cannot.
            activity.mLocationremindDialog.setCancelable(true);
            activity.mLocationremindDialog.setCanceledOnTouchOutside(false);
            activity.mLocationremindDialog.show();
        } else {
            Intent intent = new Intent(this.activity, DefinedActivity.class);
            intent.putExtra("type", "bleAddCard");
            // The result comes back to the activity's onActivityResult under request code 10001.
            activity.startActivityForResult(intent, 10001);
        }

    }
}
