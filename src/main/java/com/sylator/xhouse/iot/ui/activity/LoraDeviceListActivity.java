/*
 * Shows the LoRa sub-devices that can be bound to a horn, and the title bar's right button
 * confirms the choice. onCreate reads the saved token and user id, builds a Gson instance, and
 * posts a query keyed by userId and hornId through ApiRequests, with mHandler as the reply target.
 * The handler and the LoraHornBindClickListener are each built with a reference to this activity.
 * The static accessors take the activity as their first argument, so such outside code can read or
 * replace the private adapter, device list, selection and session fields that make up the screen's
 * shared state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.LoraHostAdapter2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 主机绑定子设备
 */
public class LoraDeviceListActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    RecyclerView recycleHosts;
    TextView tvRemind;
    private SharedPreferences sp;
    private Gson mGson;
    private String token;
    private Long userId;
    Button titleBtnRight;

    private LoraHostAdapter2 adapter;

    /**
     * Assigned only through setDeviceInfoList, so it is null until something outside onCreate sets
     * it.
     */
    private List<LoraHostVo> deviceInfoList;
    private Long loraDeviceId;
    private LoraHostVo checkDevice;
    /**
     * Starts at 0 and changes only through setCurPosition.
     */
    private int curPosition = 0;
    private JSONArray chooseLoraDeviceIds;
    private List<LoraHostVo> chooseDeviceList;
    private Long chooseLoraDeviceId;
    String hornId;

    private Long loraHostId;

    /**
     * Built at field initialisation, before onCreate runs, so it already exists when the request
     * in onCreate names it as the reply target.
     */
    private Handler mHandler = new LoraDeviceListHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_hosts);
        titleBtnRight = findViewById(R.id.title_btn_right);
        recycleHosts = findViewById(R.id.recycle_hosts);
        tvRemind = findViewById(R.id.tv_remind);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // A missing token becomes an empty string, which is still passed to the request.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored value leaves userId null. A non-numeric value makes Long.parseLong throw
        // NumberFormatException here, outside any try, so onCreate fails before the request is
        // posted.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Both ids fall back to 0 when the intent lacks the extra.
        loraHostId = getIntent().getLongExtra("loraHostId", 0L);
        loraDeviceId = getIntent().getLongExtra("loraDeviceId", 0L);
        // The Gson instance writes complex map keys as key/value arrays, leaves characters such as
        // < and > unescaped, skips inner (non-static nested) classes and writes null fields
        // explicitly.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        setBarTitle(getString(R.string.lora_bind_device));
        registerBack();

        titleBtnRight.setText(R.string.dialog_ok);
        titleBtnRight.setVisibility(View.VISIBLE);

        LogAndViewSteps.setLinearLayoutManager(1, recycleHosts);

        tvRemind.setText(this.getResources().getString(R.string.lora_bind_device_ah));
        hornId = getIntent().getStringExtra("hornId");
        // org.json's put with a null value drops the key, so a null userId or a missing hornId
        // extra leaves that field out of the body.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("hornId", hornId);
            // The reply goes to mHandler. An exception while building or posting is only printed,
            // and no message reaches the handler.
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/queryLoraSubDeviceByHorn", 4, 5,
                    object.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attached after the request is posted, so a click can arrive before any reply, while
        // adapter and deviceInfoList may still be null.
        findViewById(R.id.title_btn_right).setOnClickListener(new LoraHornBindClickListener(this));
    }


    ///////////////////////////////////////////////////////////////////////////
    //             以下  getter 和 setter 方法       （）
    ///////////////////////////////////////////////////////////////////////////
    public static LoraHostAdapter2 getAdapter(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.adapter;
    }

    public static void setCheckDevice(LoraDeviceListActivity loraDeviceListActivity, LoraHostVo loraHostVo) {
        loraDeviceListActivity.checkDevice = loraHostVo;
    }

    public static LoraHostVo getCheckDevice(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.checkDevice;
    }

    public static List<LoraHostVo> getDeviceInfoList(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.deviceInfoList;
    }

    /**
     * Takes a raw List, so the element type is not checked when the field is assigned.
     */
    public static void setDeviceInfoList(LoraDeviceListActivity loraDeviceListActivity, List deviceInfoList) {
        loraDeviceListActivity.deviceInfoList = deviceInfoList;
    }

    public static int getCurPosition(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.curPosition;
    }

    public static void setCurPosition(LoraDeviceListActivity loraDeviceListActivity, int curPosition) {
        loraDeviceListActivity.curPosition = curPosition;
    }

    public static JSONArray getChooseLoraDeviceIds(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.chooseLoraDeviceIds;
    }

    public static void setChooseLoraDeviceIds(LoraDeviceListActivity loraDeviceListActivity, JSONArray chooseLoraDeviceIds) {
        loraDeviceListActivity.chooseLoraDeviceIds = chooseLoraDeviceIds;
    }

    public static Handler getHandler(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.mHandler;
    }

    public static Long getLoraHostId(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.loraHostId;
    }

    public static String getToken(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.token;
    }

    public static Long getUserId(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.userId;
    }

    public static void setAdapter(LoraDeviceListActivity loraDeviceListActivity, LoraHostAdapter2 adapter) {
        loraDeviceListActivity.adapter = adapter;
    }

    public static RecyclerView getRecycleHosts(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.recycleHosts;
    }

    public static Gson getGson(LoraDeviceListActivity loraDeviceListActivity) {
        return loraDeviceListActivity.mGson;
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onClick() {
        // Builds a fresh listener on each call rather than reusing the one attached in onCreate.
        // Both act on this same activity.
        new LoraHornBindClickListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
