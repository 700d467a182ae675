/*
 * Shows a RecyclerView of entries taken from the shared AppConstants.wifiS6List, minus the device
 * named by the deviceId extra. onCreate reads the launch extras and the stored token and user id,
 * builds a Gson instance, filters the list and binds it through CopyCardAdapter. Item clicks, the
 * next button and CopyCardHandler act on this screen through the static accessors. Those accessors
 * expose the adapter, the selected position, the device id, the list and the device type.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.CopyCardAdapter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import app.constants.AppConstants;

public class CopyCarddeviceListActivity extends BaseActivity {


    public static final int DEFAULT_POSITION = 0;
    private SharedPreferences sp;
    private String token;
    boolean hasBleControl;
    String bluetooth;
    String bleId;
    private List<DeviceInfo> deviceInfoList;

    private CopyCardAdapter adapter;
    Button titleBtnRight;
    RecyclerView recycleHosts;
    boolean isAddByID;
    private Gson mGson;
    private Long userId;
    private Long deviceId;
    private Long chooseLoraDeviceId;
    private String deviceType;
    private LoraHostVo checkDevice;
    /**
     * Index of the selected row, starting at 0; listeners change it through setCurPosition.
     */
    private int curPosition = DEFAULT_POSITION;
    private JSONArray chooseLoraDeviceIds;
    String seriaNumber;
    String deviceNo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new CopyCardHandler(this);
    boolean isLoraAH;

    // Accessors used by the activity's handler and listeners
    public static CopyCardAdapter getAdapter(CopyCarddeviceListActivity activity) {
        return activity.adapter;
    }

    public static int getCurPosition(CopyCarddeviceListActivity activity) {
        return activity.curPosition;
    }

    public static Long getDeviceId(CopyCarddeviceListActivity activity) {
        return activity.deviceId;
    }

    public static List<DeviceInfo> getDeviceInfoList(CopyCarddeviceListActivity activity) {
        return activity.deviceInfoList;
    }

    public static String getDeviceType(CopyCarddeviceListActivity activity) {
        return activity.deviceType;
    }

    /**
     * This is the only outside writer of curPosition, and the value is not checked against the
     * list size.
     */
    public static void setCurPosition(CopyCarddeviceListActivity activity, int curPosition) {
        activity.curPosition = curPosition;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_copycard_list);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recycleHosts = (RecyclerView) findViewById(R.id.recycle_hosts);
        isAddByID = getIntent().getBooleanExtra("isAddByID", false);
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", false);
        bluetooth = getIntent().getStringExtra("bluetooth");
        bleId = getIntent().getStringExtra("bleId");
        // The token defaults to an empty string, and userId stays null when no id is stored; a
        // stored value that is not a decimal number makes parseLong throw.
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.token = this.sp.getString("token", "");
        String userIdText = this.sp.getString("userId", "");
        if (!"".equals(userIdText)) {
            this.userId = Long.parseLong(userIdText);
        }
        // getLongExtra returns a primitive that is boxed here, so deviceId is never null and is 0
        // when the extra is absent.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        seriaNumber = getIntent().getStringExtra("seriaNumber");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Nulls are written out, and HTML characters such as < and = stay unescaped. Maps with
        // object keys serialize as key/value arrays, and non-static inner classes are skipped.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();

        setBarTitle(getString(R.string.remote_copy));
        registerBack();
        titleBtnRight.setVisibility(View.GONE);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, this.recycleHosts);
        deviceInfoList = AppConstants.wifiS6List;
        if (deviceId != null && deviceInfoList != null) {
            // Filtering into a new list leaves the shared static list untouched. Entries with a
            // null id are kept: for ids [5, 7, null] and deviceId 7, the adapter gets [5, null].
            List<DeviceInfo> deviceInfoArrayList = new ArrayList<>();
            for (DeviceInfo deviceInfo : deviceInfoList) {
                if (deviceInfo.getId() == null || !deviceId.equals(deviceInfo.getId())) {
                    deviceInfoArrayList.add(deviceInfo);
                }
            }
            deviceInfoList = deviceInfoArrayList;
        }
        Log.e("deviceInfoList", deviceInfoList + "");

        // The adapter gets the filtered list, the same one getDeviceInfoList returns, so positions
        // it reports index that list.
        adapter = new CopyCardAdapter(this, deviceInfoList, isLoraAH);
        recycleHosts.setAdapter(adapter);


        adapter.setOnItemClickListener(new CopyCardDeviceItemClickListener(this));

        adapter.notifyDataSetChanged();


        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new CopyCardDeviceClickListener(this));

    }

}
