/*
 * Shows the remote-control brands for a device and lets the user pick one. onCreate reads the
 * token and user id from the xhouseiot preferences and the device, remote and position extras. It
 * then posts a brand-list request, whose replies go to the handler built from this activity. The
 * confirm button gets a listener object that holds this activity. Any later screen that returns
 * RESULT_OK closes this one as well. Static getters and setters give the handler and listener
 * access to the private list, adapter, Gson, token and user id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RemoteBrandVo;
import com.sylator.xhouse.iot.ui.adapter.RemoteBrandAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseRemortBrandActivity extends BaseActivity {
    RecyclerView rvRemoteList;
    private ArrayList<RemoteBrandVo> brandDatas;
    private ArrayList<RemoteBrandVo> selectBrandDatas;
    private RemoteBrandAdapter remoteBrandListAdapter;
    Button btnSelectOk;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String token;
    private long userId;
    private Gson mGson;
    String deviceId;
    private String deviceType;
    String remoteId;
    String brandId;
    int position;

    public final static int BACKREQUEST = 111;


    /**
     * Starts at -1, which is not a valid list index.
     */
    int choosePosition = -1;

    /**
     * Created at field initialisation, before onCreate, so the request posted there has a handler
     * ready.
     */
    private Handler mHandler = new ChooseRemoteBrandHandler(this);

    public static ArrayList<RemoteBrandVo> getBrandDatas(ChooseRemortBrandActivity activity) {
        return activity.brandDatas;
    }

    public static Gson getGson(ChooseRemortBrandActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(ChooseRemortBrandActivity activity) {
        return activity.mHandler;
    }

    public static RemoteBrandAdapter getRemoteBrandListAdapter(ChooseRemortBrandActivity activity) {
        return activity.remoteBrandListAdapter;
    }

    public static String getToken(ChooseRemortBrandActivity activity) {
        return activity.token;
    }

    public static long getUserId(ChooseRemortBrandActivity activity) {
        return activity.userId;
    }

    public static void setBrandDatas(ChooseRemortBrandActivity activity, ArrayList<RemoteBrandVo> brandDatas) {
        activity.brandDatas = brandDatas;
    }

    public static void setRemoteBrandListAdapter(ChooseRemortBrandActivity activity,
            RemoteBrandAdapter remoteBrandListAdapter) {
        activity.remoteBrandListAdapter = remoteBrandListAdapter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. An OK result from any started screen finishes this one;
        // any other result keeps it open.
        if (resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_device_list);

        rvRemoteList = (RecyclerView) findViewById(R.id.rv_remote_list);
        btnSelectOk = (Button) findViewById(R.id.btn_select_ok);

        sharedPreferences = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        token = sharedPreferences.getString("token", "");
        String userIdStr = sharedPreferences.getString("userId", "");
        // userId stays 0 when no id is stored. A non-numeric stored id makes Long.parseLong throw,
        // which ends onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        setBarTitle(getString(R.string.wifi_remote_choose_brand));
        registerBack();

        rvRemoteList.setLayoutManager(new LinearLayoutManager(this));
        brandDatas = new ArrayList<>();
        selectBrandDatas = new ArrayList<>();


        // These extras are read as strings, so a missing deviceId stays null.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceId = getIntent().getStringExtra("deviceId");
        remoteId = getIntent().getStringExtra("remoteId");

        // A missing position extra defaults to 1.
        position = getIntent().getIntExtra("position",1);


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            // Appending "" turns a null deviceId into the text "null" in the request body.
            jsonObject.put("deviceId", deviceId + "");
            // Codes 10 and 11 go with the request to the handler. If building or posting fails,
            // the catch also sends code 11, carrying the exception message.
            ApiRequests.postJsonRequest(userId, token, mHandler, ChooseRemortBrandActivity.this, "wifi/remoteControlBrandList", 10, 11, jsonObject.toString(), TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 11);
        }

        // The confirm button is handled by a listener built with this activity. onViewClicked runs
        // a new instance of the same listener on that button.
        findViewById(R.id.btn_select_ok).setOnClickListener(new RemoteBrandClickListener2(this));
    }

    /**
     * Called by the view binding for btn_select_ok; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new RemoteBrandClickListener2(this).onClick(findViewById(R.id.btn_select_ok));
    }
}
