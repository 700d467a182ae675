package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.p2p.core.P2PSpecial.HttpSend;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.AppStatus;
import com.sylator.xhouse.iot.common.utils.AppStoreUtil;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import org.json.JSONObject;

import java.util.List;

import app.constants.AppConstants;
import util.NewVersionDialog;

/**
 * Launch screen. It checks the app version, then opens the login screen, or, with a stored login,
 * loads the user and the camera accounts and opens the main screen. Replies arrive in SplashHandler.
 */
public class SplashActivity extends BaseActivity {
    public static int defaultFlag = 0;
    CountDownTimer timeCount;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    Gson mGson;
    String versionName;
    Long userId;
    String token;
    List<CameraUserInfoVo> cameraUserList;
    Handler mHandler = new SplashHandler(this);

    public static CountDownTimer getTimeCount(SplashActivity activity) {
        return activity.timeCount;
    }

    /**
     * Drops the countdown and opens the main screen at once.
     */
    public static void clearTimeCount(SplashActivity activity) {
        activity.timeCount = null;
        activity.enterMainActivity();
    }

    public static SharedPreferences.Editor getEditor(SplashActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(SplashActivity activity) {
        return activity.mGson;
    }

    public static String getVersionName(SplashActivity activity) {
        return activity.versionName;
    }

    public static Long getUserId(SplashActivity activity) {
        return activity.userId;
    }

    public static List<CameraUserInfoVo> getCameraUserList(SplashActivity activity) {
        return activity.cameraUserList;
    }

    public static void setCameraUserList(SplashActivity activity, List<CameraUserInfoVo> cameraUserList) {
        activity.cameraUserList = cameraUserList;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public SharedPreferences getSp() {
        return sp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity sends every screen here while the app status is 0, so it is set first.
        AppStatus.getInstance().setStatusActive();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new SplashWindowInsetsListener(this));
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // The reply (code 0) routes on by login state.
        ApiRequests.getLatestAppVersion(this, mHandler, versionName, 0, 1, TAG);
    }

    /**
     * A forced update: the right button opens the app store, the left one leaves the app.
     */
    public static void cancelSureToMain(final SplashActivity activity) {
        final NewVersionDialog dialog = NewVersionDialog.create(activity);
        dialog.setTitle(activity.getString(R.string.app_update_dialog_title));
        dialog.setButtons(activity.getString(R.string.dialog_cancel), activity.getString(R.string.app_update_dialog_update), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.btn_right) {
                    AppStoreUtil.openAppStore(activity);
                }
                activity.finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * With a stored user id and token the user is loaded; otherwise the login screen opens.
     */
    public static void routeByLoginState(SplashActivity activity) {
        if (activity.userId != null && !TextUtils.isEmpty(activity.token)) {
            activity.fetchClientUser();
        } else {
            activity.goToLoginPage();
        }
    }

    /**
     * The reply comes back as code 2 (user) or 3 (message).
     */
    public void fetchClientUser() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "clientUser/getClientUserById", 2, 3, jsonObject.toString(), TAG);
        } catch (Exception e) {
            showToastShort(e.getMessage());
        }
    }

    /**
     * Starts the countdown to the main screen and asks for the camera accounts (codes 4 and 5).
     */
    public static void startCountDown(SplashActivity activity) {
        activity.timeCount = new SplashCountDownTimer(activity);
        activity.timeCount.start();
        ApiRequests.getCameraUserInfo(activity, activity.mHandler, activity.userId, activity.token, activity.TAG);
    }

    /**
     * Logs in the camera cloud account of this user; the reply goes to LoginResultListener4.
     */
    public static void thirdPartyLogin(SplashActivity activity, CameraUserInfoVo cameraUserInfoVo) {
        String userIdString = activity.sp.getString("userId", "");
        try {
            HttpSend.getInstance().ThirdLogin2("1", userIdString, userIdString, AppConstants.GWELL_PASSWORD, "0", "2", userIdString, "", new LoginResultListener4(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enterMainActivity() {
        startActivity(MainActivity.class, null);
        finish();
    }

    public void goToLoginPage() {
        startActivity(LoginActivity.class, null);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    public static SharedPreferences getSp(SplashActivity activity) {
        return activity.sp;
    }
}
