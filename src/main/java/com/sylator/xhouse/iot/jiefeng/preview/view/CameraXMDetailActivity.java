/*
 * Runs a live view of a P2P camera in a P2PView provided by BaseMonitorActivity, with controls for
 * pan and tilt, hold-to-talk, MP4 recording, screenshots, mute, stream-quality labels and a
 * landscape full-screen mode. onCreate must call initUI before initData, because initUI is where
 * the AudioManager that initData reads is assigned. The recordFlag field is shared by both record
 * buttons, the two exit paths and onDestroy, so any of them can stop a recording that another one
 * started. Every exit path first sets islast and requests an exit snapshot. islast then silences
 * the capture toasts in onCaptureScreenResult, and finish runs only after a 250 ms delay.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CamerDevicesSetActivity;
import com.sylator.xhouse.iot.camera.CameraGwRecordActivity;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.photos.PhotoActivity;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;

import java.io.File;

import util.LoadingDialog2;

public class CameraXMDetailActivity extends BaseMonitorActivity {
    private static String TAG = "CameraGwDetailActivity";
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.img_sound)
    ImageView imgSound;
    @BindView(R.id.img_screenshot)
    ImageView imgScreenshot;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.img_light)
    ImageView img_light;
    @BindView(R.id.img_fullscreen)
    ImageView imgFullscreen;
    @BindView(R.id.tv_fluency)
    TextView tvFluency;
    @BindView(R.id.tv_look_people)
    TextView tv_look_people;
    @BindView(R.id.title_imgbtn_right)
    ImageButton titleImgbtnRight;
    @BindView(R.id.img_sound_f)
    ImageView img_sound_f;
    @BindView(R.id.img_record_top)
    ImageView img_record_top;
    @BindView(R.id.tv_fluency_f)
    TextView tv_fluency_f;
    @BindView(R.id.img_screenshot_top)
    ImageView img_screenshot_top;
    @BindView(R.id.img_voice_top)
    ImageView img_voice_top;
    @BindView(R.id.layout_opt_fullscreen)
    LinearLayout layout_opt_fullscreen;
    @BindView(R.id.layout_ptz_control_top)
    LinearLayout layout_ptz_control_top;
    @BindView(R.id.layout_else)
    LinearLayout layoutElse;
    @BindView(R.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R.id.title_tv_text_top)
    TextView title_tv_text_top;
    @BindView(R.id.view_f)
    View view_f;
    @BindView(R.id.img_ptz_control)
    ImageView img_ptz_control;
    @BindView(R.id.layout_ptz_control)
    LinearLayout layoutPtzControl;
    @BindView(R.id.line_record)
    View line_record;
    @BindView(R.id.line_screenshot)
    View line_screenshot;
    @BindView(R.id.line_voice)
    View line_voice;
    @BindView(R.id.img_talking)
    ImageView img_talking;
    @BindView(R.id.layout_opt)
    LinearLayout layoutOpt;
    @BindView(R.id.title_tv_text)
    TextView titleTvText;
    @BindView(R.id.rl_p2pview)
    RelativeLayout rlP2pview;
    @BindView(R.id.rl_title)
    View rl_title;
    /**
     * Starts as muted, but initData overwrites it from the voice-call stream volume before the
     * user can touch any control.
     */
    private boolean isMute = true;
    private AudioManager manager;
    private boolean mIsLand  = false;
    /**
     * 0 means idle and 1 means a recording is running. Only startMoniterRecoding sets it to 1, and
     * only after starRecoding succeeds. The record buttons, the exit paths and onDestroy all read
     * it.
     */
    private int recordFlag = 0;
    boolean rePlay=false;
    private int primaryUser;
    private String alias,deviceType,callID,callPwd,account,model;
    private Long deviceId;
    private int channelId;
    private OrientationEventListener mOrientationEventListener;
    private VoideModePopWindow mSpinerPopWindow;
    LoadingDialog2 dialog;
    String pathName;
    /**
     * Holds the last orientation reported to onConfigurationChanged. The posted runnable reads it
     * later to choose between full-screen and half-screen scaling.
     */
    private int orientation=Configuration.ORIENTATION_PORTRAIT;
    /**
     * Set only by the two exit paths. Once it is set, onCaptureScreenResult shows no toast for the
     * exit snapshot.
     */
    boolean islast;
    int receive_light_num;
    int lightnum;
    boolean light_status;
    long lignt_endtime;
    long light_starttime;
    boolean isFirst;
    boolean isPtzControl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must run before initUI touches the bound views, and
        // initUI must run before initData, which reads manager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_xm_detail);
        ActivityStackManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initUI();
        checkCamerPermission();
        initData();
    }

    private void initData() {

        // A voice-call volume of zero counts as muted. Both sound icons, the inline one and the
        // full-screen one, are set together so they start in step.
        if(manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)==0){
            isMute=true;
            img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
            imgSound.setImageResource(R.mipmap.img_sound_n);
        }else{
            isMute=false;
            img_sound_f.setImageResource(R.mipmap.camera_sound_open);
            imgSound.setImageResource(R.mipmap.cream_sound);
        }
    }

    private void initUI() {
         // Reads the camera's credentials and labels from the launching intent. A missing string
         // extra stays null, and onClick then ignores every tap.
         alias=getIntent().getStringExtra("alias");
        callID=getIntent().getStringExtra("callID");
        callPwd=getIntent().getStringExtra("callPwd");
        account=getIntent().getStringExtra("account");
        deviceId=getIntent().getLongExtra("deviceId",0);
        deviceType=getIntent().getStringExtra("deviceType");
        model=getIntent().getStringExtra("model");
        primaryUser=getIntent().getIntExtra("primaryUser",0);
        titleTvText.setText(alias);
        title_tv_text_top.setText(alias);
        pView = (P2PView) this.findViewById(R.id.p2pview);
        initP2PView(7, 1);
        // Language type 2 selects the first talkback image and any other type selects the _en
        // variant. The same MultiLanguageUtil also wraps the base context in attachBaseContext.
        if(MultiLanguageUtil.getInstance().getLanguageType()==2){
            img_talking.setImageResource(R.mipmap.camera_talkback_dialog);
        }else {
            img_talking.setImageResource(R.mipmap.camera_talkback_dialog_en);
        }
        // Hold-to-talk: on press, talk is enabled only if RECORD_AUDIO is already granted, and
        // otherwise the permission is requested. On release, talk is always muted again. Any other
        // touch action returns false, so the event is not consumed.
        imgVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://长按开始操作
                        getAudioPermission();
                        img_talking.setVisibility(View.VISIBLE);
                        imgVoice.setImageResource(R.mipmap.camera_voice_select);
                        break;
                    case MotionEvent.ACTION_UP:
                        img_talking.setVisibility(View.GONE);
                        imgVoice.setImageResource(R.mipmap.camera_voice_default);
                        setMute(channelId,true);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Same hold-to-talk logic for the full-screen button. The only difference is that the
        // overlay is shown before the permission check runs.
        img_voice_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://长按开始操作
                        img_talking.setVisibility(View.VISIBLE);
                        img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
                        getAudioPermission();
                        break;
                    case MotionEvent.ACTION_UP:
                        img_talking.setVisibility(View.GONE);
                        img_voice_top.setImageResource(R.mipmap.camer_yuyin);
                        setMute(channelId,true);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        mSpinerPopWindow = new VoideModePopWindow(this);
        // Quality statuses 1 to 3 update the inline label and the full-screen label together. Any
        // other status only closes the popup.
        mSpinerPopWindow.setOnItemClick(new VoideModePopWindow.OnitemClick() {
            @Override
            public void onitemClick(int status) {
                mSpinerPopWindow.dismiss();
                if(status==1){
                    tvFluency.setText(getString(R.string.camera_alarm_video_quality1));
                    tv_fluency_f.setText(getString(R.string.camera_alarm_video_quality1));
                }else if(status==2){
                    tvFluency.setText(getString(R.string.camera_alarm_video_quality2));
                    tv_fluency_f.setText(getString(R.string.camera_alarm_video_quality2));
                }else if(status==3){
                    tvFluency.setText(getString(R.string.camera_alarm_video_quality3));
                    tv_fluency_f.setText(getString(R.string.camera_alarm_video_quality3));
                }
            }
        });

        // Assigned here, after the touch listeners are built. The listeners only run later, so
        // they never see a null manager, and initData runs after this line.
        manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (TextUtils.equals(model,"JW_RF")){
            img_light.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills screenWidth and screenHeigh from the current display metrics. onConfigurationChanged
     * calls it before sizing the portrait player.
     */
    public void getScreenWithHeigh() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeigh = metrics.heightPixels;
    }

    private int screenWidth;
    private int screenHeigh;
    @OnClick({R.id.img_back,R.id.img_record,R.id.img_control_top,R.id.img_fullscreen,R.id.img_images,
            R.id.tv_fluency,R.id.img_play_back,R.id.title_btn_back,R.id.title_imgbtn_right,R.id.img_sound,
            R.id.img_screenshot,R.id.img_light,R.id.img_sound_f,R.id.tv_fluency_f,R.id.img_record_top,
            R.id.img_screenshot_top,R.id.img_ptz_control,R.id.img_play,R.id.btn_up,R.id.btn_up_top,R.id.btn_down,R.id.btn_down_top,
            R.id.btn_left,R.id.btn_left_top,R.id.btn_right,R.id.btn_right_top})
    public void onClick(View view) {
        // If either credential extra is missing, every bound view does nothing, including the back
        // buttons.
        if(callID==null||callPwd==null)return;
        switch (view.getId()){
            // Direction codes passed to native_p2p_control: up is 2, down is 3, left is 0 and
            // right is 1. The inline button and the full-screen button for each direction share
            // one case.
            case R.id.btn_up:
            case R.id.btn_up_top:
                MediaPlayer.getInstance().native_p2p_control(channelId, 2);
                break;
            case R.id.btn_down:
            case R.id.btn_down_top:
                MediaPlayer.getInstance().native_p2p_control(channelId, 3);
                break;
            case R.id.btn_left:
            case R.id.btn_left_top:
                MediaPlayer.getInstance().native_p2p_control(channelId, 0);
                break;
            case R.id.btn_right:
            case R.id.btn_right_top:
                MediaPlayer.getInstance().native_p2p_control(channelId, 1);
                break;
            case R.id.img_ptz_control:
                // isPtzControl starts false, so the first tap hides the full-screen direction pad
                // and returns. The next tap shows it again.
                isPtzControl=!isPtzControl;
                if(isPtzControl){
                    img_ptz_control.setImageResource(R.mipmap.fangxiang_n);
                    layout_ptz_control_top.setVisibility(View.GONE);
                    return;
                }
                img_ptz_control.setImageResource(R.mipmap.fangxiang_p);
                layout_ptz_control_top.setVisibility(View.VISIBLE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.title_btn_back:
                // The exit path matches the Back key: take the exit snapshot, stop any running
                // recording, then finish after 250 ms instead of at once.
                islast=true;
                checkLastPicPermision();
                if(recordFlag==1){
                    P2PHandler.getInstance().stopRecoding(channelId);
                    recordFlag=0;
                    img_record_top.setImageResource(R.mipmap.yduiluxiang);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 250);
                break;
            case R.id.title_imgbtn_right:
                Intent intent7=new Intent(this, CamerDevicesSetActivity.class);
                intent7.putExtra("alias",alias);
                intent7.putExtra("deviceType",deviceType);
                intent7.putExtra("deviceId",deviceId);
                intent7.putExtra("primaryUser",primaryUser);
                intent7.putExtra("callID",callID);
                intent7.putExtra("callPwd",callPwd);
                startActivity(intent7);
                finish();
                break;
            case R.id.img_control_top:
            case R.id.img_light:
                // For the JW_RF model, a tap resets the light counters and the start time, then
                // disables img_light for 1800 ms to block repeat taps. Any other model only flips
                // light_status.
                if(TextUtils.equals(model,"JW_RF")){
                    lightnum=0;
                    light_status=false;
                    isFirst=true;
                    light_starttime=System.currentTimeMillis();
                    img_light.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            img_light.setEnabled(true);
                        }
                    },1800);
                }else {
                    light_status=!light_status;
                }
                break;
            case R.id.tv_fluency_f: {
                // The popup takes the label's width and opens above it. For example, a label whose
                // top edge is at y = 1000 with a height of 60 places the popup at y = 1000 − 60 −
                // 300 = 640.
                mSpinerPopWindow.setWidth(tv_fluency_f.getWidth());
                int[] loc_int = new int[2];
                tv_fluency_f.getLocationOnScreen(loc_int);//获取控件的x,y的位置
                mSpinerPopWindow.showAtLocation(tv_fluency_f, Gravity.NO_GRAVITY,
                        loc_int[0], loc_int[1] - tv_fluency_f.getHeight() - 300);
                break;
            }
            case R.id.img_record_top:
                // startMoniterRecoding sets recordFlag to 1 only on success, so the icon changes
                // only when recording really started. A failure leaves the idle icon and shows a
                // toast.
                if(recordFlag==0){
                    startMoniterRecoding();
                    if(recordFlag==1){
                        img_record_top.setImageResource(R.mipmap.recording);
                    }
                }else {
                    P2PHandler.getInstance().stopRecoding(channelId);
                    recordFlag=0;
                    img_record_top.setImageResource(R.mipmap.yduiluxiang);
                }
                break;
            case R.id.img_screenshot_top:
                checkSDPermision();
                break;
            case R.id.img_sound_f:
                changeMuteStatef();
                break;
            case R.id.img_sound:
                changeMuteState();
                break;
            case R.id.img_fullscreen:
                // Forces landscape and switches to the full-screen control set. The matching
                // layout resize then happens in onConfigurationChanged when the orientation change
                // arrives.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mIsLand=true;
                setHalfScreen(false);
                rl_title.setVisibility(View.GONE);
                view_f.setVisibility(View.VISIBLE);
                layoutElse.setVisibility(View.GONE);
                layoutOpt.setVisibility(View.GONE);
                layout_top.setVisibility(View.VISIBLE);
                layout_opt_fullscreen.setVisibility(View.VISIBLE);
                layout_ptz_control_top.setVisibility(View.VISIBLE);

                break;
            case R.id.img_screenshot:
                checkSDPermision();
                break;
            case R.id.img_images:
                // Opens the gallery on the per-account folder that checkSDPermision creates, then
                // closes this screen.
                String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "SylatorCameraImgs" + File.separator + account;
                Intent intent=new Intent(this, PhotoActivity.class);
                intent.putExtra("imgsPath",path);
                startActivity(intent);
                finish();
                break;
            case R.id.img_play_back:
                Intent intent2=new Intent(this, CameraGwRecordActivity.class);
                intent2.putExtra("callID",callID);
                intent2.putExtra("callPwd",callPwd);
                startActivity(intent2);
                break;
            case R.id.tv_fluency: {
                // Same popup placement as the full-screen label, but measured from the inline
                // label.
                mSpinerPopWindow.setWidth(tvFluency.getWidth());
                int[] loc_int = new int[2];
                tvFluency.getLocationOnScreen(loc_int);//获取控件的x,y的位置
                mSpinerPopWindow.showAtLocation(tvFluency, Gravity.NO_GRAVITY,
                        loc_int[0], loc_int[1] - tvFluency.getHeight() - 300);
                break;
            }
            case R.id.img_record:
                // Same toggle as img_record_top, but it updates the inline record icon. Both
                // buttons share recordFlag, so either one can stop a recording that the other
                // started.
                if(recordFlag==0){
                    startMoniterRecoding();
                    if(recordFlag==1){
                        imgRecord.setImageResource(R.mipmap.camera_record_select);
                    }
                }else {
                    P2PHandler.getInstance().stopRecoding(channelId);
                    recordFlag=0;
                    imgRecord.setImageResource(R.mipmap.camera_record);
                }
                break;
        }
    }

    /**
     * Takes a user screenshot only when external storage is mounted or shared. Otherwise it throws
     * NoSuchFieldException, which goes straight to the no-card toast.
     */
    private void checkSDPermision() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)||
                    Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "SylatorCameraImgs" + File.separator + account;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name uses seconds, not milliseconds. For example, a clock reading of
                // 12,345,678 ms gives a name of callID + "_gg_12345" + ".png".
                String nowtime = String.valueOf(System.currentTimeMillis() / 1000);
                String fileName = callID + "_gg_" + nowtime;
                pathName = fileName + ".png";
                captureScreen(-1);
            } else {
                throw new NoSuchFieldException("sd卡");
            }
        }catch ( NoSuchFieldException   |NullPointerException  e){
            Toast.makeText(this, getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Exit snapshot. The file name is the fixed callID + "_img.png", so each exit from the same
     * camera reuses one name instead of adding a timestamped file.
     */
    private void checkLastPicPermision() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)||
                    Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "SylatorCameraImgs" + File.separator ;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String nowtime = String.valueOf(System.currentTimeMillis() / 1000);
                pathName = callID + "_img.png";
                captureScreen(-1);
            } else {
                throw new NoSuchFieldException("sd卡");
            }
        }catch ( NoSuchFieldException   |NullPointerException  e){
            Toast.makeText(this, getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stores the new orientation so the runnable posted at the end can branch on it after the
        // layout pass.
        orientation = newConfig.orientation;
        Log.e("dxsTest",  "config:"+ newConfig.orientation);

        Log.i(TAG, "onConfigurationChanged pViewType:"+pView.getType()+ "; pView scale:"+pView.getScale());
        // Landscape lets the player container fill its parent. Portrait restores a 16:9 box sized
        // from the screen width.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setHalfScreen(false);
            layoutElse.setVisibility(View.GONE);
            isFullScreen = true;
            LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            rlP2pview.setLayoutParams(linearparams);
        } else {
            setHalfScreen(true);
            layoutElse.setVisibility(View.VISIBLE);
            if(isFullScreen) {
                isFullScreen = false;
                pView.halfScreen(channelId);
            }
            getScreenWithHeigh();
            // Integer 16:9 height. For example, a width of 1080 gives 1080 × 9 / 16 = 607.
            int mHeight = screenWidth * 9/16;
            LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearparams.height = mHeight;
            rlP2pview.setLayoutParams(linearparams);
        }

        // Posting to pView defers the scaling until after the new layout params are applied, so
        // the logged width and height and the scaling calls see the resized view.
        pView.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "pView width:" + pView.getWidth()+"; pView Height:"+ pView.getHeight());

                if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    screenScale();
                } else {
                    pView.halfScreen(channelId);
                }
                pView.setOritation(channelId, newConfig.orientation);
            }
        });

    }

    /*
     * UI界面控制函数
     */
    private void screenScale(){
        // A view of type 1 with a scale of 0 goes to half screen. A type 1 view with any other
        // scale goes full screen, and so does any view of another type.
        if(pView.getType() == 1) {
            if(pView.getScale() == 0) {
                setIsLand(true);
                isFullScreen = false;
                pView.halfScreen(channelId);
            }else {
                // 横屏
                setIsLand(false);
                isFullScreen = true;
                pView.fullScreen(channelId);
            }
        } else {
            // 横屏
            setIsLand(false);
            isFullScreen = true;
            pView.fullScreen(channelId);
        }
    }

    /**
     * Builds an MP4 path under the app's own external files directory, unlike screenshots, which
     * go under the shared external storage root. It then starts recording through starRecoding.
     */
    public void startMoniterRecoding(){
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)||
                    Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                String path = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + account;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String nowtime = String.valueOf(System.currentTimeMillis() / 1000);
                String fileName = callID + "_gg_" + nowtime;
                // Unlike the screenshot name, this is a full path, because starRecoding splits it
                // at the last separator to get the folder.
                pathName = file.getPath()+ File.separator+fileName + ".mp4";
            } else {
                throw new NoSuchFieldException("sd卡");
            }
        }catch ( NoSuchFieldException   |NullPointerException  e){
            Toast.makeText(this, getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }catch (Exception e){

        }
        // recordFlag becomes 1 only here, and only when starRecoding returns true. Callers test
        // the flag right after this call to decide which icon to show.
        if (starRecoding(pathName)) {
            recordFlag=1;
            Toast.makeText(this,R.string.camera_detail_txt_normal_recoding,Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,R.string.camera_detail_txt_init_recoder_fail,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Full-screen mute toggle. Muting sets the music stream to 0. Unmuting sets it to the stream's
     * maximum, not to an earlier level, and both icons are updated.
     */
    private void changeMuteStatef(){
        isMute=!isMute;
        if(manager!=null){
            if(isMute){
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);//设置为0
                img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
                imgSound.setImageResource(R.mipmap.img_sound_n);
            }else {
                final int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取最大音量
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);//设置为最大音量
                img_sound_f.setImageResource(R.mipmap.camera_sound_open);
                imgSound.setImageResource(R.mipmap.cream_sound);
            }
        }
    }

    /**
     * Inline mute toggle. It flips isMute, but a voice-call volume of 0 forces muted. Unmuting
     * copies the voice-call level into the music stream; for example, a voice-call volume of 5
     * sets music to 5.
     */
    private void changeMuteState(){
        Log.e("到这",isMute+"");
        isMute=!isMute;
        if(manager!=null){
            int nA=manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);//通话音量值
            if(nA==0){
                isMute=true;
            }
            if(isMute){
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);//设置为0
                imgSound.setImageResource(R.mipmap.img_sound_n);
                img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
            }else {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, nA, 0);
                imgSound.setImageResource(R.mipmap.cream_sound);
                img_sound_f.setImageResource(R.mipmap.camera_sound_open);
            }
        }
    }

    /**
     * Request code 34 is also used for the audio request. onRequestPermissionsResult only logs
     * each result, so the code never separates the two. The toast appears as soon as the request
     * is made, before the user answers.
     */
    private void checkCamerPermission(){
        //判断是否具有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.CAMERA
                    }, 34);
            Toast.makeText(this, getString(R.string.camera_detail_txt_no_permissions), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When the permission is granted, this turns talk on. When it is not, it only asks, so talk
     * does not start for this press. The release handler still mutes on the next ACTION_UP.
     */
    private void getAudioPermission() {
        //判断是否具有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO
                    }, 34);
        } else {
            setMute(channelId,false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs one line per requested permission, granted or refused. No other state changes here.
        for(int i = 0;i < grantResults.length;i++){
            if(grantResults[i]==PackageManager.PERMISSION_GRANTED){
                Log.d("",permissions[i]+"已授权");
            }else{
                Log.d("",permissions[i]+"拒绝授权");
            }
        }
    }

    @Override
    protected void onStop() {
        // Leaving the screen in any way ends the activity, which leads to onDestroy and its
        // recording stop.
        finish();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops a recording that is still running, so a recording is not left open when the
        // activity ends by any route.
        if(recordFlag==1){
            P2PHandler.getInstance().stopRecoding(channelId);
        }
        super.onDestroy();
    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    @Override
    protected void turnCamera() {

    }

    @Override
    protected void onCaptureScreenResult(boolean bComplete, int channelID, boolean isGwType) {
        // Toasts are shown only for user screenshots. After either exit path sets islast, both
        // success and failure stay silent.
        if(!islast){
            if(bComplete){
                Toast.makeText(this,R.string.camera_detail_txt_screen_s,Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this,R.string.camera_detail_txt_screen_f,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onGoFront() {

    }

    @Override
    protected void onGoBack() {

    }

    @Override
    protected void onVideoPTS(long l) {

    }

    @Override
    protected void onExit() {

    }

    @Override
    protected void onP2PViewSingleTap() {

    }

    @Override
    protected void onP2PViewFilling() {

    }

    @Override
    protected void native_p2p_control(int i) {

    }

    /**
     * Returns false for an empty path, or when the last separator is at index 0 or missing. For
     * example, "a.mp4" gives −1 and "/a.mp4" gives 0. Otherwise it creates the folder and starts
     * the recorder.
     */
    public boolean starRecoding(String file_path){
        try {
            if (TextUtils.isEmpty(file_path))
                return false;
            if (file_path.lastIndexOf(File.separator) <= 0)
                return false;
            String dirPath = file_path.substring(0, file_path.lastIndexOf(File.separator));
            if (TextUtils.isEmpty(dirPath))
                return false;
            File dir = new File(dirPath);
            if (!dir.exists())
                dir.mkdirs();
            MediaPlayer.getInstance().setAVFilePath(file_path);
            int rlt = MediaPlayer.getInstance().startRecoder(channelId);
            // A result of 1 from startRecoder counts as success. Only then is AV data reception
            // turned on. Any other value, or any exception, returns false and leaves recordFlag
            // unchanged.
            if (rlt == 1) {
                setRecvAVDataEnable(true);
                return true;
            }
        } catch (Exception e){
            Log.e("errorcatcher", e.toString());
            return false;
        }
        return false;
    }

    public void setRecvAVDataEnable(boolean recv)
    {
        MediaPlayer.getInstance()._SetRecvAVDataEnable(recv);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys step STREAM_MUSIC by one unit, and volume down stops at 0. Back takes an
        // exit snapshot and then finishes; other keys fall through to the default handling.
        int volumAdjiust = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_UP:
                manager.setStreamVolume(AudioManager.STREAM_MUSIC,(volumAdjiust+1),0);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (volumAdjiust>0){
                    volumAdjiust-=1;
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC,volumAdjiust,0);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Same exit sequence as title_btn_back, including the 250 ms delay before finish.
                // Returning true stops the default Back handling from finishing the activity at
                // once.
                islast=true;
                checkLastPicPermision();
                if(recordFlag==1){
                    P2PHandler.getInstance().stopRecoding(channelId);
                    recordFlag=0;
                    img_record_top.setImageResource(R.mipmap.yduiluxiang);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 250);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Creates a new LoadingDialog2 on each call and keeps only the latest one in dialog, so
     * hindProDialog can dismiss only that one.
     */
    public void showProDialog() {
        //创建一个 progressDialog
        dialog = LoadingDialog2.create(CameraXMDetailActivity.this);
        dialog.setMessage(getString(R.string.foot_view_loading));
        dialog.show();
    }


    public void hindProDialog(){
        // Does nothing if showProDialog never ran.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with MultiLanguageUtil before any resources load, so getString
        // calls throughout this activity resolve in the language the app selected.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

}
