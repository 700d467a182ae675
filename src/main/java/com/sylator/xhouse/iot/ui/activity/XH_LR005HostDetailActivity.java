/*
 * Shows the detail screen for a LoRa alarm host. onCreate reads the intent extras and the stored
 * login data. Each onResume asks ApiRequests for the host info and the bound camera list, and the
 * replies arrive at a HostDetailHandler built around this activity. The static setters and getters
 * give package helpers such as that handler access to the private fields; refreshDeviceList,
 * refreshDefenceView and refreshMenuView then redraw the views from those fields. The arm, disarm
 * and stop buttons send control commands, two buttons open other screens, and the camera button
 * toggles a preview popup or opens a camera detail screen. needRound decides whether
 * resetTimeCount starts a countdown; onResume sets it and onStop and onDestroy clear it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sylator.xhouse.iot.entity.LoraDeviceVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.LoraDeviceAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;

public class XH_LR005HostDetailActivity extends BaseActivity {
    /**
     * Flips on every camera-button press and records whether the camera popup or the no-camera
     * panel was last shown. onResume resets it to false when the no-camera panel was visible.
     */
    boolean isplay11;
    private SharedPreferences.Editor edt;
    private ImageView imgBg;
    private TextView tvArms;
    boolean isFrist;
    String device_type;
    private RecyclerView recycleDevices;
    private ImageButton titleImgbtnRight; //设置按钮
    private LoraDeviceAdapter adapter;
    private ImageButton imbArm, imbDisarm, imb_stop;
    private DeviceOptionDialog mSetDialog;
    private Long userId;
    private Long deviceId;
    private String token;
    private String hostNo;
    private SharedPreferences sp;
    private String alias;
    private List<LoraDeviceVo> devices;
    /**
     * A value of 1 makes refreshMenuView show the add-device button; the value is also passed to
     * the settings screen.
     */
    private int primaryUser = 0;
    /**
     * 1 selects the armed image and text in refreshDefenceView and 0 the disarmed ones; other
     * values leave the view unchanged.
     */
    private int defenceStatus = 0;
    String deviceNo;
    private LinearLayout imgBtnCamera;
    private TextView tvNetType;
    private CountDownTimer timeCount;
    private LinearLayout llNoCamera;
    /**
     * Set at the end of onResume and cleared in onStop and onDestroy; resetTimeCount starts a new
     * countdown only while it is true.
     */
    boolean needRound;
    TextView tv_device_no;
    private Integer isPush;
    TextView tv_mydevice;
    private String version;
    private String model;
    Integer AlarmReceive;
    private ImageView imgRssi;
    /**
     * Starts true; isShowVer and isShare both return it.
     */
    private boolean isShowVer = true;
    View view_pop;
    boolean isgetNet;
    private Gson mGson;
    private ImageView img_wlan;
    /**
     * Cleared on every resume. While it is false, the camera button only toggles the no-camera
     * panel and never reads cameraInfo.
     */
    boolean isCameraInfo;
    View view_wlan;
    ImageView img_adddev;
    String cruuentVersion;
    Vibrator vibrator;
    View view_rssId;
    String menuCodeList;
    String gsmNumber = "";
    int netMode;
    private String accountGwell;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Read only when isCameraInfo is true; a model of "XM" selects CameraPreviewPopWindow, and any
     * other model selects CameraPopWindow or CameraGwDetailActivity.
     */
    private CameraInfoVo cameraInfo;

    @SuppressLint("HandlerLeak")
    private Handler mHandle = new HostDetailHandler(this);

    /**
     * The static accessors from here on only assign or return one field each, so code outside the
     * class can reach the private state.
     */
    public static void setDefenceStatus(XH_LR005HostDetailActivity activity, int defenceStatus) {
        activity.defenceStatus = defenceStatus;
    }

    public static void setDevices(XH_LR005HostDetailActivity activity, List<LoraDeviceVo> devices) {
        activity.devices = devices;
    }

    public static void setHostNo(XH_LR005HostDetailActivity activity, String hostNo) {
        activity.hostNo = hostNo;
    }

    public static void setIsPush(XH_LR005HostDetailActivity activity, Integer isPush) {
        activity.isPush = isPush;
    }

    public static void setModel(XH_LR005HostDetailActivity activity, String model) {
        activity.model = model;
    }

    public static void setPrimaryUser(XH_LR005HostDetailActivity activity, int primaryUser) {
        activity.primaryUser = primaryUser;
    }

    public static void setVersion(XH_LR005HostDetailActivity activity, String version) {
        activity.version = version;
    }

    public static void setAlias(XH_LR005HostDetailActivity activity, String alias) {
        activity.alias = alias;
    }

    public static void setCameraInfo(XH_LR005HostDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static Long getDeviceId(XH_LR005HostDetailActivity activity) {
        return activity.deviceId;
    }

    public static List<LoraDeviceVo> getDevices(XH_LR005HostDetailActivity activity) {
        return activity.devices;
    }

    public static String getHostNo(XH_LR005HostDetailActivity activity) {
        return activity.hostNo;
    }

    public static LinearLayout getImgBtnCamera(XH_LR005HostDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getImgRssi(XH_LR005HostDetailActivity activity) {
        return activity.imgRssi;
    }

    public static ImageView getImgWlan(XH_LR005HostDetailActivity activity) {
        return activity.img_wlan;
    }

    public static boolean isShowVer(XH_LR005HostDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Gson getGson(XH_LR005HostDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(XH_LR005HostDetailActivity activity) {
        return activity.mHandle;
    }

    public static DeviceOptionDialog getSetDialog(XH_LR005HostDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static int getPrimaryUser(XH_LR005HostDetailActivity activity) {
        return activity.primaryUser;
    }

    public static SharedPreferences getSharedPrefs(XH_LR005HostDetailActivity activity) {
        return activity.sp;
    }

    public static String getToken(XH_LR005HostDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvNetType(XH_LR005HostDetailActivity activity) {
        return activity.tvNetType;
    }

    public static Long getUserId(XH_LR005HostDetailActivity activity) {
        return activity.userId;
    }

    public static String getVersion(XH_LR005HostDetailActivity activity) {
        return activity.version;
    }

    public static void requestHostStatus(XH_LR005HostDetailActivity activity) {
        // onResume makes the same call with 0 as the first argument.
        ApiRequests.getLoraHostInfo(0, activity, activity.mHandle, activity.userId, activity.deviceId,
                activity.token, activity.TAG);
    }

    public static void requestHostSettings(XH_LR005HostDetailActivity activity) {
        // Differs from requestHostStatus only in passing 20 instead of 0 as the first argument.
        ApiRequests.getLoraHostInfo(20, activity, activity.mHandle, activity.userId, activity.deviceId,
                activity.token, activity.TAG);
    }

    public static void requestCameraList(XH_LR005HostDetailActivity activity) {
        // Hands message codes 12 and 13 to ApiRequests together with the handler.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandle, activity.token, activity.userId,
                activity.deviceId, 12, 13, activity.TAG);
    }

    /**
     * Sends a command for one sub-device. The host id goes as a decimal string, for example 42
     * becomes "42", and message codes 2 and 3 go with the handler.
     */
    public static void requestControlLoraSubDevice(XH_LR005HostDetailActivity activity, int command, Long subDeviceId) {
        try {
            ApiRequests.controlLoraSubDevice(activity, activity.token, activity.userId, subDeviceId,
                    "" + activity.deviceId, command, activity.mHandle, 2, 3, activity.TAG);
        } catch (Exception e) {
            // Any exception thrown while building or sending the request is saved to the crash log
            // and posted as message 3 with its text, so the handler receives it as a message
            // instead of the screen crashing.
            FileLogUtils.saveCrashLog(activity, e, e);
            CommonUtils.sendHandlerMessage(activity.mHandle, e.getMessage(), 3);
        }
    }

    /**
     * These six wrappers all show a short toast with the given text and differ only in name.
     */
    public static void showArmToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showHostToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showSetToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showDeviceToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showErrorToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showSaveToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    /**
     * Maps a button type to a command number. Types 2 and 3 are swapped: disarm calls
     * sendByType(3), which sends command 2, and stop calls sendByType(2), which sends command 3.
     * Any type other than 1, 2 or 3 sends nothing.
     */
    public final void sendByType(int type) {
        try {
            switch (type) {
                case 1: sendCommand(1
                );    break;
                case 2: sendCommand(3); break;
                case 3: sendCommand(2);   break;
            }
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendByType: "), TAG);
            FileLogUtils.saveCrashLog(this, e, e);
        }
    }

    /**
     * Sends a command with null as the sub-device id, unlike requestControlLoraSubDevice, using
     * the same message codes 2 and 3.
     */
    public final void sendCommand(int command) {
        try {
            ApiRequests.controlLoraSubDevice(this, token, userId, null, "" + deviceId,
                    command, mHandle, 2, 3, TAG);
        } catch (Exception e) {
            // Same error path as requestControlLoraSubDevice: the exception is logged to file and
            // posted to the handler as message 3.
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandle, e.getMessage(), 3);
        }

    }

    /**
     * Resets the title to the current alias, then shows the device list. The adapter and its click
     * listener are created only once, on the first non-empty list; after that only setDeviceList
     * is called.
     */
    public static void refreshDeviceList(XH_LR005HostDetailActivity activity) {
        activity.setBarTitle(activity.alias);
        // A list that is null or empty still reaches an existing adapter, as a new empty list when
        // it is null. The RecyclerView's child views are then removed, so no stale rows remain.
        if (activity.devices != null && activity.devices.size() > 0) {
            if (activity.adapter == null) {
                activity.adapter = new LoraDeviceAdapter(activity, activity.devices);
                activity.recycleDevices.setAdapter(activity.adapter);
                activity.adapter.setOnItemClickListener(new XhLr005DeviceItemClickListener(activity));
            }
            activity.adapter.setDeviceList(activity.devices);
        } else {
            if (activity.adapter != null) {
                activity.adapter.setDeviceList(activity.devices != null ? activity.devices : new ArrayList<LoraDeviceVo>());
            }
            activity.recycleDevices.removeAllViews();
        }

    }

    /**
     * Cancels and drops any running countdown before deciding whether to start a new one, so at
     * most one HostDetailCountdownTimer runs at a time.
     */
    public static void resetTimeCount(XH_LR005HostDetailActivity activity) {
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        // Because timeCount was just set to null, a fresh timer is built and started each time
        // needRound is true.
        if (activity.needRound) {
            if (activity.timeCount == null) {
                activity.timeCount = new HostDetailCountdownTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }


    /**
     * Dismisses any dialog that is already open before creating a new one, so only one option
     * dialog is on screen at a time.
     */
    public static void showSetDialog(XH_LR005HostDetailActivity activity, String msg) {
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // Passes 4 and the message to DeviceOptionDialog; its button clicks go to
        // XHLR005HostDialogClickListener.
        activity.mSetDialog = new DeviceOptionDialog(4, msg,
                activity, R.style.DialogTheme, new XHLR005HostDialogClickListener(activity));
        //设置点击屏幕Dialog不消失
        activity.mSetDialog.setCancelable(true);
        // The back key can still close the dialog because it is cancelable, but a touch outside it
        // cannot.
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }


    /**
     * Clears needRound first so that resetTimeCount, if called during teardown, cannot start a new
     * timer. It then cancels the timer, stops the preview player and closes the popup and dialog
     * before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        needRound = false;
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (popXm != null) {
            popXm.destroyPlayer();
        }
        if (pop != null) {
            pop.dismiss();
        }
        if (mSetDialog != null) {
            mSetDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Resets the camera state on every resume and requests fresh data, so the screen is refreshed
     * after returning from the settings or add-device screens.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isCameraInfo = false;
        // If the no-camera panel was showing, the toggle is reset so that the next camera-button
        // press shows the panel again instead of hiding it.
        if (llNoCamera.getVisibility() == View.VISIBLE) {
            isplay11 = false;
        }
        llNoCamera.setVisibility(View.GONE);
        isgetNet = false;
        // Host info is requested with 0, the same first argument that requestHostStatus uses.
        ApiRequests.getLoraHostInfo(0, this, mHandle, userId, deviceId, token, TAG);
        requestCameraList(this);
        // Set only after the requests are issued, so the countdown runs only while the activity is
        // in the foreground.
        needRound = true;
    }

    @Override
    public final void onStop() {
        // Stops later resetTimeCount calls from starting a timer; a countdown that is already
        // running is not cancelled here.
        needRound = false;
        super.onStop();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xh_lroo5_detail);
        imgBg = findViewById(R.id.img_bg);
        tvArms = findViewById(R.id.tv_arms);
        recycleDevices = findViewById(R.id.recycle_devices);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imbArm = findViewById(R.id.imb_arm);
        tv_mydevice = findViewById(R.id.tv_mydevice);
        imbDisarm = findViewById(R.id.imb_disarm);
        imb_stop = findViewById(R.id.imb_stop);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        tv_device_no = findViewById(R.id.tv_device_no);
        // The camera button is always made visible; whether a camera is bound is decided later, on
        // press, through isCameraInfo.
        imgBtnCamera.setVisibility(View.VISIBLE);
        tvNetType = findViewById(R.id.tv_net_type);
        view_pop = findViewById(R.id.view_pop);
        llNoCamera = findViewById(R.id.ll_nocamera);
        imgRssi = findViewById(R.id.img_rssi);
        img_wlan = findViewById(R.id.img_wlan);
        view_wlan = findViewById(R.id.view_wlan);
        img_adddev = findViewById(R.id.img_adddev);
        view_rssId = findViewById(R.id.view_rssId);

        alias = getIntent().getStringExtra("alias");
        // Defaults to 0 when the extra is missing, and that 0 is then used in every request.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        device_type = getIntent().getStringExtra("device_type");
        isFrist = true;
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (alias != null) {
            setBarTitle(alias);
        }

        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        recycleDevices.setLayoutManager(new LinearLayoutManager(XH_LR005HostDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // token becomes "" when nothing is stored.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        // The same stored user id string is kept as userId, when it is numeric, and as the camera
        // account in accountGwell.
        String usid = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        // With no stored id, userId stays null and is passed as null to the requests; a value that
        // is not numeric makes parseLong throw.
        if (!"".equals(usid)) {
            userId = Long.parseLong(usid);
        }
        // This Gson writes nulls and does not escape HTML; in the shown code it parses the camera
        // "Content" JSON.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // onViewClick handles exactly these six ids; each view gets its own dispatcher built with
        // this activity and 2.
        int[] ids = new int[]{R.id.ll_btn_camera,
                R.id.imb_arm, R.id.imb_disarm, R.id.title_imgbtn_right, R.id.imb_stop, R.id.img_adddev
        };
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ViewClickDispatcher(this, 2));
        }
    }

    /**
     * Vibrates for 50 ms on every click before dispatching on the view id.
     */
    public static void onViewClick(XH_LR005HostDetailActivity activity, View v) {
        int id = v.getId();
        activity.vibrator.vibrate(50);
        if (id == R.id.imb_arm) {
            // Arm maps through sendByType(1) to command 1.
            activity.sendByType(1);
        } else if (id == R.id.imb_disarm) {
            activity.sendByType(3);
        } else if (id == R.id.imb_stop) {
            activity.sendByType(2);
        } else if (id == R.id.title_imgbtn_right) {
            // Opens the settings screen with the host's type, role, menu codes, number, alias and
            // id; menuCodeList is sent even if it was never set.
            Intent intent = new Intent(activity, XHLoraDeviceSetActivity.class);
            intent.putExtra("deviceType", activity.device_type);
            intent.putExtra("primaryUser", activity.primaryUser);
            intent.putExtra("menuCodeList", activity.menuCodeList);
            intent.putExtra("deviceNo", activity.hostNo);
            intent.putExtra("alias", activity.alias);
            intent.putExtra("deviceId", activity.deviceId);

            activity.startActivity(intent);
        } else if (id == R.id.img_adddev) {
            Intent intent = new Intent(activity, AddLoraDeviceActivity.class);
            // The host id is sent as a string, for example "42", and the device type is fixed to
            // "LORA_WC".
            intent.putExtra("hostId", activity.deviceId + "");
            intent.putExtra("deviceType", "LORA_WC");
            activity.startActivity(intent);
        } else if (id == R.id.ll_btn_camera) {
            try {

                // cameraInfo is read only in this branch, which depends on isCameraInfo having
                // been set after the camera list reply.
                if (activity.isCameraInfo) {
                    // On Android 8.0 and above the camera is shown in a popup; below that, non-XM
                    // cameras open a separate detail screen and XM cameras do nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // If the camera permission is missing, it is requested with code 34 and a
                        // toast is shown, but the popup code below still runs on this press.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                                    34);
                            Toast.makeText(activity, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                        }
                        if (TextUtils.equals(activity.cameraInfo.getModel(), "XM")) {
                            // Each show creates a new popup window; hiding only stops the XM
                            // player, and for other models it dismisses the popup.
                            activity.isplay11 = !activity.isplay11;
                            Log.e("isplay11", activity.isplay11 + "");
                            if (activity.isplay11) {
                                activity.view_pop.setVisibility(View.VISIBLE);
                                Log.e("isplay11", "" + activity.cameraInfo.getDeviceSerial());
                                activity.popXm = new CameraPreviewPopWindow(activity, activity.cameraInfo, activity.accountGwell);
                                activity.popXm.toggleTopPopup(activity.imgBtnCamera);
                            } else {
                                if (activity.popXm != null) {
                                    activity.view_pop.setVisibility(View.GONE);
                                    activity.popXm.destroyPlayer();
                                }
                            }
                        } else {
                            activity.isplay11 = !activity.isplay11;
                            Log.e("isplay11", activity.isplay11 + "");
                            if (activity.isplay11) {
                                activity.view_pop.setVisibility(View.VISIBLE);
                                Log.e("isplay11", "" + activity.cameraInfo.getDeviceSerial());

                                activity.pop = new CameraPopWindow(activity, activity.cameraInfo, activity.accountGwell);
                                activity.pop.togglePopup(activity.imgBtnCamera);
                            } else {
                                activity.view_pop.setVisibility(View.GONE);
                                if (activity.pop != null) {
                                    activity.pop.dismiss();
                                }
                            }
                        }
                    } else {
                        // An XM camera on these older versions falls through with no action.
                        if (!TextUtils.equals(activity.cameraInfo.getModel(), "XM")) {
                            List<PropertyVo> properties = activity.cameraInfo.getProperties();
                            String deviceSerial = null;
                            String devicePwd = null;
                            // Scans every property. When a key appears more than once, the last
                            // match wins, and a key that is absent leaves its extra null.
                            if (properties != null && activity.cameraInfo.getProperties().size() > 0) {
                                for (int j = 0; j < activity.cameraInfo.getProperties().size(); j++) {
                                    if (TextUtils.equals(activity.cameraInfo.getProperties().get(j).key, "DeviceSerial")) {
                                        deviceSerial = activity.cameraInfo.getProperties().get(j).value;
                                    }
                                    if (TextUtils.equals(activity.cameraInfo.getProperties().get(j).key, "Content")) {
                                        String content = activity.cameraInfo.getProperties().get(j).value;
                                        if (content != null) {
                                            // The "Content" value is JSON; only its device
                                            // password is taken, and a null parse result leaves
                                            // devicePwd null.
                                            CameraContentVo cameraContentVo = (CameraContentVo) activity.mGson.fromJson(content, CameraContentVo.class);
                                            if (cameraContentVo != null) {
                                                devicePwd = cameraContentVo.getDevicePwd();
                                            }
                                        }
                                    }
                                }
                            }
                            Intent intent = new Intent(activity, CameraGwDetailActivity.class);
                            intent.putExtra("alias", activity.cameraInfo.getDeviceAlias());
                            intent.putExtra("account", activity.accountGwell);
                            intent.putExtra("callID", deviceSerial);
                            intent.putExtra("cameraInfo", activity.cameraInfo);
                            intent.putExtra("callPwd", devicePwd);
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    // With no bound camera, each press hides the popup area and flips the
                    // no-camera panel between visible and gone.
                    activity.view_pop.setVisibility(View.GONE);
                    activity.isplay11 = !activity.isplay11;
                    if (activity.isplay11) {
                        activity.llNoCamera.setVisibility(View.VISIBLE);
                    } else {
                        activity.llNoCamera.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                // Any exception from the camera handling is logged and saved, and the press then
                // has no further effect.
                Log.e(activity.TAG, "onViewClick: " + e.getMessage());
                FileLogUtils.saveCrashLog(activity, e, e);
            }
        }
    }


    /**
     * Another set of accessors over the same fields: setDeviceAlias and setAlias both write alias,
     * setFirmwareVersion and setVersion both write version, and setIsPrimary writes primaryUser.
     */
    public static void setDeviceAlias(XH_LR005HostDetailActivity activity, String alias) {
        activity.alias = alias;
    }

    public static void setDeviceNo(XH_LR005HostDetailActivity activity, String deviceNo) {
        activity.deviceNo = deviceNo;
    }

    public static String getDeviceNo(XH_LR005HostDetailActivity activity) {
        return activity.deviceNo;
    }

    public static void setFirmwareVersion(XH_LR005HostDetailActivity activity, String version) {
        activity.version = version;
    }

    public static String getFirmwareVersion(XH_LR005HostDetailActivity activity) {
        return activity.version;
    }

    public static void setIsPrimary(XH_LR005HostDetailActivity activity, int primaryUser) {
        activity.primaryUser = primaryUser;
    }

    /**
     * Returns primaryUser, the same value that getPrimaryUser returns.
     */
    public static int getDeviceTypeVersion(XH_LR005HostDetailActivity activity) {
        return activity.primaryUser;
    }

    public static boolean isShare(XH_LR005HostDetailActivity activity) {
        return activity.isShowVer;
    }

    /**
     * Returns userId, the same value that getUserId returns.
     */
    public static Long getFamilyId(XH_LR005HostDetailActivity activity) {
        return activity.userId;
    }

    public static Gson getJsonParser(XH_LR005HostDetailActivity activity) {
        return activity.mGson;
    }

    public static List<LoraDeviceVo> getLoraDevices(XH_LR005HostDetailActivity activity) {
        return activity.devices;
    }

    public static void setLoraDevices(XH_LR005HostDetailActivity activity, List<LoraDeviceVo> devices) {
        activity.devices = devices;
    }

    public static ImageView getRssiImage(XH_LR005HostDetailActivity activity) {
        return activity.imgRssi;
    }

    public static ImageView getWlanImage(XH_LR005HostDetailActivity activity) {
        return activity.img_wlan;
    }

    public static TextView getNetTypeText(XH_LR005HostDetailActivity activity) {
        return activity.tvNetType;
    }

    public static LinearLayout getCameraLayout(XH_LR005HostDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    /**
     * Shows the armed or disarmed state of the host.
     */
    public static void refreshDefenceView(XH_LR005HostDetailActivity activity) {
        // Any status other than 1 or 0 leaves both the image and the text as they were.
        if (activity.defenceStatus == 1) {
            activity.imgBg.setImageResource(R.mipmap.detail_lora_host_status_arm);
            activity.tvArms.setText(activity.getString(R.string.lora_device_txt_armed));
        } else if (activity.defenceStatus == 0) {
            activity.imgBg.setImageResource(R.mipmap.detail_lora_host_status_disarm);
            activity.tvArms.setText(activity.getString(R.string.lora_device_txt_disarmed));
        }
    }

    /**
     * Only the primary user may add devices to the host.
     */
    public static void refreshMenuView(XH_LR005HostDetailActivity activity) {
        // Only the value 1 shows the button; any other value, including the starting 0, hides it.
        activity.img_adddev.setVisibility(activity.primaryUser == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * After the defence was set, the host status is read again.
     */
    public static void onPasswordSet(XH_LR005HostDetailActivity activity) {
        // Uses 0 as the first argument, the same request that onResume makes.
        requestHostStatus(activity);
    }

    public static void handleDefenceResult(XH_LR005HostDetailActivity activity, String msg) {
        // Shows the result text in a new option dialog, closing any dialog that is already open.
        showSetDialog(activity, msg);
    }

    public static void sendRequest(XH_LR005HostDetailActivity activity, int command, Long subDeviceId) {
        // Same as requestControlLoraSubDevice, including its exception handling.
        requestControlLoraSubDevice(activity, command, subDeviceId);
    }

    public static void handlePasswordSetResult(XH_LR005HostDetailActivity activity, String msg) {
        // The remaining handlers only show a short toast with the given text.
        activity.showToastShort(msg);
    }

    public static void handleUpgradeInfoFailure(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showDisconnectedToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showControlToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showSetSuccessToast(XH_LR005HostDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }
}
