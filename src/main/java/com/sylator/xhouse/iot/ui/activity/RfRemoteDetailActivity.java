/*
 * Shows one RF remote: its name, type number, up to eight key buttons, an operation log list and a
 * button for the camera bound to it. onCreate reads the token and user id from shared preferences
 * and the device type and id from the intent, styles the screen for RF_RC or RF_LRC, and routes 26
 * views to onViewClicked. Each onResume posts a request for the remote's data, and replies go to
 * mHandler. Code given the activity reads and sets its private fields through the static
 * accessors, and updateKeyLabels lays out the keys from a property list. A key press posts an RF
 * code through sendKeyCommand, and the camera button opens a popup or a detail screen depending on
 * the SDK level.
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
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.entity.RfRCVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.sylator.xhouse.iot.ui.dialog.LoadingDialog2;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Most state is kept in package-private or private fields and reached from outside only through
 * the static accessors below, each taking the activity as its first argument.
 */
public class RfRemoteDetailActivity extends BaseActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    ImageButton titleImgbtnRight;
    LinearLayout imgBtnCamera;
    TextView tvRfDeviceName;
    TextView tvRfDeviceNo;
    SwipeRecyclerView swiperefreshlayout;
    ImageView imgRemoteDetailBg;
    ImageView imgRemoteStatus;
    LinearLayout layoutRemoteInfoBg;
    ImageView imgKey1;
    TextView tvKey1;
    LinearLayout layoutKey1;
    ImageView imgKey5;
    TextView tvKey5;
    LinearLayout layoutKey5;
    ImageView imgKey2;
    TextView tvKey2;
    LinearLayout layoutKey2;
    ImageView imgKey6;
    TextView tvKey6;
    LinearLayout layoutKey6;
    ImageView imgKey3;
    TextView tvKey3;
    LinearLayout layoutKey3;
    ImageView imgKey7;
    TextView tvKey7;
    LinearLayout layoutKey7;
    ImageView imgKey4;
    TextView tvKey4;
    LinearLayout layoutKey4;
    ImageView imgKey8;
    TextView tvKey8;
    LinearLayout layoutKey8;
    LinearLayout layoutKeys;
    LinearLayout group2;
    LinearLayout group3;
    LinearLayout group4;
    TextView tvNameTag;
    View view1;
    View view2;
    View view3;
    TextView tvModelTag;

    /**
     * Time of the last accepted click in milliseconds, used by the 500 ms guard in onViewClicked;
     * it starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    /**
     * Opened on the "xhouseiot" preferences file in private mode; the editor is the one onDestroy
     * writes through.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    /**
     * Stays null when the stored "userId" string is empty, because parsing is skipped in that
     * case.
     */
    private Long userId;
    /**
     * Read from the intent with a default of 0; initData and loadDeviceOperates send nothing while
     * it is 0.
     */
    private Long deviceId;

    private RecyclerView recycleRemoteDetailLog;
    private RfRCVo rfRCVo;
    private RfRcLogAdapter adapter;
    /**
     * This instance is the one passed to the adapter's constructor, so the log list shown is this
     * object; it is never reassigned here.
     */
    private List<RfRCOperateVo> rfDeviceOperatesVoList = new ArrayList();
    /**
     * Unlike the list above, this field can be replaced through setOperateListPage or
     * setRfDeviceOperateVoListpage, and it was not given to the adapter.
     */
    private List<RfRCOperateVo> rfDeviceOperateVoListpage = new ArrayList();

    private Gson mGson;
    /**
     * Built at field initialisation with this activity; every ApiRequests call below and
     * sendKeyCommand's error path post to it.
     */
    private Handler mHandler = new RfRemoteHandler(this);
    private String deviceType;
    private LoadingDialog2 loadingDialog;
    private DeviceInfo deviceInfo;
    /**
     * Set true just before a key command is sent and cleared on any send failure, by resetPerform
     * or clearPerform, and in onDestroy.
     */
    private boolean isPerform = false;
    private String accountGwell;
    /**
     * Set only through setCameraInfo or setCameraInfoVo; the camera click reads it, and if it is
     * still null the resulting exception is caught there and saved to the crash log.
     */
    private CameraInfoVo cameraInfo;
    /**
     * Sent as "pageNo" beside a fixed page size of 20 in both list requests.
     */
    int pageNo = 1;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Flipped on every camera click, so odd clicks open a popup and even clicks close it.
     */
    boolean isplay11;
    boolean isNodata;
    /**
     * Filled from the RfRCTypeName property for RF_RC remotes only, then passed to the settings
     * screen as "rfRCTypeNo".
     */
    String rfDeviceNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_remote_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        tvRfDeviceName = (TextView) findViewById(R.id.tv_rf_device_name);
        tvRfDeviceNo = (TextView) findViewById(R.id.tv_rf_device_no);
        swiperefreshlayout = (SwipeRecyclerView) findViewById(R.id.recycle_remote_detail_log);
        imgRemoteDetailBg = (ImageView) findViewById(R.id.img_remote_detail_bg);
        imgRemoteStatus = (ImageView) findViewById(R.id.img_remote_status);
        layoutRemoteInfoBg = (LinearLayout) findViewById(R.id.layout_remote_info_bg);
        imgKey1 = (ImageView) findViewById(R.id.img_key_1);
        tvKey1 = (TextView) findViewById(R.id.tv_key_1);
        layoutKey1 = (LinearLayout) findViewById(R.id.layout_key_1);
        imgKey5 = (ImageView) findViewById(R.id.img_key_5);
        tvKey5 = (TextView) findViewById(R.id.tv_key_5);
        layoutKey5 = (LinearLayout) findViewById(R.id.layout_key_5);
        imgKey2 = (ImageView) findViewById(R.id.img_key_2);
        tvKey2 = (TextView) findViewById(R.id.tv_key_2);
        layoutKey2 = (LinearLayout) findViewById(R.id.layout_key_2);
        imgKey6 = (ImageView) findViewById(R.id.img_key_6);
        tvKey6 = (TextView) findViewById(R.id.tv_key_6);
        layoutKey6 = (LinearLayout) findViewById(R.id.layout_key_6);
        imgKey3 = (ImageView) findViewById(R.id.img_key_3);
        tvKey3 = (TextView) findViewById(R.id.tv_key_3);
        layoutKey3 = (LinearLayout) findViewById(R.id.layout_key_3);
        imgKey7 = (ImageView) findViewById(R.id.img_key_7);
        tvKey7 = (TextView) findViewById(R.id.tv_key_7);
        layoutKey7 = (LinearLayout) findViewById(R.id.layout_key_7);
        imgKey4 = (ImageView) findViewById(R.id.img_key_4);
        tvKey4 = (TextView) findViewById(R.id.tv_key_4);
        layoutKey4 = (LinearLayout) findViewById(R.id.layout_key_4);
        imgKey8 = (ImageView) findViewById(R.id.img_key_8);
        tvKey8 = (TextView) findViewById(R.id.tv_key_8);
        layoutKey8 = (LinearLayout) findViewById(R.id.layout_key_8);
        layoutKeys = (LinearLayout) findViewById(R.id.layout_keys);
        group2 = (LinearLayout) findViewById(R.id.group2);
        group3 = (LinearLayout) findViewById(R.id.group3);
        group4 = (LinearLayout) findViewById(R.id.group4);
        tvNameTag = (TextView) findViewById(R.id.tv_name_tag);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        tvModelTag = (TextView) findViewById(R.id.tv_model_tag);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // Both values come from the same "userId" key: accountGwell keeps the raw string for the
        // camera screens, while userId gets the parsed Long, and only when the string is not
        // empty.
        String tmpId = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        if (!"".equals(tmpId)) {
            userId = Long.parseLong(tmpId);
        }
        // Configured to serialise nulls and to skip HTML escaping; here it parses the camera
        // "Content" JSON, and getGson hands it to other code.
        GsonBuilder gsonbuilder = new GsonBuilder();
        gsonbuilder.enableComplexMapKeySerialization();
        gsonbuilder.disableHtmlEscaping();
        gsonbuilder.disableInnerClassSerialization();
        gsonbuilder.serializeNulls();
        mGson = gsonbuilder.create();

        // The intent must carry "deviceType", because equals is called on it directly below and a
        // missing extra would throw.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        // Only RF_RC and RF_LRC change the look; any other type keeps the layout's default
        // background and colours.
        if (deviceType.equals("RF_RC")) {
            imgRemoteDetailBg.setBackgroundResource(R.mipmap.rf_remote_detail_bg);
        } else if (deviceType.equals("RF_LRC")) {
            imgRemoteDetailBg.setBackgroundResource(R.mipmap.detail_bg_learn_rf);
            layoutRemoteInfoBg.setBackgroundColor(Color.BLACK);
            // Drawable alpha runs from 0 to 255, so 100 gives a black backing at about 39% opacity
            // behind the white text.
            layoutRemoteInfoBg.getBackground().setAlpha(100);
            tvNameTag.setTextColor(Color.WHITE);
            tvModelTag.setTextColor(Color.WHITE);
            tvRfDeviceName.setTextColor(Color.WHITE);
            tvRfDeviceNo.setTextColor(Color.WHITE);
        }
        // The adapter is bound once to rfDeviceOperatesVoList; the list filled later is this same
        // instance.
        adapter = new RfRcLogAdapter(RfRemoteDetailActivity.this, rfDeviceOperatesVoList);
        recycleRemoteDetailLog = swiperefreshlayout.getRecyclerView();
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleRemoteDetailLog);
        recycleRemoteDetailLog.setAdapter(adapter);
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new RfRemoteSwipeListener(this));

        // The 26 ids are the camera button and the settings button, then image, label and row for
        // each key in layout order 1, 5, 2, 6, 3, 7, 4, 8: 2 + 8 × 3 = 26.
        int[] array = new int[26];
        array[0] = R.id.ll_btn_camera;
        array[1] = R.id.title_imgbtn_right;
        array[2] = R.id.img_key_1;
        array[3] = R.id.tv_key_1;
        array[4] = R.id.layout_key_1;

        array[5] = R.id.img_key_5;
        array[6] = R.id.tv_key_5;
        array[7] = R.id.layout_key_5;

        array[8] = R.id.img_key_2;
        array[9] = R.id.tv_key_2;
        array[10] = R.id.layout_key_2;

        array[11] = R.id.img_key_6;
        array[12] = R.id.tv_key_6;
        array[13] = R.id.layout_key_6;

        array[14] = R.id.img_key_3;
        array[15] = R.id.tv_key_3;
        array[16] = R.id.layout_key_3;

        array[17] = R.id.img_key_7;
        array[18] = R.id.tv_key_7;
        array[19] = R.id.layout_key_7;

        array[20] = R.id.img_key_4;
        array[21] = R.id.tv_key_4;
        array[22] = R.id.layout_key_4;

        array[23] = R.id.img_key_8;
        array[24] = R.id.tv_key_8;
        array[25] = R.id.layout_key_8;

        // Each view gets its own listener instance built with this activity and 16, and all of
        // them land in onViewClicked.
        for (int i = 0; i < array.length; i++) {
            View view = findViewById(array[i]);
            view.setOnClickListener(new ActivityClickListener(this, 16));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cleared flag and the primaryUser value of 0 are written with commit, which writes to
        // disk synchronously before returning.
        isPerform = false;
        editor.putInt("primaryUser", 0);
        editor.commit();
    }

    @Override
    public final void onResume() {
        // The remote data is requested again on every resume, so changes made on the settings
        // screen show up when the user comes back.
        super.onResume();
        initData();
    }

    /**
     * Clicks less than 500 ms after the last accepted one are dropped, and lastClickTime moves
     * only when a click is accepted. Example: with the last accepted click at 1000, a click at
     * 1400 gives 400 and is ignored, and one at 1600 is handled and becomes the new mark.
     */
    public void onViewClicked(View view) {
        try {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            switch (view.getId()) {
                // Opens settings with the alias, type number, host id and alias, device type and
                // key properties; if rfRCVo is not loaded yet, or its properties list is not an
                // ArrayList, the exception is logged and nothing opens.
                case R.id.title_imgbtn_right: {

                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("alias", rfRCVo.getDeviceAlias());
                        bundle.putString("rfRCTypeNo", rfDeviceNo);
                        bundle.putLong("rfHostId", rfRCVo.getHostId());
                        bundle.putString("rfHostAlias", rfRCVo.getHostAlias());
                        bundle.putString("deviceType", deviceType);
                        ArrayList arrayList = (ArrayList) rfRCVo.getProperties();
                        bundle.putParcelableArrayList("rfDeviceKeys", arrayList);
                        startActivity(RfDeviceSetActivity.class, bundle);
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                        e.printStackTrace();
                    }


                    break;
                }
                // The image, label and row of a key all send the same command, with the key's
                // current label text as the value.
                case R.id.img_key_1:
                case R.id.tv_key_1:
                case R.id.layout_key_1:
                    try {
                        // ensureRemoteLoaded only shows a toast when data is missing and does not
                        // throw, so the send is still attempted.
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_1", tvKey1.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }

                    break;
                case R.id.img_key_5:
                case R.id.tv_key_5:
                case R.id.layout_key_5:
                    try {
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_5", tvKey5.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }

                    break;
                case R.id.img_key_2:
                case R.id.tv_key_2:
                case R.id.layout_key_2:
                    try {
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_2", tvKey2.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }

                    break;
                case R.id.img_key_6:
                case R.id.tv_key_6:
                case R.id.layout_key_6:
                    try {
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_6", tvKey6.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }

                    break;
                case R.id.img_key_3:
                case R.id.tv_key_3:
                case R.id.layout_key_3:
                    try {
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_3", tvKey3.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }

                    break;
                case R.id.img_key_7:
                case R.id.tv_key_7:
                case R.id.layout_key_7:
                    try {
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_7", tvKey7.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }

                    break;
                case R.id.img_key_4:
                case R.id.tv_key_4:
                case R.id.layout_key_4:
                    try {
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_4", tvKey4.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }

                    break;
                case R.id.img_key_8:
                case R.id.tv_key_8:
                case R.id.layout_key_8:
                    try {
                        ensureRemoteLoaded();
                        isPerform = true;
                        sendKeyCommand("Key_8", tvKey8.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPerform = false;
                    }
                    break;
                case R.id.ll_btn_camera: {
                    try {
                        // From API 26 (Android O) the camera opens in a popup anchored to the
                        // camera button; below it, a separate detail screen opens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int hasCameraPermission = app.core.PermissionChecker.checkPermission(this,
                                    Manifest.permission.CAMERA);
                            // The permission request does not block, so after the toast the same
                            // click goes on to toggle the popup below.
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                                // 没有摄像头权限,去申请权限
                                app.compat.PermissionRequester.requestPermissions(
                                        this,
                                        new String[]{Manifest.permission.CAMERA},
                                        34
                                );
                                Toast.makeText(this,
                                        R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();

                            }

                            // For model "XM" an opening click builds a new CameraPreviewPopWindow
                            // each time, and a closing click destroys the player of the last one
                            // built.
                            if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                                isplay11 = !isplay11;
                                Log.e("isplay11", isplay11 + "");
                                if (isplay11) {
                                    Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                                    popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                                    popXm.toggleTopPopup(imgBtnCamera);
                                } else {
                                    if (popXm != null) {
                                        popXm.destroyPlayer();
                                    }
                                }

                            } else {
                                // Other models use CameraPopWindow the same way, except that a
                                // closing click dismisses it.
                                isplay11 = !isplay11;
                                Log.e("isplay11", isplay11 + "");
                                if (isplay11) {
                                    Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                                    pop = new CameraPopWindow(this, cameraInfo, accountGwell);

                                    pop.togglePopup(imgBtnCamera);
                                } else {
                                    if (pop != null)
                                        pop.dismiss();
                                }


                            }
                        } else {
                            // Below API 26, XM cameras get no action at all.
                            if (TextUtils.equals(cameraInfo.getModel(), "XM")) {

                                return;
                            }

                            // Scans every property: "DeviceSerial" gives the call id and "Content"
                            // is parsed as CameraContentVo for the device password. When a key
                            // repeats, the later entry wins, and a missing key leaves its value
                            // null in the intent.
                            List<PropertyVo> list = cameraInfo.getProperties();

                            String deviceID = null;
                            String password = null;

                            if (list != null && cameraInfo.getProperties().size() > 0) {
                                for (int i = 0; i < cameraInfo.getProperties().size(); i++) {

                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {

                                        deviceID = cameraInfo.getProperties().get(i).value;
                                    }

                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {

                                        String content = cameraInfo.getProperties().get(i).value;
                                        if (content != null) {
                                            CameraContentVo contentVo = mGson.fromJson(content, CameraContentVo.class);
                                            if (contentVo != null)
                                                password = contentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }

                            // The account extra is the raw user id string read in onCreate.
                            Intent intent = new Intent(RfRemoteDetailActivity.this, CameraGwDetailActivity.class);
                            intent.putExtra("alias", cameraInfo.getDeviceAlias());
                            intent.putExtra("account", accountGwell);
                            intent.putExtra("callID", deviceID);
                            intent.putExtra("cameraInfo", cameraInfo);
                            intent.putExtra("callPwd", password);
                            startActivity(intent);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        FileLogUtils.saveCrashLog(this, e, e);
                        return;
                    }


                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(this, e, e);
        }
    }

    /**
     * Sends a press of the given key to the RF host.
     * @param key
     * @param value
     */
    public final void sendKeyCommand(String key, String value) {
        // The body is a one-entry JSON with the key set to 1, for example "Key_3" becomes
        // {"Key_3":1}. The label text, the host id from rfRCVo, the device id and the type go with
        // it, and the reply arrives on mHandler.
        try {
            JSONObject propertyJson = new JSONObject();
            propertyJson.put(key, 1);
            ApiRequests.sendRfCode(this, token, userId, deviceId, rfRCVo.getHostId(), deviceType, propertyJson, value, mHandler, TAG);

        } catch (Exception e) {
            // Any failure, including rfRCVo not yet being loaded, clears isPerform, saves a crash
            // log and posts the exception message to mHandler with code 3.
            isPerform = false;
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }

    /**
     * Counts the remote as loaded only when both rfRCVo and its property list are non-null;
     * otherwise it shows the JSON parse error toast and returns without throwing.
     */
    public final void ensureRemoteLoaded() {
        if (rfRCVo != null && rfRCVo.getProperties() != null) {
            return;
        }
        showToastShort(getString(R.string.json_parse_error));
    }

    public static RfRcLogAdapter getAdapter(RfRemoteDetailActivity activity) {
        return activity.adapter;
    }

    public static SharedPreferences.Editor getEditor(RfRemoteDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(RfRemoteDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static Gson getGson(RfRemoteDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfRemoteDetailActivity activity) {
        return activity.mHandler;
    }

    /**
     * Returns the same field as getRfDeviceOperateVoListpage, typed as a raw List.
     */
    public static List getOperateListPage(RfRemoteDetailActivity activity) {
        return activity.rfDeviceOperateVoListpage;
    }

    /**
     * Returns the list the adapter was built with, the same one getRfDeviceOperatesVoList returns.
     */
    public static List getOperateList(RfRemoteDetailActivity activity) {
        return activity.rfDeviceOperatesVoList;
    }

    public static RfRCVo getRfRCVo(RfRemoteDetailActivity activity) {
        return activity.rfRCVo;
    }

    public static SharedPreferences getSp(RfRemoteDetailActivity activity) {
        return activity.sp;
    }

    public static SwipeRecyclerView getSwipeRefreshLayout(RfRemoteDetailActivity activity) {
        return activity.swiperefreshlayout;
    }

    public static TextView getTvRfDeviceName(RfRemoteDetailActivity activity) {
        return activity.tvRfDeviceName;
    }

    /**
     * Does the same as setCameraInfoVo.
     */
    public static void setCameraInfo(RfRemoteDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    /**
     * Replacing this list has no effect on what the adapter was given.
     */
    public static void setOperateListPage(RfRemoteDetailActivity activity, List rfDeviceOperateVoListpage) {
        activity.rfDeviceOperateVoListpage = rfDeviceOperateVoListpage;
    }

    public static void setRfRCVo(RfRemoteDetailActivity activity, RfRCVo rfRCVo) {
        activity.rfRCVo = rfRCVo;
    }

    /**
     * Does the same as clearPerform.
     */
    public static void resetPerform(RfRemoteDetailActivity activity) {
        activity.isPerform = false;
    }

    /**
     * Asks for the camera bound to this device; the reply reaches mHandler with 12 or 13, and that
     * is where the camera info gets set.
     */
    public static void loadDeviceDetail(RfRemoteDetailActivity activity) {
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 12, 13, activity.TAG);
    }

    /**
     * Skips the request when deviceId is null or the default 0. Otherwise it posts deviceId,
     * userId, pageSize 20 and pageNo to rfRemote/getRfRemoteControl, for example
     * {"deviceId":42,"userId":7,"pageSize":20,"pageNo":1}. A null userId is dropped from the JSON,
     * because org.json removes a key that is put with null.
     */
    public final void initData() {
        if (deviceId == null || deviceId == 0) {

            return;
        }

        final Long userId1 = userId;
        final Long deviceId1 = deviceId;
        final String token1 = token;
        final int pageNo1 = pageNo;
        final Handler mHandler1 = mHandler;
        final String TAG1 = TAG;

        JSONObject temp = new JSONObject();
        try {
            temp.put("deviceId", deviceId1);
            temp.put("userId", userId1);
            temp.put("pageSize", 20);
            temp.put("pageNo", pageNo1);
            ApiRequests.postJsonRequest(userId1, token1, mHandler1, this,
                    "rfRemote/getRfRemoteControl", 0, 1,
                    temp.toString(), TAG1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns at once and leaves every key view as it was.
     */
    public static void updateKeyLabels(RfRemoteDetailActivity activity, List rfDeviceKeys) {
        if (rfDeviceKeys == null || rfDeviceKeys.size() <= 0) {
            return;
        }

        // Keys 5 to 8 are hidden, with view2 and view3 shown, for any RF_RC remote or for fewer
        // than five keys. Otherwise view1 is shown and keys 5 to 8 keep their visibility until the
        // loop below reveals the ones present.
        if (rfDeviceKeys.size() < 5 || (activity.deviceType.equals("RF_RC"))) {
            activity.layoutKey5.setVisibility(View.GONE);
            activity.layoutKey6.setVisibility(View.GONE);
            activity.layoutKey7.setVisibility(View.GONE);
            activity.layoutKey8.setVisibility(View.GONE);
            activity.view1.setVisibility(View.GONE);
            activity.view2.setVisibility(View.VISIBLE);
            activity.view3.setVisibility(View.VISIBLE);
        } else {
            if (rfDeviceKeys.size() >= 5) {
                activity.view1.setVisibility(View.VISIBLE);
                activity.view2.setVisibility(View.GONE);
                activity.view3.setVisibility(View.GONE);
            }
        }
        // RF_RC shows keys 1 to 4 whatever the list holds and only relabels those found.
        // RfRCTypeName fills the number text and rfDeviceNo; a repeated key takes the name of its
        // last entry.
        if (activity.deviceType.equals("RF_RC")) {

            activity.layoutKey1.setVisibility(View.VISIBLE);
            activity.layoutKey2.setVisibility(View.VISIBLE);
            activity.layoutKey3.setVisibility(View.VISIBLE);
            activity.layoutKey4.setVisibility(View.VISIBLE);
            for (int i = 0; i < rfDeviceKeys.size(); i++) {

                if (((PropertyVo) rfDeviceKeys.get(i)).key.equals("Key_1")) {
                    activity.tvKey1.setText(((PropertyVo) rfDeviceKeys.get(i)).name);
                }
                if (((PropertyVo) rfDeviceKeys.get(i)).key.equals("Key_2")) {
                    activity.tvKey2.setText(((PropertyVo) rfDeviceKeys.get(i)).name);
                }
                if (((PropertyVo) rfDeviceKeys.get(i)).key.equals("Key_3")) {
                    activity.tvKey3.setText(((PropertyVo) rfDeviceKeys.get(i)).name);
                }
                if (((PropertyVo) rfDeviceKeys.get(i)).key.equals("Key_4")) {
                    activity.tvKey4.setText(((PropertyVo) rfDeviceKeys.get(i)).name);
                }
                if (((PropertyVo) rfDeviceKeys.get(i)).key.equals("RfRCTypeName")) {
                    activity.tvRfDeviceNo.setText(((PropertyVo) rfDeviceKeys.get(i)).value);
                    activity.rfDeviceNo = ((PropertyVo) rfDeviceKeys.get(i)).value;
                }
            }
        } else {
            // Groups 2 to 4 are hidden first and reopened only for keys in the list. Example: an
            // RF_LRC list of Key_1 and Key_2 reopens group2, leaves group3 and group4 hidden, and
            // keys 5 to 8 stay hidden from above because 2 is less than 5.
            if (rfDeviceKeys.size() > 0) {
                activity.group2.setVisibility(View.GONE);
                activity.group3.setVisibility(View.GONE);
                activity.group4.setVisibility(View.GONE);
                for (int i = 0; i < rfDeviceKeys.size(); i++) {
                    String keyTag = ((PropertyVo) rfDeviceKeys.get(i)).getKey();
                    String keyTag1 = ((PropertyVo) rfDeviceKeys.get(i)).getName();
                    if (keyTag.equals("Key_1")) {
                        activity.tvKey1.setText(keyTag1);
                        activity.layoutKey1.setVisibility(View.VISIBLE);

                    } else if (keyTag.equals("Key_2")) {
                        activity.tvKey2.setText(keyTag1);
                        activity.group2.setVisibility(View.VISIBLE);
                        activity.layoutKey2.setVisibility(View.VISIBLE);

                    } else if (keyTag.equals("Key_3")) {
                        activity.tvKey3.setText(keyTag1);
                        activity.group3.setVisibility(View.VISIBLE);
                        activity.layoutKey3.setVisibility(View.VISIBLE);

                    } else if (keyTag.equals("Key_4")) {
                        activity.tvKey4.setText(keyTag1);
                        activity.group4.setVisibility(View.VISIBLE);
                        activity.layoutKey4.setVisibility(View.VISIBLE);

                    } else if (keyTag.equals("Key_5")) {
                        activity.tvKey5.setText(keyTag1);
                        activity.layoutKey5.setVisibility(View.VISIBLE);
                    } else if (keyTag.equals("Key_6")) {
                        activity.tvKey6.setText(keyTag1);
                        activity.layoutKey6.setVisibility(View.VISIBLE);
                    } else if (keyTag.equals("Key_7")) {
                        activity.tvKey7.setText(keyTag1);
                        activity.layoutKey7.setVisibility(View.VISIBLE);

                    } else if (keyTag.equals("Key_8")) {
                        activity.tvKey8.setText(keyTag1);
                        activity.layoutKey8.setVisibility(View.VISIBLE);

                    }

                }
            }

        }

    }

    /**
     * Built like initData, with the same deviceId guard and body, but it posts to
     * device/queryOperates for the operation log and passes 4 and 5 for the reply.
     */
    public static void loadDeviceOperates(RfRemoteDetailActivity activity) {
        if (activity.deviceId == null || activity.deviceId == 0) {
            return;
        }
        Long userId1 = activity.userId;
        Long deviceId1 = activity.deviceId;
        String token1 = activity.token;
        int pageNo1 = activity.pageNo;
        Handler mHandler1 = activity.mHandler;
        String TAG1 = activity.TAG;

        JSONObject temp = new JSONObject();
        try {
            temp.put("deviceId", deviceId1);
            temp.put("userId", userId1);
            temp.put("pageSize", 20);
            temp.put("pageNo", pageNo1);
            ApiRequests.postJsonRequest(userId1, token1, mHandler1, activity,
                    "device/queryOperates", 4, 5,
                    temp.toString(), TAG1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the same field as getSwipeRefreshLayout.
     */
    public static SwipeRecyclerView getSwipeRecyclerView(RfRemoteDetailActivity activity) {
        return activity.swiperefreshlayout;
    }

    public static List<RfRCOperateVo> getRfDeviceOperatesVoList(RfRemoteDetailActivity activity) {
        return activity.rfDeviceOperatesVoList;
    }

    public static List<RfRCOperateVo> getRfDeviceOperateVoListpage(RfRemoteDetailActivity activity) {
        return activity.rfDeviceOperateVoListpage;
    }

    public static void setRfDeviceOperateVoListpage(RfRemoteDetailActivity activity, List<RfRCOperateVo> list) {
        activity.rfDeviceOperateVoListpage = list;
    }

    /**
     * Does the same as resetPerform.
     */
    public static void clearPerform(RfRemoteDetailActivity activity) {
        activity.isPerform = false;
    }

    public static void setCameraInfoVo(RfRemoteDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }
}
