/*
 * Shows live video from one camera and lets the user switch its motion-tracking config, open a
 * time dialog and a sensitivity pop-up, and save a preset position. onCreate reads session values
 * from shared preferences and device values from intent extras, passes the device id to the
 * presenter, creates one play window, and starts the tracking-config read and a camera-info
 * request. onResume logs in to the device, and onLoginResult then starts the stream or handles the
 * error by retrying, asking for a password or showing a toast. Static accessors let the separate
 * listener, handler and receiver classes reach this activity's private fields. onStop stops the
 * streams; onDestroy destroys them, unregisters EventBus and the receiver, and puts low-power
 * devices to sleep.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.sylator.xhouse.iot.jiefeng.DemoBaseActivity;
import com.sylator.xhouse.iot.jiefeng.preview.listener.DevMonitorContract;
import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lib.sdk.bean.DetectTrackBean;
import com.lib.sdk.bean.ElectCapacityBean;
import com.lib.sdk.bean.HandleConfigData;
import com.lib.sdk.bean.WifiRouteInfo;
import com.manager.ScreenOrientationManager;
import com.manager.db.DevDataCenter;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.idr.IDRManager;
import com.xm.activity.base.XMBasePresenter;
import com.xm.linke.face.FaceFeature;
import com.xm.ui.dialog.XMPromptDlg;
import com.xm.ui.media.MultiWinLayout;

import org.greenrobot.eventbus.ThreadMode;

import util.LogUtils2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import util.LoadingDialog2;
import util.PrefsUtils;

/**
 * Acts as the view for DevMonitorPresenter: the presenter calls back into the on...Result and
 * onPlay... methods, while clicks and touches are handled here directly.
 */
public class DevMonitorFlowActivity extends DemoBaseActivity implements DevMonitorContract.IDevMonitorView, View.OnTouchListener, View.OnClickListener
{
    /**
     * Passed as the tag argument to both ApiRequests calls.
     */
    public static final String TAG = "DevMonitorActivity.class";

    private ImageButton titleBtnBack;
    private Button titleBtnRight;
    private ImageButton titleImgbtnRight;
    private TextView titleTvText;
    private MultiWinLayout playWndLayout;
    private VoideModePopWindow mSpinerPopWindow;
    private TextView tv_time, tv_sence;
    private View viewF;
    private ImageView imgPlay, tvLookPeople, img_loc, img_move_fllow;
    private RelativeLayout rl_title, rlP2pview;
    private Button btnLeftTop, btnRightTop, btnDownTop, btnUpTop;
    private ImageView imgControlTop;
    private LinearLayout layoutPtzControlTop, ll_play;

    private int portraitHeight;
    private int portraitWidth;

    private DevMonitorFlowBase presetViewHolder;

    private ScreenOrientationManager screenOrientationManager;
    String cameraPwd;
    /**
     * Created with the activity and handed to ApiRequests, so server replies for camera info and
     * password changes come back through it; helper classes get it via getDevMonitorFlowHandler.
     */
    private Handler mHandler = new DevMonitorFlowHandler(this);
    /**
     * When true at a successful login, the stored password is sent to the server once and the flag
     * is cleared; at a -113010 login error it adds an error toast.
     */
    boolean isinputPwd = false;
    private Gson mGson;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private ViewGroup[] playViews;
    private String deviceType;
    private String token;
    /**
     * Read from the intent with a default of 1; every per-channel loop also stops at
     * playViews.length, so the smaller of the two counts wins.
     */
    private int chnCount;
    private long userId;
    private Long deviceId;
    private String brand;
    private String alias;
    private String deviceNo;
    /**
     * Counts -10005 login failures: the login is retried while the count is 0 or 1, so two retries
     * happen and the third failure shows a toast.
     */
    int reLogin = 0;
    boolean isFirst;
    boolean isCapture = false; // 默认不是抓图反馈事件
    private boolean isMute;
    private Integer primaryUser;
    private AudioManager manager;
    private int recordFlag = 0;
    int enableCur;
    LoadingDialog2 dialog;
    OptionDialog mLocationremindDialog;
    DeviceOptionDialog mSetDialog;
    CameraSetPwdDialog dialogPwd;

    /**
     * These static getters and setters give the listener classes, which live outside this class,
     * access to private fields and the presenter.
     */
    public static Gson getGson(DevMonitorFlowActivity activity) {
        return activity.mGson;
    }

    public static Handler getDevMonitorFlowHandler(DevMonitorFlowActivity activity) {
        return activity.mHandler;
    }
    public static LinearLayout getLlPlay(DevMonitorFlowActivity activity) {
        return activity.ll_play;
    }
    public static VoideModePopWindow getSpinerPopWindow(DevMonitorFlowActivity activity) {
        return activity.mSpinerPopWindow;
    }
    public static ImageView getImgMoveFollow(DevMonitorFlowActivity activity) {
        return activity.img_move_fllow;
    }
    public static ImageView getImgLoc(DevMonitorFlowActivity activity) {
        return activity.img_loc;
    }
    public static TextView getTvTime(DevMonitorFlowActivity activity) {
        return activity.tv_time;
    }
    public static ImageButton getTitleImgbtnRight(DevMonitorFlowActivity activity) {
        return activity.titleImgbtnRight;
    }
    public static TextView getTvSence(DevMonitorFlowActivity activity) { return  activity.tv_sence; }
    public static String getDeviceNo(DevMonitorFlowActivity activity) {
        return activity.deviceNo;
    }
    public static Long getDeviceId(DevMonitorFlowActivity activity) {
        return  activity.deviceId;
    }
    public static Integer getPrimaryUser(DevMonitorFlowActivity activity) {
        return activity.primaryUser;
    }
    public static void setPrimaryUser(DevMonitorFlowActivity activity, Integer primaryUser) {
        activity.primaryUser = primaryUser;
    }
    public static long getUserId(DevMonitorFlowActivity activity) {
        return activity.userId;
    }
    public static String getToken(DevMonitorFlowActivity activity) {
        return  activity.token;
    }
    public static String getDeviceType(DevMonitorFlowActivity activity) {
        return  activity.deviceType;
    }
    public static XMBasePresenter getActivityPresenter(DevMonitorFlowActivity activity) {
        return activity.presenter;
    }

    @Override
    public final XMBasePresenter getPresenter() {
        // The presenter field is cast to DevMonitorPresenter everywhere else in this class, so
        // this must keep returning that type.
        return new DevMonitorPresenter(this);
    }
    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initViews must run before bindViews and before any field view is used, such as
        // titleTvText a few lines down; EventBus registration is paired with the unregister in
        // onDestroy.
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camera_xm_detaiflow);
        ActivityStackManager.getInstance().addActivity(this);
        initViews();
        bindViews();
        EventBus.getDefault().register(this);
        // 权限提醒
        int scanPermission = (int) PrefsUtils.getPreference(this, -1, "permission_scan");
        int cameraPermission = (int) PrefsUtils.getPreference(this, -1, "permission_camera");
        // -1 is the default when a key was never saved, so the reminder shows if either permission
        // answer is missing; any earlier reminder is dismissed first so only one is open.
        if (scanPermission == -1 || cameraPermission == -1) {
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            String permissionTipFormat = getString(R.string.permission_remind_camera6);
            String permissionTip = permissionTipFormat;
            mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips), permissionTip, this, R.style.DialogTheme, new DevMonitorFlowPermissionDialogListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();

        }
        isFirst = true;
        // Exposed to helper classes through getGson; pretty printing adds whitespace to serialised
        // output.
        mGson = new GsonBuilder()
                .disableHtmlEscaping() // ‘<’、‘>’
                .serializeNulls()  // 当字段值为空或null时，依然对该字段进行转换
                .setPrettyPrinting() // Json格式化输出(序列化时注意，会影响最终结果)
                .create();
        titleTvText.setText(getResources().getString(R.string.xm_move_fllow));
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // The user id is stored as a string; when it is empty userId keeps its default of 0, and a
        // non-numeric value makes Long.parseLong throw.
        String sterId = sp.getString("userId", "");
        token = sp.getString("token", "");


        if (!TextUtils.isEmpty(sterId))
        {
            userId = Long.parseLong(sterId);
        }

        deviceNo = getIntent().getStringExtra("deviceNo");
        // Defaults to 0 when the extra is missing; the value goes straight into the server
        // requests.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        cameraPwd = getIntent().getStringExtra("callPwd");
        brand = getIntent().getStringExtra("brand");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        Intent intent = getIntent();
        if (intent != null) {

            titleImgbtnRight.setVisibility(View.VISIBLE);
            titleImgbtnRight.setImageResource(R.mipmap.icon_set);

            chnCount = intent.getIntExtra("chnCount", 1);
            ((DevMonitorPresenter) presenter).setDevId(deviceNo);
            ((DevMonitorPresenter) presenter).setChannelId(0);
            // Only one play window is created, so the loop below initialises at most index 0; with
            // chnCount 4, indexes 1 to 3 are skipped by the length check.
            playViews = playWndLayout.setViewCount(1);
            LogUtils2.logBuilderIntPair(new StringBuilder(), playViews.length, "", "playViews");
            Log.e("ssss", "1111");
            for (int i = 0; i < chnCount; i++) {
                if (i >= playViews.length)
                    break;
                ViewGroup parentView = playViews[i];

                ((DevMonitorPresenter) presenter).initMonitor(i, parentView);
            }

            screenOrientationManager = ScreenOrientationManager.getInstance();
            IntentFilter homeFilter = new IntentFilter();
            homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the home key is pressed, among other
            // cases; on Android 13 and later registration goes through CameraReceiverUtils, and
            // older versions call registerReceiver directly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                CameraReceiverUtils.registerDevMonitorFlowReceiver(this, mHomeClickReceiver, homeFilter);
            } else {
                registerReceiver(mHomeClickReceiver, homeFilter);
            }
            // 默认静音
            isMute = true;
        } else {
            finish();
        }

        //展示加载对话框
        showProDialog();

        //获取移动追踪设置
        requestDetectTrackConfig();


        //查询设备信息
        ApiRequests.getCameraInfo(this, mHandler, userId, deviceId, token, deviceNo, brand, TAG);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logging in on every resume restarts the streams that onStop stopped, because a
        // successful login leads to startMonitor in onLoginResult; the password from the intent is
        // used when present.
        if (!TextUtils.isEmpty(deviceNo)) {
            if (!TextUtils.isEmpty(cameraPwd)) {
                ((DevMonitorPresenter) presenter).loginDev(cameraPwd);
            } else {
                ((DevMonitorPresenter) presenter).loginDev();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ///停止所有实时画面
        for (int i = 0; i < chnCount; i++) {
            // Same bound as the start loop, so only channels that have a play window are stopped.
            if (i >= playViews.length)
                break;
            ((DevMonitorPresenter) presenter).stopMonitor(i);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        CameraLogUtils.logBuilderInt(new StringBuilder().append("ddd").append(chnCount).append("playViews="), playViews.length, "到这");

        if (screenOrientationManager != null)
            screenOrientationManager.release(this);

        //EventBus注销事件
        EventBus.getDefault().unregister(this);
        ///低功耗设备进入休眠
        boolean lowConsume = DevDataCenter.getInstance().isLowPowerDev(((DevMonitorPresenter) presenter).getDevId());
        // Low-power devices are told to sleep before their monitors are destroyed.
        if (lowConsume) {
            IDRManager.sleepNow(this, ((DevMonitorPresenter) presenter).getDevId());
        }

        ///销毁监控资源
        for (int i = 0; i < chnCount; i++) {
            // Each monitor is destroyed before the presenter itself, so the presenter is still
            // live while its channels are released.
            if (i >= playViews.length)
                break;
            CameraLogUtils.logBuilderInt(new StringBuilder().append("ddd").append(chnCount).append("playViews="), playViews.length, "到这1111");
            ((DevMonitorPresenter) presenter).destroyMonitor(i);
        }
        ((DevMonitorPresenter) presenter).destroy();
        //移除监听
        if (mHomeClickReceiver != null) {
            unregisterReceiver(mHomeClickReceiver);
        }

    }

    /**
     * Only looks up views; listeners are attached separately in bindViews.
     */
    private void initViews() {
        //顶部布局
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);

        playWndLayout = (MultiWinLayout) findViewById(R.id.layoutPlayWnd);
        tvLookPeople = (ImageView) findViewById(R.id.tv_look_people);
        imgPlay = (ImageView) findViewById(R.id.img_play);
        rlP2pview = (RelativeLayout) findViewById(R.id.rl_p2pview);
        viewF = (View) findViewById(R.id.view_f);
        btnLeftTop = (Button) findViewById(R.id.btn_left_top);
        btnUpTop = (Button) findViewById(R.id.btn_up_top);
        imgControlTop = (ImageView) findViewById(R.id.img_control_top);
        btnDownTop = (Button) findViewById(R.id.btn_down_top);
        btnRightTop = (Button) findViewById(R.id.btn_right_top);
        img_move_fllow = (ImageView) findViewById(R.id.img_move_fllow);
        tv_time = (TextView) findViewById(R.id.tv_time);
        img_loc = (ImageView) findViewById(R.id.img_loc);
        tv_sence = (TextView) findViewById(R.id.tv_sence);
        layoutPtzControlTop = (LinearLayout) findViewById(R.id.layout_ptz_control_top);
        ll_play = (LinearLayout) findViewById(R.id.ll_play);

    }

    /**
     * Every listener is this activity, so all clicks arrive in onClick and are told apart by view
     * id.
     */
    private void bindViews() {
        titleBtnBack.setOnClickListener(this);
        img_move_fllow.setOnClickListener(this);
        findViewById(R.id.layout_time_fllow).setOnClickListener(this);
        findViewById(R.id.layout_sence_fllow).setOnClickListener(this);
        findViewById(R.id.setloc_btn).setOnClickListener(this);
    }

    /**
     * Built at field initialisation so it exists before onCreate registers it and is still set
     * when onDestroy unregisters it.
     */
    private BroadcastReceiver mHomeClickReceiver = new HomeKeyReceiver(this);


    private boolean isHomePress;

    /**
     * Static so the receiver class can set the flag; it only ever sets true.
     */
    public static void setHomePress(DevMonitorFlowActivity activity) {
        activity.isHomePress = true;
    }

    /**
     * Runs on the main thread for any XMConfigEvent and only shows the password-set success toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XMConfigEvent event) {
        showToast(getResources().getString(R.string.nbdevice_set_psw_txt_set_success), Toast.LENGTH_SHORT);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Both orientations only log; the layout is left to the superclass call afterwards.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.e("转屏了", "zzzzz");


                break;
            case Configuration.ORIENTATION_PORTRAIT:
                Log.e("转屏了", "vvvvvvv");


                break;
            default:
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 登入设备
     *
     * @param errorId   错误ID，如果正确无此值
     * @param bLoginSuc 是否登入成功
     */
    @Override
    public final void onLoginResult(boolean bLoginSuc, int errorId) {
        // On success, channels start with the current streamType, then the stream type of channel
        // 0 is read back for the next start; on failure the error id picks a retry, a dialog or a
        // toast.
        hideWaitDialog();


        Log.e("errorId", errorId + "==isSuccess=" + bLoginSuc);
        if (bLoginSuc) {
            if (isinputPwd) {
                isinputPwd = false;
                ApiRequests.modifyCameraPassword(this, mHandler, userId, deviceId, token, cameraPwd, TAG);

            }
            ((DevMonitorPresenter) presenter).setDevId(deviceNo);
            for (int i = 0; i < chnCount; i++) {
                if (i >= playViews.length)
                    break;
                ((DevMonitorPresenter) presenter).startMonitor(i, streamType);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            // streamType is 0 on the first login as an int field default, and after that whatever
            // channel 0 reported last.
            streamType = ((DevMonitorPresenter) presenter).getStreamType(0);
            CameraLogUtils.logBuilderInt(new StringBuilder().append("streamType=="), streamType, "streamType...");


            isCapture = false;
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (isFirst) {
                isFirst = false;
            }

            switch (errorId) {
                case -11301:
                    break;

                case -10005: {
                    CameraLogUtils.logIntAndString(errorId, "", "errorIdcuowu");
                    // Trace: reLogin 0 retries and becomes 1, 1 retries and becomes 2, 2 shows the
                    // network toast and becomes 3.
                    if (reLogin <= 1) {
                        if (!TextUtils.isEmpty(cameraPwd)) {
                            ((DevMonitorPresenter) presenter).loginDev(cameraPwd);
                        } else {

                            ((DevMonitorPresenter) presenter).loginDev();
                        }

                    } else {
                        showToast(getString(R.string.network_connect_error), Toast.LENGTH_LONG);

                    }
                    reLogin += 1;
                }
                break;

                case -113010:
                {
                    if (isinputPwd) {
                        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(DevMonitorFlowActivity.this, getResources().getString(R.string.add_camrea_error));
                    }


                    DevDataCenter.getInstance().getDevInfo(((DevMonitorPresenter) presenter).getDevId());
                    Log.e("到这", "dapzhe...");

                    // Any open password dialog is dismissed before a new one is built, so repeated
                    // failures never stack dialogs.
                    if (dialogPwd != null) {
                        dialogPwd.dismiss();
                        dialogPwd = null;
                    }
                    dialogPwd = new CameraSetPwdDialog(this, new DevMonitorFlowPwdDialogListener(this));
                    dialogPwd.setCanceledOnTouchOutside(false);
                    dialogPwd.setCancelable(true);
                    dialogPwd.show();
                }
                break;
                case -11307:
                    //设备已离线
                    showToast(getString(R.string.return_error_txt_device_off), Toast.LENGTH_LONG);
                    break;
                // Shows the same network-error toast as the exhausted -10005 retries.
                case -99993:
                    showToast(getString(R.string.network_connect_error), Toast.LENGTH_LONG);
                    break;
                default:
                    // Any other negative id is only logged, and the user sees nothing.
                    if (errorId < 0) {
                        CameraLogUtils.logIntAndString(errorId, "", "errorIdcuowu");
                    }
                    break;
            }
        }
    }


    @Override
    public final void onWiFiSignalLevelResult(WifiRouteInfo wifiRouteInfo) {
        if (wifiRouteInfo != null) {
            tvLookPeople.setVisibility(View.VISIBLE);
            if (wifiRouteInfo.getSignalLevel() == 0) {
                tvLookPeople.setVisibility(View.GONE);
            }
            int sysLevel = wifiRouteInfo.getSignalLevel();
            Log.e("到这", "到这了。。." + wifiRouteInfo.getSignalLevel());

            if (sysLevel >= 80) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid4);
            } else if (sysLevel >= 60 && sysLevel < 80) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid3);
            } else if (sysLevel >= 40 && sysLevel < 60) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid2);
            } else if (sysLevel >= 5 && sysLevel <= 40) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid1);
            } else {
                tvLookPeople.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The loading dialog is made once and reused; later calls only show it again if it is hidden,
     * and onLoginResult dismisses it.
     */
    public final void showProDialog() {

        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            // 设置加载提示
            cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(cameraPwd)) {
                ((DevMonitorPresenter) presenter).loginDev(cameraPwd);
            } else {
                ((DevMonitorPresenter) presenter).loginDev();
            }

        } else {
            finish();
        }
    }

    @Override
    public final void onElectCapacityResult(ElectCapacityBean data) {

    }

    @Override
    public final void onUpdateFaceFrameView(FaceFeature[] results, int viewWidth, int viewHeigth) {

    }

    @Override
    public final void onFeedResult(boolean success, byte[] jpegData, String message) {

    }

    @Override
    public final void onLightCtrlResult(String errorMsg) {
        // Light-control errors are shown in a prompt dialog rather than a toast.
        XMPromptDlg.onShow(this, errorMsg, null);
    }

    @Override
    public final void onVideoRateResult(String videoMode) {

    }

    /**
     * 播放库相关播放事件回调
     *
     * @param elementId 当前播放库的序号
     * @param playEvent 播放事件
     */
    @Override
    public final void onPlayState(int elementId, int playEvent, int param) {
        // When param is 0, DevMonitorFlowShowRunnable runs 500 ms later on a Handler bound to the
        // calling thread's looper; event 18 shows the record toast and event 19 is only logged.
        hideWaitDialog();
        if (param == 0) {
            Log.e("显示", "显示播放回调");
            new Handler().postDelayed(new DevMonitorFlowShowRunnable(this), 500);
        }
        if (playEvent == 18) {
            showToast(getString(R.string.record_s), Toast.LENGTH_LONG);
        } else if (playEvent == 19) {
            CameraLogUtils.logBooleanError(new StringBuilder().append("aaaaa"), isCapture, "1111");
        }
    }

    /**
     * 点击播放状态后重新登录设备并显示加载框
     */
    @Override
    public final void onPlayStateClick() {
        // Logs in again the same way onResume does and shows the loading dialog, which the next
        // login or play callback hides.
        if (!TextUtils.isEmpty(cameraPwd)) {
            ((DevMonitorPresenter) presenter).loginDev(cameraPwd);
        } else {
            ((DevMonitorPresenter) presenter).loginDev();
        }
        showProDialog();
    }

    /**
     * 抓图 结果回调
     *
     * @param path
     */
    @Override
    public final void onLocCapute(String path) {
        // Loading of the captured image at path is delayed by 1000 ms through
        // DevMonitorFlowImageLoader.
        new Handler().postDelayed(new DevMonitorFlowImageLoader(this, path), 1000);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the preset button adds preset 100 on the selected window and then
        // asks that window for a capture, whose path later arrives in onLocCapute.
        int id = v.getId();
        if (id == R.id.title_btn_back) {
            finish();

        } else if (id == R.id.img_move_fllow) {
            // Clicks do nothing until the tracking config has been loaded; each click flips enable
            // between 0 and 1, updates the icon and saves right away.
            if (detectTrackBean != null) {
                if (detectTrackBean.getEnable() == 0) {
                    img_move_fllow.setImageResource(R.mipmap.open);
                    detectTrackBean.setEnable(1);
                    saveDetectTrackConfig();
                } else {
                    img_move_fllow.setImageResource(R.mipmap.close);
                    detectTrackBean.setEnable(0);
                    saveDetectTrackConfig();
                }
            }

        } else if (id == R.id.layout_time_fllow) {
            // A fresh time dialog is built on each click, and any earlier one is dismissed first.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }

            mSetDialog = new DeviceOptionDialog(107, getResources().getString(R.string.xm_time_fllow),
                    getResources().getString(R.string.xm_timedur_fllow), this, R.style.DialogTheme,
                    new DevMonitorFlowReturnTimeDialogListener(this));

            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();

        } else if (id == R.id.layout_sence_fllow) {
            mSpinerPopWindow = new VoideModePopWindow(this);
            mSpinerPopWindow.setOnItemClick(new DevMonitorFlowSensitivityListener(this));
            mSpinerPopWindow.setWidth(200);
            int[] location = new int[2];
            tv_sence.getLocationOnScreen(location);
            // The pop-up is 200 px wide and placed at tv_sence's screen x and at its y minus its
            // height plus 100; with tv_sence at (300, 800) and 60 px tall it appears at (300,
            // 840).
            mSpinerPopWindow.showAtLocation(tv_sence, Gravity.NO_GRAVITY, location[0], location[1] - tv_sence.getHeight() + 100);

        } else if (id == R.id.setloc_btn) {
            ((DevMonitorPresenter) presenter).addPreset(playWndLayout.getSelectedId(), 100);
            ((DevMonitorPresenter) presenter).captureloc(playWndLayout.getSelectedId());

        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returns true, so any view this listener is set on consumes every touch event.
        event.getAction();
        return true;
    }


    /**
     * Stays null until something assigns it, so the toggle in onClick and saveDetectTrackConfig
     * rely on the config having been read first.
     */
    DetectTrackBean detectTrackBean;

    /**
     * 移动追踪配置名
     */
    private static final String DETECTTRACK = "Detect.DetectTrack";

    /**
     * 获取移动追踪配置
     */
    public final void requestDetectTrackConfig() {
        // Channel -1 together with the config name asks for the device-level motion-tracking
        // config; the reply goes to DevMonitorFlowDetectListener.
        DevConfigInfo devConfigInfo = DevConfigInfo.create(new DevMonitorFlowDetectListener(this));
        devConfigInfo.setChnId(-1);
        devConfigInfo.setJsonName(DETECTTRACK);
        DeviceManager.getInstance().getDevConfigManager(deviceNo).getDevConfig(devConfigInfo);
    }

    /**
     * 保存移动追踪配置
     */
    public final void saveDetectTrackConfig() {
        // Serialises the current detectTrackBean under the config name with HandleConfigData and
        // sends it for channel -1; the reply goes to DevMonitorFlowSetPwdListener.
        DevConfigInfo devConfigInfo = DevConfigInfo.create(new DevMonitorFlowSetPwdListener(this));
        devConfigInfo.setChnId(-1);
        devConfigInfo.setJsonName(DETECTTRACK);
        HandleConfigData msg = new HandleConfigData();
        String data = msg.getSendData(DETECTTRACK, "0x08", detectTrackBean);
        devConfigInfo.setJsonData(data);
        Log.e("devConfigManager", data);
        DeviceManager.getInstance().getDevConfigManager(deviceNo).setDevConfig(devConfigInfo);
    }

    /**
     * Passed to startMonitor on login and refreshed from channel 0 right after.
     */
    int streamType;
}
