/*
 * Lists the sub-devices of a parent device and lets the user confirm a choice. onCreate reads the
 * token and user id from the xhouseiot preferences and the parent device details from the intent.
 * It then posts a query right away, and the reply goes to the handler created from this activity.
 * The static getters and setters let that handler and the confirm listener reach the list, adapter
 * and Gson kept here as private fields.
 */
package com.sylator.xhouse.iot.ui.activity;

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
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.RemoteListAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseLoraDeviceListActivity extends BaseActivity {

    RecyclerView rvRemoteList;
    private ArrayList<RfDeviceVo> rfInfos;
    private ArrayList<RfDeviceVo> selectRfDatas;
    Button btnSelectOk;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String token ;
    private long userId;
    private Gson mGson;
    private RemoteListAdapter shareRfListAdapter;
    public final static  int DEFAULT_VALUE = 0;
    String chooseDeviceNo;
    Long deviceId;
    String deviceAlias;
    private String deviceType;
    /**
     * Created at field initialisation with this activity, so the query posted from onCreate
     * already has a handler to report to.
     */
    private Handler mHandler = new ChooseLoraDeviceListHandler(this);

    public static Gson getGson(ChooseLoraDeviceListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(ChooseLoraDeviceListActivity activity) {
        return activity.mHandler;
    }

    public static ArrayList<RfDeviceVo> getRfInfos(ChooseLoraDeviceListActivity activity) {
        return activity.rfInfos;
    }

    public static RecyclerView getRvRemoteList(ChooseLoraDeviceListActivity activity) {
        return activity.rvRemoteList;
    }

    public static RemoteListAdapter getShareRfListAdapter(ChooseLoraDeviceListActivity activity) {
        return activity.shareRfListAdapter;
    }

    /**
     * These setters let outside classes replace the list and the adapter. After a swap, getRfInfos
     * and getShareRfListAdapter return the new objects.
     */
    public static void setRfInfos(ChooseLoraDeviceListActivity activity, ArrayList<RfDeviceVo> rfInfos) {
        activity.rfInfos = rfInfos;
    }

    public static void setShareRfListAdapter(ChooseLoraDeviceListActivity activity,
            RemoteListAdapter shareRfListAdapter) {
        activity.shareRfListAdapter = shareRfListAdapter;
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
        // An empty stored id leaves userId at 0, and that 0 is sent as the userId field of the
        // query below.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // Same Gson settings as the password screen: null fields written, no HTML escaping,
        // complex map keys written as arrays, inner classes skipped.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        setBarTitle(getString(R.string.add_group_txt_device_select));
        registerBack();

        rvRemoteList.setLayoutManager(new LinearLayoutManager(this));
        // Both lists start empty here, after the layout manager is set and before the query below
        // is posted.
        rfInfos = new ArrayList<>();
        selectRfDatas = new ArrayList<>();

        deviceType=getIntent().getStringExtra("deviceType");
        chooseDeviceNo = getIntent().getStringExtra("chooseDeviceNo");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        // A missing deviceId extra gives 0, so the request then carries the string "0".
        deviceId = getIntent().getLongExtra("deviceId", DEFAULT_VALUE);



        // The request body holds userId as a number, deviceId as a string, and the fixed type
        // LORA_DM rather than the deviceType extra read above.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId + "");
            jsonObject.put("deviceType", "LORA_DM");

            // Codes 10 and 11 are handed to the request for the handler's messages. The catch
            // reports a failure to build or post the request under the same code 11, with the
            // exception text.
            ApiRequests.postJsonRequest(userId, token, mHandler, ChooseLoraDeviceListActivity.this, "lora/queryUserLoraSubDevices", 10, 11, jsonObject.toString(), TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 11);
        }


        findViewById(R.id.btn_select_ok).setOnClickListener(new ChooseLoraDeviceClickListener(ChooseLoraDeviceListActivity.this));
    }

    /**
     * Called by the view binding for btn_select_ok; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new ChooseLoraDeviceClickListener(this).onClick(findViewById(R.id.btn_select_ok));
    }
}
