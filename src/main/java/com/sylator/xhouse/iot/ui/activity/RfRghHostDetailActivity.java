/*
 * Shows one RF gateway host and sends commands to it. onCreate binds the views, reads alias,
 * deviceId and device_type from the starting intent, reads the token and user id from the
 * "xhouseiot" preferences, and takes the current device from AppConstants; onResume then asks the
 * server for the host detail. Every network call passes mHandle plus a pair of message codes, so
 * results arrive later as handler messages, not as return values. The open, close and stop buttons
 * send one control to all sub-devices of the host, and the camera button either toggles a popup or
 * opens a camera detail screen, depending on the API level.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceAdapter2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

import app.core.PermissionChecker;
import app.compat.PermissionRequester;
import app.constants.AppConstants;

/**
 * Fields are filled in onCreate, so the static helpers that read them only give useful values
 * after onCreate has run.
 */
public class RfRghHostDetailActivity extends BaseActivity {

    public static final int ZERO = 0;


    //主机号
    private String hostNo;

    /**
     * Read from preference key "token", empty string when absent, and sent with every request.
     */
    private String token;

    /**
     * Parsed from the preference "userId" string; stays null when that string is empty.
     */
    private Long userId;

    /**
     * Host id from the intent extra "deviceId", 0 when the extra is missing; sent as hostId in the
     * detail and control requests.
     */
    private Long deviceId;

    private List<RfDeviceVo> rfDeviceVoList;

    private RfDeviceAdapter2 adapter;

    private Gson mGson;

    private int defenceStatus = ZERO;

    /**
     * Built in the field initializer, before onCreate runs, and passed to every request as the
     * target for its result messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandle = new RfRghHostDetailHandler(this);

    private String alias;

    //设备版本号是否展示
    private boolean isShowVer = true;

    /**
     * Same preference "userId" string as userId, kept unparsed; handed to the camera popups and
     * sent as the "account" extra.
     */
    private String accountGwell;

    /**
     * Set only through setCameraInfo; while it is null, the first call on it in the camera branch
     * throws and the empty catch ends the tap with no effect.
     */
    private CameraInfoVo cameraInfo;

    //主机底部的图片
    ImageView imgBg;

    ImageButton titleImgbtnRight;

    TextView tvArms;

    RecyclerView recycleDevices;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private SharedPreferences.Editor edt;

    String gsmNumber = "";

    //主用户或者管理员
    private Integer primaryUser = 0;


    private String model;

    SeekBar seekbarWindows;

    TextView tvProcessNum;

    ImageButton imbArm;
    ImageButton imbDisarm;

    private String version;
    String device_type;
    Integer AlarmReceive;
    private Integer isPush;


    /**
     * Copied from AppConstants.currDeviceInfo in onCreate; queryRfDevices uses its id, not
     * deviceId, to name the host.
     */
    private DeviceInfo deviceInfo;

    LinearLayout imgBtnCamera;

    private LinearLayout llMiddle;

    //查询主机信息
    public static void requestHostInfo(RfRghHostDetailActivity activity) {
        // Codes 12 and 13 tag this request's result messages; needs token, userId and deviceId, so
        // call it only after onCreate.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandle, activity.token, activity.userId,
                activity.deviceId, 12, 13, activity.TAG);
    }

    //查询子设备
    public static void queryRfDevices(RfRghHostDetailActivity activity) {
        // A null deviceInfo throws inside the try block, and the exception message goes to the
        // handler with code 1.
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", activity.userId);
            jo.put("deviceId", activity.deviceInfo.getId());
            // Codes 10 and 11 tag the result messages; the tag passed is "RfDeviceListFragment",
            // not this activity's TAG.
            ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandle, activity,
                    "rfHost/queryUserRfDevices", 10, 11, jo.toString(), "RfDeviceListFragment");
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandle, e.getMessage(), 1);
        }
    }

    /**
     * The static getters and setters below read or replace fields of the given activity without
     * checks, so a field that is not yet set comes back as null.
     */
    public static RfDeviceAdapter2 getAdapter(RfRghHostDetailActivity activity) {
        return activity.adapter;
    }

    public static DeviceInfo getDeviceInfo(RfRghHostDetailActivity activity) {
        return activity.deviceInfo;
    }

    public static SharedPreferences.Editor getEditor(RfRghHostDetailActivity activity) {
        return activity.editor;
    }

    public static ImageButton getImbArm(RfRghHostDetailActivity activity) {
        return activity.imbArm;
    }

    public static ImageButton getImbDisarm(RfRghHostDetailActivity activity) {
        return activity.imbDisarm;
    }

    public static LinearLayout getImgBtnCamera(RfRghHostDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static boolean isShowVer(RfRghHostDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Gson getGson(RfRghHostDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfRghHostDetailActivity activity) {
        return activity.mHandle;
    }

    public static Integer getPrimaryUser(RfRghHostDetailActivity activity) {
        return activity.primaryUser;
    }

    public static RecyclerView getRecycleDevices(RfRghHostDetailActivity activity) {
        return activity.recycleDevices;
    }

    public static List getRfDeviceVoList(RfRghHostDetailActivity activity) {
        return activity.rfDeviceVoList;
    }

    public static SharedPreferences getSp(RfRghHostDetailActivity activity) {
        return activity.sp;
    }

    public static String getToken(RfRghHostDetailActivity activity) {
        return activity.token;
    }

    public static Long getUserId(RfRghHostDetailActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(RfRghHostDetailActivity activity, RfDeviceAdapter2 adapter) {
        activity.adapter = adapter;
    }

    public static void setCameraInfo(RfRghHostDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setPrimaryUser(RfRghHostDetailActivity activity, Integer primaryUser) {
        activity.primaryUser = primaryUser;
    }

    public static void setRfDeviceVoList(RfRghHostDetailActivity activity, List rfDeviceVoList) {
        activity.rfDeviceVoList = rfDeviceVoList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_rgh_host_detail);
        // Views are looked up first because every later step in onCreate touches them.
        imgBg = (ImageView) findViewById(R.id.img_bg);
        tvArms = (TextView) findViewById(R.id.tv_arms);
        recycleDevices = (RecyclerView) findViewById(R.id.recycle_devices);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imbArm = (ImageButton) findViewById(R.id.imb_arm);
        imbDisarm = (ImageButton) findViewById(R.id.imb_disarm);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        llMiddle = (LinearLayout) findViewById(R.id.ll_middle);
        seekbarWindows = (SeekBar) findViewById(R.id.seekbar_windows);
        tvProcessNum = (TextView) findViewById(R.id.tv_process_num);
        Intent intent = getIntent();
        alias = intent.getStringExtra("alias");
        deviceId = intent.getLongExtra("deviceId", 0);
        device_type = intent.getStringExtra("device_type");
        // The device comes from the shared AppConstants field, not from the intent.
        deviceInfo = AppConstants.currDeviceInfo;

        // The title keeps its default when no "alias" extra was passed.
        if (alias != null) {
            setBarTitle(alias);
        }
        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);

        recycleDevices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        //读取
        token = sp.getString("token", "");


        // Both reads use the same key; spId only decides whether userId can be parsed.
        String spId = sp.getString("userId", "");

        accountGwell = sp.getString("userId", "");
        if (!"".equals(spId)) {
            userId = Long.parseLong(spId);
        }

        // In this file Gson only parses the camera Content property; the serialization options
        // matter wherever getGson hands it out.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();


        // For these two device types the bar, its percentage label and the middle row are hidden;
        // all other types keep them.
        if(TextUtils.equals(device_type,"RF_HOST")
                ||TextUtils.equals(device_type,"XH_LR005")) {
            seekbarWindows.setVisibility(View.GONE);
            tvProcessNum.setVisibility(View.GONE);
            llMiddle.setVisibility(View.GONE);
        }


        // The listener is attached before setProgress below, so restoring the saved value reaches
        // it whenever that value differs from the bar's current progress.
        seekbarWindows.setOnSeekBarChangeListener(new RfRghHostSeekBarListener(this));

        // Last saved position from key "hostprogress", 0 by default, shown on the bar and as text;
        // for example 40 becomes "40%".
        int progress = sp.getInt("hostprogress", 0);
        seekbarWindows.setProgress(progress);
        Log.e("progress", progress + "");
        tvProcessNum.setText(progress + "%");

        // Only exactly 100 selects the close-pressed images; any other value, such as 99, shows
        // the open-pressed ones. These are the same pairs that the disarm and arm buttons set.
        if (progress == 100) {
            imbArm.setBackgroundResource(R.mipmap.rf_detail_open_n);
            imbDisarm.setBackgroundResource(R.mipmap.rf_detail_close_p);
        } else {
            imbArm.setBackgroundResource(R.mipmap.rf_detail_open_p);
            imbDisarm.setBackgroundResource(R.mipmap.rf_detail_close_n);
        }


        // Each of the five views gets its own ActivityClickListener, built with this activity and
        // 19.
        int[] ids = new int[]{R.id.ll_btn_camera, R.id.imb_arm, R.id.imb_disarm, R.id.title_imgbtn_right, R.id.imb_stop};
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 19));
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        //查询设备详情
        requestHostDetail();

        // Writes this screen's device back into the shared AppConstants field it was read from, so
        // that field names this host again after another screen ran.
        if (deviceInfo != null) {
            AppConstants.currDeviceInfo = deviceInfo;
        }

    }


    /**
     * Dispatches by view id; any other id falls to the empty default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_arm://布防
                // Arm sets the bar to 0 and sends 1; the images change before the request is sent,
                // whatever its result.
                imbArm.setBackgroundResource(R.mipmap.rf_detail_open_p);
                imbDisarm.setBackgroundResource(R.mipmap.rf_detail_close_n);
                seekbarWindows.setProgress(0);
                // Sends a body such as
                // {"hostId":…,"userId":…,"propertyValue":{"Switch_1":1},"action":"<all_open
                // text>"}.
                controlAllSubDevices(1,"Switch_1",getResources().getString(R.string.all_open));
                break;
            case R.id.imb_disarm://撤防
                // Disarm sets the bar to 100, the value onCreate shows with these same images, and
                // sends 0.
                seekbarWindows.setProgress(100);
                imbArm.setBackgroundResource(R.mipmap.rf_detail_open_n);
                imbDisarm.setBackgroundResource(R.mipmap.rf_detail_close_p);
                controlAllSubDevices(0,"Switch_1",getResources().getString(R.string.device_control_txt_all_close));
                break;
            case R.id.imb_stop://停止
                // Stop sends 2 and leaves the bar and the images unchanged.
                controlAllSubDevices(2,"Switch_1",getResources().getString(R.string.all_stop));
                break;
            case R.id.title_imgbtn_right:
                //跳转到单独界面
                Intent intent = new Intent(RfRghHostDetailActivity.this, RfDeviceSetActivity.class);
                intent.putExtra("deviceType",device_type);
                startActivity(intent);

                break;
            case R.id.ll_btn_camera://摄像头
                try {
                    // On API 26 and above the camera opens in a popup; below that, a separate
                    // activity opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int checkSelfPermission = PermissionChecker.checkSelfPermission(this, android.Manifest.permission.CAMERA);
                        // Any result other than 0 requests the camera permission with request code
                        // 34 and shows a toast, then goes on to the popup without waiting for the
                        // answer.
                        if (checkSelfPermission != 0) {
                            PermissionRequester.requestPermissions(this,
                                    new String[]{android.Manifest.permission.CAMERA},
                                    34);
                            Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                        }
                        // isplay11 flips on each tap. When it is true, a new popup is built and
                        // shown at the camera button; when it is false, the last one is torn down.
                        // XM models use the preview popup and all others use the plain one.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            isplay11 = !isplay11;
                            Log.e("isplay11",isplay11+"");
                            if (isplay11) {
                                Log.e("isplay11","" + cameraInfo.getDeviceSerial());
                                popXm = new CameraPreviewPopWindow(this,cameraInfo,accountGwell);
                                popXm.toggleTopPopup(imgBtnCamera);
                            } else {
                                if (popXm!=null) {
                                    popXm.destroyPlayer();
                                }
                            }
                        } else {
                            isplay11 = !isplay11;
                            Log.e("isplay11",isplay11+"");
                            if (isplay11) {
                                Log.e("isplay11","" + cameraInfo.getDeviceSerial());
                                pop = new CameraPopWindow(this,cameraInfo,accountGwell);
                                pop.togglePopup(imgBtnCamera);
                            } else {
                                if (pop!=null) {
                                    pop.dismiss();
                                }
                            }
                        }
                    } else {
                        // Below API 26 an XM camera does nothing.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {

                        } else {
                            List<PropertyVo> properties = cameraInfo.getProperties();
                            String callId = null;
                            String callPwd = null;
                            // Scans every property. A later DeviceSerial or Content entry
                            // overwrites an earlier one, and each value stays null if its key is
                            // absent.
                            if (properties != null && cameraInfo.getProperties().size() > 0) {

                                for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                        callId = cameraInfo.getProperties().get(i).value;
                                    }
                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                        String value = cameraInfo.getProperties().get(i).value;
                                        if (value != null) {
                                            // The Content value is JSON parsed into
                                            // CameraContentVo for the device password; a malformed
                                            // value throws, and the empty catch ends the tap
                                            // without opening the screen.
                                            CameraContentVo contentVo1 = mGson.fromJson(value, CameraContentVo.class);
                                            if (contentVo1 != null) {
                                                callPwd = contentVo1.getDevicePwd();
                                            }
                                        }
                                    }
                                }
                            }
                            // callID and callPwd may be null here.
                            Intent intent1 = new Intent(RfRghHostDetailActivity.this, CameraGwDetailActivity.class);
                            intent1.putExtra("alias", cameraInfo.getDeviceAlias());
                            intent1.putExtra("account", accountGwell);
                            intent1.putExtra("callID", callId);
                            intent1.putExtra("cameraInfo", cameraInfo);
                            intent1.putExtra("callPwd", callPwd);
                            startActivity(intent1);
                        }
                    }
                } catch (Exception e) {
                }
                break;

            default:
        }
    }

    /**
     * Starts false, so the first camera tap opens a popup.
     */
    boolean isplay11 = false;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;

    @Override
    public void onDestroy() {
        // Releases the player and dismisses the popup, if either was created, before the base
        // class finishes destroying.
        if (popXm != null) {
            popXm.destroyPlayer();
        }
        if (pop != null) {
            pop.dismiss();
        }
        super.onDestroy();
    }

    //请求最新主机详情
    public final void requestHostDetail() {
        JSONObject jo = new JSONObject();
        try {
            // Body is {"hostId":deviceId,"userId":userId}; the result comes back to mHandle under
            // codes 0 and 1, and a failure while building it is reported with code 1.
            jo.put("hostId", deviceId);
            jo.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, mHandle, RfRghHostDetailActivity.this, "rfHost/getRfGatewayHost", 0, 1, jo.toString(), "RfRghHostDetailActivity");
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandle, e.getMessage(), 1);
        }
    }

    /**
     * 服务器控制,一键控制
     */
    public final void controlAllSubDevices(int propertyType, String propertyValue, String action) {
        try {
            // The key is propertyValue and the number is propertyType, so (1, "Switch_1", text)
            // gives {"Switch_1":1}. This object is nested in the body as "propertyValue".
            JSONObject jo = new JSONObject();
            jo.put(propertyValue, propertyType);
            JSONObject body = new JSONObject();
            // Errors in this inner block, including any thrown by the request call, are only
            // printed and never reach the handler.
            try {
                body.put("hostId", deviceId);
                body.put("userId", userId);
                body.put("propertyValue", jo);
                body.put("action", action);
                // Codes 22 and 23 tag the result messages.
                ApiRequests.postJsonRequest(userId, token, mHandle, this, "rfHost/controlAllSubDevice", 22, 23, body.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Only a failure while building the inner object gets here; it is saved to the crash
            // log and sent to the handler with code 3.
            FileLogUtils.saveCrashLog(this,e,e);
            CommonUtils.sendHandlerMessage(mHandle, e.getMessage(), 3);

        }


    }

    /**
     * Forwards to onViewClicked, so both entry points handle the same ids.
     */
    public void onClick(View view) {
        onViewClicked(view);
    }
}
