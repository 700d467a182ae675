/*
 * Settings screen for a camera's white light, with four rows: control mode, sensitivity,
 * brightness and duration. Each onResume asks the device for its "Camera.WhiteLight" config
 * through DeviceManager, and a CameraLightConfigListener receives the reply. Tapping any view in a
 * row opens CameraLightChooseActivity for that setting, passing devId, the setting key and
 * lightJson. Because the request repeats on every resume, coming back from the chooser triggers a
 * fresh read of the device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.adapter.LanguageAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import java.util.List;

public class CameraLightSetActivity extends BaseActivity {
    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout llBtnCamera;
    ImageButton titleImgbtnRight;
    ImageView titleImgbtnRight1;
    Button titleBtnRight;
    /**
     * Each setting has a label, a value view and a row layout, and all three open the same
     * chooser.
     */
    TextView tvControlMode1;
    TextView tvControlMode;
    LinearLayout layoutControlMode;
    TextView tvSensit1;
    TextView tvSensit;
    LinearLayout layoutSensit;
    TextView tvLightNum1;
    TextView tvLightNum;
    LinearLayout layoutLightNum;
    TextView tvLightTime1;
    TextView tvLightTime;
    LinearLayout layoutLightTime;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private LanguageAdapter adapter;

    private List<String> devices;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Package-visible: it addresses the device in onResume and is forwarded to the chooser.
     */
    String devId;
    private Gson mGson;
    /**
     * Filled from the intent with 0 as the default when the extra is absent.
     */
    private Long deviceId;
    private String deviceType;


    /**
     * White-light config forwarded to the chooser, which closes itself when the JSON has no
     * "Camera.WhiteLight" section; this class only reads the field.
     */
    String lightJson;
    private Handler mHandler = new CameraLightSetHandler(this);

    private Integer curPosition = -1;
    boolean isClickAdd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_set);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        llBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = (ImageView) findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tvControlMode1 = (TextView) findViewById(R.id.tv_control_mode1);
        tvControlMode = (TextView) findViewById(R.id.tv_control_mode);
        layoutControlMode = (LinearLayout) findViewById(R.id.layout_control_mode);
        tvSensit1 = (TextView) findViewById(R.id.tv_sensit1);
        tvSensit = (TextView) findViewById(R.id.tv_sensit);
        layoutSensit = (LinearLayout) findViewById(R.id.layout_sensit);
        tvLightNum1 = (TextView) findViewById(R.id.tv_light_num1);
        tvLightNum = (TextView) findViewById(R.id.tv_light_num);
        layoutLightNum = (LinearLayout) findViewById(R.id.layout_light_num);
        tvLightTime1 = (TextView) findViewById(R.id.tv_light_time1);
        tvLightTime = (TextView) findViewById(R.id.tv_light_time);
        layoutLightTime = (LinearLayout) findViewById(R.id.layout_light_time);
        // Same preference file and keys as CameraLightChooseActivity; userId stays null when no id
        // is stored.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        devId = getIntent().getStringExtra("devId");
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        setBarTitle(getString(R.string.xm_light_set));
        // All twelve views, three per setting, get the same listener type bound to this activity,
        // so each row reacts to a tap anywhere on it.
        int[] ids = new int[]{
                R.id.tv_control_mode1, R.id.tv_control_mode, R.id.layout_control_mode,
                R.id.tv_sensit1, R.id.tv_sensit, R.id.layout_sensit,
                R.id.tv_light_num1, R.id.tv_light_num, R.id.layout_light_num,
                R.id.tv_light_time1, R.id.tv_light_time, R.id.layout_light_time};
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ViewClickListener(this, 10));
        }

    }

    @Override
    public final void onResume() {
        // The request is made on every resume rather than once in onCreate, so a value just pushed
        // by the chooser is read back from the device.
        DevConfigInfo devicInfo = DevConfigInfo.create(new CameraLightConfigListener(this));
        devicInfo.setJsonName("Camera.WhiteLight");
        devicInfo.setChnId(-1);
        Log.e("devicInfo", devicInfo.toString());
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devicInfo);
        super.onResume();
    }

    /**
     * The three ids of a row share one case, and the intentType strings must exactly match the
     * branches in CameraLightChooseActivity.onCreate, or no list is chosen there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_control_mode1:
            case R.id.tv_control_mode:
            case R.id.layout_control_mode:
                Intent controlModeIntent = new Intent(this, CameraLightChooseActivity.class);
                controlModeIntent.putExtra("devId", devId);
                controlModeIntent.putExtra("intentType", "controlMode");
                controlModeIntent.putExtra("lightJson", lightJson);
                startActivity(controlModeIntent);
                break;
            case R.id.tv_sensit1:
            case R.id.tv_sensit:
            case R.id.layout_sensit:
                Intent sensitIntent = new Intent(this, CameraLightChooseActivity.class);
                sensitIntent.putExtra("devId", devId);
                sensitIntent.putExtra("intentType", "sensity");
                sensitIntent.putExtra("lightJson", lightJson);
                startActivity(sensitIntent);
                break;
            case R.id.tv_light_num1:
            case R.id.tv_light_num:
            case R.id.layout_light_num:
                Intent lightNumIntent = new Intent(this, CameraLightChooseActivity.class);
                lightNumIntent.putExtra("devId", devId);
                lightNumIntent.putExtra("intentType", "lightNum");
                lightNumIntent.putExtra("lightJson", lightJson);
                startActivity(lightNumIntent);
                break;
            case R.id.tv_light_time1:
            case R.id.tv_light_time:
            case R.id.layout_light_time:
                Intent lightTimeIntent = new Intent(this, CameraLightChooseActivity.class);
                lightTimeIntent.putExtra("devId", devId);
                lightTimeIntent.putExtra("intentType", "lightTime");
                lightTimeIntent.putExtra("lightJson", lightJson);
                startActivity(lightTimeIntent);
                break;
        }
    }

    /**
     * Static accessors let code that holds only the activity read its private state.
     */
    public static Integer getCurPosition(CameraLightSetActivity activity) {
        return activity.curPosition;
    }


    /**
     * Returns the Gson built in onCreate, which serializes nulls and skips HTML escaping.
     */
    public static Gson getGson(CameraLightSetActivity activity) {
        return activity.mGson;
    }
}
