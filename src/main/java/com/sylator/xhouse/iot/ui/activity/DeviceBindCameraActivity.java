/*
 * Loads the signed-in user's cameras for one device and lets the user bind a chosen camera, or no
 * camera, to that device. onCreate reads the token and userId from the "xhouseiot" preferences and
 * reads deviceId and deviceType from the launching intent. It then posts the camera query, and the
 * reply goes to DeviceBindCameraHandler. Static getters and setters let classes that hold the
 * activity read and replace the camera list, adapter, selected position and Gson. Both bind
 * methods send the same bind call with the stored ids and differ only in the camera id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.adapter.CameraBindAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

public class DeviceBindCameraActivity extends BaseActivity {

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long deviceId;
    private Gson mGson;
    Button titleBtnRight;
    RecyclerView recycleCameraList;
    private String deviceType="";

    private List<CameraInfoVo> devices;
    private CameraBindAdapter adapter;
    /**
     * Index into devices of the selected camera; -1 means no camera has been selected yet.
     */
    private Integer curPosition = -1;
    public static final int DEFAULT_VALUE = 0;
    boolean isClickAdd=false;

    /**
     * Created when the fields are initialised and given this activity, so the handler exists
     * before onCreate posts the first request.
     */
    private Handler mHandler = new DeviceBindCameraHandler(this);

    public static CameraBindAdapter getAdapter(DeviceBindCameraActivity activity) {
        return activity.adapter;
    }

    public static Integer getCurPosition(DeviceBindCameraActivity activity) {
        return activity.curPosition;
    }

    public static List<CameraInfoVo> getDevices(DeviceBindCameraActivity activity) {
        return activity.devices;
    }

    public static Gson getGson(DeviceBindCameraActivity activity) {
        return activity.mGson;
    }

    public static void setAdapter(DeviceBindCameraActivity activity, CameraBindAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setCurPosition(DeviceBindCameraActivity activity, Integer curPosition) {
        activity.curPosition = curPosition;
    }

    public static void setDevices(DeviceBindCameraActivity activity, List<CameraInfoVo> devices) {
        activity.devices = devices;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_bind_camera);

        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recycleCameraList = (RecyclerView) findViewById(R.id.recycle_camera_list);

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token=sp.getString("token","");
        String userIdStr=sp.getString("userId","");
        // With no stored userId the field stays null, and JSONObject.put with a null value leaves
        // that key out of the request body.
        if (!"".equals(userIdStr)) {
            // Throws NumberFormatException, which is not caught here, if the stored value is not a
            // decimal number.
            userId = Long.parseLong(userIdStr);
        }

        // A missing extra yields 0, because DEFAULT_VALUE is widened to long.
        deviceId=getIntent().getLongExtra("deviceId",DEFAULT_VALUE);
        // Replaces the empty-string initial value with null when the intent carries no deviceType.
        deviceType=getIntent().getStringExtra("deviceType");

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        setBarTitle(getString(R.string.device_set_txt_bind_camera));
        titleBtnRight.setVisibility(View.VISIBLE);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleCameraList);

        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("deviceId", deviceId);
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "camera/queryUserCameras ", 0, 1,
                    params.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A tap on the title button goes to DeviceBindCameraClickListener, which receives this
        // activity.
        findViewById(R.id.title_btn_right).setOnClickListener(new DeviceBindCameraClickListener(this));
    }

    /**
     * Precondition: devices must be loaded and curPosition must index into it. At the initial -1,
     * or before the list arrives, the lookup throws. The chosen camera's id is sent with the
     * stored user, device, token and type, and the reply goes to mHandler.
     */
    public static void bindSelectedCamera(DeviceBindCameraActivity activity){
        Long cameraId = activity.devices.get(activity.curPosition).getId();
        ApiRequests.bindCamera(activity, activity.mHandler, activity.userId, activity.deviceId, cameraId,
                activity.token, activity.deviceType, activity.TAG);
    }

    /**
     * Makes the same bind call as bindSelectedCamera but with a null camera id, so it needs
     * neither a loaded list nor a selection.
     */
    public static void bindWithoutCamera(DeviceBindCameraActivity activity){
        ApiRequests.bindCamera(activity, activity.mHandler, activity.userId, activity.deviceId, null,
                activity.token, activity.deviceType, activity.TAG);
    }


    /**
     * Runs the title button's listener by hand with titleBtnRight as the view, so it follows the
     * same path as a real tap.
     */
    public void onClick() {
        new DeviceBindCameraClickListener(this).onClick(titleBtnRight);
    }
}
