/*
 * Plays back one recorded file from a P2P camera inside a video view, with seek bar, play/pause,
 * mute and full-screen controls. onCreate reads the device and file from the intent, registers the
 * broadcast receiver, shows a loading dialog and opens a playback channel whose id, kept in
 * channelId, is used by every later control call. When the ready broadcast arrives, the dialog
 * closes, the view starts and a once-a-second handler loop advances the seek bar and time label
 * while playback is not paused. Seeking, pausing and resuming go through
 * MediaPlayer.iRecFilePlayingControl on that channel, and onDestroy stops the loop and releases
 * the channel.
 */
package com.sylator.xhouse.iot.camera;

import androidx.core.content.ContextCompat;

import app.compat.PermissionCompat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.a.LogAndViewSteps;
import cn.jpush.android.x.CameraReceivers;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.p2p.core.BasePlayBackActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;

import java.util.ArrayList;
import java.util.List;

import util.LoadingDialog2;

public class PlayBackActivity extends BasePlayBackActivity implements View.OnClickListener{
    private int count = 0;
    private String deviceId;
    /**
     * Playback channel returned by playbackConnect in onCreate; the receiver, every control call
     * and onDestroy use it.
     */
    private int channelId;
    /**
     * Bound to the same view id as the inherited pView that initp2pView assigns; the receiver and
     * view calls go through pView.
     */
    P2PView pview;
    private RecordFile recordFile;
    private String devicePwd;
    public List<RecordFile> items = new ArrayList<>();
    private boolean mIsLand = false;
    ImageView imgFullScreen;
    private OrientationEventListener mOrientationEventListener;
    public static String P2P_ACCEPT = "com.sylator.P2P_ACCEPT";
    public static String P2P_READY = "com.sylator.P2P_READY";
    public static String P2P_REJECT = "com.sylator.P2P_REJECT";
    public static String P2P_LIGHT = "com.sylator.LIGHT";
    View ll_title;
    TextView title_tv_text_top;
    RelativeLayout layout_top;
    private Handler mHandler = new Handler();
    ImageView img_play;
    SeekBar sbVoide;
    View line_screenshot;
    LinearLayout ll_bottom;
    String filename;
    ImageView img_voice;
    /**
     * Recording length from the intent extra file_time, 0 if absent; it is the seek bar maximum
     * and the bound on currtime.
     */
    int file_time;
    TextView tv_play_time;

    ImageView img_back;
    TextView tv_date;
    TextView tv_alltime;
    boolean isFirst;
    TextView img_screenshot_top;
    /**
     * True while paused: onClick flips it, and changePro only advances the time while it is false.
     */
    boolean isPlay;
    ImageButton title_btn_back;
    TextView title_tv_text;
    Button title_btn_right;
    LinearLayout layout_opt;
    ImageButton title_imgbtn_right;
    LoadingDialog2 dialog;
    Boolean isScreen;
    /**
     * Elapsed position, increased by one each second by changePro and reset to the seek bar
     * position by jumpRecode.
     */
    int currtime;
    /**
     * Starts true because initdata toggles it once, so the screen opens unmuted at full media
     * volume.
     */
    boolean isMute = true;

    /** 定义广播接收者 */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Handles the three actions added in regFilter. ACCEPT expects an int array extra "type"
        // with at least two entries, window type at index 0 and scale at index 1, then switches
        // the view to the channel and starts audio. READY closes the loading dialog, starts the
        // view and begins the progress loop. REJECT only closes the dialog.
        public void onReceive(Context context, Intent intent) // 这个函数就是当onReceive这个函数接收到广播的时候就会在这里执行，首先你要判断你接收到的是哪一个广播（通过Intent中的信息）
        {
            if (intent.getAction().equals(P2P_ACCEPT)) {
                int[] result = intent.getIntArrayExtra("type");
                pView.setType(result[0]);// 更换窗口
                pView.setScale(result[1]);// 保持画面
                pView.changeWindow(channelId);
                Log.e("dxsTest", "监控数据接收:" + deviceId);
                //这里是打开音频的地方 
                P2PHandler.getInstance().openAudioAndStartPlaying(channelId, 2);
            } else if (intent.getAction().equals(P2P_READY)) {
                Log.e("dxsTest", "监控准备,开始监控" + deviceId);
                hindProDialog();

                pView.sendStartBrod(channelId);

                changePro();

            } else if (intent.getAction().equals(P2P_REJECT)) {

                hindProDialog();

            }
        }
    };


    /**
     * Must run after the views are bound in onCreate, since it writes both title TextViews; it
     * assigns the inherited pView before calling the base initP2PView.
     */
    public void initp2pView() {
        Log.e("dddd11","000");
        pView = (P2PView) this.findViewById(R.id.pview);
        super.initP2PView(7,1);
        pView.halfScreen(channelId);
        Log.e("dddd11","22");
        title_tv_text.setText(getString(R.string.camera_playback));
        Log.e("dddd11","333");
        title_tv_text_top.setText(getString(R.string.camera_playback));



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        // The intent must carry a bundle named recordFile holding a Serializable under file;
        // without it the cast line below throws a NullPointerException.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        // 获取上个页面传递的参数
        recordFile = (RecordFile) getIntent().getBundleExtra("recordFile").getSerializable("file");
        deviceId = getIntent().getStringExtra("deviceId");
        devicePwd = getIntent().getStringExtra("devicePwd");
        file_time = getIntent().getIntExtra("file_time",0);


        sbVoide = findViewById(R.id.sb_voide);
        img_play =  findViewById(R.id.img_play);
        pview = (P2PView) this.findViewById(R.id.pview);

        title_btn_back = findViewById(R.id.title_btn_back);
        title_tv_text = findViewById(R.id.title_tv_text);
        title_tv_text_top = findViewById(R.id.title_tv_text_top);
        title_imgbtn_right = findViewById(R.id.title_imgbtn_right);
        title_btn_right = findViewById(R.id.title_btn_right);
        img_voice = findViewById(R.id.img_voice);
        img_back = findViewById(R.id.img_back);
        line_screenshot = findViewById(R.id.line_screenshot);
        img_screenshot_top = findViewById(R.id.img_screenshot_top);
        imgFullScreen = (ImageView) this.findViewById(R.id.img_full_screen);
        layout_opt = findViewById(R.id.layout_opt);
        ll_bottom= findViewById(R.id.ll_bottom);
        layout_top = findViewById(R.id.layout_top);
        tv_date = findViewById(R.id.tv_date);
        tv_play_time = findViewById(R.id.tv_play_time);
        tv_alltime = findViewById(R.id.tv_alltime);
        ll_title = findViewById(R.id.ll_title);

        // The receiver is registered before playbackConnect below, so READY and ACCEPT broadcasts
        // for the new channel already have a listener.
        regFilter();
        initp2pView();
        checkCamerPeormission();

        // file_time is both the total-time label and the seek bar maximum, so seek progress and
        // currtime share its unit.
        tv_alltime.setText(ValueAndMediaSteps.formatMinutesSeconds(file_time));
        sbVoide.setMax(file_time);
        //connect
        filename = recordFile.getName();
        showProDialog();
        // The returned id becomes channelId for all later calls; the device id is passed twice and
        // the last argument is the seek bar progress times 18.
        channelId=  P2PHandler.getInstance().playbackConnect(deviceId,deviceId,devicePwd,filename,recordFile.getPosition(),0,0,
                896,
                896,
                0,0,sbVoide.getProgress()*18);
        sbVoide.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("dddd11","bbbb");
                // Runs for user drags and for the setProgress calls in changePro alike, keeping
                // the time label in step with the bar.
                tv_play_time.setText(ValueAndMediaSteps.formatMinutesSeconds(progress));

                Log.e("dddd11","cccc");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
               // Seeks two units before the released position; for example, releasing at 60
               // requests 58, and jumpRecode then sets currtime back to 60.
               jumpRecode(seekBar.getProgress()-2);

            }
        });
        // initdata toggles mute once; because isMute starts true, this sets full media volume.
        initdata();
        findViewById(R.id.img_play).setOnClickListener(this);
        findViewById(R.id.img_voice).setOnClickListener(this);
        findViewById(R.id.img_full_screen).setOnClickListener(this);
        findViewById(R.id.title_btn_back).setOnClickListener(this);

    }
    private void checkCamerPeormission(){

        // The toast shows as soon as the request is made, before the user has answered it.
        if (ContextCompat.checkSelfPermission(PlayBackActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissionsFiltered(PlayBackActivity.this, new String[]{Manifest.permission.CAMERA}, 34);
            Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each call posts a runnable that reposts itself every 1000 ms until onDestroy clears the
     * handler. While not paused, it adds one to currtime and moves the bar and label only while
     * currtime stays below file_time; with file_time 30, for example, the bar stops at 29 while
     * currtime keeps counting.
     */
    private void changePro(){
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                if(!isPlay){
                    currtime ++;
                    if(currtime < file_time){
                        sbVoide.setProgress(currtime);
                        tv_play_time.setText(ValueAndMediaSteps.formatMinutesSeconds(currtime));
                    }
                }

                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }

    private void initdata(){
        Log.e("dddd11","11111");

        Log.e("dddd22","11111");
        // Shows the playing icon because playback begins unpaused, with isPlay false.
        img_play.setImageResource(R.mipmap.camera_state_play);
        long time = System.currentTimeMillis();
        changeMuteState();




    }

    @Override
    public void onVideoPTS(final long ts) {


    }

    @Override
    public void onDestroy() {
        // 去掉广播注册
        this.unregisterReceiver(mReceiver);
        // Removing all callbacks stops the changePro loop, which would otherwise keep reposting
        // and writing to views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // Releases the playback channel opened in onCreate.
        P2PHandler.getInstance().finish(channelId);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed here; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCaptureScreenResult(boolean isSuccess, int nWidth, boolean bFirst) {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onGoBack() {

    }

    @Override
    public void onGoFront() {

    }

    @Override
    public void onP2PViewSingleTap() {

    }

    public void showProDialog() {
        // Creates a new dialog on each call and keeps only the latest in dialog, which is the one
        // hindProDialog dismisses.
        dialog = LoadingDialog2.create(this);
        LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
        dialog.show();
    }
    public void hindProDialog() {
        // dialog is null until showProDialog has run, so this does nothing before then.
        if (dialog != null) {
            dialog.dismiss();
        }

    }
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if(id == R.id.img_play){
            // isPlay true means paused: switching to false resumes with control code 3 and the
            // play icon, and switching to true pauses with code 2 and the stop icon.
            isPlay = !isPlay;
            if(!isPlay){
                startPlayBackRecode();
                img_play.setImageResource(R.mipmap.camera_state_play);
            }else {
                pausePlayBackRecode();
                MediaPlayer.iRecFilePlayingControl(channelId, 2, 0,"test".getBytes());
                img_play.setImageResource(R.mipmap.camera_state_stop);
            }



        }else if(id == R.id.img_back){
            // Leaves full screen by reversing the img_full_screen branch: portrait orientation,
            // title and bottom bars shown, top overlay hidden.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ll_title.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            layout_top.setVisibility(View.GONE);
            imgFullScreen.setVisibility(View.VISIBLE);
        }else if(id ==R.id.img_voice){
            changeMuteState();
        }else if(id ==R.id.title_btn_back){
            finish();
        }else if(id ==R.id.img_full_screen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ll_title.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            imgFullScreen.setVisibility(View.GONE);
            layout_top.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getActivityInfo_2(){
        return 33;
    }
    private void changeMuteState() {
        // Toggles first, so isMute already holds the new state below; for example, going from true
        // to false raises STREAM_MUSIC to its maximum.
        isMute = !isMute;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            if (isMute) {
                // Flags 0 change the device-wide media stream volume without showing the system
                // volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                        0);
                img_voice.setImageResource(R.mipmap.camera_sound_mute);

            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        0);
                img_voice.setImageResource(R.mipmap.camera_sound_open);

            }
        }

    }


    public boolean startPlayBackRecode(){
        // Sends control code 3 with the bytes of "test" as payload; the result is true only when
        // the native call returns 1.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, 3, 0, "test".getBytes());
        return ret == 1;
    }

    public boolean pausePlayBackRecode(){
        // Same call as startPlayBackRecode but with control code 2.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, 2, 0, "test".getBytes());
        return ret == 1;
    }

    public void regFilter() {
        // 注册广播
        // 实例化过滤器；
        IntentFilter intentFilter = new IntentFilter();
        // 添加过滤的Action值；
        intentFilter.addAction(P2P_REJECT);
        intentFilter.addAction(P2P_ACCEPT);
        intentFilter.addAction(P2P_READY);
        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            CameraReceivers.registerForPlayBack(this, mReceiver, intentFilter);
        }else {
            this.registerReceiver(mReceiver, intentFilter);
        }
    }

    public boolean next(String type,int startTime){
        // Control code 5 with the given start time and the type string's bytes as payload; the
        // result is true only when the call returns 1.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, 5, startTime, type.getBytes());
        return ret == 1;
    }

    public boolean previous(String type,int startTime){
        // Same as next but with control code 6.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, 6, startTime, type.getBytes());
        return ret == 1;
    }


    public boolean jumpRecode(int time){
        // Control code 4 seeks to time; currtime is then taken from the bar, not from time, so the
        // tick loop continues from the shown position.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, 4, time, "test".getBytes());
        currtime = sbVoide.getProgress();
        return ret == 1;
    }



}
