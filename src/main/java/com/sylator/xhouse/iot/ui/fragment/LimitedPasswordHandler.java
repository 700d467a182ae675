/*
 * Turns result messages for the limited-time password screen into UI changes on the fragment it
 * holds. A message with what 0 carries a JSON reply whose temporary password is shown. A message
 * with what 1 carries text that is shown as a toast. A message with what 10000123 shows its text,
 * blanks the saved token and userId, then logs out. Any other code is ignored.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

/**
 * 限时密码请求结果的处理
 */
public final class LimitedPasswordHandler extends Handler {
    /**
     * Supplies the activity used for toasts, the preferences and the password text view.
     */
    final LimitedPasswordFragment fragment;
    public LimitedPasswordHandler(LimitedPasswordFragment limitedPasswordFragment) {
        this.fragment = limitedPasswordFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Example: what 1 skips the outer branch for 0 and reaches the else, which only toasts
        // obj.
        int i = message.what;
        if (i != 0) {
            if (i != 1) {
                if (i == 10000123) {
                    String text = (String) message.obj;
                    Toast.makeText(this.fragment.mActivity, text, Toast.LENGTH_SHORT).show();
                    // Both keys are blanked and committed before logout runs, so the stored login
                    // values are already cleared when it starts.
                    SharedPreferences.Editor edit = LimitedPasswordFragment.getSp(this.fragment).edit();
                    edit.putString("token", "");
                    edit.putString("userId", "");
                    edit.commit();
                    CommonUtils.logout(this.fragment.mActivity);
                }
            } else {
                // The cast sits inside the try, so a non-String obj is logged instead of thrown.
                try {
                    String text = (String) message.obj;
                    Toast.makeText(this.fragment.mActivity, text, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), "Fragment");
                }
            }
        } else {
            try {
                String result = (String) message.obj;
                // Reads result.tempPassword. A malformed reply or a missing key is logged and toasted,
                // and clears the shown text, so an earlier password is not left as if current.
                LimitedPasswordFragment.getTvPsw(this.fragment).setText(new JSONObject(result).getJSONObject("result").getString("tempPassword"));
            } catch (Exception e) {
                e.printStackTrace();
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), "Fragment");
                LimitedPasswordFragment.getTvPsw(this.fragment).setText("");
                // Shows a fixed string resource rather than the exception text.
                Toast.makeText(this.fragment.mActivity, R.string.limite_time_txt_make_psw_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
