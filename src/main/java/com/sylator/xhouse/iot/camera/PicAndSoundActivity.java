/*
 * Shows and edits a networked camera's picture and sound settings: image reversal, alarm recording
 * quality, video volume and the NTSC/PAL video format. onCreate binds the views, registers
 * mReceiver, wires the listeners, and then asks the device for its current values through
 * P2PHandler. The device's replies arrive as broadcasts carrying the action strings declared here,
 * and mReceiver copies them into the widgets. User changes go back out through P2PHandler setters,
 * keyed by the callID and callPwd taken from the launching intent.
 */
package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.ToastAndStatusSteps;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.p2p.core.P2PHandler;

public class PicAndSoundActivity extends BaseActivity {
    TextView titleTvText;
    CheckBox cbSwitch;
    TextView tvProgress;
    SeekBar sbVoide;
    TextView tvRecodeQualityProgress;
    SeekBar sbRecordQuality;
    TextView tvVideoType;
    LinearLayout layoutType;
    /**
     * Device id and password read from the launching intent; every P2PHandler call uses them, and
     * they are forwarded to the format picker.
     */
    String callID;
    String callPwd;
    /**
     * Set once the first quality broadcast has moved the quality bar; later quality broadcasts are
     * logged but leave the bar where it is.
     */
    boolean isFirst;
    /**
     * Action strings of the broadcasts this screen handles; regFilter adds all seven to the
     * receiver's filter.
     */
    public static String P2P_ALARM_PIC_ROATE = "com.sylator.pic_roate";
    public static String P2P_ALARM_PIC_ROATE_STATUS = "com.sylator.pic_roate_status";
    public static String P2P_ALARM_PIC_ROATE_SUCCESS = "com.sylator.pic_roate.success";
    public static String P2P_ALARM_RECORD_QUALITY = "com.sylator.alarm.recored_quality";
    public static String P2P_ALARM_VOIDE_NUM = "com.sylator.alarm.viode.num";
    public static String P2P_ALARM_VOIDE_TYPE = "com.sylator.alarm.viode.type";
    public static String P2P_ALARM_VOIDE_STATUS = "com.sylator.alarm.viode.status";
    /**
     * Latest raw progress of the volume bar, converted to a device level only when the user
     * releases the bar.
     */
    int vodieNum;
    /**
     * Current format label, "NTSC" or "PAL", set from a broadcast or from the picker's result and
     * sent to the picker as its starting value.
     */
    String type;
    /**
     * Quality level derived from the quality bar's progress and sent to the device on release.
     */
    int voideQuality;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    public void initData() {
        // Both requests are answered asynchronously by broadcasts that mReceiver turns into widget
        // state.
        P2PHandler.getInstance().getNpcSettings(callID, callPwd, 0);
        P2PHandler.getInstance().getVideoQuality(callID, callPwd, 0);

    }

    public void initViews() {
        titleTvText.setText(getResources().getString(R.string.picture_and_sound));

        sbRecordQuality.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Buckets progress into 20-point steps, e.g. progress 45 gives level 2; a progress
                // of 100 gives 5, which matches no branch and leaves the label unchanged.
                voideQuality = progress / 20;
                if (voideQuality == 0) {
                    tvRecodeQualityProgress.setText(getResources().getString(R.string.camera_alarm_video_quality0));
                } else if (voideQuality == 1) {
                    tvRecodeQualityProgress.setText(getResources().getString(R.string.camera_alarm_video_quality1));
                } else if (voideQuality == 2) {
                    tvRecodeQualityProgress.setText(getResources().getString(R.string.camera_alarm_video_quality2));
                } else if (voideQuality == 3) {
                    tvRecodeQualityProgress.setText(getResources().getString(R.string.camera_alarm_video_quality3));
                } else if (voideQuality == 4) {
                    tvRecodeQualityProgress.setText(getResources().getString(R.string.camera_alarm_video_quality4));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent only on release, so dragging the bar does not send one command per step.
                P2PHandler.getInstance().setVideoQuality(callID, callPwd, voideQuality, 0);
            }
        });
        sbVoide.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                vodieNum = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps 0-100 progress to device levels 0-9: progress/11 yields 0-8 (e.g. 50 gives
                // 4, 94 gives 8), and anything from 95 up is forced to 9.
                int order = vodieNum / 11;
                // The dialog stays up until the VOIDE_STATUS broadcast arrives and hides it.
                showProDialog();
                if (vodieNum >= 95) {
                    P2PHandler.getInstance().setVideoVolume(callID, callPwd, 9, 0);
                } else {
                    P2PHandler.getInstance().setVideoVolume(callID, callPwd, order, 0);
                }
            }
        });
        findViewById(R.id.layout_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the format picker with the current id, password and format; its choice
                // comes back through onActivityResult.
                Intent intent = new Intent(PicAndSoundActivity.this, CameraVoideTypeSetActivity.class);
                intent.putExtra("callID", callID);
                intent.putExtra("callPwd", callPwd);
                intent.putExtra("type", type);
                intent.putExtra("intent_type", 1);
                startActivityForResult(intent, REQUESTVOIDETYPE);
            }
        });

        findViewById(R.id.cb_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click fires after the checkbox has toggled, so isChecked is the new state: 1
                // requests a reversed image, 0 a normal one.
                if (cbSwitch.isChecked()) {
                    P2PHandler.getInstance().setImageReverse(callID, callPwd, 1, 0);
                } else {
                    P2PHandler.getInstance().setImageReverse(callID, callPwd, 0, 0);
                }
            }
        });
    }

    int REQUESTVOIDETYPE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled as a format choice, whatever its request code; NTSC is sent as
        // 0 and PAL as 1, matching the receiver's type mapping, and other strings only change the
        // label.
        if (resultCode == RESULT_OK) {
            type = data.getStringExtra("type");
            tvVideoType.setText(type);
            if (TextUtils.equals(type, "NTSC")) {
                P2PHandler.getInstance().setVideoFormat(callID, callPwd, 0, 0);
            } else if (TextUtils.equals(type, "PAL")) {
                P2PHandler.getInstance().setVideoFormat(callID, callPwd, 1, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_and_sound);
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        cbSwitch = (CheckBox) findViewById(R.id.cb_switch);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        sbVoide = (SeekBar) findViewById(R.id.sb_voide);
        tvRecodeQualityProgress = (TextView) findViewById(R.id.tv_recode_quality_progress);
        sbRecordQuality = (SeekBar) findViewById(R.id.sb_record_quality);
        tvVideoType = (TextView) findViewById(R.id.tv_video_type);
        layoutType = (LinearLayout) findViewById(R.id.layout_type);
        // The receiver is registered before initData sends its requests, so the reply broadcasts
        // have somewhere to land.
        regFilter();
        initViews();
        initData();
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Dispatches on the action string; the plain PIC_ROATE action is accepted but changes
            // nothing.
            if (intent.getAction().equals(P2P_ALARM_PIC_ROATE)) {

            } else if (intent.getAction().equals(P2P_ALARM_PIC_ROATE_STATUS)) {
                Log.e("type", "" + intent.getIntExtra("type", -1));
                // Only 0 clears the checkbox; any other value, including the -1 default for a
                // missing extra, checks it.
                if (intent.getIntExtra("type", -1) == 0) {
                    cbSwitch.setChecked(false);
                } else {
                    cbSwitch.setChecked(true);
                }
            } else if (intent.getAction().equals(P2P_ALARM_RECORD_QUALITY)) {
                int progress = intent.getIntExtra("value", 0);
                CameraLogUtils.logIntAndString(progress, "", "daozzz录像质量333");
                if (!isFirst) {
                    isFirst = true;
                    // Inverts the /20 bucketing, e.g. level 3 sets progress 60, and
                    // onProgressChanged then sets the matching label.
                    sbRecordQuality.setProgress(progress * 20);
                }
            } else if (intent.getAction().equals(P2P_ALARM_VOIDE_NUM)) {
                int pro = intent.getIntExtra("value", 0);
                // Inverts the volume mapping: level 9 shows as 100, others as level*11, e.g. 4
                // shows 44%.
                if (pro == 9) {
                    sbVoide.setProgress(100);
                    tvProgress.setText("100%");
                } else {
                    sbVoide.setProgress(pro * 11);
                    tvProgress.setText(pro * 11 + "%");
                }
            } else if (intent.getAction().equals(P2P_ALARM_VOIDE_TYPE)) {
                if (intent.getIntExtra("type", 0) == 0) {
                    type = "NTSC";
                    tvVideoType.setText("NTSC");
                } else {
                    type = "PAL";
                    tvVideoType.setText("PAL");
                }
            } else if (intent.getAction().equals(P2P_ALARM_PIC_ROATE_SUCCESS)) {
                // Result 0 means the device accepted the reversal; otherwise the checkbox is
                // flipped back so it again shows the device's state.
                if (intent.getIntExtra("result", -1) == 0) {
                    ToastAndStatusSteps.showShortToast(PicAndSoundActivity.this, getString(R.string.nbdevice_set_psw_txt_set_success));
                } else {
                    cbSwitch.setChecked(!cbSwitch.isChecked());
                }
            } else if (intent.getAction().equals(P2P_ALARM_VOIDE_STATUS)) {
                // A volume change has completed, so the dialog is hidden and settings are
                // requested again, letting the VOIDE_NUM reply refresh the bar.
                hindProDialog();
                Log.e("dasdsad", "dsdsd");
                P2PHandler.getInstance().getNpcSettings(callID, callPwd, 0);
                intent.getIntExtra("result", -1);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in regFilter, which onCreate performs on every creation.
        super.onDestroy();
        // 注销广播
        unregisterReceiver(mReceiver);
    }


    public void regFilter() {
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction(P2P_ALARM_PIC_ROATE);
        myFilter.addAction(P2P_ALARM_PIC_ROATE_STATUS);
        myFilter.addAction(P2P_ALARM_RECORD_QUALITY);
        myFilter.addAction(P2P_ALARM_VOIDE_NUM);
        myFilter.addAction(P2P_ALARM_VOIDE_TYPE);
        myFilter.addAction(P2P_ALARM_VOIDE_STATUS);
        myFilter.addAction(P2P_ALARM_PIC_ROATE_SUCCESS);
        // From Android 13 on, registration goes through the CameraReceivers helper; earlier
        // versions register directly on this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForPicAndSound(this, this.mReceiver, myFilter);
        } else {
            this.registerReceiver(this.mReceiver, myFilter);
        }
    }
}
