/*
 * Handles UI messages for an RFDeviceReversalActivity, reaching its countdown timer, handler,
 * editor and isShowing flag through the activity's static accessors. Message 12 shows a string and
 * starts the countdown. Message 13 shows the text in msg.obj and stops the countdown and progress
 * dialog. Message 14 parses a JSON reply whose result field drives the dialog and timer. Message
 * 10000123 ends the session.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class RfDeviceReversalHandler extends Handler {
    final RFDeviceReversalActivity reversalActivity;

    public RfDeviceReversalHandler(RFDeviceReversalActivity activity) {
        this.reversalActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String str;
        switch (msg.what) {
            case 12:
                this.reversalActivity.showToastShort(this.reversalActivity.getResources().getString(R.string.scene_detail_txt_action_s));
                RFDeviceReversalActivity.startTimeCount(this.reversalActivity);
                break;
            case 13:
                RFDeviceReversalActivity rFDeviceReversalActive = this.reversalActivity;
                str = (String) msg.obj;
                rFDeviceReversalActive.showToastShort(str);
                // The timer can still be null if it was never started, so each cancel is guarded.
                if (RFDeviceReversalActivity.getTimeCount(this.reversalActivity) != null) {
                    RFDeviceReversalActivity.getTimeCount(this.reversalActivity).cancel();
                }
                this.reversalActivity.hindProDialog();
                break;
            case 14:
                str = (String) msg.obj;
                try {
                    // optInt yields 0 when "result" is absent or not a number, which matches no
                    // case, so nothing happens; text that is not JSON throws into the catch below.
                    switch (new JSONObject(str).optInt("result")) {
                        // Each result-1 reply restarts the countdown, and isShowing makes the
                        // progress dialog open only once across repeated 1 replies.
                        case 1:
                            RFDeviceReversalActivity.startTimeCount(this.reversalActivity);
                            if (!this.reversalActivity.isShowing) {
                                this.reversalActivity.showProDialog(this.reversalActivity.getString(R.string.rf_learn_pro_ing));
                                this.reversalActivity.isShowing = true;
                                break;
                            }
                            break;
                        // Result 2 clears everything, shows a string and closes the screen.
                        case 2:
                            if (RFDeviceReversalActivity.getTimeCount(this.reversalActivity) != null) {
                                RFDeviceReversalActivity.getTimeCount(this.reversalActivity).cancel();
                            }
                            this.reversalActivity.isShowing = false;
                            this.reversalActivity.hindProDialog();
                            this.reversalActivity.showToastShort(this.reversalActivity.getResources().getString(R.string.one_key_match_txt_learn_s));
                            this.reversalActivity.finish();
                            break;
                        // Result 3 does the same teardown but leaves the screen open.
                        case 3:
                            if (RFDeviceReversalActivity.getTimeCount(this.reversalActivity) != null) {
                                RFDeviceReversalActivity.getTimeCount(this.reversalActivity).cancel();
                            }
                            this.reversalActivity.isShowing = false;
                            this.reversalActivity.showToastShort(this.reversalActivity.getResources().getString(R.string.return_learn_fail));
                            this.reversalActivity.hindProDialog();
                            break;
                    }
                } catch (Exception e) {
                    // On a parse failure the dialog is hidden and the error text is forwarded to
                    // the activity's handler with code 1; the early return skips
                    // super.handleMessage.
                    e.printStackTrace();
                    this.reversalActivity.hindProDialog();
                    CommonUtils.sendHandlerMessage(RFDeviceReversalActivity.getHandler(this.reversalActivity), e.getMessage(), 1);
                    return;
                }
                break;
            case 10000123:
                // Session no longer valid: clear stored credentials and log out
                Toast.makeText(this.reversalActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                RFDeviceReversalActivity.getEditor(this.reversalActivity).putString("token", "");
                RFDeviceReversalActivity.getEditor(this.reversalActivity).putString("userId", "");
                // commit() writes synchronously, so the blanked token and userId are stored before
                // logout runs.
                RFDeviceReversalActivity.getEditor(this.reversalActivity).commit();
                CommonUtils.logout(this.reversalActivity);
                break;
        }
        // The base Handler implementation does nothing, so this only completes every path except
        // the parse-failure return.
        super.handleMessage(msg);
    }
}
