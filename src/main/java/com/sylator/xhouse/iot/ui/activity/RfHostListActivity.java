/*
 * Lists the user's RF hosts so one can be picked to add a device under. onCreate loads the token
 * and user id from the "xhouseiot" preferences and reads the add type from the intent. It then
 * posts rfHost/queryUserRfDevices with host types chosen from that type, using RfHostListHandler.
 * That handler and RfHostOnClickListener reach the list, adapter, selected host and type through
 * static accessors. The static helpers below either post rfDevice/addRfDevice for a host id or
 * start one of three add screens with the selected host's id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.RfHostAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RfHostListActivity extends BaseActivity {

    RecyclerView recycleRfList;
    Button btnAddOk;
    private List<RfDeviceVo> devices;
    private RfHostAdapter rfHostListAdapter;
    private SharedPreferences sp;
    private String token;
    /**
     * Stays 0 when no userId is stored, and is sent as 0 in that case.
     */
    private long userId;
    private Gson mGson;

    /**
     * These default to empty strings. The BLE fields are only replaced from the intent when the
     * type is RF_BLE_EGB or RF_BLE_EGA, so for other types addRfDevice sends them empty.
     */
    private String type = "";
    private String menuCode = "";
    private String deviceNo = "";

    private String bleCode = "";

    /**
     * Read from the intent extra "modle" and sent in the request body as "model".
     */
    private String modle = "";

    private String intentType = "";

    /**
     * The host chosen in the list. It must be set before any start helper runs, since each of them
     * reads its id.
     */
    private RfDeviceVo currRfDeviceVo;

    private Handler mHandler = new RfHostListHandler(this);

    // Accessors used by the message handler and the click listener
    public static RfDeviceVo getCurrRfDeviceVo(RfHostListActivity activity) {
        return activity.currRfDeviceVo;
    }

    public static List<RfDeviceVo> getDevices(RfHostListActivity activity) {
        return activity.devices;
    }

    public static String getIntentType(RfHostListActivity activity) {
        return activity.intentType;
    }

    public static Gson getGson(RfHostListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfHostListActivity activity) {
        return activity.mHandler;
    }

    public static RfHostAdapter getRfHostListAdapter(RfHostListActivity activity) {
        return activity.rfHostListAdapter;
    }

    public static SharedPreferences getSp(RfHostListActivity activity) {
        return activity.sp;
    }

    public static String getType(RfHostListActivity activity) {
        return activity.type;
    }

    public static void setCurrRfDeviceVo(RfHostListActivity activity, RfDeviceVo currRfDeviceVo) {
        activity.currRfDeviceVo = currRfDeviceVo;
    }

    public static void setDevices(RfHostListActivity activity, List<RfDeviceVo> devices) {
        activity.devices = devices;
    }

    public static void setRfHostListAdapter(RfHostListActivity activity, RfHostAdapter rfHostListAdapter) {
        activity.rfHostListAdapter = rfHostListAdapter;
    }

    /**
     * Posts the add request for the given hostId, with the type, model, user id, BLE code, menu
     * code and device number. Any exception while building or sending sends the json_parse_error
     * string to the handler instead.
     */
    public static void addRfDevice(RfHostListActivity activity, String hostId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hostId", hostId);
            jsonObject.put("deviceType", activity.type);
            jsonObject.put("model", activity.modle);
            jsonObject.put("userId", activity.userId);
            jsonObject.put("bleCode", activity.bleCode);
            jsonObject.put("menuCode", activity.menuCode);
            jsonObject.put("deviceNo", activity.deviceNo);
            ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                    "rfDevice/addRfDevice", 38, 1, jsonObject.toString(), activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, activity.getString(R.string.json_parse_error), 1);
        }
    }

    /**
     * Each start helper passes the selected host's id as "rfHostId"; the remote screen is the only
     * one that gets no "type".
     */
    public static void startAddRfDevice(RfHostListActivity activity) {
        Intent intent = new Intent(activity, AddRfDeviceActivity.class);
        intent.putExtra("rfHostId", activity.currRfDeviceVo.getId());
        intent.putExtra("type", activity.type);
        activity.startActivity(intent);
    }

    public static void startAddRfRghDevice(RfHostListActivity activity) {
        Intent intent = new Intent(activity, AddRf_RGH_DeviceActivity.class);
        intent.putExtra("rfHostId", activity.currRfDeviceVo.getId());
        intent.putExtra("type", activity.type);
        activity.startActivity(intent);
    }

    public static void startAddRfRemote(RfHostListActivity activity) {
        Intent intent = new Intent(activity, AddRFRemoteActivity.class);
        intent.putExtra("rfHostId", activity.currRfDeviceVo.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_host_list);
        recycleRfList = findViewById(R.id.recycle_rf_list);
        btnAddOk = findViewById(R.id.btn_add_ok);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        setBarTitle(getString(R.string.rfhost_list_title));
        registerBack();
        type = getIntent().getStringExtra("type");
        // Only the two BLE types carry the extra fields used later by addRfDevice.
        if (TextUtils.equals(type, "RF_BLE_EGB") || TextUtils.equals(type, "RF_BLE_EGA")) {
            menuCode = getIntent().getStringExtra("menuCode");
            deviceNo = getIntent().getStringExtra("deviceNo");
            bleCode = getIntent().getStringExtra("bleCode");
            modle = getIntent().getStringExtra("modle");
            intentType = getIntent().getStringExtra("intentType");
        }
        // Starts empty, and is replaced through setDevices.
        devices = new ArrayList<>();
        recycleRfList.setLayoutManager(new LinearLayoutManager(this));
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            JSONArray deviceTypes = new JSONArray();
            // The requested host types follow the add type. RF_WS asks for RF_RGH, both BLE types
            // ask for RF_HOST, and any other or missing type asks for RF_GH and RF_RGH.
            if (TextUtils.equals(type, "RF_WS")) {
                deviceTypes.put("RF_RGH");
            } else {
                if (TextUtils.equals(type, "RF_BLE_EGB") || TextUtils.equals(type, "RF_BLE_EGA")) {
                    deviceTypes.put("RF_HOST");
                } else {
                    deviceTypes.put("RF_GH").put("RF_RGH");
                }
            }
            jsonObject.put("deviceTypes", deviceTypes);
            // Sent with this activity's handler; a failure while building the body sends
            // json_parse_error to the same handler.
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfHost/queryUserRfDevices",
                    0, 1, jsonObject.toString(), TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 1);
        }
        btnAddOk.setOnClickListener(new RfHostOnClickListener(this));
    }

    /**
     * Same as the add button's listener.
     */
    public void onViewClicked() {
        // Builds a new listener on each call, so nothing carries over from the add button's own
        // listener instance.
        new RfHostOnClickListener(this).onClick(btnAddOk);
    }

    /**
     * These aliases return or set the same fields as the accessors above and call the same
     * helpers.
     */
    public static RfDeviceVo selectedHostOf(RfHostListActivity activity) {
        return activity.currRfDeviceVo;
    }

    public static void setSelectedHost(RfHostListActivity activity, RfDeviceVo host) {
        activity.currRfDeviceVo = host;
    }

    public static List<RfDeviceVo> hostListOf(RfHostListActivity activity) {
        return activity.devices;
    }

    public static String addDeviceTypeOf(RfHostListActivity activity) {
        return activity.type;
    }

    public static void addRghDevice(RfHostListActivity activity) {
        startAddRfRghDevice(activity);
    }

    public static void addRemoteControl(RfHostListActivity activity) {
        startAddRfRemote(activity);
    }

    public static void addRfDevice(RfHostListActivity activity) {
        startAddRfDevice(activity);
    }

    /**
     * addToHost posts the request, while the one-argument addRfDevice above only opens
     * AddRfDeviceActivity, even though the two share a name.
     */
    public static void addToHost(RfHostListActivity activity, String hostId) {
        addRfDevice(activity, hostId);
    }
}
