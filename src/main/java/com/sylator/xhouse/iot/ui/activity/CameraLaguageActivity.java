/*
 * Shows a camera's supported languages and marks the one it currently uses. onCreate reads devId
 * and the device extras, loads token and userId from the xhouseiot preferences, and builds a Gson
 * instance. It then sends a MultiLanguage command through DeviceManager, with
 * CameraLanguageListener receiving the reply. requestCurrentLanguage reads
 * General.Location.Language through CameraCurrentLanguageListener, and showLanguages fills the
 * list and highlights the current entry. The static getters and setters give those callback
 * classes access to the private fields, so devices must be set before showLanguages runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.adapter.LanguageAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import java.util.List;

public class CameraLaguageActivity extends BaseActivity {
    /**
     * Language names shown in the list. The field is null until setDevices stores them, and
     * showLanguages needs it non-null.
     */
    private List<String> devices;
    RecyclerView recycleCameraList;
    TextView tvRemind;

    Button titleBtnRight;
    /**
     * Selected position, -1 until setCurPosition stores one; getCurPosition and getBindTarget both
     * return it.
     */
    private Integer curPosition = -1;
    private LanguageAdapter adapter;


    String devId;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private Gson mGson;
    private Handler mHandler = new CameraBindResultHandler(this);
    public static final int DEFAULT_CODE = 0;
    boolean isClickAdd;


    public static LanguageAdapter getAdapter(CameraLaguageActivity activity) {
        return activity.adapter;
    }

    public static Integer getCurPosition(CameraLaguageActivity activity) {
        return activity.curPosition;
    }

    public static List<String> getDevices(CameraLaguageActivity activity) {
        return activity.devices;
    }

    public static Gson getGson(CameraLaguageActivity activity) {
        return activity.mGson;
    }

    public static void setCurPosition(CameraLaguageActivity activity, Integer curPosition) {
        activity.curPosition = curPosition;
    }

    public static void setDevices(CameraLaguageActivity activity, List<String> devices) {
        activity.devices = devices;
    }

    // 读取设备当前语言
    public static void requestCurrentLanguage(CameraLaguageActivity activity) {
        DevConfigInfo configInfo = DevConfigInfo.create(new CameraCurrentLanguageListener(activity));
        configInfo.setJsonName("General.Location.Language");
        // Uses channel -1 here, unlike the DEFAULT_CODE channel 0 used for the MultiLanguage
        // command in onCreate.
        configInfo.setChnId(-1);
        DeviceManager.getInstance().getDevConfigManager(activity.devId).getDevConfig(configInfo);
    }

    // 显示语言列表并选中当前语言
    public static void showLanguages(CameraLaguageActivity activity, String curLanguage) {
        Log.e("curresult....", curLanguage);
        // A new adapter is built on each call, replacing any earlier adapter and its click
        // listener.
        activity.adapter = new LanguageAdapter(activity, activity.devices);
        activity.recycleCameraList.setAdapter(activity.adapter);
        // Every index whose name equals curLanguage is passed to setThisPosition. For devices [A,
        // B, C] and curLanguage B, that is index 1. With no match, no position is set.
        for (int i = 0; i < activity.devices.size(); i++) {
            if (TextUtils.equals(activity.devices.get(i), curLanguage)) {
                activity.adapter.setThisPosition(i);
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.adapter.setOnItemClickListener(new CameraLanguageSelectListener(activity));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_bind_camera);
        titleBtnRight = findViewById(R.id.title_btn_right);
        recycleCameraList = findViewById(R.id.recycle_camera_list);
        tvRemind = findViewById(R.id.tv_remind);
        devId = getIntent().getStringExtra("devId");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String id = sp.getString("userId", "");
        // userId stays null when no id is stored, and a non-numeric id makes Long.parseLong throw
        // NumberFormatException.
        if (!"".equals(id)) {
            userId = Long.parseLong(id);
        }
        // deviceId falls back to 0 when the extra is missing.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        // This Gson writes complex map keys as arrays, skips HTML escaping and inner classes, and
        // emits null fields.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        setBarTitle(getString(R.string.camera_device_language));
        tvRemind.setVisibility(View.GONE);
        recycleCameraList.setLayoutManager(new LinearLayoutManager(CameraLaguageActivity.this, LinearLayoutManager.VERTICAL, false));


        // The reply to this command goes to CameraLanguageListener; command id 1360 and the
        // SessionID value are sent exactly as given.
        DevConfigInfo configInfo = DevConfigInfo.create(new CameraLanguageListener(this));
        configInfo.setJsonName("MultiLanguage");
        configInfo.setChnId(DEFAULT_CODE);
        configInfo.setCmdId(1360);
        JSONObject json = new JSONObject();
        json.put("Name", "MultiLanguage");
        json.put("SessionID", "0x08");

        configInfo.setJsonData(json.toJSONString());
        DeviceManager.getInstance().getDevConfigManager(devId).setDevCmd(configInfo);
    }




    /**
     * Returns the same field as getCurPosition.
     */
    public static Integer getBindTarget(CameraLaguageActivity activity) {
        return activity.curPosition;
    }

    /**
     * Delegates unchanged to showLanguages.
     */
    public static void selectLanguage(CameraLaguageActivity activity, String curLanguage) {
        showLanguages(activity, curLanguage);
    }

    /**
     * Delegates unchanged to requestCurrentLanguage.
     */
    public static void requestLanguage(CameraLaguageActivity activity) {
        requestCurrentLanguage(activity);
    }

    /**
     * Called by the view binding for title_btn_right; the screen gives that view no action.
     */
    public void onClick() {
    }
}
