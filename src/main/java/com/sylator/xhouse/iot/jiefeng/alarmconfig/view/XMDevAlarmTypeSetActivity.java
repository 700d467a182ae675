/*
 * Screen for a device's alarm actions: whether a motion or human detection alarm sounds a buzzer,
 * records video or saves a picture, and which voice it plays. onCreate asks the presenter for the
 * device's alarm config, and updateUI and updateUIHum fill the checkboxes from the alarm info they
 * receive. The motion reply also requests the device's voice tip list, which is read from an
 * EventBus event. Every checkbox click or voice choice writes the same settings into both the
 * motion and human alarm infos and saves both. voiceType, voiceTipInterval and TipVoiceList are
 * shared between these callbacks.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.sylator.xhouse.iot.jiefeng.BaseConfigActivity;
import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.sylator.xhouse.iot.jiefeng.HumanDetectConfig;
import com.sylator.xhouse.iot.jiefeng.TipVoiceBean;
import com.sylator.xhouse.iot.jiefeng.HintAnimationListener;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.listener.DevAlarmSetContract;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmSetPresenter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lib.sdk.bean.AlarmInfoBean;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.xm.activity.base.XMBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for the AlarmSetPresenter that getPresenter builds, and as the single click
 * listener for the back button, the three checkboxes and the voice type text.
 */
public class XMDevAlarmTypeSetActivity extends BaseConfigActivity implements DevAlarmSetContract.IDevAlarmSetView, View.OnClickListener {
    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private LinearLayout llBtnCamera;
    private ImageButton titleImgbtnRight;
    private Button titleBtnRight;
    private CheckBox cbBuzzSet;
    private TextView tvBuzzType;
    private LinearLayout llBuzzType;
    private LinearLayout llDevAlarmMotion;
    private CheckBox cbPicSave;
    private TextView tvBuzzPicSave;

    private ImageView titleImgbtnRight1;
    private CheckBox cbVideoSave;
    private LinearLayout llDevAlarmHuman;
    private LinearLayout llIsMotion;
    private TextView tvSave;
    /**
     * 设备ID
     */
    String devId;
    private Handler mHandler = new AlarmTypeSetHandler(this);
    /**
     * Holds the human detection JSON parsed in updateUIHum; an event of type 9 changes its voice
     * tip interval, and its JSON is then handed to the presenter.
     */
    private HumanDetectConfig mCameraAlarm;
    private Gson mGson;
    /**
     * Sent as the requestCode extra to the voice type list screen and checked in
     * handleVoiceTypeResult; a result whose requestCode is missing reads as 0 and is ignored.
     */
    public static final Integer RequestSet = 111;
    /**
     * Starts empty and is replaced by the list parsed from an event of type 8, so opening the
     * voice list before that event sends an empty JSON array.
     */
    List<TipVoiceBean> TipVoiceList = new ArrayList<TipVoiceBean>();
    /**
     * voiceType is loaded from the motion detect config in updateUI and overwritten by the chosen
     * voice; voiceTipInterval comes from the human detect JSON or an event of type 9.
     */
    int voiceType;
    int voiceTipInterval;
    private ActivityResultLauncher<Intent> alarmTimesLauncher;
    /**
     * Copies the current voice type and the three checkbox states into whichever of the motion and
     * human alarm infos the presenter has loaded, then asks it to save both, so after a change
     * both loaded infos carry the same buzzer, record and snapshot settings.
     */
    public final void applyAlarmSettings() {
        if (((AlarmSetPresenter) presenter).getMotionAlarmInfo() != null) {
            ((AlarmSetPresenter) presenter).getMotionAlarmInfo().EventHandler.VoiceType = voiceType;
            ((AlarmSetPresenter) presenter).getMotionAlarmInfo().EventHandler.VoiceEnable = cbBuzzSet.isChecked();
            ((AlarmSetPresenter) presenter).getMotionAlarmInfo().EventHandler.RecordEnable = cbVideoSave.isChecked();
            ((AlarmSetPresenter) presenter).getMotionAlarmInfo().EventHandler.SnapEnable = cbPicSave.isChecked();
        }

        if (((AlarmSetPresenter) presenter).getHumanAlarmInfo() != null) {
            ((AlarmSetPresenter) presenter).getHumanAlarmInfo().EventHandler.VoiceType = voiceType;
            ((AlarmSetPresenter) presenter).getHumanAlarmInfo().EventHandler.VoiceEnable = cbBuzzSet.isChecked();
            ((AlarmSetPresenter) presenter).getHumanAlarmInfo().EventHandler.RecordEnable = cbVideoSave.isChecked();
            ((AlarmSetPresenter) presenter).getHumanAlarmInfo().EventHandler.SnapEnable = cbPicSave.isChecked();
        }
        
        ((AlarmSetPresenter) presenter).saveMotionDetect();
        ((AlarmSetPresenter) presenter).saveHumanDetect();
    }

    @Override
    public void onClick(View v) {
        int btnId = v.getId();
        if (btnId == R.id.title_btn_back) {
            finish();
        } else if (btnId == R.id.cb_buzz_set) {
            applyAlarmSettings();
        } else if (btnId == R.id.cb_pic_save) {
            applyAlarmSettings();
        } else if (btnId == R.id.cb_video_save) {
            applyAlarmSettings();
        } else if (btnId == R.id.tv_buzz_type) {
            // Passes the known voices as JSON, plus the current type and interval; the choice
            // comes back through alarmTimesLauncher to handleVoiceTypeResult.
            Intent intent = new Intent(this, XMDevAlarmTypeListActivity.class);
            intent.putExtra("alarmList", mGson.toJson(TipVoiceList));
            intent.putExtra("voiceType", voiceType);
            intent.putExtra("voiceTipInterval", voiceTipInterval);
            intent.putExtra("requestCode", RequestSet);
            alarmTimesLauncher.launch(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_alarm_type);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        llBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = (ImageView) findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        cbBuzzSet = (CheckBox) findViewById(R.id.cb_buzz_set);
        tvBuzzType = (TextView) findViewById(R.id.tv_buzz_type);
        llBuzzType = (LinearLayout) findViewById(R.id.ll_buzz_type);
        llDevAlarmMotion = (LinearLayout) findViewById(R.id.ll_dev_alarm_motion);
        cbPicSave = (CheckBox) findViewById(R.id.cb_pic_save);
        tvBuzzPicSave = (TextView) findViewById(R.id.tv_buzz_pic_save);
        cbVideoSave = (CheckBox) findViewById(R.id.cb_video_save);
        llDevAlarmHuman = (LinearLayout) findViewById(R.id.ll_dev_alarm_human);
        llIsMotion = (LinearLayout) findViewById(R.id.ll_is_motion);
        tvSave = (TextView) findViewById(R.id.tv_save);

        devId = getIntent().getStringExtra("devId");

        titleBtnBack.setOnClickListener(this);
        cbBuzzSet.setOnClickListener(this);
        cbPicSave.setOnClickListener(this);
        cbVideoSave.setOnClickListener(this);
        tvBuzzType.setOnClickListener(this);

        // serializeNulls keeps null fields in the voice list JSON sent to the list screen; the
        // same Gson parses the voice list in onEventMainThread.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        // Must be registered before updateUI requests the voice tip config, because that list is
        // read from an XMConfigEvent of type 8; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        mCameraAlarm = new HumanDetectConfig();
        titleTvText.setText(getResources().getString(R.string.xm_msgalarm_type));
        // The activity result API requires the launcher to be registered before the activity is
        // started, so it is registered here; the lambda only forwards to the static
        // handleVoiceTypeResult.
        alarmTimesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleVoiceTypeResult(this, result));
        ((AlarmSetPresenter) presenter).setDevId(devId);
        ((AlarmSetPresenter) presenter).getDevAlarm();
    }

    // Result of the voice type list screen: store the chosen voice type and save the alarm settings
    public static void handleVoiceTypeResult(XMDevAlarmTypeSetActivity a, androidx.activity.result.ActivityResult o) {
        if (o.getResultCode() == RESULT_OK) {
            Intent intent = o.getData();
            if (intent != null) {
                int requestCode = intent.getIntExtra("requestCode",0);
                if(requestCode == RequestSet){
                    a.voiceType = intent.getIntExtra("voiceType",0);
                    String voiceText =  intent.getStringExtra("VoiceText");
                    // A missing VoiceText extra leaves the label empty.
                    a.tvBuzzType.setText(voiceText);
                    // Saving at once writes the new voice to the device without another click.
                    a.applyAlarmSettings();
                }

            }

        }
    }
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XMConfigEvent event) {
        Log.e("event。。",event.toString());
        // For type 8, the event string is parsed as JSON, and its Ability.VoiceTipType.VoiceTip
        // value is read as a list of TipVoiceBean. The label then shows the text of the entry
        // whose VoiceEnum equals voiceType: for example, voiceType 2 matches the entry with
        // VoiceEnum 2. If no entry matches, the label keeps its text.
        if (event.type == 8) {
            String GetVlue = event.vauleStr;
            if(GetVlue!=null){
                JSONObject  jsonObject;
                try {
                    jsonObject = new JSONObject(GetVlue);
                    JSONObject vlaueObject = jsonObject.getJSONObject("Ability.VoiceTipType");
                    String ConfigValue = vlaueObject.getString("VoiceTip");
                    TipVoiceList = mGson.fromJson(ConfigValue,new com.google.gson.reflect.TypeToken<List<TipVoiceBean>>() {}.getType());
                    if(TipVoiceList!=null){
                        for(int i= 0;i<TipVoiceList.size();i++){
                            if(voiceType == TipVoiceList.get(i).VoiceEnum){
                                tvBuzzType.setText(TipVoiceList.get(i).VoiceText);
                            }
                        }
                    }
                    Log.e("rfDeviceKeyList",""+TipVoiceList.size()+"==="+TipVoiceList.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        else if(event.type == 9){
            // Type 9 carries a voice tip interval in event.vaule, which goes into the human detect
            // config whose JSON is passed to the presenter.
            mCameraAlarm.setVoiceTipInterval(event.vaule);
            ((AlarmSetPresenter) presenter).setHumanDetectJson(mCameraAlarm.toJson());
            voiceTipInterval=event.vaule;
        }
    }

    @Override
    public void updateUI(AlarmInfoBean alarmInfoBean, String option, int result) {
        Log.e("devId..",devId);
        switch (option) {
            // The motion reply sets voiceType and triggers the request for the device's voice tip
            // list on channel -1, so the list's labels can be matched only after this case has
            // run.
            case "Detect.MotionDetect":
                if (alarmInfoBean != null) {
                    voiceType = alarmInfoBean.EventHandler.VoiceType;
                    Log.e("devConfigManager1111", "调用");
                    DevConfigInfo devSoundInfo = DevConfigInfo.create(new HintAnimationListener());
                    devSoundInfo.setJsonName("Ability.VoiceTipType");
                    devSoundInfo.setChnId(-1);
                    DeviceManager.getInstance().getDevConfigManager(devId).
                            getDevConfig(devSoundInfo);
                    if (alarmInfoBean.EventHandler.VoiceEnable) {
                        cbBuzzSet.setChecked(true);
                    } else {
                        cbBuzzSet.setChecked(false);
                    }
                    if (alarmInfoBean.EventHandler.RecordEnable) {
                        cbVideoSave.setChecked(true);
                    } else {
                        cbVideoSave.setChecked(false);
                    }
                    if (alarmInfoBean.EventHandler.SnapEnable) {
                        cbPicSave.setChecked(true);
                    } else {
                        cbPicSave.setChecked(false);
                    }
                }
                break;
            // Sets the same three checkboxes as the motion case, so whichever reply comes last
            // decides what they show; only this case hides the wait dialog.
            case "Detect.HumanDetection":
                if (alarmInfoBean != null) {
                    if (alarmInfoBean.EventHandler.VoiceEnable) {
                        cbBuzzSet.setChecked(true);
                    } else {
                        cbBuzzSet.setChecked(false);
                    }
                    if (alarmInfoBean.EventHandler.RecordEnable) {
                        cbVideoSave.setChecked(true);
                    } else {
                        cbVideoSave.setChecked(false);
                    }
                    if (alarmInfoBean.EventHandler.SnapEnable) {
                        cbPicSave.setChecked(true);
                    } else {
                        cbPicSave.setChecked(false);
                    }
                }
                hideWaitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUIHum(AlarmInfoBean alarmInfoBean,String option, int result, String json) {
        Log.e("devId..",devId);
        // The checkboxes change only when the JSON and the alarm info are non-null and parsing
        // that JSON into mCameraAlarm succeeds; otherwise the wait dialog stays showing.
        if(json!=null){
            if(alarmInfoBean!=null){
                if(mCameraAlarm.parseJson(json)){
                    if (alarmInfoBean.EventHandler.VoiceEnable) {
                        cbBuzzSet.setChecked(true);
                    } else {
                        cbBuzzSet.setChecked(false);
                    }
                    if (alarmInfoBean.EventHandler.RecordEnable) {
                        cbVideoSave.setChecked(true);
                    } else {
                        cbVideoSave.setChecked(false);
                    }
                    if (alarmInfoBean.EventHandler.SnapEnable) {
                        cbPicSave.setChecked(true);
                    } else {
                        cbPicSave.setChecked(false);
                    }
                    // This interval is what the voice list screen receives when it is opened.
                    voiceTipInterval = mCameraAlarm.getVoiceTipInterval();
                    Log.e("voiceTipInterval",""+voiceTipInterval);
                    hideWaitDialog();
                }
            }
        }
        switch (option) {
            case "Detect.HumanDetection":
                break;
            default:
                break;
        }
    }


    @Override
    public XMBasePresenter getPresenter() {
        // Each call builds a new AlarmSetPresenter bound to this view.
        return new AlarmSetPresenter(this);
    }

    @Override
    public void saveLossResult(int result) {

    }

    @Override
    public void saveBlindResult(int result) {

    }

    @Override
    public void saveMotionResult(int result) {

    }

    @Override
    public void saveHumanResult(int result) {
        // Only a successful human detection save shows the toast; the motion, blind and loss save
        // results are ignored.
        if (result == DevConfigState.DEV_CONFIG_UPDATE_SUCCESS) {
            Toast.makeText(XMDevAlarmTypeSetActivity.this, getResources().getString(R.string.nbdevice_set_psw_txt_set_success)
                    , Toast.LENGTH_SHORT).show();
        }
    }
}
