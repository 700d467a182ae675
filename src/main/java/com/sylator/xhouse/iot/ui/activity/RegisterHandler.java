/*
 * Turns registration results, keyed by msg.what, into UI on RegisterActivity. Code 0 means a
 * verification code was sent. Code 1 reports a failure in an OptionDialog and resets the code
 * button. Code 2 saves the account and closes the screen after a valid JSON reply. Code 3 only
 * shows a toast. Each of cases 0 to 3 casts msg.obj to String, so the sender must put text there;
 * any other what value is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterHandler extends Handler {

    private final RegisterActivity activity;

    public RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String json;
        switch (msg.what) {
            case 0:
                json = (String) msg.obj;
                Log.e("resultCodeSuccess", com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(RegisterActivity.getRegisterType(this.activity)));
                // The reminder is shown only when the registration type, passed through AccountAndSlideSteps.accountKind,
                // equals "email".
                if (TextUtils.equals(com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(RegisterActivity.getRegisterType(this.activity)), "email")) {
                    RegisterActivity.getEmailRemindView(this.activity).setVisibility(View.VISIBLE);
                    // The reminder starts with the first resource string followed by the raw
                    // register-type value. The second resource string and the reminder view are
                    // handed on to CameraLogUtils.appendResourceText together with this builder.
                    StringBuilder builder = new StringBuilder()
                            .append(activity.getResources().getString(R.string.get_emilcode_remind1))
                            .append(RegisterActivity.getRegisterType(this.activity));
                    CameraLogUtils.appendResourceText(this.activity.getResources(), R.string.get_emilcode_remind2, builder,
                            RegisterActivity.getEmailRemindView(this.activity));
                }
                Log.e("resultCodeSuccess", json);
                activity.showToastShort(activity.getString(R.string.register_txt_get_ver_s));
                break;

            case 1:
                json = (String) msg.obj;
                activity.showToastShort(json);
                // A dialog left over from an earlier failure is dismissed and dropped first, so
                // repeated failures do not stack dialogs.
                if (null != activity.deviceSetDialog1) {
                    activity.deviceSetDialog1.dismiss();
                    activity.deviceSetDialog1 = null;
                }

                activity.getResources().getString(R.string.loginout_remind2);
                RegisterDialogListener listener = new RegisterDialogListener(activity);
                // The dialog shows the same error text as the toast above it.
                activity.deviceSetDialog1 = new OptionDialog(json, activity, listener);
                activity.deviceSetDialog1.setCancelable(true);
                // The user can close the dialog with back but not by tapping outside it.
                activity.deviceSetDialog1.setCanceledOnTouchOutside(false);
                activity.deviceSetDialog1.show();

                // If a verification-code countdown is running, it is stopped and the button gets
                // its label and clickability back, so a new code can be requested straight after a
                // failure.
                if (null != RegisterActivity.getCountDownTimer(this.activity)) {
                    RegisterActivity.getCountDownTimer(this.activity).cancel();
                    RegisterActivity.getVerCodeButton(this.activity).setText(R.string.register_txt_get_ver_code);
                    RegisterActivity.getVerCodeButton(this.activity).setClickable(true);
                }
                break;

            case 2:
                json = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The value is read and thrown away; the read serves only as a check. A
                    // missing or non-numeric "result" throws JSONException, which leads to the
                    // parse-error toast instead of saving the account and finishing.
                    jsonObject.getLong("result");
                    activity.showToastShort(activity.getString(R.string.login_txt_register_s));
                    // saveAccount runs only after the check above has passed, and before finish()
                    // closes the screen.
                    RegisterActivity.saveAccount(this.activity);
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showToastShort(activity.getString(R.string.json_parse_error));
                }
                break;

            case 3:
                json = (String) msg.obj;
                activity.showToastShort(json);
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
