/*
 * Shows one radio-frequency device picked by the "deviceType" intent extra (RF_CC, RF_OW, RF_SW,
 * RF_ODC, RF_SDC or RF_SS), sends control codes for it, opens its settings screen and previews a
 * camera bound to it. onCreate looks up the views and runs initView, which reads the session from
 * the "xhouseiot" preferences and the device from AppConstants.currDeviceInfo, then sets the
 * title, images and four button labels for the type. Each onResume starts loadRfDeviceInfo, whose
 * reply goes to mHandler; public static accessors let code outside the class store rfDeviceInfo,
 * the operation log, its adapter and cameraInfo. A button tap goes through onViewClicked to
 * sendByType and sendCode, which need rfDeviceInfo loaded for the host id. The camera button needs
 * cameraInfo, which loadCameraInfo requests and setCameraInfo stores.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import app.core.PermissionChecker;
import app.compat.PermissionRequester;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

/**
 * 射频设备详情 Activity
 * <p>
 * 用于展示射频设备的详情信息，并支持设备控制、日志查看、设备设置和摄像头预览功能。
 */
public class RfDeviceDetailActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    // ==================== UI 组件 ====================

    ImageView imgDetailBg;

    ImageView imgStatus;

    TextView tvRfDeviceName;

    TextView tvRfDeviceNo;

    /**
     * The four image buttons and their labels form pairs by index; initView picks icons and text
     * per device type, and sendByType sends the trimmed label text of the pressed pair as the
     * operation parameter.
     */
    ImageButton imgbtnControl1;

    TextView tvControl1;

    ImageButton imgbtnControl2;

    TextView tvControl2;

    ImageButton imgbtnControl3;

    TextView tvControl3;

    ImageButton imgbtnControl4;

    TextView tvControl4;

    /**
     * List of the device's operation records; its adapter is not created here but supplied from
     * outside through setAdapter or setLogAdapter.
     */
    RecyclerView recycleRemoteDetailLog;

    /**
     * Title-bar button that initView turns into the settings icon; onViewClicked opens
     * RfDeviceSetActivity from it.
     */
    ImageButton titleImgbtnRight;

    TextView tvNames;

    TextView tvModels;

    LinearLayout layoutDeviceControl;

    LinearLayout layoutDeviceInfo;

    /**
     * Despite the name this is a LinearLayout; it receives the camera clicks and is the anchor
     * view both camera pop windows open against.
     */
    LinearLayout imgBtnCamera;

    // ==================== 数据与工具 ====================

    private SharedPreferences sp;

    /**
     * Created once in initView from sp; onDestroy writes through it, and getEditor hands the same
     * editor to outside code.
     */
    private SharedPreferences.Editor editor;

    /**
     * Built during field initialisation with this activity, so it exists before onCreate; every
     * API call in this class passes it to receive the reply.
     */
    private Handler mHandler = new RfDeviceDetailHandler(this);
    /**
     * 日志列表数据适配器
     */
    private RfRcLogAdapter adapter;
    /**
     * 当前登录用户ID
     */
    private Long userId;
    /**
     * 请求 token
     */
    private String token;
    /**
     * GSON 工具
     */
    private com.google.gson.Gson mGson;
    /**
     * 当前登录账号 ID
     */
    private String accountGwell;
    /**
     * 当前设备信息
     */
    private DeviceInfo deviceInfo;
    /**
     * 射频设备信息
     */
    private AliDeviceVo rfDeviceInfo;
    /**
     * 射频设备操作日志列表
     */
    private List<RfRCOperateVo> rfDeviceOperatesVoList;

    /**
     * 当前设备类型
     */
    private String deviceType;

    /**
     * 摄像头信息
     */
    private CameraInfoVo cameraInfo;

    /**
     * Views are fetched with findViewById after ButterKnife.bind, and initView must come after
     * these lookups because it sets images, text and visibility on them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_device_detail);
        ButterKnife.bind(this);

        imgDetailBg = (ImageView) findViewById(R.id.img_detail_bg);
        imgStatus = (ImageView) findViewById(R.id.img_status);
        tvRfDeviceName = (TextView) findViewById(R.id.tv_rf_device_name);
        tvRfDeviceNo = (TextView) findViewById(R.id.tv_rf_device_no);
        imgbtnControl1 = (ImageButton) findViewById(R.id.imgbtn_control_1);
        tvControl1 = (TextView) findViewById(R.id.tv_control_1);
        imgbtnControl2 = (ImageButton) findViewById(R.id.imgbtn_control_2);
        tvControl2 = (TextView) findViewById(R.id.tv_control_2);
        imgbtnControl3 = (ImageButton) findViewById(R.id.imgbtn_control_3);
        tvControl3 = (TextView) findViewById(R.id.tv_control_3);
        imgbtnControl4 = (ImageButton) findViewById(R.id.imgbtn_control_4);
        tvControl4 = (TextView) findViewById(R.id.tv_control_4);
        recycleRemoteDetailLog = (RecyclerView) findViewById(R.id.recycle_remote_detail_log);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        tvNames = (TextView) findViewById(R.id.tv_names);
        tvModels = (TextView) findViewById(R.id.tv_models);
        layoutDeviceControl = (LinearLayout) findViewById(R.id.layout_device_control);
        layoutDeviceInfo = (LinearLayout) findViewById(R.id.layout_device_info);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);

        initView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A pop window exists only if the camera button was used; the null checks cover screens
        // where it never was.
        if (pop != null) {
            pop.dismiss();
        }
        // The preview window holds a player, so it is released here rather than only dismissed.
        if (popXm != null) {
            popXm.destroyPlayer();
        }
        // Resets the "primaryUser" preference to 0 on leaving; commit writes it synchronously, so
        // it is stored before the activity is gone.
        editor.putInt("primaryUser", 0);
        editor.commit();
    }

    /**
     * Runs on first show and again each time the screen comes back to the front, for example after
     * returning from RfDeviceSetActivity, so the device is fetched again every time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadRfDeviceInfo();
    }

    /**
     * 初始化界面视图和数据
     */
    private void initView() {

        // Session values for the requests come from the private "xhouseiot" preferences; a missing
        // entry reads as an empty string.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // userId stays null when no id is stored, and that null is what later requests receive; a
        // stored value such as "42" becomes 42L.
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // deviceType comes from the launching intent, not from the loaded device, and it drives
        // the layout here and the codes in sendByType.
        deviceType = getIntent().getStringExtra("deviceType");
        // The same "userId" preference is also kept as text; it is passed to both camera pop
        // windows and to CameraGwDetailActivity as the account.
        accountGwell = sp.getString("userId", "");

        // Gson is set to write nulls and skip HTML escaping; in this class it parses the camera's
        // "Content" JSON, and getGson shares it with outside code.
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        // The device is taken from a shared global set before this screen opens; its id is sent
        // with the device, control and camera requests.
        deviceInfo = AppConstants.currDeviceInfo;
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        layoutDeviceControl.setVisibility(View.VISIBLE);


        // An unrecognised device type matches no branch below, so the title stays empty, the views
        // keep their layout defaults and sendByType sends nothing.
        String barTitle = "";

        // The curtain, casement window and sliding window branches use the same labels and codes;
        // they differ only in title and images, and the sliding window's fourth button is a lock.
        if ("RF_CC".equals(deviceType)) {
            barTitle = getString(R.string.rf_device_detail_txt_title_curtain);
            imgDetailBg.setBackgroundResource(R.mipmap.detail_bg_curtain);
            imgStatus.setImageResource(R.mipmap.detail_curtain_open);
            imgbtnControl1.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl2.setImageResource(R.drawable.btn_pressed_bg_stop);
            imgbtnControl3.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl4.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            tvControl1.setText(getString(R.string.device_control_txt_open));
            tvControl2.setText(R.string.wifi_rolling_door_stop);
            tvControl3.setText(getString(R.string.device_control_txt_close));
            tvControl4.setText(R.string.device_control_txt_all_close);
        } else if ("RF_OW".equals(deviceType)) {
            barTitle = getString(R.string.rf_device_txt_ow);
            imgDetailBg.setBackgroundResource(R.mipmap.detail_bg_window);
            imgStatus.setImageResource(R.mipmap.detail_window_double_open);
            imgbtnControl1.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl2.setImageResource(R.drawable.btn_pressed_bg_stop);
            imgbtnControl3.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl4.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            tvControl1.setText(getString(R.string.device_control_txt_open));
            tvControl2.setText(R.string.wifi_rolling_door_stop);
            tvControl3.setText(getString(R.string.device_control_txt_close));
            tvControl4.setText(R.string.device_control_txt_all_close);
        } else if ("RF_SW".equals(deviceType)) {
            barTitle = getString(R.string.rf_device_txt_sw);
            imgDetailBg.setBackgroundResource(R.mipmap.detail_bg_window);
            imgStatus.setImageResource(R.mipmap.detail_window_pan_open);
            imgbtnControl1.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl2.setImageResource(R.drawable.btn_pressed_bg_stop);
            imgbtnControl3.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl4.setImageResource(R.drawable.btn_pressed_bg_lock);
            tvControl1.setText(getString(R.string.device_control_txt_open));
            tvControl2.setText(R.string.wifi_rolling_door_stop);
            tvControl3.setText(getString(R.string.device_control_txt_close));
            tvControl4.setText(R.string.device_control_txt_lock);
        } else if ("RF_ODC".equals(deviceType)) {
            // In the double-door layout the buttons mean double opening, work mode, single opening
            // and alarm, not open, stop and close.
            barTitle = getString(R.string.rf_device_txt_odc);
            imgDetailBg.setBackgroundResource(R.mipmap.detail_bg_door_flat_open);
            imgStatus.setImageResource(R.mipmap.detail_door_double_open);
            imgbtnControl1.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl2.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl3.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl4.setImageResource(R.drawable.btn_pressed_bg_alarm);
            tvControl1.setText(R.string.device_control_txt_double_opt);
            tvControl2.setText(R.string.device_control_txt_work_model);
            tvControl3.setText(R.string.device_control_txt_single_opt);
            tvControl4.setText(R.string.device_control_txt_alarm);

            // The door background needs light text, and the info panel gets a black background for
            // contrast.
            tvNames.setTextColor(Color.WHITE);
            tvModels.setTextColor(Color.WHITE);
            tvRfDeviceName.setTextColor(Color.WHITE);
            tvRfDeviceNo.setTextColor(Color.WHITE);
            layoutDeviceInfo.setBackgroundColor(Color.BLACK);
            // Drawable alpha runs from 0 to 255, so 100 leaves the black panel at about 39 percent
            // opacity over the image.
            layoutDeviceInfo.getBackground().setAlpha(100);
        } else if ("RF_SDC".equals(deviceType)) {
            barTitle = getString(R.string.rf_device_txt_sdc);
            imgDetailBg.setBackgroundResource(R.mipmap.detail_bg_door_pan);
            imgStatus.setImageResource(R.mipmap.detail_door_pan_open);
            imgbtnControl1.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl2.setImageResource(R.drawable.btn_pressed_bg_stop);
            imgbtnControl3.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl4.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            tvControl1.setText(getString(R.string.device_control_txt_open));
            tvControl2.setText(R.string.wifi_rolling_door_stop);
            tvControl3.setText(getString(R.string.device_control_txt_close));
            tvControl4.setText(R.string.device_control_txt_work_model);

            // The sliding door also gets white text, but unlike the double door its info panel
            // gets no dark backing.
            tvNames.setTextColor(Color.WHITE);
            tvModels.setTextColor(Color.WHITE);
            tvRfDeviceName.setTextColor(Color.WHITE);
            tvRfDeviceNo.setTextColor(Color.WHITE);
        } else if ("RF_SS".equals(deviceType)) {
            barTitle = getString(R.string.rf_device_txt_ss);
            imgDetailBg.setBackgroundResource(R.mipmap.detail_bg_ss);
            imgStatus.setImageResource(R.mipmap.detail_ss_status_open);
            // For RF_SS the first two buttons open and close and the last two lock and unlock,
            // which sendByType maps to two different keys.
            imgbtnControl1.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl2.setImageResource(R.drawable.btn_pressed_bg_rf_remote);
            imgbtnControl3.setImageResource(R.drawable.btn_pressed_bg_lock);
            imgbtnControl4.setImageResource(R.drawable.btn_pressed_bg_unlock);
            tvControl1.setText(getString(R.string.device_control_txt_open));
            tvControl2.setText(R.string.device_control_txt_close);
            tvControl3.setText(getString(R.string.device_control_txt_lock));
            tvControl4.setText(R.string.device_control_txt_unlock);

        }
        setBarTitle(barTitle);
    }

    /**
     * Routes taps by view id: the four control buttons pass their index 1 to 4 to sendByType, the
     * title button opens settings and the camera layout opens a preview.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_control_1:
                sendByType(1);
                break;
            case R.id.imgbtn_control_2:
                sendByType(2);
                break;
            case R.id.imgbtn_control_3:
                sendByType(3);
                break;
            case R.id.imgbtn_control_4:
                sendByType(4);
                break;
            // Any exception while building the bundle, for example when rfDeviceInfo has not been
            // set yet, is printed and no settings screen opens.
            case R.id.title_imgbtn_right:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("alias", rfDeviceInfo.getDeviceAlias());
                    bundle.putString("rfRCTypeNo", rfDeviceInfo.getModel());
                    bundle.putLong("rfHostId", rfDeviceInfo.getHostId());
                    bundle.putString("rfHostAlias", rfDeviceInfo.getHostAlias());
                    bundle.putString("deviceType", rfDeviceInfo.getDeviceType());
                    // The key list is attached only for RF_LRC, judged by the loaded device's own
                    // type; the cast assumes getProperties returns an ArrayList of Parcelable
                    // items.
                    if (rfDeviceInfo.getDeviceType().equals("RF_LRC")) {
                        bundle.putParcelableArrayList("rfDeviceKeys", (ArrayList<? extends Parcelable>) rfDeviceInfo.getProperties());
                    }
                    startActivity(RfDeviceSetActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_btn_camera:
                try {
                    // On Android 8.0 and later the camera permission is checked and a pop window
                    // is shown in this screen; earlier versions skip the check and open
                    // CameraGwDetailActivity instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // When the permission is missing, the request (code 34) and the toast are
                        // shown, and the preview is not opened in this click.
                        if (PermissionChecker.checkPermission(RfDeviceDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //没权限
                            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 34);
                            Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The model "XM" selects CameraPreviewPopWindow; any other model,
                        // including null, uses CameraPopWindow.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            xunMeiDevicePop();
                        } else {
                            gwDevicePop();
                        }
                    } else {
                        // On versions before 8.0 an "XM" camera gets no preview at all; the click
                        // does nothing.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            return;
                        }
                        // Scans the camera properties for the serial and password; when a key
                        // occurs more than once the last match wins, and a missing key leaves its
                        // value null.
                        List<PropertyVo> cameraList = cameraInfo.getProperties();
                        String identify = null, passWord = null;
                        if (cameraList != null && cameraInfo.getProperties().size() > 0) {
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                    identify = cameraInfo.getProperties().get(i).value;
                                }
                                // The "Content" value is JSON; for example a Content string
                                // holding a devicePwd field gives that field as the password, and
                                // an absent or null Content leaves it null.
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                    String content = cameraInfo.getProperties().get(i).value;
                                    if (content != null) {
                                        CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);
                                        if (cameraContentVo != null) {
                                            passWord = cameraContentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }
                        // The serial goes to the camera screen as "callID" and the password as
                        // "callPwd", either of which may be null, along with the whole
                        // CameraInfoVo.
                        Intent intent = new Intent(this, CameraGwDetailActivity.class);
                        intent.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent.putExtra("account", accountGwell);
                        intent.putExtra("callID", identify);
                        intent.putExtra("cameraInfo", cameraInfo);
                        intent.putExtra("callPwd", passWord);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载射频设备信息
     */
    public final void loadRfDeviceInfo() {
        // The request runs asynchronously and its reply goes to mHandler; an exception thrown
        // while starting it, such as deviceInfo being null, is only printed.
        try {
            ApiRequests.getRfDeviceInfo(this, mHandler, userId, deviceInfo.getId(), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据按钮序号发送射频编码
     *
     * @param coding 按钮序号
     */
    public final void sendByType(int coding) {
        // Maps button index 1 to 4 to a code value and a property key; for most types open is 1,
        // stop 2, close 0 and the fourth button 3, so an RF_CC close sends Switch_1 = 0.
        try {

            if ("RF_CC".equals(deviceType)) {

                switch (coding) {
                    case 1:
                        sendCode(1, tvControl1.getText().toString().trim(), "Switch_1");
                        break;
                    case 2:
                        sendCode(2, tvControl2.getText().toString().trim(), "Switch_1");
                        break;
                    case 3:
                        sendCode(0, tvControl3.getText().toString().trim(), "Switch_1");
                        break;
                    case 4:
                        sendCode(3, tvControl4.getText().toString().trim(), "Switch_1");
                        break;
                }
            } else if ("RF_OW".equals(deviceType)) {

                switch (coding) {
                    case 1:
                        sendCode(1, tvControl1.getText().toString().trim(), "Switch_1");
                        break;
                    case 2:
                        sendCode(2, tvControl2.getText().toString().trim(), "Switch_1");
                        break;
                    case 3:
                        sendCode(0, tvControl3.getText().toString().trim(), "Switch_1");
                        break;
                    case 4:
                        sendCode(3, tvControl4.getText().toString().trim(), "Switch_1");
                        break;
                }
            } else if ("RF_SW".equals(deviceType)) {

                switch (coding) {
                    case 1:
                        sendCode(1, tvControl1.getText().toString().trim(), "Switch_1");
                        break;
                    case 2:
                        sendCode(2, tvControl2.getText().toString().trim(), "Switch_1");
                        break;
                    case 3:
                        sendCode(0, tvControl3.getText().toString().trim(), "Switch_1");
                        break;
                    case 4:
                        sendCode(3, tvControl4.getText().toString().trim(), "Switch_1");
                        break;
                }
            } else if ("RF_ODC".equals(deviceType)) {
                // The double door uses its own order: button 1 sends 0, button 2 sends 3, button 3
                // sends 1 and button 4 sends 2.
                switch (coding) {
                    case 1:
                        sendCode(0, tvControl1.getText().toString().trim(), "Switch_1");
                        break;
                    case 2:
                        sendCode(3, tvControl2.getText().toString().trim(), "Switch_1");
                        break;
                    case 3:
                        sendCode(1, tvControl3.getText().toString().trim(), "Switch_1");
                        break;
                    case 4:
                        sendCode(2, tvControl4.getText().toString().trim(), "Switch_1");
                        break;
                }
            } else if ("RF_SDC".equals(deviceType)) {
                switch (coding) {
                    case 1:
                        sendCode(1, tvControl1.getText().toString().trim(), "Switch_1");
                        break;
                    case 2:
                        sendCode(2, tvControl2.getText().toString().trim(), "Switch_1");
                        break;
                    case 3:
                        sendCode(0, tvControl3.getText().toString().trim(), "Switch_1");
                        break;
                    case 4:
                        sendCode(3, tvControl4.getText().toString().trim(), "Switch_1");
                        break;
                }
            } else if ("RF_SS".equals(deviceType)) {

                // RF_SS writes two properties: buttons 1 and 2 set Switch_1 to 1 and 0, and
                // buttons 3 and 4 set Lock to 1 and 0.
                switch (coding) {
                    case 1:
                        sendCode(1, tvControl1.getText().toString().trim(), "Switch_1");
                        break;
                    case 2:
                        sendCode(0, tvControl2.getText().toString().trim(), "Switch_1");
                        break;
                    case 3:
                        sendCode(1, tvControl3.getText().toString().trim(), "Lock");
                        break;
                    case 4:
                        sendCode(0, tvControl4.getText().toString().trim(), "Lock");
                        break;
                }
            }
        } catch (Exception e) {
            // Failures here are logged with the method name and saved as a crash log file; nothing
            // is reported to mHandler from this catch.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendByType: "), TAG);
            FileLogUtils.saveCrashLog(RfDeviceDetailActivity.this, e, e);
        }
    }

    /**
     * 发送设备控制编码
     *
     * @param coding    编码值
     * @param opt_param 操作按钮文字
     * @param codeType  编码类型
     */
    public final void sendCode(int coding, String opt_param, String codeType) {
        try {
            JSONObject codingInfo = new JSONObject();
            // Builds a one-entry object such as {"Switch_1":0}, where codeType is the key and
            // coding the value.
            codingInfo.put(codeType, coding);

            // The host id comes from rfDeviceInfo, so a code can only be sent after the device has
            // been loaded and stored through setRfDeviceInfo or setDeviceVo.
            ApiRequests.sendRfCode(this, token, userId, deviceInfo.getId(), rfDeviceInfo.getHostId(),
                    deviceType, codingInfo, opt_param, mHandler, TAG);
        } catch (Exception e) {
            // Besides the crash log, the exception message is handed to mHandler through
            // CommonUtils.sendHandlerMessage with the value 3.
            FileLogUtils.saveCrashLog(RfDeviceDetailActivity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }

    /**
     * These static accessors take the activity as an argument and give code outside the class read
     * and write access to its private state.
     */
    public static Handler getHandler(RfDeviceDetailActivity activity) {
        return activity.mHandler;
    }

    public static RfRcLogAdapter getAdapter(RfDeviceDetailActivity activity) {
        return activity.adapter;
    }

    /**
     * Both this and setLogAdapter write the same field; whichever runs last decides the adapter.
     */
    public static void setAdapter(RfDeviceDetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static com.google.gson.Gson getGson(RfDeviceDetailActivity activity) {
        return activity.mGson;
    }

    public static void setCameraInfo(RfDeviceDetailActivity activity, CameraInfoVo cameraVo) {
        activity.cameraInfo = cameraVo;
    }

    public static AliDeviceVo getRfDeviceInfo(RfDeviceDetailActivity activity) {
        return activity.rfDeviceInfo;
    }

    public static void setRfDeviceInfo(RfDeviceDetailActivity activity, AliDeviceVo rfDeviceInfo) {
        activity.rfDeviceInfo = rfDeviceInfo;
    }

    /**
     * Anything written through this editor shares pending edits with the "primaryUser" reset that
     * onDestroy commits.
     */
    public static SharedPreferences.Editor getEditor(RfDeviceDetailActivity activity) {
        return activity.editor;
    }

    /**
     * The raw List forms of these accessors read and write the same field as getOperateList and
     * setOperateList, but without element type checks.
     */
    public static List getRfDeviceOperatesVoList(RfDeviceDetailActivity activity) {
        return activity.rfDeviceOperatesVoList;
    }

    public static void setRfDeviceOperatesVoList(RfDeviceDetailActivity activity, List rfDeviceOperatesVoList) {
        activity.rfDeviceOperatesVoList = rfDeviceOperatesVoList;
    }

    public static SharedPreferences getSp(RfDeviceDetailActivity activity) {
        return activity.sp;
    }

    /**
     * 请求设备绑定的摄像头信息
     */
    public static void loadCameraInfo(RfDeviceDetailActivity activity) {
        // Reads the activity's private fields directly; the reply, like the device reply, arrives
        // on mHandler and is stored via setCameraInfo.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceInfo.getId(), 12, 13, activity.TAG);
    }


    /**
     * 预览摄像头视频
     */
    private void gwDevicePop() {
        // The flag flips on every call: the first tap sets it true and opens a new window, the
        // second sets it false and dismisses that window.
        isplay11 = !isplay11;
        Log.e("isplay11", "" + isplay11);
        if (isplay11) {
            Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
            pop = new CameraPopWindow(RfDeviceDetailActivity.this, cameraInfo, accountGwell);
            pop.togglePopup(imgBtnCamera);
        } else {
            // pop can be null if the flag was last set to true by xunMeiDevicePop, since both
            // methods share it.
            if (pop != null) {
                pop.dismiss();
            }
        }
    }

    /**
     * Shared open or closed state for both preview windows; false until the first camera tap.
     */
    boolean isplay11;

    /**
     * Replaced by a new CameraPopWindow on each opening tap; onDestroy dismisses whichever was
     * created last.
     */
    CameraPopWindow pop;

    /**
     * Replaced by a new CameraPreviewPopWindow on each opening tap; onDestroy releases its player.
     */
    CameraPreviewPopWindow popXm;

    /**
     * 预览摄像头视频
     */
    private void xunMeiDevicePop() {
        // Same toggle as gwDevicePop on the shared flag, but closing releases the player instead
        // of dismissing the window.
        isplay11 = !isplay11;
        Log.e("isplay11", "" + isplay11);

        if (isplay11) {
            Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
            popXm = new CameraPreviewPopWindow(RfDeviceDetailActivity.this, cameraInfo, accountGwell);
            popXm.toggleTopPopup(imgBtnCamera);
        } else {
            if (popXm != null) {
                popXm.destroyPlayer();
            }
        }
    }

    public static final int DEFAULT_INT = 0;

    /**
     * Duplicates getSp, as getDeviceVo and setDeviceVo duplicate the rfDeviceInfo pair and the log
     * adapter pair duplicates getAdapter and setAdapter.
     */
    public static SharedPreferences getPreferences(RfDeviceDetailActivity activity) {
        return activity.sp;
    }

    public static AliDeviceVo getDeviceVo(RfDeviceDetailActivity activity) {
        return activity.rfDeviceInfo;
    }

    public static void setDeviceVo(RfDeviceDetailActivity activity, AliDeviceVo deviceVo) {
        activity.rfDeviceInfo = deviceVo;
    }

    /**
     * Typed versions of the operation list accessors; they share the field with the raw forms
     * above.
     */
    public static List<RfRCOperateVo> getOperateList(RfDeviceDetailActivity activity) {
        return activity.rfDeviceOperatesVoList;
    }

    public static void setOperateList(RfDeviceDetailActivity activity, List<RfRCOperateVo> operateList) {
        activity.rfDeviceOperatesVoList = operateList;
    }

    public static RfRcLogAdapter getLogAdapter(RfDeviceDetailActivity activity) {
        return activity.adapter;
    }

    public static void setLogAdapter(RfDeviceDetailActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * With the device loaded, asks for the camera bound to it.
     */
    public static void onDeviceLoaded(RfDeviceDetailActivity activity) {
        // Chains the camera request after the device request, so the camera lookup is started by
        // whoever handles the device reply.
        loadCameraInfo(activity);
    }

    /**
     * Reloads the device and its operation log.
     */
    public final void queryDeviceStatus() {
        // Sends the same device request that onResume sends; whatever the reply updates, including
        // the log, is handled through mHandler.
        loadRfDeviceInfo();
    }
}
