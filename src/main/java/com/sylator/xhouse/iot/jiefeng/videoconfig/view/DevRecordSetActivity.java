/*
 * Shows and edits a camera device's recording settings for two configs, "Record" and "ExtRecord",
 * along with memory card storage info and a format action. onCreate reads the device id, wires the
 * views, asks the presenter for both configs and requests storage info. onUpdateView receives each
 * config's JSON and state, fills the seek bars and radio buttons, and hides the wait dialog once
 * neither config is still loading. Saving copies the controls into both RecordConfig objects and
 * sends each one, and onSaveResult judges the two replies together. Formatting goes through
 * FormatDialogListener and ClearStorageListener, which share this activity's dialog fields.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.jiefeng.BaseConfigActivity;
import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.sylator.xhouse.iot.jiefeng.RecordConfig;
import com.sylator.xhouse.iot.jiefeng.videoconfig.listener.DevRecordSetContract;
import com.sylator.xhouse.iot.jiefeng.videoconfig.presenter.RecordSetPresenter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.xm.activity.base.XMBasePresenter;

import storage.StorageConfig;
import util.LoadingDialog2;

public class DevRecordSetActivity extends BaseConfigActivity implements DevRecordSetContract.IDevRecordSetView, SeekBar.OnSeekBarChangeListener,View.OnClickListener{
	/**
	 * Tag for both mode spinners; the values match the record mode numbers, which onUpdateView
	 * passes straight to setSelection as an index.
	 */
	private static final Integer[] defValues = {0, 1, 2};
    public static final int DEFAULT_INDEX = 0;

    /**
     * Main config, named "Record"; its state is read together with mSub's to decide when loading
     * and saving are done.
     */
    private RecordConfig mMain;
    /**
     * Second config, named "ExtRecord"; when it cannot be read, its settings block subLay is
     * hidden.
     */
    private RecordConfig mSub;
    
    private SeekBar sbMainPreRecord;
    private TextView tvMainPreRecord;
    private SeekBar sbMainPacketLength;
    private TextView tvMainPacketLength;
    private Spinner spMainMode;
    private TextView tv_tf;
    private TextView tv_tfremain_apacity;
    private SeekBar sbSubPreRecord;
    private TextView tvSubPreRecord;
    private SeekBar sbSubPacketLength;
    private TextView tvSubPacketLength;
    private Spinner spSubMode;
    private LinearLayout subLay;
    /**
     * Package-private so FormatDialogListener can address the same device; it stays null until
     * onCreate reads the intent extra.
     */
    String devId;
    private StorageConfig mConfig;
    RadioGroup groupSelectCycle;
    RadioButton radio_never,radio_allday,radio_alarm;
    /**
     * Format confirmation dialog; onClick replaces any open one, so at most one is referenced
     * here.
     */
    private DeviceOptionDialog mSetDialog;
    /**
     * Loading dialog shown while a format runs. FormatDialogListener creates it and
     * ClearStorageListener dismisses it, so it is null if no format has been started.
     */
    LoadingDialog2 dialog;

    // Accessors used by the listener classes
    public static StorageConfig getConfig(DevRecordSetActivity activity) {
        return activity.mConfig;
    }

    public static DeviceOptionDialog getSetDialog(DevRecordSetActivity activity) {
        return activity.mSetDialog;
    }

    public static TextView getTvTf(DevRecordSetActivity activity) {
        return activity.tv_tf;
    }

    public static TextView getTvTfRemainCapacity(DevRecordSetActivity activity) {
        return activity.tv_tfremain_apacity;
    }

    @Override
    public XMBasePresenter getPresenter() {
        // onCreate and onClick cast the inherited presenter to RecordSetPresenter, so the type
        // returned here must stay in step with those casts.
        return new RecordSetPresenter(this);
    }

    /**
     * Requests the "StorageInfo" config for devId on channel -1, and the reply goes to
     * StorageInfoListener. Runs at startup and again after a successful clear, and needs devId to
     * be set first.
     */
    public void loadStorageInfo(){
        DevConfigInfo devConfigInfo=DevConfigInfo.create(new StorageInfoListener( DevRecordSetActivity.this));
        devConfigInfo.setJsonName("StorageInfo");
        devConfigInfo.setChnId(-1);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devConfigInfo);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.title_btn_back){
            finish();
        }
        else if (view.getId()==R.id.tv_save){
        	// Mode numbers are never 0, alarm 1 and all day 2, matching the switches in
        	// onUpdateView; if no radio button is checked, the mode stays 0.
        	int mode=0;
            if(radio_never.isChecked()){
                mode=0;
            }
            else if(radio_allday.isChecked()){
                mode=2;
            }
            else if(radio_alarm.isChecked()){
                mode=1;
            }
            CameraLogUtils.logIntAndString(mode,"","recordMode");  
        	// Both configs get the same mode plus their own seek bar values, and each is sent
        	// separately, so onSaveResult receives two replies.
        	mMain.setPreRecord(sbMainPreRecord.getProgress());
            mMain.setPacketLength(sbMainPacketLength.getProgress());
            mMain.setRecordMode(mode);
          ((RecordSetPresenter) presenter).setRecordInfo("Record", mMain.toJson());
            mSub.setPreRecord(sbSubPreRecord.getProgress());
            mSub.setPacketLength(sbSubPacketLength.getProgress());
            mSub.setRecordMode(mode);
            ((RecordSetPresenter) presenter).setRecordInfo("ExtRecord", mSub.toJson());
        }
        else if (view.getId()==R.id.tv_tf_format){
            // Drop any previous confirmation before building a new one, so only one is ever shown.
            if(mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }

            mSetDialog = new DeviceOptionDialog(100, getString(R.string.device_set_remind), getString(R.string.camera_set_sd_fomat_data_clear_all), this, R.style.DialogTheme,new FormatDialogListener(this));
            mSetDialog.setCancelable(true);
            // The back key may cancel the dialog, but a touch outside it does not.
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_device_setup_record);

        // state 3: config still loading
        mMain = new RecordConfig("Record");
        mMain.setState(3);


        sbMainPreRecord = (SeekBar) findViewById(R.id.sb_dev_set_record_main_preRecord);
        tvMainPreRecord = (TextView) findViewById(R.id.tv_dev_set_record_main_preRecord);
        sbMainPacketLength = (SeekBar) findViewById(R.id.sb_dev_set_record_main_packetLength);
        groupSelectCycle= (RadioGroup) findViewById(R.id.group_select_cycle);
        radio_never= (RadioButton) findViewById(R.id.radio_never);
        radio_allday= (RadioButton)findViewById(R.id.radio_allday);
        radio_alarm= (RadioButton) findViewById(R.id.radio_alarm);
        tvMainPacketLength = (TextView) findViewById(R.id.tv_dev_set_record_main_packetLength);
        mConfig=new StorageConfig();
        tv_tf= (TextView) findViewById(R.id.tv_tf);
        tv_tfremain_apacity= (TextView) findViewById(R.id.tv_tfremain_apacity);
        spMainMode = (Spinner) findViewById(R.id.sp_dev_set_record_main_record_mode);
        spMainMode.setTag(defValues);
        ((TextView)findViewById(R.id.title_tv_text)).setText(getResources().getString(R.string.camera_record_settings));

        mSub = new RecordConfig("ExtRecord");
        mSub.setState(3);
        sbSubPreRecord = (SeekBar) findViewById(R.id.sb_dev_set_record_sub_preRecord);
        tvSubPreRecord = (TextView) findViewById(R.id.tv_dev_set_record_sub_preRecord);
        sbSubPacketLength = (SeekBar) findViewById(R.id.sb_dev_set_record_sub_packetLength);
        tvSubPacketLength = (TextView) findViewById(R.id.tv_dev_set_record_sub_packetLength);
        subLay = (LinearLayout)findViewById(R.id.ll_sub_dev_video_setting_front);
        spSubMode = (Spinner) findViewById(R.id.sp_dev_set_record_sub_record_mode);
        spSubMode.setTag(defValues);
        
        // devId must be read before the presenter calls and loadStorageInfo below, since all of
        // them use it.
        devId = getIntent().getStringExtra("devId");
        findViewById(R.id.title_btn_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_tf_format).setOnClickListener(this);
        ((RecordSetPresenter) presenter).setDevId(devId);
        ((RecordSetPresenter) presenter).getRecordInfo();
        loadStorageInfo();
        
    }
  
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each bar updates its own label. Pre-record bars use the seconds string and packet length
        // bars the minutes string, so progress 5 on the main pre-record bar shows the seconds text
        // formatted with "5".
        final int sbId = seekBar.getId();
        if(sbId==R.id.sb_dev_set_record_main_preRecord){
            sbMainPreRecord.setProgress(progress);
            CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_second, new StringBuilder().append(progress), tvMainPreRecord);
        }else if(sbId==R.id.sb_dev_set_record_main_packetLength){
            sbMainPacketLength.setProgress(progress);
            CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_minute,new StringBuilder().append(progress), tvMainPacketLength);
        }else if(sbId==R.id.sb_dev_set_record_sub_preRecord){
            sbSubPreRecord.setProgress(progress);
            CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_second,new StringBuilder().append(progress), tvSubPreRecord);            
        }else if(sbId==R.id.sb_dev_set_record_sub_packetLength){
            sbSubPacketLength.setProgress(progress);
            CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_minute, new StringBuilder().append(progress), tvSubPacketLength);
            
        }

    }

    /**
     * Touch start and stop need no handling; only progress changes update the labels.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onUpdateView(String json, String jsonName, int state) {
        // Names other than "Record" and "ExtRecord" are ignored.
        switch (jsonName){
            case "Record":
                // The state is stored before it is checked, so the loading test below sees the
                // latest value even when the read failed.
                mMain.setState(state);
                // state 2: config received
                if (state == 2){
                    // Controls are filled only when parsing succeeds. The listeners are attached
                    // after the progress is set, so the labels are written directly here and not
                    // through onProgressChanged.
                    if (mMain.parseJson(json)){
                        sbMainPreRecord.setProgress(mMain.getPreRecord());
                        sbMainPreRecord.setOnSeekBarChangeListener(this);
                        CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_second,new StringBuilder().append(mMain.getPreRecord()), tvMainPreRecord);
                        sbMainPacketLength.setProgress(mMain.getPacketLength());
                        sbMainPacketLength.setOnSeekBarChangeListener(this);
                        CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_minute,new StringBuilder().append(mMain.getPacketLength()), tvMainPacketLength);
                        // The mode value is used both as the spinner index and to pick a radio
                        // button; values outside 0 to 2 leave the radio buttons unchanged.
                        spMainMode.setSelection(mMain.getRecordModeValue());
                    	Log.e("radio_alarm", ""+mMain.getRecordModeValue());
                        switch (mMain.getRecordModeValue()){
                            case 0:
                                radio_never.setChecked(true);
                                break;
                            case 1:
                                radio_alarm.setChecked(true );
                                break;
                            case 2:
                            	radio_allday.setChecked(true);
                                break;
                        }
                    }
                }
                // The wait dialog closes only once neither config is in state 3, so it is the
                // second reply, in either order, that closes it.
                if (mMain.getState() != 3 && mSub.getState() != 3){
                    hideWaitDialog();
                }
                break;
            case "ExtRecord":
                mSub.setState(state);
                // Both configs drive the same radio buttons, so whichever reply is handled last
                // decides which button is checked.
                if (state == 2 && mSub.parseJson(json)){
                    sbSubPreRecord.setProgress(mSub.getPreRecord());
                    sbSubPreRecord.setOnSeekBarChangeListener(this);
                    CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_second,new StringBuilder().append(mSub.getPreRecord()), tvSubPreRecord);
                    sbSubPacketLength.setProgress(mSub.getPacketLength());
                    sbSubPacketLength.setOnSeekBarChangeListener(this);
                    CameraLogUtils.setResourceTextView(getResources(),R.string.wifilcp_add_delay_txt_minute,new StringBuilder().append(mSub.getPacketLength()), tvSubPacketLength);
                    spSubMode.setSelection(mSub.getRecordModeValue());
                	Log.e("radio_alarm", ""+mSub.getRecordModeValue());
                    switch (mSub.getRecordModeValue()){
                        case 0:
                            radio_never.setChecked(true);
                            break;
                        case 1:
                            radio_alarm.setChecked(true );
                            break;
                        case 2:
                        	radio_allday.setChecked(true);
                            break;
                    }
                } else {
                    // Any state other than 2, or JSON that fails to parse, hides the second
                    // config's settings block.
                    subLay.setVisibility(View.GONE);
                }
                if (mMain.getState() != 3 && mSub.getState() != 3){
                    hideWaitDialog();
                }
                break;
        }

    }

    @Override
    public void onSaveResult(String jsonName, int state) {
        // An unknown name leaves both states unchanged but still runs the check below.
        switch (jsonName){
            case "Record":
                mMain.setState(state);
                break;
            case "ExtRecord":
                mSub.setState(state);
                break;
        }
        // Wait until both streams have reported a save result
        if (mMain.getState() != 2 && mSub.getState() != 2){
            // Operator precedence groups this as: main not successful, or sub neither successful
            // nor -1. For example, main successful with sub at -1 gives false, so the success
            // toast shows and the activity finishes.
            if (mMain.getState() != DevConfigState.DEV_CONFIG_UPDATE_SUCCESS
                    || mSub.getState() != DevConfigState.DEV_CONFIG_UPDATE_SUCCESS && mSub.getState() != -1){
                showToast(getResources().getString(R.string.nbdevice_set_psw_txt_set_fail), Toast.LENGTH_SHORT);
            }else{
                showToast(getResources().getString(R.string.nbdevice_set_psw_txt_set_success), Toast.LENGTH_SHORT);
                finish();
            }
        }
    }
  
   

    
}
