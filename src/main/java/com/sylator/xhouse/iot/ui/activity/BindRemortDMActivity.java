/*
 * Shows three fixed labels in a vertical list for the device described by the intent extras.
 * onCreate loads the token and user id from the "xhouseiot" preferences, builds a Gson instance
 * and reads deviceType, chooseDeviceNo and deviceId. It then wires RemoteBindAdapter and its item
 * listener. Other classes reach the BindRemoteDmHandler in mHandler only through getHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.adapter.RemoteBindAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class BindRemortDMActivity extends BaseActivity  {
    RecyclerView rvRemoteList;
    Button btnSelectOk;
    public static final int defaultCode = 0;
    private String deviceType;
    private ArrayList<String> remoteSwitchList;
    private long userId;
    private String token;
    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;
    RemoteBindAdapter adapter;

    private Gson mGson;
    String chooseDeviceNo;
    Long deviceId;
    /**
     * Declared above mHandler, but it returns the handler that is created when the activity is
     * constructed.
     */
    public static Handler getHandler(BindRemortDMActivity activity) {
        return activity. mHandler;
    }

    private Handler mHandler = new BindRemoteDmHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_device_list);
        rvRemoteList = findViewById(R.id.rv_remote_list);
        btnSelectOk = findViewById(R.id.btn_select_ok);
        sharedPrefs = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();
        token = sharedPrefs.getString("token", "");
        String userIdTap = sharedPrefs.getString("userId", "");
        // userId stays 0 when no id is stored; a non-numeric value makes Long.parseLong throw.
        if (!"".equals(userIdTap)) userId = Long.parseLong(userIdTap);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        setBarTitle(getString(R.string.lora_dm_bind_remote));
        registerBack();
        remoteSwitchList = new ArrayList<>();
        // These three constants are the only rows; their order here is the row order the adapter
        // receives.
        remoteSwitchList.add("\u95e8\u78c11");
        remoteSwitchList.add("\u95e8\u78c12");
        remoteSwitchList.add("\u95e8\u78c13");

        // deviceType and chooseDeviceNo are null when the intent lacks them.
        deviceType = getIntent().getStringExtra("deviceType");
        chooseDeviceNo = getIntent().getStringExtra("chooseDeviceNo");
        rvRemoteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // defaultCode is widened to the long 0, which is the value used when the extra is absent.
        deviceId = getIntent().getLongExtra("deviceId",defaultCode);

        adapter = new RemoteBindAdapter(BindRemortDMActivity.this, remoteSwitchList);

        rvRemoteList.setAdapter(adapter);

       adapter.setOnItemClickListener(new EmptyItemClickListener3(BindRemortDMActivity.this));

    }

    /**
     * Called by the view binding for btn_select_ok; the screen gives that view no action.
     */
    public void onViewClicked() {
    }
}
