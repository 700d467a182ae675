package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.p2p.core.P2PSpecial.HttpSend;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import app.constants.AppConstants;

/**
 * The launch screen as started from the desktop: the same steps as SplashActivity, with replies in
 * SplashHandler2 and a five-second countdown once the user is loaded.
 */
public class SplashDeskTopActivity extends SplashActivity {
    public static String TAG = "SplashDeskTopActivity";
    boolean isGotoMain;

    {
        mHandler = new SplashHandler2(this);
    }

    public static SharedPreferences.Editor editorOf(SplashDeskTopActivity activity) {
        return activity.editor;
    }

    public static CountDownTimer getTimer(SplashDeskTopActivity activity) {
        return activity.timeCount;
    }

    public static void continueLaunch(SplashDeskTopActivity activity) {
        routeByLoginState(activity);
    }

    public static void showForceUpdateDialog(SplashDeskTopActivity activity) {
        cancelSureToMain(activity);
    }

    public static void jumpToNextPage(SplashDeskTopActivity activity) {
        activity.enterMainActivity();
    }

    public static void onUserInfoLoaded(SplashDeskTopActivity activity) {
        activity.timeCount = new SplashCountDownTimer2(activity);
        activity.timeCount.start();
    }

    /**
     * The camera accounts come back as code 4, a failure as code 5.
     */
    public static void requestCameraUserInfo(SplashDeskTopActivity activity, Long userId) {
        ApiRequests.getCameraUserInfo(activity, activity.mHandler, userId, activity.token, TAG);
    }

    /**
     * Logs in the camera cloud account of this user; the reply goes to SplashLoginListener.
     */
    public static void setGwellCameraUser(SplashDeskTopActivity activity, CameraUserInfoVo cameraUserInfoVo) {
        String userIdString = activity.sp.getString("userId", "");
        try {
            HttpSend.getInstance().ThirdLogin2("1", userIdString, userIdString, AppConstants.GWELL_PASSWORD, "0", "2", userIdString, "", new SplashLoginListener(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToLogin() {
        goToLoginPage();
    }

    @Override
    public void enterMainActivity() {
        isGotoMain = true;
        super.enterMainActivity();
    }
}
