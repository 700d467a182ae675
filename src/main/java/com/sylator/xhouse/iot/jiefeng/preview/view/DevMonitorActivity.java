/*
 * Runs a live preview screen for one camera. It reads the device identity and an optional stored
 * camera password from the launching intent and shared preferences, binds one play window, and
 * asks the presenter to log in to the device. The presenter answers through the view callbacks. A
 * successful login starts monitoring in the play window. A failed one leads to a password dialog,
 * a bounded retry or a toast. Taps and press-and-hold touches on the control bars become presenter
 * calls for stream switching, mute, capture, recording, intercom and PTZ moves. onResume logs in
 * again and onStop stops monitoring, so playback follows the visible lifetime, while onDestroy
 * tears down the monitors, the presenter, EventBus and the receiver.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CamerXMDevicesSetActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.sylator.xhouse.iot.jiefeng.DemoBaseActivity;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.DevAlarmMsgActivity;
import com.sylator.xhouse.iot.jiefeng.preview.listener.DevMonitorContract;
import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.sylator.xhouse.iot.jiefeng.record.view.DevRecordActivity;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lib.sdk.bean.ElectCapacityBean;
import com.lib.sdk.bean.WifiRouteInfo;
import com.manager.ScreenOrientationManager;
import com.manager.db.DevDataCenter;
import com.manager.device.idr.IDRManager;
import com.xm.activity.base.XMBasePresenter;
import com.xm.linke.face.FaceFeature;
import com.xm.ui.dialog.XMPromptDlg;
import com.xm.ui.media.MultiWinLayout;
import com.xm.ui.widget.ptzview.PtzView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import logging.LogHelper;
import androidx.core.content.ContextCompat;
import app.compat.PermissionCompat;
import util.LoadingDialog2;
import util.PrefsUtils;
import app.util.AppUtils;

/**
 * Acts as the view side of the monitor contract and as the single click and touch listener for its
 * own controls; every device action goes through the presenter field.
 */
public class DevMonitorActivity extends DemoBaseActivity<DevMonitorPresenter>
        implements DevMonitorContract.IDevMonitorView, View.OnTouchListener, View.OnClickListener {

    /**
     * setViewCount on this layout produces playViews, and its getSelectedId picks the window that
     * every sound, capture, record, intercom and PTZ call targets.
     */
    public MultiWinLayout playWndLayout;
    public TextView titleTvText, titleTvTextTop, tvFluency, tvFluencyF, tvRate;
    public RelativeLayout rl_title, rlP2pview, layoutTop;
    public ImageButton titleBtnBack;
    public Button titleBtnRight;
    public ImageButton titleImgbtnRight;
    public LinearLayout layoutElse, ll_play, layoutPtzControlTop, layoutOpt, layoutOptFullscreen;
    /**
     * tvLookPeople is an ImageView that shows the network icon chosen in onWiFiSignalLevelResult.
     */
    public ImageView img_back_full, imgSoundF, imgPlayBack, imgSound, imgScreenshot, imgVoice, imgVoiceTop, imgRecord, imgImages, imgFullscreen, imgPushMsg, tvLookPeople, imgPlay, imgScreenshotTop, imgRecordTop, imgPtzControl, imgRecordList, cameraPlay, imgBg, imgTalking;
    /**
     * Buttons without the Top suffix belong to the portrait control pad and change their
     * background while pressed; the Top ones belong to the fullscreen pad and send the same PTZ
     * codes without changing images.
     */
    public Button btnLeft, btnUp, btnRight, btnDown, btnLeftTop, btnUpTop, btnRightTop, btnDownTop;
    public FrameLayout layoutPtzControl;
    public View viewF, lineVoice, lineScreenshot, lineRecord;
    public ImageView imgControlTop;

    private VoideModePopWindow mSpinerPopWindow;
    private Gson mGson;
    private SharedPreferences sp;
    private long userId;
    private String alias;
    private String deviceType;
    /**
     * Local mirror of the main stream type, 0 or 1: it is read back from the presenter after login
     * and flipped by the fluency labels, and it decides which quality string those labels show.
     */
    int streamType;
    /**
     * Taken from the devicePwd of the Content property in the intent; when it is non-empty, every
     * login call passes it to the presenter.
     */
    String cameraPwd;
    private String brand;
    private AudioManager manager;
    /**
     * Holds the single view returned by setViewCount(1), so each channel loop runs only while i is
     * below both chnCount and this length; with chnCount 4 only index 0 is used.
     */
    private ViewGroup[] playViews;
    private int chnCount;     // 实际设备通道数
    /**
     * 0 while idle and 1 while recording; the record buttons toggle it and choose between
     * startRecord and stopRecord from it.
     */
    private int recordFlag = 0;
    private boolean isHomePress;    // 是否按下Home键
    private ScreenOrientationManager screenOrientationManager;
    /**
     * Counts -10005 login failures. The value starts at 0, so the first two failures retry the
     * login (at 0 and at 1) and the third shows a network toast; the count is never reset in this
     * class.
     */
    int reLogin = 0;
    /**
     * Loading dialog created lazily by showProDialog and reused, so the login and play callbacks
     * can dismiss the same instance.
     */
    LoadingDialog2 dialog;
    public static final String TAG = "DevMonitorActivity.class";

    /**
     * Passed to ApiRequests.modifyCameraPassword so that call has a handler tied to this activity.
     */
    private Handler mHandler = new DevMonitorHandler(this);
    private DevMonitorBase presetViewHolder;

    private Integer primaryUser;
    private Long deviceId;
    /**
     * isCapture is set only by the screenshot buttons, so the state-19 toast appears for user
     * captures and not for the automatic captureLast after login; isFirst lets a failed login show
     * the play button only once per attempt.
     */
    boolean isCapture = false, isFirst;
    private int portraitWidth;
    private int portraitHeight;

    // Accessors used by the helper classes of this screen
    public static String getDeviceNo(DevMonitorActivity activity) {
        // Gives code that holds the activity read access to the private device number used as the
        // presenter's device id.
        return activity.deviceNo;
    }

    /**
     * Only ever sets the home-key flag to true; this class has no path that sets it back.
     */
    public static void setHomePressed(DevMonitorActivity activity) {
        activity.isHomePress = true;
    }

    /**
     * presenterOf, currentPresenter and monitorPresenter each return the same presenter field,
     * typed as the base XMBasePresenter.
     */
    public static XMBasePresenter presenterOf(DevMonitorActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter currentPresenter(DevMonitorActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter monitorPresenter(DevMonitorActivity activity) {
        return activity.presenter;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the contract asks for.
        return this;
    }

    @Override
    public DevMonitorPresenter getPresenter() {
        // Each call builds a new presenter bound to this view; the rest of the class works through
        // the presenter field instead.
        return new DevMonitorPresenter(this);
    }

    /**
     * Handles each login outcome. Success starts playback and syncs the stream label. Failure
     * dismisses the loading dialog, may reveal the play button, and then branches on errorId.
     */
    @Override
    public void onLoginResult(boolean result, int errorId) {
        hideWaitDialog();
        Log.e("errorId",errorId+"=="+"isSuccess="+result);
        imgBg.setVisibility(View.GONE);

        if (result) {
            // A password the user has just entered is sent to the server once, with the stored
            // userId, deviceId and token, after the device accepts it; the flag is cleared first
            // so a later login does not send it again.
            if(isinputPwd){
                isinputPwd = false;
                ApiRequests.modifyCameraPassword(DevMonitorActivity.this,mHandler,userId,deviceId,token,cameraPwd,TAG);
            }
            presenter.setDevId(deviceNo);

            // Starts each bound window with the locally held streamType; the dismiss inside the
            // loop runs on every pass, which has no extra effect after the first.
            for (int i = 0; i < chnCount && i < playViews.length; ++i) {
                presenter.startMonitor(i,streamType);

                Dialog dialog1 = this.dialog;
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            }

            // Reads back the stream type the device actually uses for window 0, so the label
            // matches it: 0 shows quality4 and any other value shows quality2.
            streamType = presenter.getStreamType(0);

            CameraLogUtils.logBuilderInt(new StringBuilder("streamType=="),streamType,"streamType...");
            if(streamType == 0){
                tvFluency.setText(getString(R.string.camera_alarm_video_quality4));
            }else{
                tvFluency.setText(getString(R.string.camera_alarm_video_quality2));
            }
            // Clears the flag before the automatic snapshot so its state-19 completion in
            // onPlayState does not show the screenshot toast.
            isCapture = false;
            presenter.captureLast(0);
        } else {
            Dialog dg0 = this.dialog;
            if (dg0 != null) {
                dg0.dismiss();
            }
            // isFirst is true after onCreate and after a tap on the play button, so only the first
            // failure of each attempt reveals the play button.
            if (isFirst) {
                cameraPlay.setVisibility(View.VISIBLE);
                isFirst = false;
            }
            // For -11301 the SDK password-error dialog is shown for the current device's stored
            // info, and its result goes to DevMonitorPwdErrorListener.
            if (errorId == -11301) {
                XMPromptDlg.onShowPasswordErrorDialog(DevMonitorActivity.this, DevDataCenter.getInstance().getDevInfo(presenter.getDevId()).getSdbDevInfo(), 0, new DevMonitorPwdErrorListener(this));
            } else if (errorId == -11301) {
                if (isinputPwd) {
                    android.support.v4.media.session.ToastAndStatusSteps.showShortToast(DevMonitorActivity.this, getResources().getString(R.string.add_camrea_error));
                }
                DevDataCenter.getInstance().getDevInfo(presenter.getDevId());
                Log.e("到这","dapzhe...");
                if (dialogPwd != null) {
                    dialogPwd.dismiss();
                    dialogPwd = null;
                }
                dialogPwd = new CameraSetPwdDialog(DevMonitorActivity.this, new DevMonitorPwdDialogListener(this));
                dialogPwd.setCanceledOnTouchOutside(false);
                dialogPwd.setCancelable(true);
                dialogPwd.show();
            } else {
                if (errorId == -10005) {
                    CameraLogUtils.logIntAndString(errorId, "", "errorIdcuowu");
                    // The retry uses the stored password when there is one, like every other login
                    // call in this class.
                    if(reLogin <= 1) {
                        if (!TextUtils.isEmpty(cameraPwd)) {
                            presenter.loginDev(cameraPwd);
                        } else {
                            presenter.loginDev();
                        }
                    }else{
                        showToast(getString(R.string.network_connect_error), Toast.LENGTH_LONG);
                    }
                    reLogin+=1;
                } else if (errorId == -11307) {
                    showToast(getString(R.string.return_error_txt_device_off), Toast.LENGTH_LONG);
                } else if (errorId == -99993) {
                    showToast(getString(R.string.network_connect_error), Toast.LENGTH_LONG);
                }else if (errorId < 0){
                    CameraLogUtils.logIntAndString(errorId, "", "errorIdcuowu");
                }
            }
        }
    }

    @Override
    public void onPlayState(int win, int state, int result) {
        // Any play state ends the loading dialog. Result 0 hides the cached background image 500
        // ms later rather than at once.
        hideWaitDialog();
        if(result == 0){
            Log.e("显示","显示播放回调"+result);
            new Handler().postDelayed
                    (new Runnable() {
                         @Override
                         public void run() {
                             imgBg.setVisibility(View.GONE);
                         }
                     }
                        , 500);
        }
        // State 18 shows the recording toast. State 19 shows the screenshot toast only when a user
        // capture set isCapture, and clears the flag so one capture gives one toast.
        if (state == 18) {
            showToast(getString(R.string.record_s), Toast.LENGTH_LONG);
        } else if (state == 19) {
            CameraLogUtils.logBooleanError(new StringBuilder("aaaaa"), isCapture, "1111");
            if (isCapture) {
                isCapture = false;
                showToast(getString(R.string.camera_detail_txt_screen_s), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onVideoRateResult(String rate) {
        // The rate label stays hidden until the first report arrives and then shows each rate
        // string exactly as given.
        if (tvRate.getVisibility() == View.GONE) {
            tvRate.setVisibility(View.VISIBLE);
        }
        tvRate.setText(rate);
    }

    /**
     * No action on a local capture name; the capture toast comes from onPlayState instead.
     */
    @Override
    public void onLocCapute(String name) {

    }

    @Override
    public void onLightCtrlResult(String errorString) {
        // Shows the error text in a prompt dialog with no callback.
        XMPromptDlg.onShow(this, errorString, null);
    }

    @Override
    public void onPlayStateClick() {
        // Same password choice as the other login paths, followed by the loading dialog until a
        // callback hides it.
        if (!TextUtils.isEmpty(cameraPwd)) {
            presenter.loginDev(cameraPwd);
        } else {
            presenter.loginDev();
        }
        showProDialog();
    }

    /**
     * Battery, face-frame and feed results are accepted to satisfy the contract but change nothing
     * on this screen.
     */
    @Override
    public void onElectCapacityResult(ElectCapacityBean result) {    }

    @Override
    public void onUpdateFaceFrameView(FaceFeature[] faces, int frameWidth, int frameHeight) {     }

    @Override
    public void onFeedResult(boolean result, byte[] data, String errorString) {    }

    @Override
    public void onWiFiSignalLevelResult(WifiRouteInfo wifiRouteInfo) {

        // A null result leaves the icon as it was. A wired connection shows the LAN icon whatever
        // the level. Otherwise the level picks an icon: 85 gives rssid4, 65 gives rssid3, 40 gives
        // rssid2 (its range is tested before the 5-to-40 range), 20 gives rssid1, and 3 or 0 hide
        // the icon.
        if (wifiRouteInfo != null) {
            tvLookPeople.setVisibility(View.VISIBLE);

            if (wifiRouteInfo.isEth0Status()) {
                tvLookPeople.setImageResource(R.mipmap.ic_lora_wlan);
            } else {
                Log.e("wifiRouteInfo",wifiRouteInfo.getWlanMac()+"===="+wifiRouteInfo.toString());
                // A level of 0 is hidden here and again by the final else below.
                if (wifiRouteInfo.getSignalLevel() == 0) {
                    tvLookPeople.setVisibility(View.GONE);
                }
                int signalLevel = wifiRouteInfo.getSignalLevel();
                if (signalLevel >= 80) {
                    tvLookPeople.setImageResource(R.mipmap.camrea_rssid4);
                } else if (signalLevel >= 60 && signalLevel < 80) {
                    tvLookPeople.setImageResource(R.mipmap.camrea_rssid3);
                } else if (signalLevel >= 40 && signalLevel < 60) {
                    tvLookPeople.setImageResource(R.mipmap.camrea_rssid2);
                } else if (signalLevel >= 5 && signalLevel <= 40) {
                    tvLookPeople.setImageResource(R.mipmap.camrea_rssid1);
                } else {
                    tvLookPeople.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, logs in again; any other result closes the
        // screen.
        if (resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(cameraPwd)) {
                presenter.loginDev(cameraPwd);
            } else {
                presenter.loginDev();
            }
        } else {
            this.finish();
        }
    }

    /**
     * token comes from preferences and is only sent with a password change; deviceNo comes from
     * the intent and is the device id handed to the presenter and to the other screens.
     */
    private String token;
    private String deviceNo;
    /**
     * When this is true at a successful login, the password is pushed to the server and the flag
     * is reset.
     */
    boolean isinputPwd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts locked to portrait; the fullscreen buttons switch orientation through
        // ScreenOrientationManager rather than through rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera_xm_detail);
        ActivityStackManager.getInstance().addActivity(this);
        // Must run before anything below touches a view field, because every widget reference is
        // assigned there.
        bindView();

        // Registration for the XMConfigEvent subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Both stored flags default to -1 when never saved. If either is missing, an explanation
        // dialog of type 29 is shown instead of asking the system directly. Otherwise CAMERA and
        // READ_MEDIA_AUDIO are requested with code 34 when either one is not granted.
        int permissionScan = (Integer) PrefsUtils.getPreference(this, -1, "permission_scan");
        int permissionCamera = (Integer) PrefsUtils.getPreference(this, -1, "permission_camera");
        if (permissionScan == -1 || permissionCamera == -1) {
            // A dialog left from an earlier call is dismissed before it is replaced, so two never
            // stack.
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            String message = getString(R.string.permission_remind_camera6);
            mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips), message, this, R.style.DialogTheme, new DevMonitorPermissionDialogListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();
        } else if (ContextCompat.checkSelfPermission(DevMonitorActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(DevMonitorActivity.this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionCompat.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO}, 34);
        }
        isFirst = true;
        // The same Gson instance parses the properties list and its nested Content JSON below.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // userId stays 0 when the stored string is empty; a non-empty string is parsed with
        // Long.parseLong.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String userIdString = sp.getString("userId", "");
        token = sp.getString("token", "");

        if(!TextUtils.isEmpty(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        deviceNo = getIntent().getStringExtra("deviceNo");
        alias = getIntent().getStringExtra("alias");
        // deviceId and primaryUser default to 0 when the launcher omits them; both are forwarded
        // to the settings screen.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        brand = getIntent().getStringExtra("brand");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);

        titleTvText.setText(alias);
        titleTvTextTop.setText(alias);

        // The PTZ pads and voice buttons use touch listeners because they act on press and on
        // release; plain taps are wired in bindView.
        btnLeft.setOnTouchListener(this);
        btnRight.setOnTouchListener(this);
        btnUp.setOnTouchListener(this);
        btnDown.setOnTouchListener(this);
        btnLeftTop.setOnTouchListener(this);
        btnRightTop.setOnTouchListener(this);
        btnUpTop.setOnTouchListener(this);
        btnDownTop.setOnTouchListener(this);
        imgVoice.setOnTouchListener(this);
        imgVoiceTop.setOnTouchListener(this);

        // The properties extra is a JSON list of PropertyVo; the entry keyed Content carries its
        // own JSON string for CameraContentVo, whose devicePwd becomes cameraPwd. If several
        // Content entries parse, the last one wins.
        String stringExtra = getIntent().getStringExtra("properties");
        if (stringExtra != null && !"".equals(stringExtra)) {
            List<PropertyVo> list = new ArrayList<>();
            Type type = new PropertyListToken(DevMonitorActivity.this).getType();
            list = mGson.fromJson(stringExtra, type);

            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).key, "Content")) {
                    String value = list.get(i).value;
                    if (value != null) {
                        CameraContentVo cameraContentVo = mGson.fromJson(value, CameraContentVo.class);
                        if(cameraContentVo!=null){
                            cameraPwd = cameraContentVo.getDevicePwd();
                        }                    }
                }
            }
            // The PTZ view changes only when the presenter reports exactly one axis:
            // horizontal-only gets left and right images, vertical-only gets up and down images,
            // and both or neither keep the defaults.
            PtzView ptz = findViewById(R.id.ptz);
            if (presenter.isOnlyHorizontal() && !presenter.isOnlyVertically()) {
                ptz.setOnlyHorizontal(true);
                ptz.setNormalBgSrcId(R.mipmap.ic_only_h_ptz_ctrl_nor);
                ptz.setSelectedLeftBgSrcId(R.mipmap.ic_only_h_ptz_ctrl_left);
                ptz.setSelectedRightBgSrcId(R.mipmap.ic_only_h_ptz_ctrl_right);

            } else if (presenter.isOnlyVertically()&&!presenter.isOnlyHorizontal()) {
                ptz.setOnlyVertically(true);
                ptz.setNormalBgSrcId(R.mipmap.ic_only_v_ptz_ctrl_nor);
                ptz.setSelectedDownBgSrcId(R.mipmap.ic_only_v_ptz_ctrl_down);
                ptz.setSelectedUpBgSrcId(R.mipmap.ic_only_v_ptz_ctrl_top);
            }
            ptz.setOnPtzViewListener(new DevMonitorPtzListener(this));
        }

        Intent intent = getIntent();
        if (intent != null) {
            titleImgbtnRight.setVisibility(View.VISIBLE);
            titleImgbtnRight.setImageResource(R.mipmap.icon_set);
            // chnCount defaults to 1 when the extra is missing.
            chnCount = intent.getIntExtra("chnCount", 1);

            // The presenter targets deviceNo on channel 0, and each window is bound to its view
            // here, before the login started in onResume can lead to startMonitor.
            presenter.setDevId(deviceNo);
            presenter.setChannelId(0);
            playViews = playWndLayout.setViewCount(1);
            LogHelper.appendIntAndLog(new StringBuilder(), playViews.length, "", "playViews");
            Log.e("ssss", "1111");
            for (int i = 0; i < chnCount && i < playViews.length; ++i) {
                presenter.initMonitor(i, playViews[i]);
            }
            screenOrientationManager = ScreenOrientationManager.getInstance();
            // The filter catches ACTION_CLOSE_SYSTEM_DIALOGS for the home-click receiver. From API
            // 33 registration goes through CameraReceiverUtils, earlier versions use
            // registerReceiver directly, and onDestroy unregisters it.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CameraReceiverUtils.registerDevMonitorReceiver(this, mHomeClickReceiver, intentFilter);
            } else {
                registerReceiver(mHomeClickReceiver, intentFilter);
            }
            // Audio starts muted: both sound icons and isMute are set together, so the first sound
            // tap unmutes and calls openVoice.
            imgSound.setImageResource(R.mipmap.btn_xm_sound_n);
            imgSoundF.setImageResource(R.mipmap.camera_sound_mute);
            isMute = true;
        } else {
            finish();
        }

        // The loading dialog stays up until a login or play callback hides it. When the helper
        // returns a non-null value, the cached image fills imgBg and the play prompt is hidden
        // until playback removes the background.
        showProDialog();
        String ppp = AppUtils.showLatestCachedImage(imgBg);
        if(ppp != null) {
            Log.e("显示", "显示".concat(ppp));
            ll_play.setVisibility(View.GONE);
            imgBg.setVisibility(View.VISIBLE);
            Log.e("显示", "显示解析完");
        }
    }

    /**
     * Editor for the same preferences file, kept open after onCreate.
     */
    private SharedPreferences.Editor editor;

    @Override
    public void onRestart() {
        // Nothing extra is needed here, because onResume runs next and logs in again.
        super.onRestart();

    }

    @Override
    public void onDestroy() {
        // Teardown order: orientation manager, EventBus, sleep for low-power devices, each
        // monitor, the presenter, then the receiver. The device id is still read from the
        // presenter before release.
        super.onDestroy();
        CameraLogUtils.logBuilderInt(new StringBuilder().append("ddd").append(chnCount).append("playViews="), playViews.length, "到这");
        if (screenOrientationManager != null) {
            screenOrientationManager.release(this);
        }
        EventBus.getDefault().unregister(this);
        if (DevDataCenter.getInstance().isLowPowerDev(presenter.getDevId()))
            IDRManager.sleepNow(DevMonitorActivity.this, presenter.getDevId());
        for (int i = 0; i < chnCount && i < playViews.length; ++i) {
            CameraLogUtils.logBuilderInt(new StringBuilder().append("ddd").append(chnCount).append("playViews="), playViews.length, "到这1111");
            presenter.destroyMonitor(i);
        }

        presenter.release();

        if (mHomeClickReceiver != null) {
            unregisterReceiver(mHomeClickReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs in each time the screen becomes visible with a device number, so returning from
        // settings or from the background reconnects and restarts monitoring through
        // onLoginResult.
        if (!TextUtils.isEmpty(deviceNo)) {
            if (!TextUtils.isEmpty(cameraPwd)) {
                presenter.loginDev(cameraPwd);
            } else {
                presenter.loginDev();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops every bound window when the screen leaves view; onResume's login restarts them.
        for (int i = 0; i < chnCount && i < playViews.length; ++i) {
           presenter.stopMonitor(i);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XMConfigEvent event) {
        // Only type 1 acts: it always shows the success toast, and vaule 0, 24 or 27 picks
        // quality1, quality2 or quality4 for both labels. Any other value keeps the current
        // labels.
        if (event.type != 0 && event.type== 1){
                    showToast(getResources().getString(R.string.nbdevice_set_psw_txt_set_success),
                        Toast.LENGTH_SHORT);
            if (event.vaule == 0){
                tvFluency.setText(getString(R.string.camera_alarm_video_quality1));
                tvFluencyF.setText(getString(R.string.camera_alarm_video_quality1));
            }else if(event.vaule == 24){
                tvFluency.setText(getString(R.string.camera_alarm_video_quality2));
                tvFluencyF.setText(getString(R.string.camera_alarm_video_quality2));
            }else if(event.vaule == 27){
                tvFluency.setText(getString(R.string.camera_alarm_video_quality4));
                tvFluencyF.setText(getString(R.string.camera_alarm_video_quality4));

            }
        }
    }

    /**
     * Created with the activity, so it exists before onCreate registers it and is never null when
     * onDestroy unregisters it.
     */
    private BroadcastReceiver mHomeClickReceiver = new HomeClickReceiver(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_back:
                this.finish();
                break;
            // Retries the login, re-arms isFirst so a further failure shows this button again, and
            // hides the button meanwhile.
            case R.id.camera_play:
                if (!TextUtils.isEmpty(cameraPwd)) {
                    presenter.loginDev(cameraPwd);
                } else {
                    presenter.loginDev();
                }
                showProDialog();
                isFirst = true;
                cameraPlay.setVisibility(View.GONE);
                break;
            // The settings screen gets the device number as callID, along with the stored
            // password.
            case R.id.title_imgbtn_right:
                Intent intent = new Intent(DevMonitorActivity.this, CamerXMDevicesSetActivity.class);
                intent.putExtra("alias", alias);
                intent.putExtra("brand", brand);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("primaryUser", primaryUser);
                intent.putExtra("callID", deviceNo);
                intent.putExtra("cameraPwd", cameraPwd);
                startActivity(intent);
                break;
            case R.id.img_push_msg:
                Intent intent1 = new Intent(DevMonitorActivity.this, DevAlarmMsgActivity.class);
                intent1.putExtra("devId", deviceNo);
                startActivity(intent1);
                break;
            // Returns to portrait and restores the portrait layout groups, hiding the fullscreen
            // bars.
            case R.id.img_back_full:
            Log.e("dianjidaoledaozhe","dianjidaole");
                screenOrientationManager.portraitScreen(this, true);
                rl_title.setVisibility(View.VISIBLE);
                viewF.setVisibility(View.GONE);
                layoutElse.setVisibility(View.VISIBLE);
                layoutOpt.setVisibility(View.VISIBLE);
                layoutTop.setVisibility(View.GONE);
                layoutPtzControlTop.setVisibility(View.GONE);
                layoutOptFullscreen.setVisibility(View.GONE);
                break;
            // Flips the local streamType, asks the presenter to switch window 0, and sets both
            // labels from the new local value: 0 becomes 1 and shows quality2, and 1 becomes 0 and
            // shows quality4.
            case R.id.tv_fluency:
                if (streamType == 0) {
                    streamType = 1;
                } else {
                    streamType = 0;
                }

                presenter.changeStream(0);
                Log.e("aaaaa",""+presenter.getStreamType(0));
                if(streamType == 0){
                tvFluency.setText(getString(R.string.camera_alarm_video_quality4));
                tvFluencyF.setText(getString(R.string.camera_alarm_video_quality4));
                }else{
                    tvFluency.setText(getString(R.string.camera_alarm_video_quality2));
                    tvFluencyF.setText(getString(R.string.camera_alarm_video_quality2));

                }

                break;
            case R.id.tv_fluency_f:

                // The fullscreen label does the same flip and switch but updates only its own
                // text.
                if (streamType == 0) {
                    streamType = 1;
                } else {
                    streamType = 0;
                }
                presenter.changeStream(0);
                if(streamType == 0){
                    tvFluencyF.setText(getString(R.string.camera_alarm_video_quality4));
                }else{
                    tvFluencyF.setText(getString(R.string.camera_alarm_video_quality2));
                }
                break;
            case R.id.img_sound:
            case R.id.img_sound_f:

                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isMute, "", "到这");
                // The flag flips first and then decides the call: from the initial muted state a
                // tap sets it false, opens voice on the selected window and shows the open icons;
                // the next tap closes it again.
                isMute = !isMute;
                if(isMute){
                    presenter.closeVoice(playWndLayout.getSelectedId());
                    imgSound.setImageResource(R.mipmap.btn_xm_sound_n);
                    imgSoundF.setImageResource(R.mipmap.camera_sound_mute);
                }else{
                    presenter.openVoice(playWndLayout.getSelectedId());
                    imgSound.setImageResource(R.mipmap.btn_xm_sound_p);
                    imgSoundF.setImageResource(R.mipmap.camera_sound_open);
                }
                break;
            case R.id.img_screenshot:
            case R.id.img_screenshot_top:
                // The flag must be set before capture so the state-19 callback knows to show the
                // toast.
                isCapture = true;
                presenter.capture(playWndLayout.getSelectedId());
                break;
            case R.id.img_record:
            case R.id.img_record_top:
                // The portrait and fullscreen buttons share recordFlag, but only the portrait icon
                // changes to show the state.
                if (recordFlag == 0) {
                    presenter.startRecord(playWndLayout.getSelectedId());
                    recordFlag = 1;
                    imgRecord.setImageResource(R.mipmap.btn_xm_voide_p);
                } else {
                    presenter.stopRecord(playWndLayout.getSelectedId());
                    recordFlag = 0;
                    imgRecord.setImageResource(R.mipmap.btn_xm_voide_n);
                }
                break;
            case R.id.img_fullscreen:
                // Enlarges the selected window, turns to landscape, and swaps the portrait groups
                // for the fullscreen bars; img_back_full undoes it.
                presenter.setVideoFullScreen(playWndLayout.getSelectedId(), true);
                screenOrientationManager.landscapeScreen(this, true);
                rl_title.setVisibility(View.GONE);
                img_back_full.setVisibility(View.VISIBLE);
                viewF.setVisibility(View.VISIBLE);
                layoutElse.setVisibility(View.GONE);
                layoutOpt.setVisibility(View.GONE);
                titleTvTextTop.setVisibility(View.GONE);
                layoutTop.setVisibility(View.VISIBLE);
                layoutOptFullscreen.setVisibility(View.VISIBLE);
                layoutPtzControlTop.setVisibility(View.VISIBLE);
                break;
            case R.id.img_recordList:
                // The recordings screen is keyed by the device number under devId.
                Intent intent2 = new Intent(this, DevRecordActivity.class);
                intent2.putExtra("devId", deviceNo);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.img_voice || v.getId() == R.id.img_voice_top) {
                    // Without RECORD_AUDIO the press only requests it with code 34. With it,
                    // playback audio is forced into the muted state, the talking indicator
                    // appears, and intercom starts on the selected window.
                    if (ContextCompat.checkSelfPermission(DevMonitorActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        PermissionCompat.requestPermissionsFiltered(this, new String[]{Manifest.permission.RECORD_AUDIO}, 34);

                    } else {
                        imgSound.setImageResource(R.mipmap.btn_xm_sound_n);
                        imgSoundF.setImageResource(R.mipmap.camera_sound_mute);
                        isMute = true;
                        Log.e("开启录音","开启录音");
                        imgTalking.setVisibility(View.VISIBLE);
                        imgVoiceTop.setImageResource(R.mipmap.camera_yuyin_p);
                        presenter.startSingleIntercomAndSpeak(playWndLayout.getSelectedId());
                    }
                    return true;
                } else if (v.getId() == R.id.btn_left) {
                    Log.e("dianjial ","按下u去");
                    btnLeft.setBackgroundResource(R.mipmap.camera_ptz_left_select);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 3, false);
                    return true;
                } else if (v.getId() == R.id.btn_left_top) {
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 3, false);
                    return true;
                } else if (v.getId() == R.id.btn_right) {
                    btnRight.setBackgroundResource(R.mipmap.camera_ptz_right_select);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 2, false);
                    return true;
                } else if (v.getId() == R.id.btn_right_top) {
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 2, false);
                    return true;
                } else if (v.getId() == R.id.btn_up) {
                    btnUp.setBackgroundResource(R.mipmap.camera_ptz_up_select);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 0, false);
                    return true;
                } else if (v.getId() == R.id.btn_up_top) {
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 0, false);
                    return true;
                } else if (v.getId() == R.id.btn_down) {
                    btnDown.setBackgroundResource(R.mipmap.camera_ptz_down_select);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 1, false);
                    return true;
                } else if (v.getId() == R.id.btn_down_top) {
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 1, false);
                    return true;
                }

            // A press on any view not matched above falls through to this break; moves are
            // ignored.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release always hides the talking indicator and calls stopIntercom, even when the
                // press only requested permission.
                if (v.getId() == R.id.img_voice || v.getId() == R.id.img_voice_top) {
                    imgTalking.setVisibility(View.GONE); imgVoiceTop.setImageResource(R.mipmap.camer_yuyin);
                    presenter.stopIntercom(playWndLayout.getSelectedId());
                    return true;
                } else if (v.getId() == R.id.btn_left) {
                    btnLeft.setBackgroundResource(R.mipmap.camera_ptz_left_default);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 3, true);
                    return true;
                } else if (v.getId() == R.id.btn_left_top) {
                    Log.e("dianjial ","放开");
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 3, true);
                    return true;
                } else if (v.getId() == R.id.btn_right) {
                    btnRight.setBackgroundResource(R.mipmap.camera_ptz_right_default);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 2, true);
                    return true;
                } else if (v.getId() == R.id.btn_right_top) {
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 2, true);
                    return true;
                } else if (v.getId() == R.id.btn_up) {
                    btnUp.setBackgroundResource(R.mipmap.camera_ptz_up_default);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 0, true);
                    return true;
                } else if (v.getId() == R.id.btn_up_top) {
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 0, true);
                    return true;
                } else if (v.getId() == R.id.btn_down) {
                    btnDown.setBackgroundResource(R.mipmap.camera_ptz_down_default);
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 1, true);
                    return true;
                } else if (v.getId() == R.id.btn_down_top) {
                    presenter.devicePTZControl(playWndLayout.getSelectedId(), 1, true);
                    return true;
                }
        }
        // Every touch on the registered views is consumed, whatever its action.
        return true;
    }

    /**
     * Both dialogs are kept so a new one can dismiss the old before showing.
     */
    OptionDialog mLocationremindDialog;
    CameraSetPwdDialog dialogPwd;
    private boolean isMute;

    public void showProDialog() {
        // Created once with the loading message; later calls only re-show it when it is hidden, so
        // repeated calls never stack dialogs.
        if (dialog == null) {

            dialog = LoadingDialog2.create(this);
            cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientations only log; the layout switching itself happens in the fullscreen and
        // back click handlers.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:// 横屏
                Log.e("转屏了","zzzzz");

                break;
            case Configuration.ORIENTATION_PORTRAIT:// 竖屏
                Log.e("转屏了","vvvvvvv");

                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    private void bindView() {
        // Assigns every widget field from the layout, so it must finish before any field is used.
        titleBtnBack=findViewById(R.id.title_btn_back);
        titleTvText=findViewById(R.id.title_tv_text);
        rl_title=findViewById(R.id.rl_title);
        titleImgbtnRight=findViewById(R.id.title_imgbtn_right);
        titleBtnRight=findViewById(R.id.title_btn_right);
        playWndLayout=findViewById(R.id.layoutPlayWnd);
        tvLookPeople=findViewById(R.id.tv_look_people);
        imgPlay=findViewById(R.id.img_play);
        rlP2pview=findViewById(R.id.rl_p2pview);
        img_back_full=findViewById(R.id.img_back_full);
        titleTvTextTop=findViewById(R.id.title_tv_text_top);
        layoutTop=findViewById(R.id.layout_top);
        viewF=findViewById(R.id.view_f);
        btnLeftTop=findViewById(R.id.btn_left_top);
        btnUpTop=findViewById(R.id.btn_up_top);
        imgControlTop=findViewById(R.id.img_control_top);
        btnDownTop=findViewById(R.id.btn_down_top);
        btnRightTop=findViewById(R.id.btn_right_top);
        layoutPtzControlTop=findViewById(R.id.layout_ptz_control_top);
        tvFluency=findViewById(R.id.tv_fluency);
        layoutOpt=findViewById(R.id.layout_opt);
        tvFluencyF=findViewById(R.id.tv_fluency_f);
        tvRate=findViewById(R.id.tv_rate);
        imgSoundF=findViewById(R.id.img_sound_f);
        imgPtzControl=findViewById(R.id.img_ptz_control);
        lineVoice=findViewById(R.id.line_voice);
        imgVoiceTop=findViewById(R.id.img_voice_top);
        lineScreenshot=findViewById(R.id.line_screenshot);
        imgScreenshotTop=findViewById(R.id.img_screenshot_top);
        lineRecord=findViewById(R.id.line_record);
        imgRecordTop=findViewById(R.id.img_record_top);
        layoutOptFullscreen=findViewById(R.id.layout_opt_fullscreen);
        imgPlayBack=findViewById(R.id.img_play_back);
        imgSound=findViewById(R.id.img_sound);
        imgScreenshot=findViewById(R.id.img_screenshot);
        imgVoice=findViewById(R.id.img_voice);
        imgRecord=findViewById(R.id.img_record);
        imgImages=findViewById(R.id.img_images);
        imgFullscreen=findViewById(R.id.img_fullscreen);
        btnLeft=findViewById(R.id.btn_left);
        btnUp=findViewById(R.id.btn_up);
        imgRecordList=findViewById(R.id.img_recordList);
        btnDown=findViewById(R.id.btn_down);
        btnRight=findViewById(R.id.btn_right);
        layoutPtzControl=findViewById(R.id.layout_ptz_control);
        layoutElse=findViewById(R.id.layout_else);
        imgBg=findViewById(R.id.img_bg);
        imgTalking=findViewById(R.id.img_talking);
        imgPushMsg=findViewById(R.id.img_push_msg);
        ll_play=findViewById(R.id.ll_play);
        cameraPlay=findViewById(R.id.camera_play);

        // Routes taps to onClick; the voice buttons are left out because onCreate gives them touch
        // listeners.
        titleBtnBack.setOnClickListener(this);
        imgRecordList.setOnClickListener(this);
        titleImgbtnRight.setOnClickListener(this);
        img_back_full.setOnClickListener(this);
        tvFluency.setOnClickListener(this);
        tvFluencyF.setOnClickListener(this);
        imgSoundF.setOnClickListener(this);
        imgScreenshotTop.setOnClickListener(this);
        imgRecordTop.setOnClickListener(this);
        imgSound.setOnClickListener(this);
        imgScreenshot.setOnClickListener(this);
        imgRecord.setOnClickListener(this);
        imgFullscreen.setOnClickListener(this);
        imgPushMsg.setOnClickListener(this);
        cameraPlay.setOnClickListener(this);
    }

    /**
     * Called by the view binding; the screen handles these views in onClick.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
