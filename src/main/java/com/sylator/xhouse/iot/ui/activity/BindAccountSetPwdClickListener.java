/*
 * Validates the two password fields of the bind-account screen and, when they pass, sends a JSON
 * POST to clientUser/bindAccount. The checks run in a fixed order: empty, shorter than 6, longer
 * than 16, confirmation empty, mismatch. The first one that fails shows its toast and nothing is
 * sent. If the activity has no token yet, it first calls saveUser with AppConstants.currUser and
 * reloads the token and userId from shared preferences. The request gets the activity's handler
 * and the codes 0 and 1. An exception while building it goes to that handler as code 1.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.facebook.appevents.cloudbridge.AccountAndSlideSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import app.constants.AppConstants;

import org.json.JSONObject;

public final class BindAccountSetPwdClickListener implements View.OnClickListener  {
    private final BindAccoutSetPwdActivity bindAccoutSetPwdActivity;

    public BindAccountSetPwdClickListener(BindAccoutSetPwdActivity bindAccoutSetPwdActivity) { this.bindAccoutSetPwdActivity = bindAccoutSetPwdActivity; }

    @Override
    public void onClick(View view) {

        // Both fields are trimmed, so surrounding spaces don't count. For example, "  ab123  "
        // becomes "ab123", whose 5 characters fail the minimum of 6.
        String pwd = com.sylator.xhouse.iot.camera.CameraLogUtils.getTrimmedText(bindAccoutSetPwdActivity.edtPwd);
        String pwd2 = com.sylator.xhouse.iot.camera.CameraLogUtils.getTrimmedText(bindAccoutSetPwdActivity.edtPwdAgain);
        if (TextUtils.isEmpty(pwd)) {
            bindAccoutSetPwdActivity.showToastShort(bindAccoutSetPwdActivity.getString(R.string.password_can_not_empty_txt));
        } else if (pwd.length() < 6) {
            bindAccoutSetPwdActivity.showToastShort(bindAccoutSetPwdActivity.getString(R.string.password_can_not_less_6));
        } else if (pwd.length() > 16) {
            bindAccoutSetPwdActivity.showToastShort(bindAccoutSetPwdActivity.getString(R.string.password_can_not_out_16));
        } else if (TextUtils.isEmpty(pwd2)) {
            bindAccoutSetPwdActivity.showToastShort(bindAccoutSetPwdActivity.getString(R.string.password_different));
        } else if (!pwd.equals(pwd2)) {
            bindAccoutSetPwdActivity.showToastShort(bindAccoutSetPwdActivity.getString(R.string.password_different));
        } else {
            // The preferences are read only after saveUser runs; a missing token key leaves the
            // token as "".
            if (TextUtils.isEmpty(BindAccoutSetPwdActivity.getToken(bindAccoutSetPwdActivity))) {
                BindAccoutSetPwdActivity.saveUser(bindAccoutSetPwdActivity, AppConstants.currUser);
                String userId = BindAccoutSetPwdActivity.getSharedPrefs(bindAccoutSetPwdActivity).getString(
                        "userId", "");
                BindAccoutSetPwdActivity.setToken(bindAccoutSetPwdActivity, BindAccoutSetPwdActivity.getSharedPrefs(bindAccoutSetPwdActivity).getString(
                        "token", ""));
                // An empty stored userId leaves the activity's userId unchanged, so uid may still
                // be whatever it held before.
                if (!TextUtils.isEmpty(userId)) {
                    BindAccoutSetPwdActivity.setUserId(bindAccoutSetPwdActivity, Long.parseLong(userId));
                }
            }
            String token = BindAccoutSetPwdActivity.getToken(bindAccoutSetPwdActivity);
            Long uid = BindAccoutSetPwdActivity.getUserId(bindAccoutSetPwdActivity);
            String bindAccount = BindAccoutSetPwdActivity.getBindAccount(bindAccoutSetPwdActivity);
            String verifyCode = BindAccoutSetPwdActivity.getVerifyCode(bindAccoutSetPwdActivity);
            String isoCode = bindAccoutSetPwdActivity.isoCode;
            Handler handler = BindAccoutSetPwdActivity.getHandler(bindAccoutSetPwdActivity);
            String tag = bindAccoutSetPwdActivity.TAG;
            JSONObject object = new JSONObject();
            try {
                object.put("saasCode", "JUJIANG");
                object.put("userId", uid);
                object.put("password", pwd);
                object.put("regionCode", isoCode);
                object.put("verifyCode", verifyCode);
                // The JSON key is chosen by accountKind from the account string itself, and that
                // same string is the value.
                object.put(AccountAndSlideSteps.accountKind(bindAccount), bindAccount);
                ApiRequests.postJsonRequest(uid, token, handler, bindAccoutSetPwdActivity, "clientUser/bindAccount", 0, 1,
                        object.toString(), tag);
            } catch (Exception e) {
                // The exception message becomes the toast text through the handler's code-1 path.
                CommonUtils.sendHandlerMessage(handler, e.getMessage(), 1);
            }
        }
    }
}
