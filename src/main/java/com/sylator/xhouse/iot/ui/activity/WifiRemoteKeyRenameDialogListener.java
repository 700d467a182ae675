/*
 * Handles the buttons of the rename dialog for one key of a WiFi remote. Cancel dismisses the
 * dialog. OK validates the typed name, writes it into every key list entry that matches the stored
 * key, and dismisses the dialog. A click flag kept on the activity is set while the OK path runs
 * and cleared on each exit.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class WifiRemoteKeyRenameDialogListener implements DeviceSetDialog.DialogListener {

    /**
     * Label passed, along with the edit text, to the helper when a name is accepted.
     */
    final TextView textView;

    /**
     * Identifier of the key being renamed; compared against each list entry's key.
     */
    final String key;

    final WifiRemoteKeySetActivity keySetActivity;

    public WifiRemoteKeyRenameDialogListener(WifiRemoteKeySetActivity wifiRemoteKeySetActivity, TextView renameTextView, String key) {
        keySetActivity = wifiRemoteKeySetActivity;
        textView = renameTextView;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // Looked up once for both buttons, although the cancel path does not use it.
        EditText editText = (EditText) WifiRemoteKeySetActivity.getSetDialog(keySetActivity).findViewById(R.id.dialog_edt_name);
        int viewId = view.getId();
        if (viewId == R.id.dialog_cancel) {
                WifiRemoteKeySetActivity.getSetDialog(keySetActivity).dismiss();
        } else if (viewId == R.id.dialog_ok) {
                // If the flag is already set, this press only clears it and returns without
                // renaming.
                if (WifiRemoteKeySetActivity.isClick(keySetActivity)) {
                    WifiRemoteKeySetActivity.setClick(keySetActivity, false);
                    return;
                }
                WifiRemoteKeySetActivity.setClick(keySetActivity, true);
                // A name made only of spaces trims to empty and is rejected; the flag is cleared
                // so the next OK press is handled normally.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    keySetActivity.showToastShort(keySetActivity.getString(R.string.device_set_txt_enter_name));
                    WifiRemoteKeySetActivity.setClick(keySetActivity, false);
                    return;
                }
                cn.jiguang.a.LogAndViewSteps.copyTypedText(editText, textView);
                // The trimmed name is stored on the activity and read back below for each matching
                // entry.
                WifiRemoteKeySetActivity.setAlertName(keySetActivity, editText.getText().toString().trim());
                //修改key
                for (int i = 0; i < WifiRemoteKeySetActivity.getKeyList(keySetActivity).size(); i++) {
                    // TextUtils.equals does not throw on null and treats two nulls as equal; the
                    // loop does not stop at the first match, so duplicate keys are all renamed.
                    if (TextUtils.equals(key, WifiRemoteKeySetActivity.getKeyList(keySetActivity).get(i).key)) {
                        WifiRemoteKeySetActivity.getKeyList(keySetActivity).get(i).name = WifiRemoteKeySetActivity.getAlertName(keySetActivity);
                    }
                }

                if (WifiRemoteKeySetActivity.getSetDialog(keySetActivity) != null) {
                    WifiRemoteKeySetActivity.getSetDialog(keySetActivity).dismiss();
                }
                // Clearing the flag here lets the next OK press through.
                WifiRemoteKeySetActivity.setClick(keySetActivity, false);
        }
    }
}
