/*
 * Shows a control panel for one RF light device, picking its layout from the "deviceType" intent
 * extra: one, two or three switch channels ("RF_ONE_LCP", "RF_TWO_LCP", "RF_THREE_LCP") or a
 * dimmer ("RF_DP"). Button taps and seek-bar releases become a one-key JSON command such as
 * {"Switch_2":1} or {"Dimming":4}, sent with ApiRequests.sendRfCode. Every request reports back
 * through the shared mHandler. onCreate must run first, since it reads the token, userId and
 * deviceId that all requests use. The static getters and setters let outside code read and replace
 * private state; rfDeviceInfo and cameraInfo are assigned only through them, so switching,
 * settings and camera all need that code to have run.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.PermissionRequester;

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

import app.constants.AppConstants;

import app.core.PermissionChecker;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The seek-bar listener is registered only for the "RF_DP" type in onCreate, so the snapping in
 * onStopTrackingTouch affects only the dimmer layout.
 */
public class LightControlPanelActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    public static final int ZERO_VALUE = 0;

    /**
     * Null until setRfDeviceInfo is called; once set, it supplies the alias, model, host id and
     * host alias used by the header, the settings screen and every command.
     */
    private AliDeviceVo rfDeviceInfo;
    /**
     * This class never reads the list itself; it is held only for outside code through
     * getRfDeviceOperates and setRfDeviceOperates.
     */
    private List<RfRCOperateVo> rfDeviceOperatesVoList;
    /**
     * Editor on the "xhouseiot" preferences; it is used in onDestroy and handed out through
     * getEditor.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    /**
     * Empty string when no "token" preference is stored; it is passed unchanged to every request.
     */
    private String token;
    /**
     * Stays null when the stored "userId" preference is empty, and it is passed as null to the
     * requests in that case.
     */
    private Long userId;
    /**
     * Only the four type strings checked in onCreate and refreshDeviceView change the views; any
     * other value shows no control layout and no header text.
     */
    private String deviceType;
    private Long deviceId;
    private DeviceInfo deviceInfo;
    private RfRcLogAdapter adapter;
    /**
     * Holds the raw "userId" preference string, the same value userId is parsed from. It is passed
     * as the account to the camera popups and to CameraGwDetailActivity.
     */
    private String accountGwell;
    /**
     * Built in onCreate with null serialization and no HTML escaping, and used here to parse a
     * camera's "Content" property; getGson also hands it out.
     */
    private Gson mGson;

    ImageButton titleImgbtnRight;

    private DisplayMetrics displaysMetrics;
    /**
     * Pixels per unit of seek-bar progress. moveProcessLabel multiplies a label position by it to
     * get the label's left margin.
     */
    private double fDensity;
    ImageView imgLightIcon;
    TextView tvLightNameOne;
    TextView tvLightDeviceNoOne;
    RelativeLayout layoutTopOne;
    ImageView imgLightTwo1;
    ImageView imgLightTwo2;
    LinearLayout layoutTwo;
    TextView tvLightNameTwo;
    TextView tvLightDeviceNoTwo;
    RelativeLayout layoutTopTwo;
    ImageView imgLightThree1;
    ImageView imgLightThree2;
    ImageView imgLightThree3;
    LinearLayout layoutThree;
    TextView tvRfDeviceNameThree;
    TextView tvRfDeviceNoThree;
    RelativeLayout layoutTopThree;
    ImageButton imgbtnOneOpen1;
    ImageButton imgbtnOneClose1;
    LinearLayout layoutControlOne;
    SeekBar seekbarDimmingPanel;
    ImageButton imgbtnProcessOpen;
    ImageButton imgbtnProcessClose;
    LinearLayout layoutControlOneProcess;
    ImageButton imgbtnTwoOpen1;
    ImageButton imgbtnTwoClose1;
    ImageButton imgbtnTwoOpen2;
    ImageButton imgbtnTwoClose2;
    LinearLayout layoutControlTwo;
    ImageButton imgbtnThreeOpen1;
    ImageButton imgbtnThreeClose1;
    ImageButton imgbtnThreeOpen2;
    ImageButton imgbtnThreeClose2;
    ImageButton imgbtnThreeOpen3;
    ImageButton imgbtnThreeClose3;
    LinearLayout layoutControlThree;
    RecyclerView recycleRemoteDetailLog;
    TextView tvProcessNum;
    LinearLayout imgBtnCamera;
    /**
     * Screen width in pixels, read once in onCreate as the base for fDensity.
     */
    private double width;
    /**
     * Null until setCameraInfo is called; the camera button reads its model, serial, alias and
     * properties.
     */
    private CameraInfoVo cameraInfo;
    /**
     * The same handler goes to every ApiRequests call and to the error path of sendSwitchCommand,
     * so all request outcomes come back through it.
     */
    private Handler mHandler = new LightControlHandler(LightControlPanelActivity.this);

    /**
     * Each static accessor below takes the activity as an argument and reads or writes one private
     * field on it directly.
     */
    public static RfRcLogAdapter getAdapter(LightControlPanelActivity activity) {
        return activity.adapter;
    }

    public static SharedPreferences.Editor getEditor(LightControlPanelActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getCameraButton(LightControlPanelActivity activity) {
        return activity.imgBtnCamera;
    }

    public static Gson getGson(LightControlPanelActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(LightControlPanelActivity activity) {
        return activity.mHandler;
    }

    public static RecyclerView getLogRecycler(LightControlPanelActivity activity) {
        return activity.recycleRemoteDetailLog;
    }

    public static AliDeviceVo getRfDeviceInfo(LightControlPanelActivity activity) {
        return activity.rfDeviceInfo;
    }

    /**
     * Returns the raw List, so callers get no element type; setRfDeviceOperates likewise accepts
     * any List.
     */
    public static List getRfDeviceOperates(LightControlPanelActivity activity) {
        return activity.rfDeviceOperatesVoList;
    }

    public static SharedPreferences getPrefs(LightControlPanelActivity activity) {
        return activity.sp;
    }

    public static void setAdapter(LightControlPanelActivity activity, RfRcLogAdapter val) {
        activity.adapter = val;
    }

    public static void setCameraInfo(LightControlPanelActivity activity, CameraInfoVo val) {
        activity.cameraInfo = val;
    }

    public static void setRfDeviceInfo(LightControlPanelActivity activity, AliDeviceVo val) {
        activity.rfDeviceInfo = val;
    }

    public static void setRfDeviceOperates(LightControlPanelActivity activity, List val) {
        activity.rfDeviceOperatesVoList = val;
    }

    /**
     * Requests the camera bound to this device. It uses the activity's handler, token, userId and
     * deviceId, and passes the integers 12 and 13 and the activity's TAG through unchanged.
     */
    public static void requestDeviceState(LightControlPanelActivity activity) {
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 12, 13, activity.TAG);
    }

    /**
     * Writes the device alias and model into the header that onCreate revealed for this type;
     * "RF_DP" shares the one-light header with "RF_ONE_LCP". The bar title is set from the alias
     * for every type, so rfDeviceInfo must be non-null before this is called.
     */
    public static void refreshDeviceView(LightControlPanelActivity activity) {
        if ("RF_ONE_LCP".equals(activity.deviceType)) {
            activity.tvLightNameOne.setText(activity.rfDeviceInfo.getDeviceAlias());
            activity.tvLightDeviceNoOne.setText(activity.rfDeviceInfo.getModel());
        } else if ("RF_TWO_LCP".equals(activity.deviceType)) {
            activity.tvLightNameTwo.setText(activity.rfDeviceInfo.getDeviceAlias());
            activity.tvLightDeviceNoTwo.setText(activity.rfDeviceInfo.getModel());
        } else if ("RF_THREE_LCP".equals(activity.deviceType)) {
            activity.tvRfDeviceNameThree.setText(activity.rfDeviceInfo.getDeviceAlias());
            activity.tvRfDeviceNoThree.setText(activity.rfDeviceInfo.getModel());
        } else if ("RF_DP".equals(activity.deviceType)) {
            activity.tvLightNameOne.setText(activity.rfDeviceInfo.getDeviceAlias());
            activity.tvLightDeviceNoOne.setText(activity.rfDeviceInfo.getModel());
        }
        activity.setBarTitle(activity.rfDeviceInfo.getDeviceAlias());
    }

    /**
     * Order matters here. Views are bound first, then the preferences and deviceId are read, then
     * the type-specific layout is shown, and click listeners are attached last, so no tap can
     * reach onViewClicked before token, userId and deviceId are set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_control_panel);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgLightIcon = (ImageView) findViewById(R.id.img_light_icon);
        tvLightNameOne = (TextView) findViewById(R.id.tv_light_name_one);
        tvLightDeviceNoOne = (TextView) findViewById(R.id.tv_light_device_no_one);
        layoutTopOne = (RelativeLayout) findViewById(R.id.layout_top_one);
        imgLightTwo1 = (ImageView) findViewById(R.id.img_light_two_1);
        imgLightTwo2 = (ImageView) findViewById(R.id.img_light_two_2);
        layoutTwo = (LinearLayout) findViewById(R.id.layout_two);
        tvLightNameTwo = (TextView) findViewById(R.id.tv_light_name_two);
        tvLightDeviceNoTwo = (TextView) findViewById(R.id.tv_light_device_no_two);
        layoutTopTwo = (RelativeLayout) findViewById(R.id.layout_top_two);
        imgLightThree1 = (ImageView) findViewById(R.id.img_light_three_1);
        imgLightThree2 = (ImageView) findViewById(R.id.img_light_three_2);
        imgLightThree3 = (ImageView) findViewById(R.id.img_light_three_3);
        layoutThree = (LinearLayout) findViewById(R.id.layout_three);
        tvRfDeviceNameThree = (TextView) findViewById(R.id.tv_rf_device_name_three);
        tvRfDeviceNoThree = (TextView) findViewById(R.id.tv_rf_device_no_three);
        layoutTopThree = (RelativeLayout) findViewById(R.id.layout_top_three);
        imgbtnOneOpen1 = (ImageButton) findViewById(R.id.imgbtn_one_open1);
        imgbtnOneClose1 = (ImageButton) findViewById(R.id.imgbtn_one_close1);
        layoutControlOne = (LinearLayout) findViewById(R.id.layout_control_one);
        seekbarDimmingPanel = (SeekBar) findViewById(R.id.seekbar_dimming_panel);
        imgbtnProcessOpen = (ImageButton) findViewById(R.id.imgbtn_process_open);
        imgbtnProcessClose = (ImageButton) findViewById(R.id.imgbtn_process_close);
        layoutControlOneProcess = (LinearLayout) findViewById(R.id.layout_control_one_process);
        imgbtnTwoOpen1 = (ImageButton) findViewById(R.id.imgbtn_two_open1);
        imgbtnTwoClose1 = (ImageButton) findViewById(R.id.imgbtn_two_close1);
        imgbtnTwoOpen2 = (ImageButton) findViewById(R.id.imgbtn_two_open2);
        imgbtnTwoClose2 = (ImageButton) findViewById(R.id.imgbtn_two_close2);
        layoutControlTwo = (LinearLayout) findViewById(R.id.layout_control_two);
        imgbtnThreeOpen1 = (ImageButton) findViewById(R.id.imgbtn_three_open1);
        imgbtnThreeClose1 = (ImageButton) findViewById(R.id.imgbtn_three_close1);
        imgbtnThreeOpen2 = (ImageButton) findViewById(R.id.imgbtn_three_open2);
        imgbtnThreeClose2 = (ImageButton) findViewById(R.id.imgbtn_three_close2);
        imgbtnThreeOpen3 = (ImageButton) findViewById(R.id.imgbtn_three_open3);
        imgbtnThreeClose3 = (ImageButton) findViewById(R.id.imgbtn_three_close3);
        layoutControlThree = (LinearLayout) findViewById(R.id.layout_control_three);
        recycleRemoteDetailLog = (RecyclerView) findViewById(R.id.recycle_remote_detail_log);
        tvProcessNum = (TextView) findViewById(R.id.tv_process_num);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        // sp and editor are kept for the whole lifetime of the
        // activity.
        SharedPreferences sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // The local sp shadows the field; this line copies it into the field so the preferences
        // stay reachable after onCreate.
        sp = this.sp = sp;
        editor = sp.edit();
        token = sp.getString("token", "");
        // Guards Long.parseLong from an empty string; without a stored id, userId keeps its null
        // default.
        if (!"".equals(sp.getString("userId", ""))) {
            userId = Long.parseLong(sp.getString("userId", ""));
        }
        deviceType = getIntent().getStringExtra("deviceType");
        accountGwell = sp.getString("userId", "");

        // deviceId comes from the static AppConstants.currDeviceInfo, which must be set
        // before this activity starts.
        deviceId = AppConstants.currDeviceInfo.getId();
        // These Gson settings serialize null fields and complex map keys, and turn off HTML
        // escaping and inner-class serialization.
        final GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        registerBack();

        // Only the branch matching deviceType makes a control layout and a header visible and sets
        // its light images and background.
        if ("RF_ONE_LCP".equals(deviceType)) {
            layoutControlOne.setVisibility(View.VISIBLE);
            layoutTopOne.setVisibility(View.VISIBLE);
            imgLightIcon.setImageResource(R.mipmap.light_on_bg);
            layoutTopOne.setBackgroundResource(R.mipmap.detail_bg_light_1);
        } else if ("RF_TWO_LCP".equals(deviceType)) {
            layoutControlTwo.setVisibility(View.VISIBLE);
            layoutTopTwo.setVisibility(View.VISIBLE);
            imgLightTwo1.setImageResource(R.mipmap.light_on_bg);
            imgLightTwo2.setImageResource(R.mipmap.light_on_bg);
            layoutTopTwo.setBackgroundResource(R.mipmap.detail_bg_light_2);
        } else if ("RF_THREE_LCP".equals(deviceType)) {
            layoutControlThree.setVisibility(View.VISIBLE);
            layoutTopThree.setVisibility(View.VISIBLE);
            imgLightThree1.setImageResource(R.mipmap.light_on_bg);
            imgLightThree2.setImageResource(R.mipmap.light_on_bg);
            imgLightThree3.setImageResource(R.mipmap.light_on_bg);
            layoutTopThree.setBackgroundResource(R.mipmap.detail_bg_light_3);
        } else if ("RF_DP".equals(deviceType)) {
            // The dimmer reuses the one-light header, but with the three-light background, and it
            // is the only type that listens to the seek bar.
            layoutControlOneProcess.setVisibility(View.VISIBLE);
            layoutTopOne.setVisibility(View.VISIBLE);
            seekbarDimmingPanel.setOnSeekBarChangeListener(this);
            layoutTopOne.setBackgroundResource(R.mipmap.detail_bg_light_3);
            imgLightIcon.setImageResource(R.mipmap.light_on_bg);
        }
        // Shows the right title button; a tap on it opens the settings screen through
        // onViewClicked.
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        displaysMetrics = getResources().getDisplayMetrics();
        width = displaysMetrics.widthPixels;
        // pixels per progress percent, excluding a 51dp margin
        fDensity = (width - (int) (getResources().getDisplayMetrics().density * 51 + 0.5f)) / 100;


        // onViewClicked has a branch for each id listed here. Every id must exist in the layout,
        // because findViewById returning null would make the setOnClickListener call below throw.
        int[] views = new int[]{
                R.id.ll_btn_camera,
                R.id.title_imgbtn_right,
                R.id.imgbtn_one_open1,
                R.id.imgbtn_one_close1,
                R.id.imgbtn_process_open,
                R.id.imgbtn_process_close,
                R.id.imgbtn_two_open1,
                R.id.imgbtn_two_close1,
                R.id.imgbtn_two_open2,
                R.id.imgbtn_two_close2,
                R.id.imgbtn_three_open1,
                R.id.imgbtn_three_close1,
                R.id.imgbtn_three_open2,
                R.id.imgbtn_three_close2,
                R.id.imgbtn_three_open3,
                R.id.imgbtn_three_close3
        };
        for (int i : views) {
            // Each view gets its own ViewClickListener, built with this activity and the integer
            // 16 as given.
            findViewById(i).setOnClickListener(new ViewClickListener(this,16));
        }
    }

    /**
     * Resets the "primaryUser" preference to 0 when the activity is destroyed. commit writes it
     * synchronously, so the value is stored before this method returns.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        editor.putInt("primaryUser", 0);
        editor.commit();
    }

    /**
     * Reloads the device info each time the activity returns to the foreground, including right
     * after onCreate, so the data is refreshed after the settings screen closes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadDeviceStatus();
    }

    /**
     * Left empty so that dragging sends nothing; a command goes out only when the finger lifts.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Snaps the released progress to one of six steps and sends that step's progress divided by
     * ten. For example, a release at 47 falls in 30..49, snaps to 40 and sends {"Dimming":4}. A
     * release at 10 or below snaps to 0 and sends {"Switch_1":0} instead of a dimming value.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() <= 10) {
            seekBar.setProgress(0);
            tvProcessNum.setText("0");
            sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_1");
            // Label positions don't always equal the shown value: 0, 60, 80 and 100 place the
            // label at 5, 55, 75 and 90 units.
            moveProcessLabel(5);
        } else if (seekBar.getProgress() > 10 && seekBar.getProgress() < 30) {
            seekBar.setProgress(20);
            tvProcessNum.setText("20");
            moveProcessLabel(20);
            sendSwitchCommand(2, getString(R.string.device_control_txt_light20), "Dimming");
        } else if (seekBar.getProgress() >= 30 && seekBar.getProgress() < 50) {
            seekBar.setProgress(40);
            tvProcessNum.setText("40");
            moveProcessLabel(40);
            sendSwitchCommand(4, getString(R.string.device_control_txt_light40), "Dimming");
        } else if (seekBar.getProgress() >= 50 && seekBar.getProgress() < 70) {
            seekBar.setProgress(60);
            tvProcessNum.setText("60");
            moveProcessLabel(55);
            sendSwitchCommand(6, getString(R.string.device_control_txt_light60), "Dimming");
        } else if (seekBar.getProgress() >= 70 && seekBar.getProgress() < 90) {
            seekBar.setProgress(80);
            tvProcessNum.setText("80");
            moveProcessLabel(75);
            sendSwitchCommand(8, getString(R.string.device_control_txt_light80), "Dimming");
        } else if (seekBar.getProgress() >= 90) {
            seekBar.setProgress(100);
            tvProcessNum.setText("100");
            moveProcessLabel(90);
            sendSwitchCommand(10, getString(R.string.device_control_txt_lightA0), "Dimming");
        }
    }

    /**
     * Flips on every camera tap, so odd taps open a popup and even taps close it. One flag serves
     * both popup kinds, and a change of camera model between taps would pair an open with the
     * other kind's close.
     */
    boolean isplay11;
    CameraPreviewPopWindow popXm;
    CameraPopWindow pop;

    /**
     * Routes each registered view id to its action. The outer catch passes any uncaught exception,
     * with an "onViewClicked: " prefix and the TAG, to an external logging call.
     */
    public void onViewClicked(final View view) {
        try {
            int id = view.getId();
            if (id == R.id.title_imgbtn_right) {
                // Needs rfDeviceInfo to be set. Otherwise getDeviceAlias throws, the inner catch
                // ends the tap, and the settings screen is not opened.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("alias", rfDeviceInfo.getDeviceAlias());
                    bundle.putString("rfRCTypeNo", rfDeviceInfo.getModel());
                    bundle.putLong("rfHostId", rfDeviceInfo.getHostId());
                    bundle.putString("rfHostAlias", rfDeviceInfo.getHostAlias());
                    bundle.putString("deviceType", deviceType);
                    startActivity(RfDeviceSetActivity.class, bundle);
                } catch (Exception e) {
                }
            } else if (id == R.id.imgbtn_one_open1) {
                sendSwitchCommand(1, getString(R.string.device_control_txt_open), "Switch_1");
            } else if (id == R.id.imgbtn_one_close1) {
                sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_1");
            } else if (id == R.id.imgbtn_process_open) {
                // The dimmer's on button sends a plain Switch_1 on, not a dimming level, and then
                // moves the bar and label to the 100 step by hand, because setProgress here does
                // not pass through onStopTrackingTouch.
                sendSwitchCommand(1, getString(R.string.device_control_txt_open), "Switch_1");
                seekbarDimmingPanel.setProgress(100);
                tvProcessNum.setText("100");
                moveProcessLabel(90);
            } else if (id == R.id.imgbtn_process_close) {
                sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_1");
                seekbarDimmingPanel.setProgress(0);
                tvProcessNum.setText("0");
                moveProcessLabel(5);
            } else if (id == R.id.imgbtn_two_open1) {
                // In the two- and three-channel layouts, each button pair maps to its own key
                // (Switch_1, Switch_2, Switch_3), with 1 to open and 0 to close.
                sendSwitchCommand(1, getString(R.string.device_control_txt_open), "Switch_1");
            } else if (id == R.id.imgbtn_two_close1) {
                sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_1");
            } else if (id == R.id.imgbtn_two_open2) {
                sendSwitchCommand(1, getString(R.string.device_control_txt_open), "Switch_2");
            } else if (id == R.id.imgbtn_two_close2) {
                sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_2");
            } else if (id == R.id.imgbtn_three_open1) {
                sendSwitchCommand(1, getString(R.string.device_control_txt_open), "Switch_1");
            } else if (id == R.id.imgbtn_three_close1) {
                sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_1");
            } else if (id == R.id.imgbtn_three_open2) {
                sendSwitchCommand(1, getString(R.string.device_control_txt_open), "Switch_2");
            } else if (id == R.id.imgbtn_three_close2) {
                sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_2");
            } else if (id == R.id.imgbtn_three_open3) {
                sendSwitchCommand(1, getString(R.string.device_control_txt_open), "Switch_3");
            } else if (id == R.id.imgbtn_three_close3) {
                sendSwitchCommand(0, getString(R.string.device_control_txt_close), "Switch_3");
            } else if (id == R.id.ll_btn_camera) {
                try {
                    // From Android 8.0 (API 26) the camera is shown in a popup over this screen;
                    // on older versions a separate detail activity is started instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // A missing camera permission starts a request with request code 34 and
                        // shows a toast, but the tap does not wait for the answer and goes on to
                        // open the popup.
                        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 34);
                            Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                        }
                        // cameraInfo is only assigned through setCameraInfo. While it is null this
                        // line throws, and the tap ends in the catch below, which logs it.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            // A model of "XM" uses CameraPreviewPopWindow. Each opening tap builds
                            // a new window, and the closing tap only destroys the player of the
                            // last one built.
                            isplay11 = !isplay11;
                            Log.e("isplay11", isplay11 + "");
                            if (isplay11) {
                                Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                                popXm.toggleTopPopup(imgBtnCamera);
                            } else {
                                if (popXm != null) {
                                    popXm.destroyPlayer();
                                }
                            }
                        } else {
                            isplay11 = !isplay11;
                            Log.e("isplay11", isplay11 + "");
                            if (isplay11) {
                                Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                // Any other model uses CameraPopWindow; the closing tap dismisses
                                // the most recently built window, if there is one.
                                pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                                pop.togglePopup(imgBtnCamera);
                            } else {
                                if (pop != null) {
                                    pop.dismiss();
                                }
                            }
                        }
                    } else {
                        // Below API 26, "XM" cameras have no viewer here, so the tap does nothing.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            return;
                        }
                        // Scans the camera properties. The "DeviceSerial" value becomes callID,
                        // and the devicePwd field of the JSON in "Content" becomes callPwd. When a
                        // key repeats, its last entry wins; when a key is absent, its value stays
                        // null and is passed on as null.
                        String callID = null;
                        String callPwd = null;
                        List<PropertyVo> lists = cameraInfo.getProperties();
                        if (lists != null && cameraInfo.getProperties().size() > 0) {
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                    callID = cameraInfo.getProperties().get(i).value;
                                }
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                    String content = cameraInfo.getProperties().get(i).value;
                                    if (content != null) {
                                        CameraContentVo contentVo = mGson.fromJson(content, CameraContentVo.class);
                                        if (contentVo != null) {
                                            callPwd = contentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }
                        // The whole cameraInfo object goes into the intent alongside the alias,
                        // account, callID and callPwd extras.
                        Intent intent = new Intent(this, CameraGwDetailActivity.class);
                        intent.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent.putExtra("account", accountGwell);
                        intent.putExtra("callID", callID);
                        intent.putExtra("cameraInfo", cameraInfo);
                        intent.putExtra("callPwd", callPwd);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onViewClicked camera: ", e);
                }
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
        }
    }

    /**
     * 获取设备信息
     */
    public final void loadDeviceStatus() {
        try {
            ApiRequests.getRfDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关控制指令
     */
    public final void sendSwitchCommand(int command, String remark, String switchValue) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(switchValue, command);
            ApiRequests.sendRfCode(this, token, userId, deviceId,
                    rfDeviceInfo.getHostId(), deviceType, jsonObject, remark, mHandler, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }

    /**
     * Replaces the label's layout params, assuming its parent is a LinearLayout. With fDensity =
     * 9.27, num = 40 gives leftMargin = (int) 370.8 = 370 px.
     */
    public final void moveProcessLabel(int num) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //计算当前进度的Label像素
        layoutParams.leftMargin = (int) (num * fDensity);
        tvProcessNum.setLayoutParams(layoutParams);
    }

}
