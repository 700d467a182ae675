/*
 * Handles messages on the Looper of the thread that created it. Each message is keyed by what and
 * becomes a change on a ForgotPasswordActivity: switching between the name and password input
 * panels, toasting text carried in msg.obj, finishing the screen, or filling the area code field.
 * JSON replies arrive in msg.obj as strings and are parsed here. Codes that are not listed only
 * reach the base Handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.tool.CountrySortModel;
import com.xiaomi.mipush.sdk.WindowAndLocaleSteps;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgotPasswordHandler extends Handler{
    final ForgotPasswordActivity forgotActivity;

    public ForgotPasswordHandler(ForgotPasswordActivity forgotPasswordActivity){
        this.forgotActivity = forgotPasswordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // A reply whose code is "0" passes its result string to handleResetResult. Any other
            // code changes only the visibility of the panels.
            case 0://重置密码
                ForgotPasswordActivity.getLlytInputName(forgotActivity).setVisibility(View.VISIBLE);
                ForgotPasswordActivity.getLlytInputPassword(forgotActivity).setVisibility(View.GONE);
                String confirmPwdResult = (String) msg.obj;
                try {
                    JSONObject object = new JSONObject(confirmPwdResult);
                    if ("0".equals(object.getString("code"))) {

                        ForgotPasswordActivity.handleResetResult(forgotActivity,object.getString("result"));
                    }
                } catch (Exception e) {
                    forgotActivity.sendHandlerMessage(1, forgotActivity.getString(R.string.json_parse_error));
                }
                break;
            case 1:
                String forgetPwd = (String) msg.obj;
                forgotActivity.showToastShort(forgetPwd);
                break;
            case 2:
                String getCodeResult = (String) msg.obj;
                forgotActivity.showToastShort(forgotActivity.getString(R.string.register_txt_get_code_s));
                break;
            case 3:
                String emailCodeResult = (String) msg.obj;
                forgotActivity.showToastShort(emailCodeResult);
                break;
            // The panels are set the opposite way from case 0, and the activity closes right after
            // the toast.
            case 4://重置密码
                String registerResult = (String) msg.obj;
                ForgotPasswordActivity.getLlytInputName(forgotActivity).setVisibility(View.GONE);
                ForgotPasswordActivity.getLlytInputPassword(forgotActivity).setVisibility(View.VISIBLE);
                forgotActivity.showToastShort(forgotActivity.getString(R.string.register_txt_passwor_s));
                forgotActivity.finish();
                break;
            case 5:
                String loginResult = (String) msg.obj;
                forgotActivity.showToastShort(loginResult);
                break;
            case 10:
                Log.e("deviceCountry", WindowAndLocaleSteps.countryCode(forgotActivity));
                String country_list = (String) msg.obj;
                try {
                    // With no ISO code to match, the handler returns at once and skips
                    // super.handleMessage as well.
                    if (ForgotPasswordActivity.getCountryIsoCode(forgotActivity) == null) {
                        return;
                    }

                    JSONObject country_listObject = new JSONObject(country_list);
                    String result_list = country_listObject.getString("result");
                    // The result array is read into a list of CountrySortModel using the
                    // activity's parser and a type token for the generic list type.
                    List<CountrySortModel> countries = ForgotPasswordActivity.getJsonParser(forgotActivity).fromJson(result_list, new CountrySortModelListTypeToken(this).getType());
                    if (countries != null) {
                        for (int i = 0; i < countries.size(); i++) {
                            // Both codes are upper-cased, so "us" matches "US". If several entries
                            // match, the last one decides the field's text or hint.
                            if (TextUtils.equals((countries.get(i).isoCode).toUpperCase(), ForgotPasswordActivity.getCountryIsoCode(forgotActivity).toUpperCase())) {
                                if (countries.get(i).countryCode != null)
                                    forgotActivity.edtAreaCode.setText(countries.get(i).countryCode);
                                else
                                    forgotActivity.edtAreaCode.setHint(R.string.register_txt_select_region);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
