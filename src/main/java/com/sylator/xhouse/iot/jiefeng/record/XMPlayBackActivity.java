/*
 * Playback screen for one recording. onCreate reads an optional RecordFile from the nested
 * "recordFile" bundle, the length from "file_time" and the device id. It asks for camera
 * permission if it is missing, shows the total length and a loading dialog, then calls toggleMute
 * once. onClick dispatches on view id to switch between a portrait layout and a landscape
 * full-screen layout, close the screen, toggle sound, or flip the play/stop icon. isMute and
 * isPlay hold the state those toggles share, and this class dismisses the loading dialog only from
 * onDestroy.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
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
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.a.LogAndViewSteps;
import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.RecordFile;
import app.compat.PermissionCompat;

import java.util.ArrayList;
import java.util.List;

import util.LoadingDialog2;

public class XMPlayBackActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_play;
    ImageButton titleBtnBack;
    TextView titleTvText;
    TextView title_tv_text_top;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    ImageView imgVoice;
    ImageView img_back;
    View lineScreenshot;
    TextView imgScreenshotTop;
    ImageView imgFullScreen;
    LinearLayout layoutOpt;
    TextView tvDate;
    TextView tvPlayTime;
    TextView tv_alltime;
    RelativeLayout layout_top;
    private  String deviceId;
    private String devicePwd;
    View ll_title;
    /**
     * Null when the intent carries no "recordFile" bundle; filename then stays null too.
     */
    private RecordFile recordFile;
    private int count = 0;
    public List<RecordFile> items = new ArrayList<>();
    private boolean mIsLand = false;
    private Handler mHandler = new Handler();
    private OrientationEventListener mOrientationEventListener;
    String filename;
    /**
     * Defaults to 0 when the extra is missing, so the total-length label then shows a formatted
     * zero.
     */
    int file_time;
    LoadingDialog2 dialog;
    /**
     * Starts false, so the first tap on the play button sets it true and shows the stop icon.
     */
    boolean isPlay  ;
   LinearLayout ll_bottom;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmplay_back);
        img_play = (ImageView) findViewById(R.id.img_play);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        title_tv_text_top = (TextView) findViewById(R.id.title_tv_text_top);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgVoice = (ImageView) findViewById(R.id.img_voice);
        img_back = (ImageView) findViewById(R.id.img_back);
        lineScreenshot = (View) findViewById(R.id.line_screenshot);
        imgScreenshotTop = (TextView) findViewById(R.id.img_screenshot_top);
        imgFullScreen = (ImageView) findViewById(R.id.img_full_screen);
        layoutOpt = (LinearLayout) findViewById(R.id.layout_opt);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        layout_top = (RelativeLayout) findViewById(R.id.layout_top);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvPlayTime = (TextView) findViewById(R.id.tv_play_time);
        tv_alltime = (TextView) findViewById(R.id.tv_alltime);
        ll_title = findViewById(R.id.ll_title);
        img_play.setOnClickListener(this);
        imgVoice.setOnClickListener(this);
        imgFullScreen.setOnClickListener(this);
        img_back.setOnClickListener(this);
        titleBtnBack.setOnClickListener(this);
        Bundle record = getIntent().getBundleExtra("recordFile");
        // The RecordFile sits inside a nested bundle under key "file", so the outer bundle is
        // checked for null before it is read.
        recordFile = record == null ? null : (RecordFile) record.getSerializable("file");
        file_time = getIntent().getIntExtra("file_time", 0);
         deviceId =getIntent().getStringExtra("deviceId");
        // A result other than 0 (PERMISSION_GRANTED) means camera access is missing. The toast
        // appears at once, before the user has answered the request with code 34.
        if (ContextCompat.checkSelfPermission(XMPlayBackActivity.this, Manifest.permission.CAMERA) != 0) {
            PermissionCompat.requestPermissionsFiltered(XMPlayBackActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 34);
            Toast.makeText(XMPlayBackActivity.this, R.string.camera_detail_txt_no_permissions,
                    Toast.LENGTH_SHORT).show();
        }
        tv_alltime.setText(ValueAndMediaSteps.formatMinutesSeconds(file_time));
        if (recordFile != null) {
            filename = recordFile.getName();
        }

        // The dialog stays up after onCreate; in this class only onDestroy dismisses it.
        showProDialog();
        titleTvText.setText(getString(R.string.camera_playback));
        title_tv_text_top.setText(getString(R.string.camera_playback));
        Log.e("dddd11","11111");
        Log.e("dddd22","11111");
        img_play.setImageResource(R.mipmap.camera_state_play);
        System.currentTimeMillis();
        // isMute starts true, so this first call flips it to false and sets media volume to
        // maximum. The screen therefore opens with sound on.
        toggleMute();
    }
    Boolean isScreen;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Full screen forces landscape and hides the title, bottom bar and full-screen button. It
        // then shows layout_top, whose img_back reverses each of these steps.
        if (id == R.id.img_full_screen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ll_title.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                imgFullScreen.setVisibility(View.GONE);
                layout_top.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_back) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ll_title.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                layout_top.setVisibility(View.GONE);
                 imgFullScreen.setVisibility(View.VISIBLE);
        } else if (id == R.id.title_btn_back) {
              finish();
        } else if (id == R.id.img_voice) {
                toggleMute();
        } else if (id == R.id.img_play) {
                // Only the icon follows this flag here; nothing else in this class reads isPlay.
                isPlay =!isPlay;
                if(!isPlay){
                    img_play.setImageResource(R.mipmap.camera_state_play);
                }else{
                    img_play.setImageResource(R.mipmap.camera_state_stop);
                }
        }
    }
    boolean isMute  =true;

    /**
     * Changes the device-wide STREAM_MUSIC volume, not a per-player level. Flag 0 shows no system
     * volume UI. Unmuting always sets the maximum, whatever the level was before.
     */
    public final void toggleMute() {
        isMute = !isMute;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // If the audio service is unavailable, isMute has still flipped, but neither the volume
        // nor the icon changes.
        if (audioManager != null) {
            if (isMute) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                imgVoice.setImageResource(R.mipmap.camera_sound_mute);
            } else {
                // 设置成最大音量
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                imgVoice.setImageResource(R.mipmap.camera_sound_open);
            }

        }
    }
    @Override
    public final void showProDialog(){
        // Each call creates a new dialog and overwrites the field, so only the latest one can
        // later be dismissed through it.
        dialog= LoadingDialog2.create(this);
        LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
        dialog.show();
    }
    @Override
    public final void hindProDialog(){
        // The null check lets this run even if showProDialog was never called.
        if (dialog!=null)
            dialog.dismiss();

    }

    /**
     * The dialog is this screen's own field, which BaseActivity.onDestroy does not see, so it is
     * dismissed here.
     */
    @Override
    public final void onDestroy() {
        hindProDialog();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and returns true, which consumes the event so the superclass
        // never sees it; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
