/*
 * Handles the submit click on the change-login-password screen by checking the three password
 * fields and then posting a change request. The checks run in a fixed order, and the first failure
 * shows a short toast and ends the click without a request. When all checks pass, the listener
 * builds a JSON body from the passwords plus the activity's user id and account, and posts it with
 * the activity's token. The activity's handler receives the outcome.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class ChangeLoginPwdSubmitListener implements View.OnClickListener {
    final ChangeLoginPwdActivity activity;

    public ChangeLoginPwdSubmitListener(ChangeLoginPwdActivity changeLoginPwdActivity) {
        this.activity = changeLoginPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every field is trimmed, so a surrounding space is not counted: " abc123 " becomes
        // "abc123" and passes the length check with 6 characters.
        String oldPwd = ChangeLoginPwdActivity.getOldPwdEdit(this.activity).getText().toString().trim();
        String newPwd = ChangeLoginPwdActivity.getNewPwdEdit(this.activity).getText().toString().trim();
        String confirmPwd = ChangeLoginPwdActivity.getConfirmPwdEdit(this.activity).getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ChangeLoginPwdActivity changeLoginPwdActivity = this.activity;
            changeLoginPwdActivity.showToastShort(changeLoginPwdActivity.getString(R.string.change_login_pwd_txt_old_pwd_cannot_empty));
        } else if (TextUtils.isEmpty(newPwd)) {
            ChangeLoginPwdActivity changeLoginPwdActivity = this.activity;
            changeLoginPwdActivity.showToastShort(changeLoginPwdActivity.getString(R.string.password_can_not_empty_txt));
        } else if (newPwd.length() < 6) {
            ChangeLoginPwdActivity changeLoginPwdActivity = this.activity;
            changeLoginPwdActivity.showToastShort(changeLoginPwdActivity.getString(R.string.password_can_not_less_6));
        } else if (newPwd.length() > 16) {
            ChangeLoginPwdActivity changeLoginPwdActivity = this.activity;
            changeLoginPwdActivity.showToastShort(changeLoginPwdActivity.getString(R.string.password_can_not_out_16));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ChangeLoginPwdActivity changeLoginPwdActivity = this.activity;
            changeLoginPwdActivity.showToastShort(changeLoginPwdActivity.getString(R.string.password_different));
        } else if (!newPwd.equals(confirmPwd)) {
            ChangeLoginPwdActivity changeLoginPwdActivity = this.activity;
            changeLoginPwdActivity.showToastShort(changeLoginPwdActivity.getString(R.string.password_different));
        } else {
            ChangeLoginPwdActivity changeLoginPwdActivity = this.activity;
            String token = ChangeLoginPwdActivity.getToken(changeLoginPwdActivity);
            Long userId = ChangeLoginPwdActivity.getUserId(this.activity);
            String account = ChangeLoginPwdActivity.getAccount(this.activity);
            Handler handler = ChangeLoginPwdActivity.getHandler(this.activity);
            String tag = this.activity.TAG;
            JSONObject json = new JSONObject();
            try {
                // The tenant code is a fixed literal, and the old password is sent as typed after
                // trimming.
                json.put("saasCode", "EXAMPLETENANT");
                json.put("userId", userId);
                json.put("oldPassword", oldPwd);
                json.put("newPassword", newPwd);
                // the key depends on the kind of account
                json.put(com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(account), account);
                // The body goes to the "clientUser/modifyPwd" endpoint, and the activity's handler
                // and tag go along with the user id and token.
                ApiRequests.postJsonRequest(userId, token, handler, changeLoginPwdActivity, "clientUser/modifyPwd", 0, 1, json.toString(), tag);
            } catch (Exception e) {
                // A failure while building the JSON or sending the request is not shown as a
                // toast; the exception message goes to the handler with 1 instead.
                CommonUtils.sendHandlerMessage(handler, e.getMessage(), 1);
            }
        }
    }
}
