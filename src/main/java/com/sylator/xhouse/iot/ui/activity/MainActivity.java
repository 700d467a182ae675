/*
 * Sets up the main screen's session. onCreate reads the stored token and user id, builds the
 * shared Gson, and then sends the start-up requests, whose replies all go to mHandler. The static
 * getters expose the center fragment, the preferences and editor, Gson, the handler and the
 * message dot to other classes of this package. thirdLogin is a separate step that signs the
 * stored user into the camera account.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.p2p.core.P2PSpecial.HttpSend;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;

import org.json.JSONObject;

import app.constants.AppConstants;

/**
 * The main screen: the tabs of MainActivity2, plus the start-up requests whose replies
 * MainActivityHandler handles (version 0, camera accounts 4, user 20, unread messages 25).
 */
public class MainActivity extends MainActivity2 {
    String versionName;
    Long userId;
    String token;
    int notifyId;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    Gson mGson;
    View messageRedView;
    /**
     * Built when the instance is created, so it already exists when onCreate sends the first
     * request to it.
     */
    Handler mHandler = new MainActivityHandler(this);

    public static Fragment getCenterFragment(MainActivity activity) {
        return activity.myCenterFragment;
    }

    public static SharedPreferences.Editor getEditor(MainActivity activity) {
        return activity.editor;
    }

    public static SharedPreferences getSharedPreferences3(MainActivity activity) {
        return activity.sp;
    }

    public static Gson getGson(MainActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(MainActivity activity) {
        return activity.mHandler;
    }

    public static View getMessageRedView(MainActivity activity) {
        return activity.messageRedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageRedView = findViewById(R.id.view_center_red);
        // The token defaults to an empty string. userId stays null when no id is stored, and that
        // value is what the requests below carry.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        // One Gson for the whole screen: complex map keys are written as arrays, HTML characters
        // are not escaped, inner classes are skipped and null fields are written out.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        try {
            // The version name goes to the update check. If the package cannot be found, an empty
            // name is sent instead.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ApiRequests.getLatestAppVersion(this, mHandler, versionName, 0, 1, TAG);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "clientUser/getClientUserById", 20, 1, jsonObject.toString(), TAG);
            // creatorId is added only after the user request has taken its copy of the body, so
            // that body holds just saasCode and userId.
            jsonObject.put("creatorId", userId);
            ApiRequests.sendAuthorizedGetRequest(userId, token, mHandler, this, "clientUser/unreadMessageCount?creatorId=" + userId, 25, 1, jsonObject.toString(), TAG);
        } catch (Exception e) {
            showToastShort(e.getMessage());
        }
        ApiRequests.getCameraUserInfo(this, mHandler, userId, token, TAG);
    }

    /**
     * Logs in the camera cloud account of this user; the reply goes to LoginResultListener5.
     */
    public static void thirdLogin(MainActivity activity, CameraUserInfoVo cameraUserInfoVo) {
        // The stored id string is read again here and passed in three argument positions of the
        // login call. Any exception is only printed.
        String userIdString = activity.sp.getString("userId", "");
        try {
            HttpSend.getInstance().ThirdLogin2("1", userIdString, userIdString, AppConstants.GWELL_PASSWORD, "0", "2", userIdString, "", new LoginResultListener5(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
