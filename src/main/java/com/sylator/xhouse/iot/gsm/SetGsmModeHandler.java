/*
 * Drives the switch-mode screen from server replies: case 4 sets the radios from the device's
 * Switch_1 mode, case 2 handles the reply to a mode change and, in dot mode, chains a relay-time
 * submit, and case 0 ends that chain. Errors become what 3 messages shown as toasts, and 10000123
 * clears the stored session.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import app.constants.AppConstants;
import org.json.JSONObject;

public final class SetGsmModeHandler extends Handler {
    final SetGsmModeActivity owner;

    public SetGsmModeHandler(SetGsmModeActivity setGsmModeActivity) {
        this.owner = setGsmModeActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String retJson;
        switch (msg.what) {
            case 0:
                retJson = (String) msg.obj;
                // The typed relay time is copied into the shared AppConstants.currRelay only on
                // this reply, before the screen closes.
                AppConstants.currRelay = this.owner.edtRelayTime.getText().toString();
                this.owner.showToastShort(this.owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                this.owner.finish();
                break;
            case 2:
                retJson = (String) msg.obj;
                try {
                    // The value is discarded; the call only checks that "result" exists, and a
                    // missing key throws into the catch, which reposts the error as what 3.
                    new JSONObject(retJson).getString("result");
                    // In dot mode the screen stays open until case 0; in latch mode it closes now,
                    // since there is no relay time to send.
                    if (this.owner.radioDot.isChecked()) {
                        SetGsmModeActivity.submitRelayTime(this.owner);
                        break;
                    }
                    this.owner.showToastShort(this.owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                    this.owner.finish();
                    break;
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(this.owner.mHandler, e.getMessage(), 3);
                    return;
                }
            case 3:
                this.owner.showToastShort((String) msg.obj);
                break;
            case 4:
                try {
                    retJson = (String) msg.obj;
                    List<PropertyVo> voList = (List<PropertyVo>) SetGsmModeActivity.getGson(this.owner).fromJson(new JSONObject(retJson).getJSONObject("result").getString("properties"), new PropertyListCallback(this).getType());
                    if (voList != null && voList.size() > 0) {
                        for (int i = 0; i < voList.size(); i++) {
                            // Only Switch_1 is used: mode "2" selects latch and hides ll_sock,
                            // while any other mode, including null, selects dot and shows it;
                            // these match the "2" and "1" values SetGsmModeSaveClickListener
                            // sends.
                            if (TextUtils.equals(voList.get(i).key, "Switch_1")) {
                                if (TextUtils.equals(voList.get(i).mode, "2")) {
                                    this.owner.radioDot.setChecked(false);
                                    this.owner.radioLatch.setChecked(true);
                                    this.owner.ll_sock.setVisibility(View.GONE);
                                } else {
                                    this.owner.radioDot.setChecked(true);
                                    this.owner.radioLatch.setChecked(false);
                                    this.owner.ll_sock.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    }
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // A bad reply is only logged; the radios keep their previous state.
                    CameraLogUtils.appendErrorAndLog(e2, new StringBuilder("handleMessage: "), this.owner.TAG);
                    return;
                }
            case 10000123:
                // Login no longer valid: clear the stored session
                retJson = (String) msg.obj;
                Toast.makeText(this.owner, retJson, Toast.LENGTH_SHORT).show();
                this.owner.editor.putString("token", "");
                this.owner.editor.putString("userId", "");
                // Token and userId are blanked and committed before CommonUtils.logout.
                this.owner.editor.commit();
                CommonUtils.logout(this.owner);
                break;
        }
        super.handleMessage(msg);
    }
}
