/*
 * Dispatches results posted to the bind-account activity by message code: 0 and 3 show toasts, 1
 * shows an error and resets the verification-code countdown, 2 parses a JSON reply and on success
 * opens the set-password screen, and 10000123 clears the stored session and logs out. Each handled
 * case casts msg.obj to String, so senders must put a String there. Unknown codes hit the empty
 * default, and every message still reaches the base Handler's handleMessage afterwards.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class BindAccountHandler extends Handler {

    final BindAccountActivity bindAccountActivity;

    public BindAccountHandler(BindAccountActivity activity) {
        bindAccountActivity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        switch (msg.what){
            case 0 :
                String codeResult = (String)msg.obj;
                bindAccountActivity.showToastShort(bindAccountActivity.getString(R.string.register_txt_get_code_s));

                break;
            case 1 :
               String emesm = (String)msg.obj;
                bindAccountActivity.showToastShort(emesm);
                // Cancelling the countdown and restoring the button's label and clickability lets
                // the user ask for a new code after a failure; nothing is reset if no countdown
                // exists.
                if(BindAccountActivity.getTimeCount(bindAccountActivity)!=null){
                    BindAccountActivity.getTimeCount(bindAccountActivity).cancel();
                    BindAccountActivity.getTvGetVerCode(bindAccountActivity).setText(R.string.register_txt_get_ver_code);
                    BindAccountActivity.getTvGetVerCode(bindAccountActivity).setClickable(true);
                }
                break;
            case 2 :
                String emes = (String)msg.obj;
                JSONObject json = null;
                try {
                    json = new JSONObject(emes);
                    String code = json.getString("code");
                    // Only a code of "0" moves on; any other code does nothing, and a missing key
                    // makes getString throw into the catch, which only prints the trace.
                    if("0".equals(code)){
                        String verResult = json.getString("result");
                        // The reply's result field is forwarded as verifyCode, together with the
                        // bind type, account and ISO code read from the activity.
                        Intent intent = new Intent(bindAccountActivity, BindAccoutSetPwdActivity.class);
                        intent.putExtra("bindType", BindAccountActivity.getBindType(bindAccountActivity));
                        intent.putExtra("account", BindAccountActivity.getBindAccount(bindAccountActivity));
                        intent.putExtra("verifyCode", verResult);
                        intent.putExtra("isoCode", BindAccountActivity.getIsoCode(bindAccountActivity));
                        bindAccountActivity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3 :
                String mess = (String)msg.obj;
                bindAccountActivity.showToastShort(mess);
                break;
            case 10000123 :
                String messlogin = (String)msg.obj;
                Toast.makeText(bindAccountActivity, bindAccountActivity.getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                // Both keys are blanked and committed before CommonUtils.logout runs, so the
                // stored session is cleared first.
                BindAccountActivity.getEditor(bindAccountActivity).putString("userId", "");
                BindAccountActivity.getEditor(bindAccountActivity).putString("token", "");
                //提交修改
                BindAccountActivity.getEditor(bindAccountActivity).commit();
                CommonUtils.logout(bindAccountActivity);

                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
