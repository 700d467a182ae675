/*
 * Implements onError for callbacks that extend it; only code 10000123 triggers any action. That
 * code shows a long toast, blanks the saved token and userId, then logs out; other codes are
 * ignored here. onSuccess stays abstract.
 */
package com.sylator.xhouse.iot.common.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public abstract class ToastCallback<T> extends BaseCallback<T> {
    //弹出提示
    @Override
    public void onError(long code, String string) {
        if (code == 10000123) {
            Toast.makeText(XHouseApplication.instances, string, Toast.LENGTH_LONG).show();
            SharedPreferences sharedPreferences = XHouseApplication.instances.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token", "");
            editor.putString("userId", "");
            // commit writes synchronously, so the blanked token and userId are stored before
            // CommonUtils.logout runs.
            editor.commit();
            CommonUtils.logout(XHouseApplication.instances);
        }
    }
}
