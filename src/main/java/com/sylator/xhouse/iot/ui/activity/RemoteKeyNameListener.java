/*
 * Handles the buttons of the dialog that renames one key of a remote control in
 * RfRemoteKeySetActivity. Cancel closes the dialog. OK checks the trimmed name, shows it in the
 * given TextView and stores it as the activity's alert name. It then renames every list entry
 * whose key matches, closes the dialog and clears the activity's click flag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import cn.jiguang.a.LogAndViewSteps;

public final class RemoteKeyNameListener implements DeviceSetDialog.DialogListener {


    final String key;
    final RfRemoteKeySetActivity activity;
    final TextView textView;

    public RemoteKeyNameListener( RfRemoteKeySetActivity activity, TextView textView, String key) {
        this.activity = activity;
        this.textView = textView;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        final EditText edtName = RfRemoteKeySetActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);
        int intviewId = v.getId();
        if (intviewId == R.id.dialog_cancel) {
            String msg = edtName.getText().toString();
            RfRemoteKeySetActivity.getSetDialog(activity).dismiss();
        } else if (intviewId == R.id.dialog_ok) {
            // The activity's click flag guards against handling OK twice. If it is already set,
            // this tap only clears it and saves nothing.
            if (RfRemoteKeySetActivity.getIsClick(activity)) {
                RfRemoteKeySetActivity.setIsClick(activity, false);
                return;
            } else {
                RfRemoteKeySetActivity.setIsClick(activity, true);
            }
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                // The flag is cleared on an empty name so that the next OK tap is processed.
                RfRemoteKeySetActivity.setIsClick(activity, false);
                return;
            }
            LogAndViewSteps.copyTypedText(edtName, textView);

            RfRemoteKeySetActivity.setAlertName(activity,edtName.getText().toString().trim());

            // Every entry with an equal key is renamed, not just the first match.
            for (int i = 0; i < RfRemoteKeySetActivity.getRcKeyVoList(activity).size(); i++) {
                if (TextUtils.equals(RfRemoteKeySetActivity.getRcKeyVoList(activity).get(i).key, key)) {
                    RfRemoteKeySetActivity.getRcKeyVoList(activity).get(i).setName(RfRemoteKeySetActivity.getAlertName(activity));
                }
            }


            if (RfRemoteKeySetActivity.getSetDialog(activity) != null) {
                RfRemoteKeySetActivity.getSetDialog(activity).dismiss();
            }
            RfRemoteKeySetActivity.setIsClick(activity, false);
        }


    }
}
