/*
 * Routes results posted to the account-binding screen, where each Message's what code picks one
 * reaction and obj carries a String payload. Some codes only show toasts. Code 1 also resets the
 * verification countdown, and code 2 reads a verify reply and opens the password-setting screen.
 * Code 10 loads the country list and preselects the device's region, and 10000123 clears stored
 * credentials and logs out. All of this runs on the handler's looper and reads and writes the
 * owning activity through its static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.tool.CountrySortModel;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BindAccountHandler2 extends Handler {
    /**
     * Activity whose widgets, fields and preferences editor every case updates; the handler keeps
     * a strong reference to it.
     */
    final BindFristAccountActivity owner;

    public BindAccountHandler2(BindFristAccountActivity bindFristAccountActivity) {
        this.owner = bindFristAccountActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String codeMessage = (String) message.obj;
                // A fixed success text from resources is shown; the String payload is cast but not
                // displayed.
                this.owner.showToastShort(this.owner.getString(R.string.register_txt_get_code_s));
                break;
            case 1:
                String text = (String) message.obj;
                this.owner.showToastShort(text);
                // The countdown may be null if it was never started; when present it is cancelled
                // and the button label and clickability are restored so a new code can be
                // requested.
                if (BindFristAccountActivity.getTimeCount(this.owner) != null) {
                    BindFristAccountActivity.getTimeCount(this.owner).cancel();
                    BindFristAccountActivity.getTvGetVerCode(this.owner).setText(R.string.register_txt_get_ver_code);
                    BindFristAccountActivity.getTvGetVerCode(this.owner).setClickable(true);
                }
                break;
            case 2:
                String verifyJson = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(verifyJson);
                    // Only a "code" of "0" opens the next screen; any other code leaves the user
                    // here with no message, and a missing key throws a JSONException that the
                    // catch below just prints.
                    if ("0".equals(jsonObject.getString("code"))) {
                        String result = jsonObject.getString("result");
                        // The next screen gets the bind type, the account, and the server's
                        // "result" field as the verifyCode extra.
                        Intent intent = new Intent(owner, BindAccoutSetPwdActivity.class);
                        intent.putExtra("bindType", BindFristAccountActivity.getBindType(this.owner));
                        intent.putExtra("account", BindFristAccountActivity.getBindAccount(this.owner));
                        intent.putExtra("verifyCode", result);
                        this.owner.startActivity(intent);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 3:
                this.owner.showToastShort((String) message.obj);
                break;
            case 10:
                // The device region is compared case-insensitively with each country's isoCode
                // below.
                String deviceCountry = com.xiaomi.mipush.sdk.WindowAndLocaleSteps.countryCode(this.owner);
                Log.e("deviceCountry", deviceCountry);
                String countryJson = (String) message.obj;
                try {
                    String result = new JSONObject(countryJson).getString("result");
                    // The type token from CountryListType gives Gson the list's generic element
                    // type; only JSONException is caught here, so exceptions thrown by Gson itself
                    // are not handled in this case.
                    BindFristAccountActivity.setAllCountryList(this.owner, (List) BindFristAccountActivity.getGson(this.owner).fromJson(result, new CountryListType(this).getType()));
                    // preselect the country that matches the device region
                    if (BindFristAccountActivity.getAllCountryList(this.owner) != null) {
                        int j = 0;
                        // The loop never breaks, so every entry is checked and, if several share
                        // the device's isoCode, the last match decides the text and fields; the
                        // size = size update does nothing.
                        for (int size = BindFristAccountActivity.getAllCountryList(this.owner).size(); j < size; size = size) {
                            if (TextUtils.equals(((CountrySortModel) BindFristAccountActivity.getAllCountryList(this.owner).get(j)).isoCode.toUpperCase(), deviceCountry.toUpperCase())) {
                                // The account field shows name and dialing code, e.g. countryName
                                // "Chile" with countryCode "56" becomes "Chile(+56)".
                                BindFristAccountActivity.getEdtAccount(this.owner).setText(((CountrySortModel) BindFristAccountActivity.getAllCountryList(this.owner).get(j)).countryName + "(+" + ((CountrySortModel) BindFristAccountActivity.getAllCountryList(this.owner).get(j)).countryCode + ")");
                                BindFristAccountActivity bindFristAccountActivity = this.owner;
                                bindFristAccountActivity.countryNumber = ((CountrySortModel) BindFristAccountActivity.getAllCountryList(bindFristAccountActivity).get(j)).countryCode;
                                bindFristAccountActivity = this.owner;
                                // The isoCode is stored uppercased so later comparisons do not
                                // depend on the server's casing.
                                bindFristAccountActivity.isoCode = ((CountrySortModel) BindFristAccountActivity.getAllCountryList(bindFristAccountActivity).get(j)).isoCode.toUpperCase();
                            }
                            j++;
                        }
                        break;
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    break;
                }
                break;
            // Session-expiry code: a fixed logout text is shown instead of the payload, userId and
            // token are overwritten with empty strings, and commit writes them before logout runs.
            case 10000123:
                String msg = (String) message.obj;
                Toast.makeText(this.owner, this.owner.getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                BindFristAccountActivity.getEditor(this.owner).putString("userId", "");
                BindFristAccountActivity.getEditor(this.owner).putString("token", "");
                BindFristAccountActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
            default:
                break;
        }
        // Every case ends here; the base Handler implementation does nothing.
        super.handleMessage(message);
    }
}
