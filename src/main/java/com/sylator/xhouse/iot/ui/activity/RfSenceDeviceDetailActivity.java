/*
 * Shows the detail screen for the RF device held in AppConstants.currDeviceInfo. It binds its
 * views, reads the token and user id from the "xhouseiot" preferences, and sends every click
 * through ActivityClickListener to onViewClicked. Each onResume calls fetchDeviceInfo, and replies
 * arrive on mHandler. Static accessors let code that holds the activity read and fill
 * rfDeviceInfo, cameraInfo, the adapter and the operation list. The open and close controls post a
 * Switch_1 value of 1 or 0 through sendSwitchState. The camera control toggles a preview popup, or
 * opens CameraGwDetailActivity, depending on the SDK level and the camera model.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;
import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;
import app.constants.AppConstants;

public class RfSenceDeviceDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout imgBtnCamera;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    ImageView imgBattery;
    TextView tvMode;
    TextView tvStatus;
    ImageButton imbOpen;
    ImageButton imbClose;
    RecyclerView recycleRemoteDetailLog;
    TextView tvOpen;
    TextView tvClose;
    TextView tvDeviceNo;
    TextView tvHostNo;
    int batter;
    private CameraInfoVo cameraInfo;
    private RfRcLogAdapter adapter;
    /**
     * Set true in onResume and false in onStop and onDestroy, so it is true only while the screen
     * is in the foreground.
     */
    private boolean needRound = false;
    private SharedPreferences sp;
    /**
     * Created once in onCreate and reused by onDestroy to reset "primaryUser".
     */
    private SharedPreferences.Editor editor;
    private String token;
    /**
     * Stays null when no "userId" string is stored, and is then passed to the API calls as null.
     */
    private Long userId;
    /**
     * Read once in onCreate; fetchDeviceInfo, sendSwitchState and requestDeviceStatus all
     * dereference it, so AppConstants.currDeviceInfo must be set before this screen starts.
     */
    private DeviceInfo deviceInfo;
    /**
     * Null until setRfDeviceInfo is called; the settings and switch clicks read its host id and
     * model, and a null value ends in their catch blocks.
     */
    private AliDeviceVo rfDeviceInfo;
    private List<RfRCOperateVo> rfDeviceOperatesVoList;
    private String deviceType;
    /**
     * Holds the same preference string as userId, unparsed, and is handed to the camera windows
     * and CameraGwDetailActivity as the account.
     */
    private String accountGwell;
    private Gson mGson;
    /**
     * Created at field initialisation with this activity, so it exists before onCreate issues any
     * request that reports to it.
     */
    private Handler mHandler = new RfSenceDeviceDetailHandler(this);

    /**
     * This and the static accessors below expose private state to code that receives the activity
     * as a parameter, instead of through instance methods.
     */
    public static void setRfDeviceOperatesVoList(RfSenceDeviceDetailActivity that, List<RfRCOperateVo> rfDeviceOperatesVoList) {
        that.rfDeviceOperatesVoList = rfDeviceOperatesVoList;
    }

    /**
     * Requests the camera bound to the current device, passing 12 and 13 with mHandler; unlike
     * fetchDeviceInfo it has no try block, so a null deviceInfo throws to the caller.
     */
    public static void requestDeviceStatus(RfSenceDeviceDetailActivity that) {
        ApiRequests.getDeviceBindCameraInfo(that, that.mHandler, that.token, that.userId,
                that.deviceInfo.getId(),
                12, 13, that.TAG);
    }

    public static RfRcLogAdapter getAdapter(RfSenceDeviceDetailActivity that) {
        return that.adapter;
    }

    public static SharedPreferences.Editor getEditor(RfSenceDeviceDetailActivity that) {
        return that.editor;
    }

    public static ImageButton getImbClose(RfSenceDeviceDetailActivity that) {
        return that.imbClose;
    }

    public static ImageButton getImbOpen(RfSenceDeviceDetailActivity that) {
        return that.imbOpen;
    }

    public static ImageView getImgBattery(RfSenceDeviceDetailActivity that) {
        return that.imgBattery;
    }

    public static LinearLayout getImgBtnCamera(RfSenceDeviceDetailActivity that) {
        return that.imgBtnCamera;
    }

    public static Gson getGson(RfSenceDeviceDetailActivity that) {
        return that.mGson;
    }

    public static Handler getHandler(RfSenceDeviceDetailActivity that) {
        return that.mHandler;
    }

    public static RecyclerView getRecycleRemoteDetailLog(RfSenceDeviceDetailActivity that) {
        return that.recycleRemoteDetailLog;
    }

    public static AliDeviceVo getRfDeviceInfo(RfSenceDeviceDetailActivity that) {
        return that.rfDeviceInfo;
    }

    public static List<RfRCOperateVo> getRfDeviceOperatesVoList(RfSenceDeviceDetailActivity that) {
        return that.rfDeviceOperatesVoList;
    }

    public static SharedPreferences getSp(RfSenceDeviceDetailActivity that) {
        return that.sp;
    }

    public static TextView getTvDeviceNo(RfSenceDeviceDetailActivity that) {
        return that.tvDeviceNo;
    }

    public static TextView getTvHostNo(RfSenceDeviceDetailActivity that) {
        return that.tvHostNo;
    }

    public static TextView getTvMode(RfSenceDeviceDetailActivity that) {
        return that.tvMode;
    }

    public static TextView getTvStatus(RfSenceDeviceDetailActivity that) {
        return that.tvStatus;
    }

    public static void setAdapter(RfSenceDeviceDetailActivity that, RfRcLogAdapter adapter) {
        that.adapter = adapter;
    }

    public static void setCameraInfo(RfSenceDeviceDetailActivity that, CameraInfoVo cameraInfo) {
        that.cameraInfo = cameraInfo;
    }

    public static void setRfDeviceInfo(RfSenceDeviceDetailActivity that, AliDeviceVo rfDeviceInfo) {
        that.rfDeviceInfo = rfDeviceInfo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_rfsence_device_detail);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgBattery = (ImageView) findViewById(R.id.img_battery);
        tvMode = (TextView) findViewById(R.id.tv_mode);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        imbOpen = (ImageButton) findViewById(R.id.imb_open);
        imbClose = (ImageButton) findViewById(R.id.imb_close);
        recycleRemoteDetailLog = (RecyclerView) findViewById(R.id.recycle_remote_detail_log);
        tvOpen = (TextView) findViewById(R.id.tv_open);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        tvHostNo = (TextView) findViewById(R.id.tv_host_no);
        sp = getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty string leaves userId null; a non-numeric stored value makes Long.parseLong
        // throw NumberFormatException and aborts onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        deviceType = getIntent().getStringExtra("deviceType");
        accountGwell = sp.getString("userId", "");
        // This Gson writes nulls and does not HTML-escape; in this class it only parses the camera
        // "Content" JSON in onViewClicked.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceInfo = AppConstants.currDeviceInfo;
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        setBarTitle(getIntent().getStringExtra("alias"));
        // All six targets share one ActivityClickListener type with the value 20; onViewClicked
        // tells them apart by view id.
        findViewById(R.id.ll_btn_camera).setOnClickListener(new ActivityClickListener(RfSenceDeviceDetailActivity.this, 20));
        findViewById(R.id.imb_open).setOnClickListener(new ActivityClickListener(this, 20));
        findViewById(R.id.tv_open).setOnClickListener(new ActivityClickListener(this, 20));
        findViewById(R.id.imb_close).setOnClickListener(new ActivityClickListener(this, 20));
        findViewById(R.id.tv_close).setOnClickListener(new ActivityClickListener(this, 20));
        findViewById(R.id.title_imgbtn_right).setOnClickListener(new ActivityClickListener(this, 20));
    }

    @Override
    public final void onDestroy() {
        // The popups are released before super.onDestroy so no player or window outlives the
        // activity.
        if (pop != null) {
            pop.dismiss();
        }
        if (popXm != null) {
            popXm.destroyPlayer();
        }
        super.onDestroy();
        needRound = false;
        // commit writes synchronously, so the reset of "primaryUser" to 0 is stored before the
        // activity is gone.
        editor.putInt("primaryUser", 0);
        editor.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        needRound = true;
        // Runs on every resume, including the return from RfDeviceSetActivity, so the device data
        // is reloaded each time.
        fetchDeviceInfo();
    }

    public final void fetchDeviceInfo() {
        try {
            // Any exception, such as a null deviceInfo, is only printed; the screen then keeps
            // whatever data it last showed.
            ApiRequests.getRfDeviceInfo(this, mHandler, userId, deviceInfo.getId(), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        needRound = false;
        super.onStop();

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The icon and its label trigger the same action: type 1 for open and type 2 for close.
        if (id == R.id.imb_open || id == R.id.tv_open) {
            sendSwitchByType(1);
        } else if (id == R.id.imb_close || id == R.id.tv_close) {
            sendSwitchByType(2);
        } else if (id == R.id.title_imgbtn_right) {
            try {
                Bundle extras = new Bundle();
                // The five extras come from rfDeviceInfo; if it has not been loaded yet, the
                // NullPointerException is caught and nothing opens.
                extras.putString("alias", rfDeviceInfo.getDeviceAlias());
                extras.putString("rfRCTypeNo", rfDeviceInfo.getModel());
                extras.putLong("rfHostId", rfDeviceInfo.getHostId());
                extras.putString("rfHostAlias", rfDeviceInfo.getHostAlias());
                extras.putString("deviceType", rfDeviceInfo.getDeviceType());

                startActivity(RfDeviceSetActivity.class, extras);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_btn_camera) {
            try {
                // On API 26 and above the camera is shown in a popup on this screen; on lower
                // levels a separate activity is opened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Permission is requested with code 34 and a toast is shown, but execution
                        // continues into the preview without waiting for the user's answer.
                        PermissionRequester.requestPermissionsFiltered(this,
                                new String[]{Manifest.permission.CAMERA}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                    }
                    // Model "XM" uses CameraPreviewPopWindow anchored with toggleTopPopup; every
                    // other model uses CameraPopWindow. A null cameraInfo throws here and is
                    // logged by the outer catch.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {

                        // The flag flips on each click: from false to true it builds a new window,
                        // and from true back to false it tears the current one down. Both branches
                        // share the flag, so clicks alternate between open and close.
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
                        // Returning here skips the non-XM branch; the outer try ends either way.
                        return;
                    } else {
                        isplay11 = !isplay11;
                        Log.e("isplay11", isplay11 + "");
                        if (isplay11) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) {
                                pop.dismiss();
                            }
                        }
                    }
                } else {
                    // Below API 26, an XM camera does nothing.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    } else {

                        // Both values stay null when properties are absent or lack the keys; if a
                        // key appears twice, the later entry wins.
                        String callID = null, callPwd = null;
                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {

                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                // 取 DeviceSerial
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {

                                    callID = cameraInfo.getProperties().get(i).value;
                                }
                                // 取 Content 中的DevicePwd
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {

                                    String contentStrJson = cameraInfo.getProperties().get(i).value;
                                    if (contentStrJson != null) {
                                        // Malformed JSON makes Gson throw JsonSyntaxException,
                                        // which the outer catch logs, and no activity is started.
                                        CameraContentVo contentJson = (CameraContentVo) mGson.fromJson(contentStrJson, CameraContentVo.class);
                                        if (contentJson != null) {

                                            callPwd = contentJson.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }
                        Intent intent = new Intent(this, CameraGwDetailActivity.class);
                        intent.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent.putExtra("account", accountGwell);
                        intent.putExtra("callID", callID);
                        intent.putExtra("cameraInfo", cameraInfo);
                        intent.putExtra("callPwd", callPwd);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onViewClicked: ", e);
            }
        }
    }

    /**
     * Type 1 sends state 1 with the open label, type 2 sends state 0 with the close label, and any
     * other value does nothing. Failures are logged and written to the crash log.
     */
    public final void sendSwitchByType(int type) {
        switch (type) {
            case 1: {
                try {
                    sendSwitchState(1, tvOpen.getText().toString().trim());
                } catch (Exception e) {
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendByType: "), TAG);
                    FileLogUtils.saveCrashLog(RfSenceDeviceDetailActivity.this, e, e);
                }
            }
            break;
            case 2: {
                try {
                    sendSwitchState(0, tvClose.getText().toString().trim());
                } catch (Exception e) {
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendByType: "), TAG);
                    FileLogUtils.saveCrashLog(RfSenceDeviceDetailActivity.this, e, e);
                }
            }
            break;
            default:
        }
    }

    /**
     * For example, trueOrFalse = 0 produces the body {"Switch_1":0}, which is posted with the host
     * id from rfDeviceInfo and the label str. On any exception the crash is saved and its message
     * is sent to mHandler with code 3.
     */
    public final void sendSwitchState(int trueOrFalse, String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Switch_1", trueOrFalse);
            ApiRequests.sendRfCode(this, token, userId, deviceInfo.getId(),
                    rfDeviceInfo.getHostId(), deviceType, jsonObject, str,
                    mHandler, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(RfSenceDeviceDetailActivity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }

    /**
     * Both stay null until the first camera click on API 26 or above, which is why onDestroy
     * checks them for null.
     */
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Starts false, so the first camera click opens a window.
     */
    boolean isplay11;
}
