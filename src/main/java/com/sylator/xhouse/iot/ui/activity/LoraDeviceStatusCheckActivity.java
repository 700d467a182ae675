/*
 * Shows the status of one device's sub-devices as of today's date. onCreate reads the stored token
 * and user id, plus the device id and type from the intent, and sets the title. onResume runs on
 * every return to the foreground: it writes the current date and posts a
 * lora/queryUserLoraSubDevices request whose reply goes to mHandler under codes 10 and 11. The
 * adapter, RecyclerView and Gson are reachable through static accessors, so code outside the class
 * can build and fill the list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.DeviceInfoAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import util.DateUtils;

public class LoraDeviceStatusCheckActivity extends BaseActivity {
    /**
     * A boxed Long that stays null when the preferences hold no user id.
     */
    private Long userId;
    private String token;
    private Gson mGson;
    private Long deviceId;
    private String deviceType;

    private TextView curTime;
    private RecyclerView recycleDeviceStatus;
    private ImageButton titleImgbtnRight;
    private SharedPreferences sp;

    private DeviceOptionDialog mSetDialog;

    private DeviceInfoAdapter adapter;
    SharedPreferences.Editor editor;

    private Handler mHandler = new LoraDeviceStatusHandler(this);

    public static final int ZERO = 0x00000000;

    public static DeviceInfoAdapter getAdapter(LoraDeviceStatusCheckActivity activity) {
        return activity.adapter;
    }

    public static Long getDeviceId(LoraDeviceStatusCheckActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(LoraDeviceStatusCheckActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(LoraDeviceStatusCheckActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(LoraDeviceStatusCheckActivity activity) {
        return activity.mHandler;
    }

    public static RecyclerView getRecycleDeviceStatus(LoraDeviceStatusCheckActivity activity) {
        return activity.recycleDeviceStatus;
    }

    public static void setAdapter(LoraDeviceStatusCheckActivity activity, DeviceInfoAdapter adapter) {
        activity.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_device_status);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        recycleDeviceStatus = findViewById(R.id.recycle_device_status);
        curTime = findViewById(R.id.cur_time);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // Only a stored non-empty id is parsed; a non-numeric one makes parseLong throw.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        this.mGson = builder.create();
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        registerBack();
        setBarTitle(getString(R.string.gsmlora_device_status));

        // The right title button is hidden even though it gets an icon and a click listener.
        titleImgbtnRight.setVisibility(View.GONE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
        findViewById(R.id.title_imgbtn_right).setOnClickListener(new DeviceStatusClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the date line is refreshed each time the screen returns.
        curTime.setText(getResources().getString(R.string.cur_time) + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            // deviceId is sent as a string, so an id of 42 goes out as "42".
            jsonObject.put("deviceId", deviceId + "");
            ApiRequests.postJsonRequest(userId,
                    token,
                    mHandler,
                    this,
                    "lora/queryUserLoraSubDevices",
                    10,
                    11,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            // A failure while building the request is posted to mHandler under code 11, the same
            // second code passed to postJsonRequest, with the exception message.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 11);
        }

    }
}
