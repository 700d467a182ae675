/*
 * Button handler for the rename dialog on the Wi-Fi remote button list. Cancel closes the dialog.
 * OK checks the typed name and sends an update for the button, using the icon and switch label
 * captured at construction.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

public final class RemoteButtonDialogListener implements DialogListener {
    final WifiRemoteButtonListActivity this$0;
    /**
     * These two values are fixed for each listener instance; only the name comes from user input.
     */
    final String val$buttonIcon;
    final String val$switchLabel;

    public RemoteButtonDialogListener(WifiRemoteButtonListActivity activity, String buttonIcon, String switchLabel) {
        super();
        this.this$0 = activity;
        this.val$buttonIcon = buttonIcon;
        this.val$switchLabel = switchLabel;
    }

    @Override
    public void onClick(View view) {
        // The dialog is fetched on every click, so the edit text belongs to whichever dialog the
        // activity currently holds.
        EditText editText = WifiRemoteButtonListActivity.getSetDialog(this.this$0).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if(id == R.id.dialog_cancel) {
            WifiRemoteButtonListActivity.getSetDialog(this.this$0).dismiss();
        } else if(id == R.id.dialog_ok) {
            // An empty name shows a toast and leaves the dialog open.
            if(CameraLogUtils.isTextEmpty(editText)) {
                this.this$0.showToastShort(this.this$0.getString(R.string.device_set_txt_enter_name));
                return;
            }

            try {
                // The name is trimmed before sending, and the reply goes to the activity's handler
                // with code 10.
                ApiRequests.updateRemoteButton(this.this$0, WifiRemoteButtonListActivity.getToken(this.this$0), WifiRemoteButtonListActivity.getUserId(this.this$0), this.this$0.remoteId, this.val$buttonIcon, editText.getText().toString().trim(), this.val$switchLabel, WifiRemoteButtonListActivity.getHandler(this.this$0), 10, this.this$0.TAG);
            } catch(Exception e) {
                // If the call throws, its message is posted as code 9 and the dialog stays open.
                CommonUtils.sendHandlerMessage(WifiRemoteButtonListActivity.getHandler(this.this$0), e.getMessage(), 9);
                return;
            }

            WifiRemoteButtonListActivity.getSetDialog(this.this$0).dismiss();
        }

    }
}
