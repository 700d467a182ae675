/*
 * Handles the buttons of the key rename dialog on WifiRfKeySetActivity for one key; the key's
 * label view and key string are fixed at construction. Cancel dismisses the dialog. OK checks the
 * trimmed input, copies it to the label and stores it as the activity's alert name. It then
 * renames the matching entries in the activity's key list and dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class RfKeySetDialogListener implements DeviceSetDialog.DialogListener {
    final WifiRfKeySetActivity keySetActivity;
    final TextView textView;
    final String key;

    public RfKeySetDialogListener(WifiRfKeySetActivity activity, TextView textView, String s) {
        this.keySetActivity = activity;
        this.textView = textView;
        this.key = s;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        // The edit field is looked up before the button is identified, so the dialog must already
        // be set on the activity for either button.
        EditText editText = WifiRfKeySetActivity.getSetDialog(keySetActivity).findViewById(R.id.dialog_edt_name);
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiRfKeySetActivity.getSetDialog(keySetActivity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // While the click flag is set, an OK press only clears the flag and does nothing else;
            // every path below ends by clearing it again.
            if (WifiRfKeySetActivity.isClick(keySetActivity)) {
                WifiRfKeySetActivity.setClick(keySetActivity, false);
                return;
            }
            WifiRfKeySetActivity.setClick(keySetActivity, true);
            // Input such as "  Door " is trimmed to "Door"; input that is blank after trimming
            // shows a prompt and leaves the dialog open.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                WifiRfKeySetActivity wifiRfKeySetActivity = keySetActivity;
                wifiRfKeySetActivity.showToastShort(wifiRfKeySetActivity.getString(R.string.device_set_txt_enter_name));
                WifiRfKeySetActivity.setClick(keySetActivity, false);
                return;
            }
            cn.jiguang.a.LogAndViewSteps.copyTypedText(editText, textView);
            WifiRfKeySetActivity.setAlertName(keySetActivity, editText.getText().toString().trim());
            // Every entry whose key equals this key is renamed, so duplicates all get the same
            // name; TextUtils.equals treats two nulls as equal.
            for (int i = 0; i < WifiRfKeySetActivity.getKeyList(keySetActivity).size(); i++) {
                if (TextUtils.equals(key, WifiRfKeySetActivity.getKeyList(keySetActivity).get(i).key)) {
                    WifiRfKeySetActivity.getKeyList(keySetActivity).get(i).name = WifiRfKeySetActivity.getAlertName(keySetActivity);
                }
            }
            if (WifiRfKeySetActivity.getSetDialog(keySetActivity) != null) {
                WifiRfKeySetActivity.getSetDialog(keySetActivity).dismiss();
            }
            WifiRfKeySetActivity.setClick(keySetActivity, false);
        }
    }
}
