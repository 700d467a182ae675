/*
 * Lists RF sensors for one device and binds the ones the user selects. onCreate reads the token
 * and user id from the "xhouseiot" preferences and the device ids and deviceNo from the intent. It
 * then posts rfDevice/sensorList with deviceId, and the reply comes through mHandler with 2 and 3.
 * The confirm button, and onClick, run AddedSensorFilterListener. bindSensors posts
 * rfDevice/bindSensor, built from selectIdList, with 0 and 1. Static accessors expose the sensor
 * list, selection, adapter and RecyclerView, several of them under two names for the same field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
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
import com.sylator.xhouse.iot.entity.RfSensorVo;
import com.sylator.xhouse.iot.ui.adapter.RfSensorListAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public class RfSenceListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    Button titleBtnRight;
    RecyclerView recycleHosts;
    TextView tvRemind;
    private RfSensorListAdapter adapter;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long loraHostId;
    private Long loraDeviceId;
    private String deviceNo;
    private List<RfSensorVo> rfSensorVoList;
    /**
     * Starts as an empty list, so bindSensors never sees null unless a setter passes null; both
     * setSelectIdList and setSelectedSences replace it.
     */
    private List<RfSensorVo> selectIdList = new ArrayList<RfSensorVo>();
    private Gson mGson;

    /**
     * Created at field initialisation, before onCreate posts the sensor list request that reports
     * to it.
     */
    private Handler mHandler = new RfSenceMessageHandler(this);

    public static RfSensorListAdapter getAdapter(RfSenceListActivity that) {
        return that.adapter;
    }

    public static Gson getGson(RfSenceListActivity that) {
        return that.mGson;
    }

    public static RecyclerView getRecycleHosts(RfSenceListActivity that) {
        return that.recycleHosts;
    }

    public static List<RfSensorVo> getRfSensorVoList(RfSenceListActivity that) {
        return that.rfSensorVoList;
    }

    public static List<RfSensorVo> getSelectIdList(RfSenceListActivity that) {
        return that.selectIdList;
    }

    public static void setAdapter(RfSenceListActivity that, RfSensorListAdapter adapter) {
        that.adapter = adapter;
    }

    public static void setRfSensorVoList(RfSenceListActivity that, List<RfSensorVo> rfSensorVoList) {
        that.rfSensorVoList = rfSensorVoList;
    }

    public static void setSelectIdList(RfSenceListActivity that, ArrayList<RfSensorVo> selectIdList) {
        that.selectIdList = selectIdList;
    }

    /**
     * 绑定传感器
     */
    public static void bindSensors(RfSenceListActivity that) {
        // With two selected sensors, the body is
        // {"userId":..,"deviceNo":..,"sensorDevices":[{"s":..,"sensorNo":..},{"s":..,"sensorNo":..}]}.
        // With none, sensorDevices is an empty array and the request is still sent. A null userId
        // or deviceNo makes JSONObject.put drop that key.
        try {
            JSONObject jsonResult = new JSONObject();
            jsonResult.put("userId", that.userId);
            jsonResult.put("deviceNo", that.deviceNo);
            JSONArray jsonArray = new JSONArray();
            if (that.selectIdList != null && that.selectIdList.size() > 0) {
                for (int i = 0; i < that.selectIdList.size(); i++) {
                    JSONObject jsonDevice = new JSONObject();
                    jsonDevice.put("s", that.selectIdList.get(i).getS());
                    jsonDevice.put("sensorNo", that.selectIdList.get(i).getSensorNo());
                    jsonArray.put(jsonDevice);
                }
            }
            jsonResult.put("sensorDevices", jsonArray);

            // The handler receives the reply together with the values 0 and 1; any exception while
            // building the body is only printed.
            ApiRequests.postJsonRequest(that.userId, that.token, that.mHandler, that
                    , "rfDevice/bindSensor", 0, 1, jsonResult.toString(), that.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_horn_list);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recycleHosts = (RecyclerView) findViewById(R.id.recycle_hosts);
        tvRemind = (TextView) findViewById(R.id.tv_remind);
        sp = getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty string leaves userId null; a non-numeric value makes Long.parseLong throw and
        // aborts onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // getLongExtra returns 0 when the extra is missing, so these fields are never null.
        loraHostId = getIntent().getLongExtra("loraHostId", 0);
        loraDeviceId = getIntent().getLongExtra("loraDeviceId", 0);
        deviceNo = getIntent().getStringExtra("deviceNo");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        JSONObject jsonParams = new JSONObject();
        try {
            // The list is requested only here, once per creation, and not on resume.
            jsonParams.put("deviceId", loraDeviceId);
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfDevice/sensorList", 2, 3,
                    jsonParams.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBarTitle(getString(R.string.bind_sensor));
        registerBack();
        titleBtnRight.setText(R.string.dialog_ok);
        titleBtnRight.setVisibility(View.VISIBLE);
        LogAndViewSteps.setLinearLayoutManager(1, recycleHosts);
        tvRemind.setText(getResources().getString(R.string.lora_horns_txt_select_bind_sensor));
        // The confirm button gets a fresh AddedSensorFilterListener bound to this activity.
        findViewById(R.id.title_btn_right).setOnClickListener(new AddedSensorFilterListener(RfSenceListActivity.this));
    }

    /**
     * Same as the confirm button's listener.
     */
    public void onClick() {
        // Builds a new listener on each call and passes titleBtnRight as the clicked view, so it
        // runs the same path as tapping confirm.
        new AddedSensorFilterListener(this).onClick(titleBtnRight);
    }

    /**
     * Reads the same field as getRfSensorVoList; the setters and adapter accessors below also
     * duplicate the ones above.
     */
    public static List<RfSensorVo> getSenceList(RfSenceListActivity that) {
        return that.rfSensorVoList;
    }

    public static void setSenceList(RfSenceListActivity that, List<RfSensorVo> rfSensorVoList) {
        that.rfSensorVoList = rfSensorVoList;
    }

    public static void setSelectedSences(RfSenceListActivity that, ArrayList<RfSensorVo> selectIdList) {
        that.selectIdList = selectIdList;
    }

    public static RfSensorListAdapter getSenceAdapter(RfSenceListActivity that) {
        return that.adapter;
    }

    public static void setSenceAdapter(RfSenceListActivity that, RfSensorListAdapter adapter) {
        that.adapter = adapter;
    }

    /**
     * Returns the same RecyclerView as getRecycleHosts.
     */
    public static RecyclerView getListView(RfSenceListActivity that) {
        return that.recycleHosts;
    }
}
