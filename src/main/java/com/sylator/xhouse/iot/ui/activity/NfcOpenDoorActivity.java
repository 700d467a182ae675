/*
 * Sends one switch command taken from the data URI that launched the screen, then shows the result
 * and closes. onCreate reads the saved token and user id, picks the switch property and its label
 * from the code parameter, and sends them through ApiRequests with this screen's handler.
 * showResultDialog and closeDialog are the public result side that the handler can reach. The
 * static getters give it the loading dialog and the handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.LoadingDialog2;

import org.json.JSONObject;

/**
 * Opened by a tag written in NfcSetActivity ("...nfc?deviceId=42&deviceType=...&code=01"): sends
 * the open ("01") or close ("02") command to that Wi-Fi device, shows the result (NfcOpenDoorHandler)
 * and closes itself.
 */
public class NfcOpenDoorActivity extends BaseActivity {
    /**
     * Created in onCreate only after the URI and user id checks pass, so it stays null when the
     * screen finishes early.
     */
    private Dialog dialog;
    private Handler mHandler = new NfcOpenDoorHandler(this);

    /**
     * getDialog and getLoadingDialog return the same loading dialog.
     */
    public static Dialog getDialog(NfcOpenDoorActivity activity) {
        return activity.dialog;
    }

    public static Dialog getLoadingDialog(NfcOpenDoorActivity activity) {
        return activity.dialog;
    }

    public static Handler getHandler(NfcOpenDoorActivity activity) {
        return activity.mHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same preferences file that showResultDialog clears on an expired login. An
        // empty userId then makes the next launch finish at the check below.
        SharedPreferences sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        Uri uri = getIntent().getData();
        if (uri == null || TextUtils.isEmpty(userIdString)) {
            finish();
            return;
        }
        Long userId = Long.parseLong(userIdString);
        Long deviceId = Long.parseLong(uri.getQueryParameter("deviceId"));
        String code = uri.getQueryParameter("code");
        dialog = new LoadingDialog2(this, getString(R.string.foot_view_loading));
        dialog.show();
        try {
            JSONObject propertyValue = new JSONObject();
            // Code "02" sets Switch_2 and any other code sets Switch_1, both to 1. The label test
            // below looks for "01" instead, so code "03" would send Switch_1 under the close
            // label.
            propertyValue.put("02".equals(code) ? "Switch_2" : "Switch_1", 1);
            String action = getString("01".equals(code) ? R.string.device_control_txt_open : R.string.device_control_txt_close);
            // The catch below sends its error text with code 31, one of the codes passed here, so
            // a local JSON failure reaches the handler under that same code.
            ApiRequests.sendWifiCode(this, token, userId, deviceId, propertyValue, action, mHandler, 2, 31, TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Replaces the waiting text by the result; an expired login also clears the stored one.
     */
    public void showResultDialog(Dialog loadingDialog, String text, boolean success, boolean tokenExpired) {
        // The null check covers a call made with a dialog that was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToastShort(text);
        // Clearing both keys means the next launch has an empty userId and finishes in onCreate
        // without sending.
        if (tokenExpired) {
            SharedPreferences.Editor editor = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit();
            editor.putString("token", "");
            editor.putString("userId", "");
            editor.commit();
        }
    }

    /**
     * Leaves the screen shortly after the result (NfcOpenDoorRunnable).
     */
    public void closeDialog() {
        // NfcOpenDoorRunnable runs 1500 ms later on mHandler's thread, not at once, so the toast
        // is already up when it runs.
        mHandler.postDelayed(new NfcOpenDoorRunnable(this), 1500);
    }
}
