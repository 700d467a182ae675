/*
 * Shows a live camera feed in a full-width popup near the top of the screen, and acts as the view
 * that a DevMonitorPresenter is built with. The constructor reads the device serial and password
 * from the camera's properties, sizes and inflates the window, wires the controls, mutes the music
 * stream, then logs in and prepares play window 0. onLoginResult starts the stream or opens a
 * password dialog, and onPlayState hides the cached background image once state 0 arrives. Buttons
 * and touches send record, capture, stream, talk, sound and pan/tilt commands to the presenter for
 * the selected window. dismissView tears the session down, while a plain dismiss only restores the
 * saved music volume.
 */
package com.sylator.xhouse.iot.popwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.jiefeng.preview.listener.DevMonitorContract;
import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import app.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lib.FunSDK;
import com.lib.sdk.bean.ElectCapacityBean;
import com.lib.sdk.bean.WifiRouteInfo;
import com.lsemtmf.genersdk.tools.commen.ToastTools;
import com.manager.db.DevDataCenter;
import com.manager.device.idr.IDRManager;
import com.xm.linke.face.FaceFeature;
import com.xm.ui.media.MultiWinLayout;

import java.io.File;

public class PopXMCameraView extends PopupWindow implements
        View.OnClickListener, DevMonitorContract.IDevMonitorView{
    /**
     * Play containers that initPlayWnd gets from MultiWinLayout.setViewCount(1). They are null
     * until that runs, and index 0 is the only one that monitors are created on, started on and
     * destroyed on.
     */
    private ViewGroup[] playViews;
    MultiWinLayout playWndLayout;
    private View contentView;
    /**
     * Stream type of window 0. It is read from the presenter after login and flipped between 0 and
     * 1 by the fluency button. A value of 0 shows the quality5 label, and any other value shows
     * the quality2 label.
     */
    int streamType;
    TextView tv_fluency_f;
    LinearLayout layout_group_item;
    public boolean isFullScreen = false;
    TextView tv_video_quality1;
    TextView tv_video_quality2;
    TextView tv_video_quality3;
    boolean light_status ;
    int count;
    ImageView img_light;
    ImageView  imbg;
    private Context mContext;
    public boolean isLand = true;
    public boolean isHalfScreen = true;
    ImageView  img_talking;
    ImageView  tvLookPeople;
    ImageView  img_sound_f;
    ImageView  img_record_top;
    ImageView  img_screenshot_top;
    ImageView  img_voice_top;
    View  ll_top;
    public boolean isHorizontalFlip = false;
    public boolean isVerticalFlip = false;
    /**
     * Starts true to match the music stream being set to zero in the constructor. changeMuteState
     * flips it, and getAudioPermission sets it back to true when talk starts.
     */
    boolean isMute = true;
    TextView tv_rate;
    /**
     * Device serial from the DeviceSerial property. It serves as the presenter's device id, the
     * key for the locally stored password and the prefix of file names. It stays null if no such
     * property exists.
     */
    String callID;
    /**
     * Device password parsed from the Content property's JSON. If it is null or empty, login is
     * done without an explicit password.
     */
    String callPWd;
    private int channelId;
    /**
     * 0 while idle and 1 while recording; only the record button changes it.
     */
    private int recordFlag = 0;
    private WindowManager windowManager;
    DevMonitorPresenter presenter;
    //设备信息
    private CameraInfoVo cameraInfo;
    private Gson mGson;
    AudioManager manager;
    /**
     * Music stream volume saved before muting. -1 means nothing is saved, so restoreMusicVolume
     * does nothing and showPopupWindow may save and mute again.
     */
    private int musicVolume = -1;
    private VoideModePopWindow mSpinerPopWindow;
    String pathName;
    CameraSetPwdDialog dialogPwd;
    /**
     * Becomes true once a password is submitted in the dialog, so a later wrong-password result
     * also shows an error toast.
     */
    boolean isinputPwd = false;
    @Override
    public Context getContext() {
        return null;
    }

    public void onPreCapture(int id, int errId) {

    }

    @Override
    public void onUpdateFaceFrameView(FaceFeature[] faceFeatures, int streamIndex, int faceCount) {

    }

    @Override
    public void onLightCtrlResult(String value) {
    }

    @Override
    public void onElectCapacityResult(ElectCapacityBean electCapacityBean) {
    }

    @Override
    public void onFeedResult(boolean ret, byte[] name, String data) {
    }

    Activity context;
    String account;
    public PopXMCameraView(Activity mContext, CameraInfoVo cameraInfo,String account) {
        // Passed to the presenter as the channel id and never changed from 0.
        int devCount = 0;
        this.mContext = mContext;
        this.context=mContext;
        this.account=account;
        mGson = new GsonBuilder().enableComplexMapKeySerialization()
                .disableHtmlEscaping().disableInnerClassSerialization().serializeNulls().create();
        Log.e("cameraInfo",cameraInfo.toString());
        windowManager = mContext.getWindowManager();
        this.cameraInfo=cameraInfo;
        // Scans every property, and a repeated key keeps its last value. A Content value that
        // parses to null leaves callPWd unset.
        if(cameraInfo.getProperties()!=null&&cameraInfo.getProperties().size()>0){
            for (int i = 0; i <cameraInfo.getProperties().size() ; i++) {
                if(TextUtils.equals(cameraInfo.getProperties().get(i).key,"DeviceSerial")){
                    callID=cameraInfo.getProperties().get(i).value;
                }
                if(TextUtils.equals(cameraInfo.getProperties().get(i).key,"Content")){
                    String  content= cameraInfo.getProperties().get(i).value;
                    if(content!=null){
                        CameraContentVo  cameraContentVo=mGson.fromJson(content,CameraContentVo.class);
                        if(cameraContentVo!=null){
                        callPWd= cameraContentVo.getDevicePwd();
                        }
                    }
                }
            }
        }
        Log.e("callID==",callID+"");
        Log.e("callPWd==",TextUtils.isEmpty(callPWd) ? "empty" : "set");
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_xmcamera_view, null);
        setContentView(contentView);
        // Example: a screen height of 1280 gives 1280/3.1+100 ≈ 512, which is under 710, so the
        // height becomes 1280/3.8+80 ≈ 416. A height of 1920 gives about 719, so the height is
        // capped at 710.
        double screenHeight=Utils.getScreenHeight(mContext)/3.1+100;
        int SetHeight= (int) screenHeight;
        if(SetHeight<710){
            SetHeight=(int)(Utils.getScreenHeight(mContext)/3.8+80);
        }else{
            SetHeight=710;
        }
        //设置高宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(SetHeight);// 设置弹出窗体的高
        update();
        playWndLayout=contentView.findViewById(R.id.layoutPlayWnd);
        tv_fluency_f =contentView.findViewById(R.id.tv_fluency_f);
        layout_group_item =contentView.findViewById(R.id.layout_group_item);
        tv_video_quality1 = contentView.findViewById(R.id.tv_video_quality1);
        tv_video_quality2 = contentView.findViewById(R.id.tv_video_quality2);
        tv_video_quality3 = contentView.findViewById(R.id.tv_video_quality3);
        img_light=contentView.findViewById(R.id.img_light);
        imbg=contentView.findViewById(R.id.img_bg);
        img_talking=contentView.findViewById(R.id.img_talking);
        tvLookPeople=contentView.findViewById(R.id.tv_look_people);
        img_sound_f=contentView.findViewById(R.id.img_sound_f);
        img_record_top=contentView.findViewById(R.id.img_record_top);
        img_screenshot_top=contentView.findViewById(R.id.img_screenshot_top);
        img_voice_top=contentView.findViewById(R.id.img_voice_top);
        ll_top=contentView.findViewById(R.id.ll_top);
        tv_rate=contentView.findViewById(R.id.tv_rate);

        // Only these views go through onClick. The talk button uses a touch listener, and the top
        // bar uses the gesture listener.
        tv_fluency_f.setOnClickListener(this);
        tv_video_quality1.setOnClickListener(this);
        tv_video_quality2.setOnClickListener(this);
        tv_video_quality3.setOnClickListener(this);
        img_screenshot_top.setOnClickListener(this);
        img_record_top.setOnClickListener(this);
        img_sound_f.setOnClickListener(this);
        img_light.setOnClickListener(this);

        // The dismiss listener only restores the music volume; release of the monitor and presenter
        // happens only in dismissView(), not on a plain dismiss().
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreMusicVolume();
            }
        });

        //对讲
        img_voice_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press starts talking only when RECORD_AUDIO is already granted; otherwise it
                // just asks for the permission. Release or cancel always stops the intercom on the
                // selected window, whether or not it started.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        getAudioPermission();
                        img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        img_talking.setVisibility(View.GONE);
                        img_voice_top.setImageResource(R.mipmap.camer_yuyin);
                        presenter.stopIntercom(playWndLayout.getSelectedId());
                        return true;
                }
                return false;
            }
        });
        manager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        // This sets the device-wide music stream to zero, not just this view's audio. It matches
        // isMute starting as true. The previous volume is kept and restored later.
        musicVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Outside touches are consumed here, so the popup's own touch handling, which could
        // dismiss it, never sees them.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // The presenter is given this object as its view before any device call is made.
        presenter=new DevMonitorPresenter(this);
        presenter.setDevId(callID);
        presenter.setChannelId(devCount);
        // Uses the stored password when one was found, otherwise the presenter's login without
        // arguments.
        if (!TextUtils.isEmpty(callPWd)) {
            presenter.loginDev(callPWd);
        } else {
            presenter.loginDev();
        }
        ll_top.setVisibility(View.VISIBLE);
        // Must run before initMonitor below, because it fills playViews.
        initPlayWnd();
        setGestureListener(ll_top);
        // Runs only for window 0, matching the single view made in initPlayWnd.
        for (int i = 0;i<1;i++){
            presenter.initMonitor(i,playViews[i]);
        }
        // Shows a cached picture in the background view until onPlayState reports state 0. The
        // returned path is only logged.
        String fileImage=AppUtils.showLatestCachedImage(imbg);
        if(fileImage!=null){
            Log.e("显示","显示"+fileImage);
        }
    }

    /**
     * Checks RECORD_AUDIO each time the talk button is pressed.
     */
    private void getAudioPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//没有录音权限
            Log.e("daozghe","1111");
            // Requests the permission with code 34 and returns, so this press does not start
            // talking. The result is delivered to the Activity, not to this class.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO}, 34);
        }else{
            // Starting talk forces the sound flag and icon to muted and shows the record button
            // and talking indicator. Then it starts the intercom on the selected window.
            img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
            isMute = true;
            Log.e("开启录音","开启录音");
            img_record_top.setVisibility(View.VISIBLE);
            img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
            img_talking.setVisibility(View.VISIBLE);
            Log.e("presenter",presenter+"");
            Log.e("playWndLayout",playWndLayout+"");
            presenter.startSingleIntercomAndSpeak(playWndLayout.getSelectedId());

        }
    }



    /**
     * Full teardown: sleeps low-power devices, destroys window 0's monitor, releases the presenter
     * and then hides the window.
     */
    public void dismissView(){
        if (DevDataCenter.getInstance().isLowPowerDev(presenter.getDevId())) {
            IDRManager.sleepNow(context, presenter.getDevId());
        }
        for (int i = 0;i<1;i++){
            if(i<playViews.length){
                Log.e("到这1111","ddd1playViews="+playViews.length);
                presenter.destroyMonitor(i);
            }
        }
        // Release comes before dismiss(), whose listener then restores the music volume.
        presenter.release();
        dismiss();
    }
    /**
     * Toggles the window. Opening it mutes the music again if nothing is saved, and a call made
     * while the window is showing hides it.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            // A dismiss restored the music volume; while still muted it goes back to zero.
            if (isMute && musicVolume < 0) {
                musicVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            }
            // The vertical offset is a ninth of the screen height minus 5. For example, 1920 gives
            // 1920/9 = 213, and 213 − 5 = 208 pixels from the top.
            this.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.getScreenHeight(context)/9-5);
        } else {
            // This is a plain dismiss, so the presenter and monitor stay alive and only the volume
            // is restored.
            dismiss();
        }
    }

    @Override
    public void onLoginResult(boolean result, int errId) {
        Log.e("errorId",errId+"");
        if (result) {
            presenter.setDevId(callID);
            // Reads window 0's stream type so that the fluency label and the started stream match
            // the device.
            streamType = presenter.getStreamType(0);
            if(streamType==0){
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality5));
            }else{
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
            }
            for (int i = 0; i < 1; i++) {
                if (i < playViews.length) {
                    presenter.startMonitor(i, streamType);
                }
            }
        } else if (errId == -11301 ) {       //设备密码错误
            if(isinputPwd){//提示输入密码错误
                ToastTools.short_Toast(context,context.getResources().getString(R.string.camera_add_txt_pwd_error));
            }
            DevDataCenter.getInstance().getDevInfo(presenter.getDevId());
            Log.e("到这","dapzhe...");
            showDialag();
        } else if (errId != -10005 && errId < 0) {
            Log.e("errorIdcuowu",errId+"");
            showToast(context.getString(R.string.open_video_f) + errId,  Toast.LENGTH_LONG);
        }
    }


    @Override
    public void onPlayState(int windowType, int state, int errId) {
        // State 0 hides the cached background image. Every state report also requests full-screen
        // video on the selected window, and states 18 and 19 show the record and capture success
        // toasts.
        if(state==0){
            imbg.setVisibility(View.GONE);
        }
        presenter.setVideoFullScreen(playWndLayout.getSelectedId(), true);
        if (state == 18) {
            showToast(context.getString(R.string.record_s),  Toast.LENGTH_LONG);
        } else if (state == 19) {
            showToast(context.getString(R.string.capture_s),  Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onWiFiSignalLevelResult(WifiRouteInfo wifiRouteInfo) {
        //rssi:信号强度
        if (wifiRouteInfo != null) {
            tvLookPeople.setVisibility(View.VISIBLE);
            // The level is shifted down by 100 and bucketed. For example, level 30 gives −70,
            // which falls in [−77, −55) and shows icon 3. Level 5 gives −95 and shows icon 1, and
            // level 100 gives 0 and shows icon 4. A level above 100 gives a positive value and
            // leaves the icon as it was.
            int rssi =wifiRouteInfo.getSignalLevel() - 100;
            Log.e("到这","到这了。。."+wifiRouteInfo.getSignalLevel());
            if (rssi < -88) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid1);
            } else if (rssi >= -88 && rssi < -77) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid2);
            } else if (rssi >= -77 && rssi < -55) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid3);
            } else if (rssi >= -55 && rssi <= 0) {
                tvLookPeople.setImageResource(R.mipmap.camrea_rssid4);
            }
        }
    }

    @Override
    public void onVideoRateResult(String value) {
        // The rate label stays hidden until the first rate value arrives.
        if (tv_rate.getVisibility() == View.GONE) {
            tv_rate.setVisibility(View.VISIBLE);
        }
            tv_rate.setText(value);

    }
    public void setRecvAVDataEnable(boolean isEnable) {
    }
    OnItemClick onclick;
    /**
     * Keeps one callback; a new call replaces the previous one.
     */
    public void setonItemClick (OnItemClick onItemClickd) {
        this.onclick = onItemClickd;
    }
    public interface OnItemClick {
        void SetOnitemClick(int position);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_sound_f:
                changeMuteState();
                break;
            case R.id.img_record_top:
                // Toggles recording on the selected window and keeps recordFlag and the icon in
                // step with it.
                if(recordFlag==0){
                    presenter.startRecord(playWndLayout.getSelectedId());
                    recordFlag=1;
                    img_record_top.setImageResource(R.mipmap.recording);
                }else{
                    presenter.stopRecord(playWndLayout.getSelectedId());
                    recordFlag=0;
                    img_record_top.setImageResource(R.mipmap.yduiluxiang);
                }
                break;
            case R.id.img_screenshot_top:
                presenter.capture(playWndLayout.getSelectedId());
                break;
            //流畅还是高清
            case R.id.tv_fluency_f:
                // Flips the local stream type only to choose the label. The switch itself is sent
                // to the presenter for window 0.
                if(streamType==0){
                    streamType=1;
                }else{
                    streamType=0;
                }
                presenter.changeStream(0);
                if(streamType==0){
                    tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality5));
                }else{
                    tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
                }
                break;
            // The three quality items only change the label text and hide the item list; they send
            // nothing to the presenter.
            case R.id.tv_video_quality1:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality1));
                layout_group_item.setVisibility(View.GONE);
                break;
            case R.id.tv_video_quality2:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality2));
                layout_group_item.setVisibility(View.GONE);
                break;
            case R.id.tv_video_quality3:
                tv_fluency_f.setText(context.getString(R.string.camera_alarm_video_quality3));
                layout_group_item.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Flips isMute and either closes or opens the device voice on the selected window.
     */
    private void changeMuteState() {
        Log.e("到这",isMute+"");
        isMute = !isMute;
        if (isMute) {
            presenter.closeVoice(playWndLayout.getSelectedId());
            img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
        } else {
            // Unmuting first puts back the saved music volume so the device audio can be heard.
            // Muting only closes the voice and leaves the music stream as it is.
            restoreMusicVolume();
            presenter.openVoice(playWndLayout.getSelectedId());
            img_sound_f.setImageResource(R.mipmap.camera_sound_open);
        }
    }
    private void restoreMusicVolume() {
        // Applies the saved volume once, then clears it to -1 so that a second call does nothing.
        if (musicVolume >= 0) {
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
            musicVolume = -1;
        }
    }
    /**
     * Checks that external storage is mounted or shared, creates the folder
     * AppCameraImgs/<account>, and builds a PNG name from callID and the current second.
     */
    private void checkSDPermision() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ||
                    Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
            } else {
                // Unavailable storage is signalled by throwing, so the catch shows the no-card
                // toast and pathName keeps its old value.
                throw new NoSuchFieldException("sd卡");
            }
            String pathCamera = Environment.getExternalStorageDirectory().getPath() + File.separator + "AppCameraImgs" + File.separator + account;
            File filePath = new File(pathCamera);
            if (!filePath.exists()) {//文件夹不存在，创建文件夹
                filePath.mkdirs();
            }
            String str = String.valueOf(System.currentTimeMillis() / 1000);
            String filename = callID + "_gg_" + str;
            // Only the file name goes into pathName, without the folder. For example, callID X at
            // second 1000 gives X_gg_1000.png.
            this.pathName= filename+ ".png";
        } catch (NoSuchFieldException | NullPointerException e) {
            Toast.makeText(context, context.getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Same storage check and folder as checkSDPermision, but pathName becomes the full path of an
     * .mp4 file. Both methods write the same field, so the later call wins.
     */
    public void startMoniterRecoding(){
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ||
                    Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
            } else {
                throw new NoSuchFieldException("sd卡");
            }
            String recordingPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "AppCameraImgs" + File.separator + account;
            File recordFile = new File(recordingPath);
            if (!recordFile.exists()) {//文件夹不存在，创建文件夹
                recordFile.mkdirs();
            }
            long l = System.currentTimeMillis() / 1000;
            String str = String.valueOf(l);
            String filename = callID + "_gg_" + str;
            pathName= recordFile.getPath() + File.separator + filename+ ".mp4";
        } catch (NoSuchFieldException | NullPointerException e) {
            Toast.makeText(context, context.getString(R.string.camera_detail_txt_no_card),  Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
        }
    }
    /**
     * 设置手势检测
     */
    private float mPosX ,mPosY,mCurPosX,mCurPosY;
    /**
     * One flag per direction, so each direction sends its start command at most once per gesture
     * until ACTION_UP clears all four.
     */
    boolean mDown, mRight, mUp, mLeft;
    /**
     * Turns drags on the top bar into pan/tilt commands. Each axis fires once its distance from
     * the current origin passes 25 pixels, and the origin moves to the point where a command was
     * sent.
     */
    private void setGestureListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("event..",event.getAction()+"");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        // Example: a press at y=100 and a move to y=130 gives +30, which is over
                        // 25, so code 1 is sent once and the origin moves to y=130.
                        if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            //向下滑动
                            if (!mDown) {
                                // Moving the origin here also sets mPosX to the current x, so the
                                // horizontal check in this same event sees no movement. A newly
                                // sent vertical command therefore blocks a horizontal one in that
                                // event.
                                mPosX = event.getX();
                                mPosY = event.getY();
                                presenter.devicePTZControl(playWndLayout.getSelectedId(),1,false);
                            }
                            mDown = true;
                        } else if (mCurPosY - mPosY < 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            // 向上滑动
                            if (!mUp) {
                                mPosX = event.getX();
                                mPosY = event.getY();
                                presenter.devicePTZControl(playWndLayout.getSelectedId(),0,false);
                            }
                            mUp = true;
                        }
                        if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                            // 向右滑动
                            if (!mRight) {
                                mPosX = event.getX();
                                mPosY = event.getY();
                                presenter.devicePTZControl(playWndLayout.getSelectedId(),2,false);
                            }
                            mRight = true;
                        } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                            // 向左滑动
                            if (!mLeft) {
                                mPosX = event.getX();
                                mPosY = event.getY();
                                presenter.devicePTZControl(playWndLayout.getSelectedId(),3,false);
                            }
                            mLeft = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        // Release clears all direction flags and sends the stop flag (true) for
                        // codes 0 through 4.
                        mDown = false;
                        mLeft = false;
                        mUp = false;
                        mRight = false;
                        presenter.devicePTZControl(playWndLayout.getSelectedId(),0,true);
                        presenter.devicePTZControl(playWndLayout.getSelectedId(),1,true);
                        presenter.devicePTZControl(playWndLayout.getSelectedId(),2,true);
                        presenter.devicePTZControl(playWndLayout.getSelectedId(),3,true);
                        presenter.devicePTZControl(playWndLayout.getSelectedId(),4,true);
                        break;
                }
                // Always consumes the touch, so the top bar receives the whole gesture, including
                // the final ACTION_UP.
                return true;
            }
        });
    }
    private void initPlayWnd() {
        // Asks the layout for exactly one play view; the rest of the class only uses index 0.
        playViews = playWndLayout.setViewCount(1);
        Log.e("playViews",playViews.length+"");
    }
    public void showToast(String msg, int time){
        Toast.makeText(context,msg,time).show();
    }
    //密码输入后消失弹出框
    private  void  showDialag(){
        // Closes any earlier password dialog before building a new one, so only one is ever open.
        if(dialogPwd!=null){
            dialogPwd.dismiss();
            dialogPwd=null;
        }
        dialogPwd = new CameraSetPwdDialog(context, new CameraSetPwdDialog.DialogListener() {
            @Override
            public void onClick(View v) {
                // The password field is looked up in the current dialog on each click.
                EditText edtName = dialogPwd.findViewById(R.id.dialog_edt_name);
                switch (v.getId()) {
                    case R.id.dialog_ok:
                        Log.e("edtName","length="+edtName.getText().length());
                        // An empty entry shows a hint and leaves the dialog open.
                        if (TextUtils.isEmpty(edtName.getText().toString())) {
                            ToastTools.short_Toast(context,context.getResources().getString(R.string.login_txt_hint_input_password));
                            return;
                        }
                        isinputPwd=true;
                        // Stores the typed password locally for callID with user admin. The login
                        // is then retried without a password argument, so it relies on the stored
                        // one.
                        FunSDK.DevSetLocalPwd(callID, "admin", edtName.getText().toString());
                        presenter.loginDev();
                        dialogPwd.dismiss();
                        break;
                    case R.id.dialog_cancel:
                        // Cancel ends the whole camera session through dismissView, not just the
                        // dialog.
                        dismissView();
                        dialogPwd.dismiss();
                        break;
                }
            }
        });
        dialogPwd.setCanceledOnTouchOutside(false);//用户不能通过点击对话框之外的地方取消这个对话框
        dialogPwd.setCancelable(true);//用户可以通过点返回键取消对话框
        dialogPwd.show();
    }

    /**
     * Tapping the play state logs in again the same way the window does when it opens.
     */
    @Override
    public void onPlayStateClick() {
        if (!TextUtils.isEmpty(callPWd)) {
            presenter.loginDev(callPWd);
        } else {
            presenter.loginDev();
        }
    }

    /**
     * The window only takes device captures (reported through onPlayState), never a local one,
     * so there is no local picture to show.
     */
    @Override
    public void onLocCapute(String path) {
    }
}
