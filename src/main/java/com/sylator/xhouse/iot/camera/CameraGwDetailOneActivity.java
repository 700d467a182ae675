/*
 * Shows one camera's detail screen. On start it asks the server for the camera's record, and
 * mHandler parses the reply into cameraInfo, the device password and the primaryUser flag. It then
 * caches the password and alias in preferences and asks P2PHandler for the arming and online
 * states. mReceiver is registered in onCreate after the views exist and unregistered in onDestroy;
 * it turns arming, online and arm-result broadcasts into the status views, and turns arming
 * changes into a server call that records the defence state. Taps open settings, live playback,
 * recordings or saved photos, or toggle arming through P2PHandler, and most of these do nothing
 * until cameraInfo has been loaded.
 */
package com.sylator.xhouse.iot.camera;

import app.core.PermissionChecker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;
import com.sylator.xhouse.iot.photos.PhotoActivity;
import com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.p2p.core.P2PHandler;
import com.p2p.core.global.P2PConstants;

import java.io.File;

import org.json.JSONObject;

import util.PrefsUtils;

import app.compat.PermissionCompat;
import app.constants.AppConstants;

public class CameraGwDetailOneActivity extends BaseActivity implements View.OnClickListener {
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    //视频预览
    RelativeLayout rlP2pview;
    LinearLayout layoutTop;
    ImageView imgImages;
    //在离线
    ImageView imgStatus;
    TextView tvStatus;
    //报警
    TextView tv_alarm_statue;
    ImageView imgAlarmSet;
    LinearLayout layoutElse;
    /**
     * Row id of the camera from the "deviceId" extra, 0 when the extra is absent. It is sent with
     * each server request, while the next screens receive cameraInfo.getId() instead.
     */
    private Long deviceId;
    /**
     * Starts as the "callId" extra, made "" if null before the server request. It is replaced by
     * the device serial once the record is parsed, so later lookups under callId + "_name" hit the
     * name cached for that serial.
     */
    String callId;
    String brand;
    private String alias;
    private SharedPreferences sp;
    private String token;
    private long userId;
    private String gwellUserId;
    /**
     * Holds the same "userId" preference string as userStr; it is passed on as the account and
     * used as the folder name for saved photos.
     */
    private String accountGwell = "";
    /**
     * Device password read from the Content property's JSON. It stays null when that property or
     * its content is missing, and it is passed as the password to every P2P call and as callPwd to
     * the next screens.
     */
    String gwellCameraPwd;
    private Gson mGson;
    private CameraInfoVo cameraInfo;
    private CameraUserInfoVo cameraUserInfo;

    /**
     * Server flag from the camera record; 0 hides the settings button, and the value is forwarded
     * to the settings and playback screens.
     */
    private int primaryUser;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    hindProDialog();
                    String cameraJson = (String) msg.obj;
                    try {
                        // The reply must hold an object under "result" with an int "primaryUser"
                        // and string keys "cameraUserInfo" and "cameraInfo". A missing key throws
                        // into the catch below, and if that happens before cameraInfo is set, the
                        // taps that need it keep returning early.
                        JSONObject catgArr = new JSONObject(cameraJson);
                        JSONObject catg = catgArr.getJSONObject("result");
                        primaryUser = catg.getInt("primaryUser");
                        if (primaryUser == 0) {
                            //屏蔽设置功能
                            titleImgbtnRight.setVisibility(View.GONE);
                        } else {
                            titleImgbtnRight.setVisibility(View.VISIBLE);
                        }
                        String cameraUserInfoStr = catg.getString("cameraUserInfo");
                        String cameraInfoStr = catg.getString("cameraInfo");
                        // Both strings must be non-empty. Otherwise only the button visibility
                        // above changes, and the screen keeps the intent's alias with no camera
                        // record loaded.
                        if (cameraUserInfoStr != null && !"".equals(cameraUserInfoStr) && cameraInfoStr != null && !"".equals(cameraInfoStr)) {
                            cameraUserInfo = (CameraUserInfoVo) mGson.fromJson(cameraUserInfoStr, CameraUserInfoVo.class);
                            cameraInfo = (CameraInfoVo) mGson.fromJson(cameraInfoStr, CameraInfoVo.class);
                            // Copies the properties list into cameraInfo fields by key. A key that
                            // appears twice keeps its last value, and keys other than Mac, Brand,
                            // DeviceSerial and Content are ignored.
                            if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                                for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                    String key = cameraInfo.getProperties().get(i).key;
                                    String value = cameraInfo.getProperties().get(i).value;
                                    if (TextUtils.equals(key, "Mac")) {
                                        cameraInfo.setMac(value);
                                    }
                                    if (TextUtils.equals(key, "Brand")) {
                                        cameraInfo.setBrand(value);
                                    }
                                    if (TextUtils.equals(key, "DeviceSerial")) {
                                        cameraInfo.setDeviceSerial(value);
                                    }
                                    // Content holds a nested JSON string parsed into
                                    // CameraContentVo, and its devicePwd becomes gwellCameraPwd. A
                                    // null parse result leaves the password from any earlier
                                    // Content entry in place.
                                    if (TextUtils.equals(key, "Content")) {
                                        if (value != null) {
                                            //content内容
                                            //密码
                                            CameraContentVo cameraContent = (CameraContentVo) mGson.fromJson(value, CameraContentVo.class);
                                            cameraInfo.setCameraContent(cameraContent);
                                            if (cameraContent != null) {
                                                gwellCameraPwd = cameraContent.getDevicePwd();
                                            }
                                        }
                                    }
                                }
                            }
                            //保存数据
                            PrefsUtils.putPreference(CameraGwDetailOneActivity.this,gwellCameraPwd,cameraInfo.getDeviceSerial()+ "_pwd");
                            PrefsUtils.putPreference(CameraGwDetailOneActivity.this,cameraInfo.getDeviceAlias(), cameraInfo.getDeviceSerial() + "_name");
                            titleTvText.setText(cameraInfo.getDeviceAlias());
                            alias = cameraInfo.getDeviceAlias();
                            callId = cameraInfo.getDeviceSerial();
                            //初始化
                            P2PHandler.getInstance().getDefenceStates(cameraInfo.getDeviceSerial(), gwellCameraPwd, 0);
                            String[] strArray = new String[1];
                            strArray[0] = cameraInfo.getDeviceSerial();
                            P2PHandler.getInstance().getFriendStatus(strArray, 2);
                            //本地图片显示
                            String imgFilePath = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + cameraInfo.getDeviceSerial() + "_img.png";
                            File file = new File(imgFilePath);
                            String p = file.toString();
                            Bitmap bm = BitmapFactory.decodeFile(p);
                            if (bm != null) {
                                imgView.setImageBitmap(BitmapFactory.decodeFile(file.toString()));
                            }
                            //屏蔽设置功能
                            if (primaryUser == 0) {
                                titleImgbtnRight.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        hindProDialog();
                        cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("e: "), TAG);
                    }
                    break;
                // Hides the progress dialog and closes the screen.
                case 1:
                    hindProDialog();
                    finish();
                    break;
            }

            super.handleMessage(msg);

        }
    };
    ImageView imgView;
    ImageView imgPlay;

    //智能监控开启/关闭
    public static String P2P_GETARMINGSTATUS = "com.XXX.getarmingstatus";
    public static String P2P_GETARMSTATUE = "com.XXX.getcarmingstatus";
    /**
     * Arming state as last shown or requested. A tap flips it before the device answers, and a
     * failed answer flips it back.
     */
    boolean isArming;
    /**
     * True while a tap's arming command waits for its P2P_GETARMINGSET result; the result branch
     * clears it.
     */
    boolean isClick;
    //布防与在线状态广播接收者
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(P2P_GETARMINGSTATUS)) {
                // Only a state of 1 counts as armed. Any other value, including -1 when the extra
                // is missing, is shown as disarmed and reported to the server as 0.
                int intExtra = intent.getIntExtra("state", -1);
                // 1 表示开启 0 表示关闭
                CameraLogUtils.logIntAndString(intExtra, "", "报警状态");
                if (intExtra == 1) {
                    isArming = true;
                    tv_alarm_statue.setText(getString(R.string.camera_alarm_p));
                    imgAlarmSet.setImageResource(R.mipmap.alarm_p);
                    //这里重启设置主机防区状态
                    ApiRequests.cameraSetDefenceCamera(CameraGwDetailOneActivity.this, token, userId, deviceId,
                            1, mHandler, 53, 4, TAG);
                } else {
                    isArming = false;
                    tv_alarm_statue.setText(getString(R.string.camera_alarm_n));
                    imgAlarmSet.setImageResource(R.mipmap.alarm_n);
                    //这里重启设置主机防区状态
                    ApiRequests.cameraSetDefenceCamera(CameraGwDetailOneActivity.this, token, userId, deviceId,
                            0, mHandler, 53, 4, TAG);
                }
            } else
            if (intent.getAction().equals(HomeDeviceFragment.P2P_GETARMINGSET)) {
                // Hides the dialog opened by the tap. With a double tap before the result, the
                // first tap flips isClick to true and sends, the second flips it to false and
                // sends nothing, and this reset then leaves it false.
                hindProDialog();
                isClick = false;
                // 9997 is the only result handled as success. It shows and reports the isArming
                // value that the tap already flipped. Other codes restore isArming, toast and log, and the
                // displayed state is left unchanged. isClick is reset to false here, so the next
                // tap flips it to true and sends again.
                int  resultAlarm = intent.getIntExtra("result", -1);
                if(9997==resultAlarm){
                    if(isArming){
                        //这里重启设置主机防区状态
                        tv_alarm_statue.setText(getString(R.string.camera_alarm_p));
                        imgAlarmSet.setImageResource(R.mipmap.alarm_p);
                        //这里重启设置主机防区状态
                        ApiRequests.cameraSetDefenceCamera(CameraGwDetailOneActivity.this, token, userId, deviceId,
                                1, mHandler, 53,4, TAG);
                    }else{
                        tv_alarm_statue.setText(getString(R.string.camera_alarm_n));
                        imgAlarmSet.setImageResource(R.mipmap.alarm_n);
                        //这里重启设置主机防区状态
                        ApiRequests.cameraSetDefenceCamera(CameraGwDetailOneActivity.this, token, userId, deviceId,
                                0, mHandler, 53,4, TAG);
                    }
                }else{
                    isArming = !isArming;
                    // Codes 9999, 9996 and 9998 each show their own toast. Any other failing code,
                    // including -1 when the extra is missing, is only logged, so the user sees no
                    // message.
                    if (9999 == resultAlarm) {
                        showToastShort(getString(R.string.add_camrea_error));
                        //密码错误
                        CameraLogUtils.logStringAndInt("密码错误：resultAlarm: ", resultAlarm, TAG);
                    }else if(9996==resultAlarm){
                        //权限不足
                        showToastShort(getString(R.string.camera_detail_txt_insufficient_permissions));
                        CameraLogUtils.logStringAndInt("权限不足：resultAlarm: ", resultAlarm, TAG);
                    }else if(9998==resultAlarm){
                        //指令发送失败
                        showToastShort(getString(R.string.camera_detail_txt_command_failed_poor_network));
                        CameraLogUtils.logStringAndInt("指令发送失败—>大多是网络不佳：resultAlarm: ", resultAlarm, TAG);
                    }else{
                        CameraLogUtils.logStringAndInt("失败：resultAlarm: ", resultAlarm, TAG);
                    }
                }
            } else if (intent.getAction().equals(P2P_GETARMSTATUE)) {
                // Only a status of 1 counts as online. Anything else, including -1 when missing,
                // marks the camera offline, and that blocks the settings and playback taps.
                int intExtra = intent.getIntExtra("status", -1);
                Log.d("daaaa", intExtra + "");
                // 1 表示在线 0 表示不在线
                if (intExtra == 1) {
                    isOnline = true;
                    tvStatus.setText(getString(R.string.txt_device_status_online));
                    imgStatus.setImageResource(R.drawable.green_circle);
                } else {
                    isOnline = false;
                    tvStatus.setText(getString(R.string.txt_device_status_off));
                    imgStatus.setImageResource(R.drawable.red_circle);
                }
            }
        }
    };
    /**
     * Registers mReceiver for all three actions. From API 33 (TIRAMISU) on, the CameraReceivers
     * helper does the registration; below that, the plain registerReceiver call is used.
     */
    public void regFilter() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(P2P_GETARMINGSTATUS);
        intent.addAction(P2P_GETARMSTATUE);
        intent.addAction(HomeDeviceFragment.P2P_GETARMINGSET);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            CameraReceivers.registerForCameraGwDetailOne(this, mReceiver, intent);
        }else {
            registerReceiver(mReceiver, intent);
        }
    }
    /**
     * Starts true, so the settings and playback taps work once cameraInfo is loaded, even before
     * any online-status broadcast arrives.
     */
    boolean isOnline=true;

    @Override
    public void onResume() {
        // Runs only after the camera record has loaded. It reloads the local image and retitles
        // the bar from the name cached under callId + "_name".
        if(cameraInfo!=null){
            String imgFilePath = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + cameraInfo.getDeviceSerial() + "_img.png";
            File file = new File(imgFilePath);
            String p = file.toString();
            Bitmap bm = BitmapFactory.decodeFile(p);
            if (bm != null) {
                imgView.setImageBitmap(BitmapFactory.decodeFile(file.toString()));
            }
            String gwName =(String) PrefsUtils.getPreference(this,getString(R.string.add_device_txt_camera_device), callId + "_name");
            setBarTitle(gwName);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        //注销广播
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gw_detail_one);
        ActivityStackManager.getInstance().addActivity(this);
        // initViews runs before regFilter, so every view the receiver writes to is already looked
        // up by the time a broadcast can arrive. initViews also queues the server request.
        initViews();
        regFilter();
        initData();
    }

    public void initData() {

    }

    public void initViews() {
        // deviceId falls back to 0 when the extra is missing. callId, brand and alias may be null
        // here, and alias sets the title until the server record replaces it.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        callId = getIntent().getStringExtra("callId");
        brand = getIntent().getStringExtra("brand");
        alias = getIntent().getStringExtra("alias");
        String account = getIntent().getStringExtra("");

        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgView = (ImageView) findViewById(R.id.img_view);
        imgPlay = (ImageView) findViewById(R.id.img_play);
        imgAlarmSet = (ImageView) findViewById(R.id.img_alarm_set);
        rlP2pview = (RelativeLayout) findViewById(R.id.rl_p2pview);
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        imgImages = (ImageView) findViewById(R.id.img_images);
        //在离线
        imgStatus = (ImageView) findViewById(R.id.img_status);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        //报警
        tv_alarm_statue = (TextView) findViewById(R.id.tv_alarm_statue);
        //layoutElse
        layoutElse = (LinearLayout) findViewById(R.id.layout_else);
        Log.e("deviceId", deviceId + "");
        cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), alias, "", "alias");
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setOnClickListener(this);
        tv_alarm_statue.setOnClickListener(this);
        imgView.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        findViewById(R.id.img_record).setOnClickListener(this);
        findViewById(R.id.img_alarm_set).setOnClickListener(this);
        imgImages.setOnClickListener(this);
        // Session values come from the "xhouseiot" preferences. The same "userId" string fills
        // accountGwell and, when non-empty, is parsed into the numeric userId for server calls;
        // otherwise userId stays 0.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        gwellUserId = sp.getString("gwellUserId", "");
        String userStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        accountGwell = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userStr)) {
            userId = Long.parseLong(userStr);
        }
        Log.e("daozhe", accountGwell);
        // These builder options shape serialization; in this class mGson is used only with
        // fromJson, on the camera and content JSON.
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.enableComplexMapKeySerialization();
        gsonb.disableHtmlEscaping();
        gsonb.disableInnerClassSerialization();
        gsonb.serializeNulls();
        mGson = gsonb.create();
        titleTvText.setText(alias);
        // Posting defers the dialog and the request until onCreate has returned. Null callId and
        // brand are turned into "" before they are sent, and the reply is handled by mHandler's
        // case 0.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showProDialog();
                if (callId == null) {
                    callId = "";
                }
                if (brand == null) {
                    brand = "";
                }
                //从云端获取摄像头信息
                ApiRequests.getCameraInfo(CameraGwDetailOneActivity.this, mHandler,userId, deviceId, token, callId, brand, TAG);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The settings and play taps need the camera record and an online
        // state, the recordings tap needs only the record, and the photos tap needs neither.
        int id = view.getId();
        if (id == R.id.title_imgbtn_right) {
            if(!isOnline || cameraInfo == null){
                return;
            }
            Intent activity = new Intent(CameraGwDetailOneActivity.this, CamerDevicesSetActivity.class);
            // This screen gets the alias cached in preferences under callId + "_name", while the
            // play tap passes the alias field.
            String gwname =(String) PrefsUtils.getPreference(this,getString(R.string.add_device_txt_camera_device), callId + "_name");
            activity.putExtra("alias",gwname);
            activity.putExtra("deviceType", cameraInfo.getDeviceType());
            activity.putExtra("deviceId", cameraInfo.getId());
            activity.putExtra("primaryUser", primaryUser);
            activity.putExtra("callID", cameraInfo.getDeviceSerial());
            activity.putExtra("callPwd", gwellCameraPwd);
            startActivity(activity);
        } else if (id == R.id.img_play||id == R.id.img_view) {
            //去播放页面
            Log.e("dddd", "");
            if(!isOnline || cameraInfo == null){
                return;
            }
            Intent activity = new Intent(CameraGwDetailOneActivity.this, CameraGwDetailActivity.class);
            //设备ID
            activity.putExtra("deviceId", cameraInfo.getId());
            //别名
            activity.putExtra("alias", alias);
            //账号
            activity.putExtra("account", accountGwell);
            //模型
            activity.putExtra("model", cameraInfo.getModel());
            //呼叫ID
            activity.putExtra("callID", cameraInfo.getDeviceSerial());
            //呼叫密码
            activity.putExtra("callPwd", gwellCameraPwd);
            String deviceType = cameraInfo.getDeviceType();
            //设备类型
            activity.putExtra("deviceType", deviceType);
            activity.putExtra("primaryUser", primaryUser);
            startActivity(activity);
        } else if (id == R.id.img_record) {
            if (cameraInfo == null) {
                return;
            }
            Intent activity = new Intent(CameraGwDetailOneActivity.this, CameraGwRecordActivity.class);
            Log.e("ssdsd", cameraInfo.getDeviceSerial());
            //呼叫ID
            activity.putExtra("callID", cameraInfo.getDeviceSerial());
            //呼叫密码
            activity.putExtra("callPwd", gwellCameraPwd);
            startActivity(activity);
        } else if (id == R.id.img_images) {
            // The photos folder is per account: external files dir, then SylatorCameraImgs, then
            // accountGwell. An account string "42" gives .../SylatorCameraImgs/42.
            String imgsPath = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + accountGwell;
            Intent activity = new Intent(this, PhotoActivity.class);
            activity.putExtra("imgsPath", imgsPath);
            startActivity(activity);
        } else if (id == R.id.tv_alarm_statue||id == R.id.img_alarm_set) {
            if (cameraInfo == null) {
                return;
            }
            // 每次点击切换可点击标记，仅在切换为 true 时执行
            isClick = !isClick;
            if(isClick){
               showProDialog();
               // The flip happens before the device answers. The P2P_GETARMINGSET branch of
               // mReceiver keeps it on result 9997 and reverts it on any other result.
               isArming = !isArming;
               if(isArming){
                 // Sends the serial and password with 1 to arm; the branch below sends 0 to
                 // disarm.
                 P2PHandler.getInstance().setRemoteDefence(cameraInfo.getDeviceSerial(),gwellCameraPwd,1,0);
               }else{
                    // Disarming first sets the music stream volume to 0, with flags 0 so no volume
                    // UI is shown, and then sends the disarm command.
                    AudioManager audioManager;
                    audioManager = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
                   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,0,0);
                   P2PHandler.getInstance().setRemoteDefence(cameraInfo.getDeviceSerial(),gwellCameraPwd,0,0);
                }
            }

        }
    }
    /**
     * Message id for setFishEye, seeded from uptime so it varies between runs. The int cast
     * applies before %, so an uptime of 5,432,789 ms gives 789 + 128000 = 128789.
     */
    int MSG_ID_FISHEYE_KEEP_CLIENT_STATE = (int) SystemClock.uptimeMillis() % 1000 + 128000;

    /**
     * Once the id reaches P2PConstants.MsgSection.MSG_ID_FISHEYE_KEEP_CLIENT_STATE, it is moved
     * back 1000 below it. The four-byte command is then sent with that id, and the id advances by
     * one so the next send uses a new id. The serial and password are parsed with
     * Integer.parseInt, so both must be numeric.
     */
    public void closeBuzzer(){
        if (MSG_ID_FISHEYE_KEEP_CLIENT_STATE >= P2PConstants.MsgSection.MSG_ID_FISHEYE_KEEP_CLIENT_STATE) {
            MSG_ID_FISHEYE_KEEP_CLIENT_STATE = P2PConstants.MsgSection.MSG_ID_FISHEYE_KEEP_CLIENT_STATE - 1000;
        }
            byte[] data = new byte[4];
            data[0] = (byte) 0x95;
            data[1] = (byte) 0x34;
            data[3] = 1;
            //关闭设备提示音
            P2PHandler.getInstance().setFishEye(Integer.parseInt(cameraInfo.getDeviceSerial()), Integer.parseInt(gwellCameraPwd), MSG_ID_FISHEYE_KEEP_CLIENT_STATE, data, 0);
        MSG_ID_FISHEYE_KEEP_CLIENT_STATE += 1;
    }
    private void checkCamerCap() {
        // Checks only READ_MEDIA_AUDIO. When that is missing, it requests both READ_MEDIA_IMAGES
        // and READ_MEDIA_AUDIO under request code 34, the same code the camera request uses.
        int writePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissionsFiltered(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_AUDIO}, 34);
        }
    }

    //去摄像头播放页判断权限
    private void checkCamerPermission() {
        boolean needapply = false;
        for (int i = 0; i < AppConstants.permissionsCamera1.length; i++) {
            int chech = PermissionChecker.checkSelfPermission(getApplicationContext(), AppConstants.permissionsCamera1[i]);
            if (chech != PackageManager.PERMISSION_GRANTED) {
                needapply = true;
            }
        }
        Log.e("needapply..", needapply + "");
        if (needapply) {
            int cameraPermission = PermissionChecker.checkSelfPermission(CameraGwDetailOneActivity.this, Manifest.permission.CAMERA);
            //授权请求
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                PermissionCompat.requestPermissionsFiltered(CameraGwDetailOneActivity.this, new String[]{Manifest.permission.CAMERA}, 34);
                Toast.makeText(CameraGwDetailOneActivity.this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent activity = new Intent(this, CameraGwDetailActivity.class);
            //设备ID
            activity.putExtra("deviceId", cameraInfo.getId());
            //别名
            activity.putExtra("alias", alias);
            //账号
            activity.putExtra("account", accountGwell);
            //模型
            activity.putExtra("model", cameraInfo.getModel());
            //呼叫ID
            activity.putExtra("callID", cameraInfo.getDeviceSerial());
            //呼叫密码
            activity.putExtra("callPwd", gwellCameraPwd);
            String deviceType = cameraInfo.getDeviceType();
            //设备类型
            activity.putExtra("deviceType", deviceType);
            activity.putExtra("primaryUser", primaryUser);
            startActivity(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each returned permission is handled on its own, whatever the request code. A granted
        // CAMERA chains to checkCamerCap, a granted WRITE_EXTERNAL_STORAGE opens playback with the
        // play tap's extras, and denials are only logged. For example, granting the media
        // permissions that follow CAMERA brings a second callback that only logs.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                //已授权
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "");
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    checkCamerCap();

                } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent activity = new Intent(this, CameraGwDetailActivity.class);
                    //设备ID
                    activity.putExtra("deviceId", cameraInfo.getId());
                    //别名
                    activity.putExtra("alias", alias);
                    //账号
                    activity.putExtra("account", accountGwell);
                    //模型
                    activity.putExtra("model", cameraInfo.getModel());
                    //呼叫ID
                    activity.putExtra("callID", cameraInfo.getDeviceSerial());
                    //呼叫密码
                    activity.putExtra("callPwd", gwellCameraPwd);
                    String deviceType = cameraInfo.getDeviceType();
                    //设备类型
                    activity.putExtra("deviceType", deviceType);
                    activity.putExtra("primaryUser", primaryUser);
                    startActivity(activity);
                }


            } else {
                //拒绝授权
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "拒绝授权", "");
            }
        }
    }

    /**
     * Called by the view binding; the screen handles these views in onClick.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
