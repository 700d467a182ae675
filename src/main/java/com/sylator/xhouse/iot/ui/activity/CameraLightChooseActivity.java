/*
 * Lets the user pick one value for one white-light setting of a camera and pushes that choice to
 * the device. onCreate reads the device id, the setting to edit (intentType) and the current
 * config JSON from the intent. It parses the "Camera.WhiteLight" section into an XmLightEntity,
 * then builds the option list for that setting with the device's current value preselected.
 * applySelection writes a chosen row back into that same entity, rebuilds the whole white-light
 * JSON from it and sends it through DeviceManager, with a ConfigResultListener getting the result.
 * The entity is the state both steps share, so onCreate must have parsed it before any selection
 * is applied.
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

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.entity.XmLightEntity;
import com.sylator.xhouse.iot.ui.adapter.LightListAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraLightChooseActivity extends BaseActivity {
    Button titleBtnRight;
    RecyclerView recycleCameraList;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private LightListAdapter adapter;

    private List<CameraInfoVo> devices;
    public static final int DEFAULT_FLAG = 0;
    private String devId;
    private Gson mGson;
    //xm
    private String intentType;
    /**
     * Current white-light settings: read in onCreate to preselect a row, then changed and re-sent
     * by applySelection.
     */
    XmLightEntity xmLightEntity;
    String lightJson;

    /**
     * The four option lists; row order is significant because positions are mapped to device
     * values in both onCreate and applySelection.
     */
    List<String> controlModeList = new ArrayList<>();
    List<String> sensityList = new ArrayList<>();
    List<String> lightNumList = new ArrayList<>();
    List<String> lightTimeList = new ArrayList<>();

    private Handler mHandler = new CameraLightHandler(this);

    private Integer curPosition = -1;
    boolean isClickAdd;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_bind_camera);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recycleCameraList = (RecyclerView) findViewById(R.id.recycle_camera_list);
        // Session values come from the "xhouseiot" preferences; userId stays null when no id is
        // stored, and a stored non-numeric id makes Long.parseLong throw NumberFormatException.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // devId addresses the device, intentType picks which list to show, and lightJson carries
        // the config that CameraLightSetActivity passes in.
        devId = getIntent().getStringExtra("devId");
        intentType = getIntent().getStringExtra("intentType");
        lightJson = getIntent().getStringExtra("lightJson");
        // These builder settings mostly shape serialization; in this class the Gson is only used
        // to parse the white-light section into XmLightEntity.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();


        //xm data
        controlModeList.add(getResources().getString(R.string.control_mode1));
        // Labels map by position: row 0 is Auto, row 1 Intelligent, row 2 Close.
        controlModeList.add(getResources().getString(R.string.control_mode2));
        controlModeList.add(getResources().getString(R.string.control_mode3));

        // Rows 0, 1 and 2 correspond to device Level values 1, 3 and 5.
        sensityList.add(getResources().getString(R.string.camera_alarm_sensitivity_low));
        sensityList.add(getResources().getString(R.string.camera_alarm_sensitivity_middle));
        sensityList.add(getResources().getString(R.string.camera_alarm_sensitivity_high));

        // Matched as text against Brightness, so Brightness 40 selects "40" at row 2, while a
        // value not listed, such as 50, leaves no row preselected.
        lightNumList.add("0");
        lightNumList.add("20");
        lightNumList.add("40");
        lightNumList.add("60");
        lightNumList.add("80");
        lightNumList.add("100");

        // Matched against Duration plus an "s", so Duration 30 gives "30s" at row 2;
        // applySelection strips the trailing "s" again.
        lightTimeList.add("5s");
        lightTimeList.add("10s");
        lightTimeList.add("30s");
        lightTimeList.add("60s");
        lightTimeList.add("90s");
        lightTimeList.add("120s");

        try {
            // Malformed lightJson throws JSONException, which is only logged, so xmLightEntity
            // stays null and the check below closes the screen.
            JSONObject jsonObject = new JSONObject(lightJson);
            // optString gives "" when the key is absent, and the parse below gives null for it.
            String light = jsonObject.optString("Camera.WhiteLight");
            xmLightEntity = (XmLightEntity) mGson.fromJson(light, XmLightEntity.class);
            Log.e("xmLightEntity", String.valueOf(xmLightEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a white-light section there is no setting to pick, so the screen closes.
        if (xmLightEntity == null) {
            finish();
            return;
        }


        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleCameraList);

        // Each branch sets the list, title and preselected row for one setting; the intentType
        // strings must match those sent by CameraLightSetActivity.
        if (TextUtils.equals(intentType, "controlMode")) {
            setBarTitle(getString(R.string.control_mode));
            adapter = new LightListAdapter(this, controlModeList, "controlMode");
            if (xmLightEntity.WorkMode != null) {
                // For example, WorkMode "Intelligent" selects row 1; any other mode string leaves
                // no row selected.
                if (TextUtils.equals(xmLightEntity.WorkMode, "Close")) {
                    adapter.setThisPosition(2);
                } else if (TextUtils.equals(xmLightEntity.WorkMode, "Auto")) {
                    adapter.setThisPosition(0);
                } else if (TextUtils.equals(xmLightEntity.WorkMode, "Intelligent")) {
                    adapter.setThisPosition(1);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(intentType, "sensity")) {
            adapter = new LightListAdapter(this, sensityList, "sensity");
            setBarTitle(getString(R.string.control_light_sensity));
            if (xmLightEntity.MoveTrigLight != null) {
                // Only Levels 1, 3 and 5 select a row; any other level leaves none selected.
                if (xmLightEntity.MoveTrigLight.Level == 1) {
                    adapter.setThisPosition(0);
                } else if (xmLightEntity.MoveTrigLight.Level == 3) {
                    adapter.setThisPosition(1);
                } else if (xmLightEntity.MoveTrigLight.Level == 5) {
                    adapter.setThisPosition(2);
                }
            }
        } else if (TextUtils.equals(intentType, "lightNum")) {
            adapter = new LightListAdapter(this, lightNumList, "lightNum");
            setBarTitle(getString(R.string.control_light_num));
            if (xmLightEntity.Brightness != null) {
                // Brightness 60 becomes "60", which equals lightNumList row 3.
                for (int i = 0; i < lightNumList.size(); i++) {
                    if (TextUtils.equals(lightNumList.get(i), "" + xmLightEntity.Brightness)) {
                        adapter.setThisPosition(i);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (TextUtils.equals(intentType, "lightTime")) {
            adapter = new LightListAdapter(this, lightTimeList, "lightTime");
            if (xmLightEntity.MoveTrigLight != null) {
            for (int i = 0; i < lightTimeList.size(); i++) {
                // Duration 90 becomes "90s", which equals lightTimeList row 4.
                if (TextUtils.equals(lightTimeList.get(i), xmLightEntity.MoveTrigLight.Duration + "s")) {
                    adapter.setThisPosition(i);
                    adapter.notifyDataSetChanged();
                }
            }
            }
            setBarTitle(getString(R.string.control_light_time));
        }
        titleBtnRight.setVisibility(View.GONE);
        recycleCameraList.setAdapter(adapter);
        // Attached last, after the adapter already holds its list and preselected row.
        adapter.setOnItemClickListener(new CameraLightChooseListener(this));
    }

    /**
     * Static entry point taking the activity explicitly. It expects onCreate to have parsed
     * xmLightEntity and position to be a valid row of the list shown for the current intentType.
     */
    public static void applySelection(CameraLightChooseActivity activity, int position) {
        if (TextUtils.equals(activity.intentType, "controlMode")) {
            if (activity.xmLightEntity.WorkMode != null) {
                // The chosen label is compared with the resource strings rather than the raw
                // position, so the mapping follows the label text.
                if (TextUtils.equals(activity.controlModeList.get(position),
                        activity.getResources().getString(R.string.control_mode3))) {
                    activity.xmLightEntity.WorkMode = "Close";
                } else if (TextUtils.equals(activity.controlModeList.get(position),
                        activity.getResources().getString(R.string.control_mode1))) {
                    activity.xmLightEntity.WorkMode = "Auto";
                } else if (TextUtils.equals(activity.controlModeList.get(position),
                        activity.getResources().getString(R.string.control_mode2))) {
                    activity.xmLightEntity.WorkMode = "Intelligent";
                }
            }
        } else if (TextUtils.equals(activity.intentType, "sensity")) {
            if (activity.xmLightEntity.MoveTrigLight != null) {
                // Inverse of the onCreate mapping: row 2 stores Level 5.
                if (position == 0) {
                    activity.xmLightEntity.MoveTrigLight.Level = 1;
                } else if (position == 1) {
                    activity.xmLightEntity.MoveTrigLight.Level = 3;
                } else if (position == 2) {
                    activity.xmLightEntity.MoveTrigLight.Level = 5;
                }
            }
        } else if (TextUtils.equals(activity.intentType, "lightNum")) {
            if (activity.lightNumList != null) {
                // The label text itself is handed to BleProtocolHelper.parseValue, so row 4 passes
                // "80".
                activity.xmLightEntity.Brightness = protocol.BleProtocolHelper.parseValue(activity.lightNumList.get(position));
            }
        } else if (TextUtils.equals(activity.intentType, "lightTime")) {
            if (activity.lightTimeList != null) {
                // Drops the last character, so "120s" at row 5 passes "120".
                activity.xmLightEntity.MoveTrigLight.Duration = protocol.BleProtocolHelper.parseValue(activity.lightTimeList.get(position).substring(0, activity.lightTimeList.get(position).length() - 1));
            }
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject lightJson = new JSONObject();
        JSONObject moveJson = new JSONObject();
        JSONObject workPeroid = new JSONObject();
        // The section is rebuilt from every entity field, so settings not edited on this screen
        // are sent back with the values that were parsed in onCreate.
        try {
            lightJson.put("Brightness", activity.xmLightEntity.Brightness);
            lightJson.put("WorkMode", activity.xmLightEntity.WorkMode);
            moveJson.put("Duration", activity.xmLightEntity.MoveTrigLight.Duration);
            moveJson.put("Level", activity.xmLightEntity.MoveTrigLight.Level);
            lightJson.put("MoveTrigLight", moveJson);
            workPeroid.put("EHour", activity.xmLightEntity.WorkPeriod.EHour);
            workPeroid.put("EMinute", activity.xmLightEntity.WorkPeriod.EMinute);
            workPeroid.put("SHour", activity.xmLightEntity.WorkPeriod.SHour);
            workPeroid.put("SMinute", activity.xmLightEntity.WorkPeriod.SMinute);
            lightJson.put("MoveTrigLight", moveJson);
            lightJson.put("WorkPeriod", workPeroid);
            Log.e("jsonObject", lightJson.toString());
            String jsonStr = lightJson.toString();
            // Written under the same name and channel that CameraLightSetActivity.onResume reads,
            // so the next read on that screen sees this update.
            DevConfigInfo devConfigInfo = DevConfigInfo.create(new ConfigResultListener(activity));
            devConfigInfo.setJsonName("Camera.WhiteLight");
            devConfigInfo.setChnId(-1);
            Log.e("json..", jsonStr);
            devConfigInfo.setJsonData(jsonStr);
            DeviceManager.getInstance().getDevConfigManager(activity.devId).setDevConfig(devConfigInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor so code that holds only the activity can reach its adapter.
     */
    public static LightListAdapter getAdapter(CameraLightChooseActivity activity) {
        return activity.adapter;
    }
}
