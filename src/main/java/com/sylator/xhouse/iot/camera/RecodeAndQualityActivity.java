/*
 * Lets the user view and change a camera's recording mode, alarm recording length, recording
 * schedule and SD card, and talks to the device only through the P2PHandler singleton and
 * broadcast replies. onCreate reads callID and callPwd from the intent, registers mReceiver for
 * six actions, then asks the device for its settings and card capacity. The replies come back as
 * broadcasts that fill the checkboxes and labels and set the shared fields time, all_capacity and
 * SDcardID. The title's right button writes the chosen mode back to the device and closes the
 * screen, while SD formatting goes through a confirmation dialog and reports its result in another
 * broadcast.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.ui.dialog.TimeRangePickerDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.p2p.core.P2PHandler;

public class RecodeAndQualityActivity extends BaseActivity implements View.OnClickListener{
    CheckBox cbHandMode , cbAlarmMode , cbTimeMode , cbSwitch;
    TextView tvAlarmTime , tvTimer , tvTf , tvTfremainApacity;
    Button titleBtnRight ;
    /**
     * Request code that marks the result from CameraAlarmTimeSetActivity in onActivityResult.
     */
    public static int CHOOSRT_TIME_REQUECDCDOE = 1000 ;

    String callID , callPwd ;
    /**
     * Total card size from the last TF info reply, reused after a successful format as the new
     * remaining size.
     */
    int all_capacity ;
    /**
     * Card identifier from the last TF info reply, passed to setSdFormat when the user confirms a
     * format.
     */
    int SDcardID ;
    /**
     * Alarm recording length in the device's raw form, which is one less than the minutes shown to
     * the user.
     */
    int time ;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


            }
            super.handleMessage(msg);
        }
    };

    /**
     * The currently open format confirmation dialog, or null before the first one is shown.
     */
    private DeviceOptionDialog mSetDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_and_quality);
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        titleBtnRight = findViewById(R.id.title_btn_right);
        cbHandMode = findViewById(R.id.cb_hand_mode);
        cbAlarmMode = findViewById(R.id.alarm_mode);
        tvAlarmTime = findViewById(R.id.tv_alarm_time);
        cbTimeMode = findViewById(R.id.cd_time_mode);
        cbSwitch = findViewById(R.id.cb_switch);
        tvTimer = findViewById(R.id.tv_timer);
        tvTf = findViewById(R.id.tv_tf);
        tvTfremainApacity = findViewById(R.id.tv_tfremain_apacity);
        // The receiver is registered before initData sends its requests, so the broadcasts that
        // answer them find a listener.
        regFilter();
        initViews();
        initData();

    }

    public  void initViews(){
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getString(R.string.language_title_right_btn_txt));
        findViewById(R.id.cb_hand_mode).setOnClickListener(this);
        findViewById(R.id.title_btn_right).setOnClickListener(this);

        findViewById(R.id.alarm_mode).setOnClickListener(this);
        findViewById(R.id.cd_time_mode).setOnClickListener(this);
        findViewById(R.id.tv_tf_format).setOnClickListener(this);
        findViewById(R.id.tv_alarm_time).setOnClickListener(this);
        findViewById(R.id.tv_timer).setOnClickListener(this);

    }

    public  void initData(){
        setBarTitle(getResources().getString(R.string.camera_record_settings));
        // Both requests are answered by broadcasts handled in mReceiver, not by return values.
        P2PHandler.getInstance().getNpcSettings(callID, callPwd,0);
        P2PHandler.getInstance().getSdCardCapacity(callID, callPwd, 0);
    }
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves time and the label unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == CHOOSRT_TIME_REQUECDCDOE){
                // The picker's value is shown as returned and stored minus one as the raw device
                // value, so a picked 3 is stored and sent in alarm mode as 2.
                time = data.getIntExtra("time" , 0) - 1;
                StringBuilder builder = new StringBuilder().append(time + 1);
                CameraLogUtils.setResourceTextView(getResources() , R.string.single_psw_txt_min , builder , tvAlarmTime);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The three mode checkboxes act as one radio group: each tap checks only the tapped box
        // and clears the other two.
        if (v.getId() == R.id.cb_hand_mode){
            cbHandMode.setChecked(true);
            cbAlarmMode.setChecked(false);
            cbTimeMode.setChecked(false);
        }

        else if (v.getId() == R.id.alarm_mode){
            cbHandMode.setChecked(false);
            cbAlarmMode.setChecked(true);
            cbTimeMode.setChecked(false);
        }

        else if (v.getId() == R.id.cd_time_mode){
            cbHandMode.setChecked(false);
            cbAlarmMode.setChecked(false);
            cbTimeMode.setChecked(true);
        }
        else if (v.getId() == R.id.tv_tf_format){
            showSdFormat() ;
        }

        else if (v.getId() == R.id.tv_alarm_time) {
            // The picker receives the displayed minutes, so a raw time of 2 opens it at 3.
            Intent intent = new Intent(RecodeAndQualityActivity.this, CameraAlarmTimeSetActivity.class);
            intent.putExtra("time" , time+1);
            startActivityForResult(intent , CHOOSRT_TIME_REQUECDCDOE);
        }
        else if (v.getId() == R.id.tv_timer) {
            // The dialog starts from the label's current text, and only a confirm writes the
            // chosen range back into tvTimer.
            new TimeRangePickerDialog(RecodeAndQualityActivity.this,tvTimer.getText().toString(), new TimeRangePickerDialog.ConfirmAction() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick(String time) {
                    Log.e("选择的时间" , time);
                    tvTimer.setText(time);
                }
            }).show();

        }
        else if (v.getId() == R.id.title_btn_right) {
            // Mode codes are 0 for hand, 1 for alarm and 2 for timer, the same values the receiver
            // maps back onto the checkboxes.
            if (cbHandMode.isChecked()){
                // In hand mode the switch state goes to the device as 1 for on and 0 for off.
                if(cbSwitch.isChecked()){
                    P2PHandler.getInstance().setRemoteRecord(callID , callPwd , 1 , 0);
                }else {
                    P2PHandler.getInstance().setRemoteRecord(callID , callPwd , 0 , 0);

                }
                P2PHandler.getInstance().setRecordType(callID , callPwd , 0 , 0);

            }else if (cbAlarmMode.isChecked()){
                P2PHandler.getInstance().setRecordType(callID , callPwd , 1 , 0);
                // Sends the raw time; see the offset noted in the receiver.
                P2PHandler.getInstance().setRecordTime(callID , callPwd , time , 0);
            }else if (cbTimeMode.isChecked()){
                // The type is sent before the empty check, so an empty timer still sends type 2
                // but returns early and keeps the screen open.
                P2PHandler.getInstance().setRecordType(callID , callPwd , 2 , 0);
                if(TextUtils.isEmpty(tvTimer.getText().toString())){
                    android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.add_scene_txt_select_time));
                    return;
                }
                P2PHandler.getInstance().setRecordPlanTime(callID , callPwd , tvTimer.getText().toString() , 0);
            }
            // Reached only after a mode's commands have been sent, or when no mode is checked and
            // nothing is sent.
            finish();
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context intentContext, Intent intent) {
            String action = intent.getAction();

            if (action.equals(P2P_ALARM_RECORD_TIME)) {
                // The device reports the raw value, so a reported 2 is stored as 2 and shown as 3
                // minutes.
                int t = intent.getIntExtra("time" , 0) ;
                time = t;
                tvAlarmTime.setText((t+1)+getString(R.string.single_psw_txt_min));

            }else if(action.equals(P2P_RECORD_TIMER)){
                String timer = intent.getStringExtra("timer");
                tvTimer.setText(timer);
            }else if(action.equals(P2P_GET_TF_INFO)){
                int state = intent.getIntExtra("state" , 0);
                // Capacities are applied only when state is 1; any other state leaves the labels
                // and fields as they were.
                if(state == 1){
                    all_capacity = intent.getIntExtra("all_capacity" , 0);
                    int remian_capacity = intent.getIntExtra("remain_capacity" , 0);
                    // Falls back to 16 when the reply carries no card identifier.
                    SDcardID = intent.getIntExtra("SDcardID" , 16);
                    Log.e("刷新" , "刷线");
                    tvTf.setText(all_capacity+"M");
                    tvTfremainApacity.setText(remian_capacity+"M");
                }
            }else if(action.equals(P2P_GET_ALAEMTYPE_INFO)){
                int type = intent.getIntExtra("type" ,0);
                // A type other than 0, 1 or 2 leaves the checkboxes as they are.
                if(type == 0){
                    cbHandMode.setChecked(true);
                    cbAlarmMode.setChecked(false);
                    cbTimeMode.setChecked(false);
                }else if (type == 1){
                    cbHandMode.setChecked(false);
                    cbAlarmMode.setChecked(true);
                    cbTimeMode.setChecked(false);
                }else if (type == 2){
                    cbHandMode.setChecked(false);
                    cbAlarmMode.setChecked(false);
                    cbTimeMode.setChecked(true);
                }
            }else if(action.equals(P2P_ALARM_HANH_STATUS)){
                int status = intent.getIntExtra("state" , 0);
                if(status == 1){
                    cbSwitch.setChecked(true);
                }else {
                    cbSwitch.setChecked(false);
                }
            }
            else if(action.equals(P2P_SET_SD_FORMAT)){
                // Closes the progress dialog that the format confirmation opened, whatever the
                // result.
                hindProDialog();
                int resultFormat = intent.getIntExtra("resultFormat", 0);
                // On result 80 the remaining label is reset to the stored total and the settings
                // are requested again; 103 and every other value only show their own toast.
                if(80 == resultFormat){
                    showToastShort(getString(R.string.recode_quality_txt_sd_format_s));
                    tvTfremainApacity.setText(all_capacity+"M");
                    P2PHandler.getInstance().getNpcSettings(callID, callPwd,0);

                }else if(103 == resultFormat){
                    showToastShort(getString(R.string.recode_quality_txt_sd_could_not_format_recoding));
                }else {
                    showToastShort(getString(R.string.recode_quality_txt_sd_format_f));
                }
            }
        }
    };
    /**
     * Action strings that regFilter registers and onReceive compares against, so each broadcast
     * sent to this screen must use one of these values exactly.
     */
    public static String P2P_SET_SD_FORMAT = "com.sylator.sd_format" ;
    public static String P2P_ALARM_RECORD_TIME ="com.sylator.alarm_record_time" ;
    public static String P2P_RECORD_TIMER = "com.sylator.record_time" ;
    public static String P2P_GET_TF_INFO = "com.sylator.tf_info" ;
    public static String P2P_ALARM_HANH_STATUS = "com.sylator.alarm_handstatus" ;
    public static String P2P_GET_ALAEMTYPE_INFO = "com.sylator.alarmtype_info" ;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration done in regFilter during onCreate.
        unregisterReceiver(mReceiver);
    }

    public void regFilter() {
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction(P2P_ALARM_RECORD_TIME);
        myFilter.addAction(P2P_RECORD_TIMER);
        myFilter.addAction(P2P_GET_TF_INFO);
        myFilter.addAction(P2P_ALARM_HANH_STATUS);
        myFilter.addAction(P2P_GET_ALAEMTYPE_INFO);
        myFilter.addAction(P2P_SET_SD_FORMAT);
        // Android 13+ needs the receiver registered through the helper
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForRecodeAndQuality(this, mReceiver, myFilter);
        } else {
            registerReceiver(mReceiver, myFilter);
        }
    }

    private void showSdFormat() {
        // Dismisses any earlier dialog first, so only one confirmation is open and mSetDialog
        // always points at it.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(100, getString(R.string.device_set_remind), getString(R.string.camera_set_sd_fomat_data_clear_all), this, R.style.DialogTheme,
                new DeviceSetDialog.DialogListener() {
                    @Override
                    public void onClick(View v) {
                        int i = v.getId();
                        if (i == R.id.dialog_cancel) {
                            // Goes through getSetDialog so the callback dismisses whatever dialog
                            // mSetDialog currently holds.
                            getSetDialog(RecodeAndQualityActivity.this).dismiss();

                        } else if (i == R.id.dialog_ok) {
                            RecodeAndQualityActivity.this.showToastShort(RecodeAndQualityActivity.this.getString(R.string.recode_quality_txt_formating_sd_wait));
                            // Uses the SDcardID from the latest TF info reply, or 0 if no reply
                            // has set it yet.
                            P2PHandler.getInstance().setSdFormat(callID, callPwd, SDcardID ,0);
                            // The progress dialog stays up until the P2P_SET_SD_FORMAT broadcast
                            // arrives in mReceiver.
                            RecodeAndQualityActivity.this.showProDialog();
                            getSetDialog(RecodeAndQualityActivity.this).dismiss();
                        }
                    }
                });

        mSetDialog.setCancelable(true);
        // Back can close the dialog, but a tap outside it cannot.
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }
    /**
     * Static access to the activity's current dialog field, read at call time rather than captured
     * when the listener was built.
     */
    public static DeviceOptionDialog getSetDialog(RecodeAndQualityActivity activity) {
        return activity.mSetDialog;
    }
}
