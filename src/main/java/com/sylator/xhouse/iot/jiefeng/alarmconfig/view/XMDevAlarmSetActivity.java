/*
 * Alarm settings screen for one camera. onCreate binds the views, reads the user id and token from
 * the "xhouseiot" preferences and devId and deviceId from the intent, and hands devId to
 * AlarmSetPresenter. Each onResume asks the presenter for the current config, and the presenter
 * answers through updateUI and updateUIHum, which set the toggles and labels. Toggle clicks flip a
 * button's selected state; saveDetectSettings then copies the toggles and alarmType into the
 * presenter's motion and human beans and saves both. After a successful motion save,
 * saveMotionResult sends the defence state to the server through ApiRequests, and the reply goes
 * to mHandler.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.jiefeng.BaseConfigActivity;
import com.sylator.xhouse.iot.jiefeng.DeviceConfigHelper;
import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.listener.DevAlarmSetContract.IDevAlarmSetView;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmSetPresenter;
import com.sylator.xhouse.iot.jiefeng.push.listener.DevPushContract.IDevPushView;
import com.sylator.xhouse.iot.popwindow.CameraScenePopWindow;
import com.lib.sdk.bean.AlarmInfoBean;

public class XMDevAlarmSetActivity extends BaseConfigActivity<AlarmSetPresenter>
        implements IDevAlarmSetView, IDevPushView, View.OnClickListener {

    public static final String TAG = "DevAlarmSetActivity";
    /**
     * Levels 1, 3 and 6 are the same values that updateUI maps to the low, middle and high
     * sensitivity labels.
     */
    private static final int[] senLevels = {1, 3, 6};

    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    ImageView titleImgbtnRight1;
    Button titleBtnRight;
    ImageButton btnDevAlarmMotion;
    LinearLayout llDevAlarmMotion;
    ImageButton btnDevAlarmHuman;
    ImageButton btnDevAlarmHumanPushMsg;
    ImageButton btnDevHighLevel;
    LinearLayout llDevAlarmHuman;
    LinearLayout llBtnCamera;
    LinearLayout llIsMotion;
    LinearLayout llHumanSet;
    LinearLayout llAlarmType;
    TextView tvSave;
    TextView tvAlarmType;
    TextView tvLlAlarmInterval;
    LinearLayout llHighleve;
    LinearLayout llAlarmInterval;
    LinearLayout highSet;
    TextView tvLlAlarmTimes;
    LinearLayout llAlarmTimes;
    TextView tvLlAlarmSensit;
    LinearLayout llAlarmSensit;

    String devId;
    CameraScenePopWindow popSenceAlarm;

    /**
     * Stays 0 when the preferences hold no user id.
     */
    private long userId;
    private SharedPreferences sp;
    private String token;
    /**
     * Comes from the "deviceId" long extra and defaults to 0 when the extra is missing. It is sent
     * to the server along with the defence state.
     */
    private long deviceId;

    /**
     * Holds the detection level read from the motion config. saveDetectSettings writes it back
     * into both the motion and human beans.
     */
    int alarmType;

    /**
     * Tracks whether the advanced settings block is expanded. It starts false, so the first click
     * on that row shows the block.
     */
    boolean isShowHigh;


    @Override
    public final AlarmSetPresenter getPresenter() {
        return new AlarmSetPresenter(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camer_alarm_xm_set);

        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView)findViewById(R.id.title_tv_text);
        llBtnCamera = (LinearLayout)findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton)findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = (ImageView)findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = (Button)findViewById(R.id.title_btn_right);
        btnDevAlarmMotion = (ImageButton)findViewById(R.id.btn_dev_alarm_motion);
        llDevAlarmMotion = (LinearLayout)findViewById(R.id.ll_dev_alarm_motion);
        btnDevAlarmHuman = (ImageButton)findViewById(R.id.btn_dev_alarm_human);
        btnDevAlarmHumanPushMsg = (ImageButton)findViewById(R.id.btn_dev_alarm_human_push_msg);
        btnDevHighLevel = (ImageButton)findViewById(R.id.btn_dev_high_level);
        llDevAlarmHuman = (LinearLayout)findViewById(R.id.ll_dev_alarm_human);
        llIsMotion = (LinearLayout)findViewById(R.id.ll_is_motion);
        llHumanSet = (LinearLayout)findViewById(R.id.ll_human_set);
        llAlarmType = (LinearLayout)findViewById(R.id.ll_alarm_type);
        tvSave = (TextView)findViewById(R.id.tv_save);
        tvAlarmType = (TextView)findViewById(R.id.tv_alarmType);
        tvLlAlarmInterval = (TextView)findViewById(R.id.tv_ll_alarm_interval);
        llAlarmInterval = (LinearLayout)findViewById(R.id.ll_alarm_interval);
        highSet = (LinearLayout) findViewById(R.id.high_set);
        tvLlAlarmTimes = (TextView) findViewById(R.id.tv_ll_alarm_times);
        llAlarmTimes = (LinearLayout) findViewById(R.id.ll_alarm_times);
        tvLlAlarmSensit = (TextView) findViewById(R.id.tv_ll_alarm_sensit);
        llAlarmSensit = (LinearLayout) findViewById(R.id.ll_alarm_sensit);
        llHighleve = (LinearLayout) findViewById(R.id.ll_highleve);

        titleBtnBack.setOnClickListener(this);
        btnDevAlarmMotion.setOnClickListener(this);
        btnDevAlarmHuman.setOnClickListener(this);
        btnDevAlarmHumanPushMsg.setOnClickListener(this);
        btnDevHighLevel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llAlarmType.setOnClickListener(this);
        tvAlarmType.setOnClickListener(this);
        tvLlAlarmInterval.setOnClickListener(this);
        llAlarmInterval.setOnClickListener(this);
        tvLlAlarmTimes.setOnClickListener(this);
        llAlarmTimes.setOnClickListener(this);
        llHighleve.setOnClickListener(this);
        llAlarmSensit.setOnClickListener(this);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // The user id is stored as a string; when it is present, parseLong throws if the value is
        // not a number.
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");

        if(!TextUtils.isEmpty(userIdStr)){
            this.userId = Long.parseLong(userIdStr);
        }

        devId = getIntent().getStringExtra("devId");
        deviceId = getIntent().getLongExtra("deviceId", 0);

        titleTvText.setText(getResources().getString(R.string.camera_device_set_txt_alarm));

        presenter.setDevId(devId);

        // Language type 1 sends browser language 0 for this device; every other type sends 1.
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            DeviceConfigHelper.setBrowserLanguage(0, devId);
        } else {
            DeviceConfigHelper.setBrowserLanguage(1, devId);
        }
    }

    @Override
    public final void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // The config is fetched on every resume, so coming back from the type or times screen
        // reloads what those screens changed.
        presenter.getDevAlarm();
        super.onResume();
    }

    /**
     * Receives the server reply from cameraSetDefenceCamera, which is called in saveMotionResult.
     * It is built with this activity.
     */
    private Handler mHandler = new AlarmSetHandler(this);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_btn_back) {
            finish();
        } else if (id == R.id.btn_dev_alarm_motion) {
            // The toggle is flipped first, and the new state decides whether the human row is
            // shown. Both configs are then saved at once, without a separate save step.
            btnDevAlarmMotion.setSelected(!btnDevAlarmMotion.isSelected());
            if (btnDevAlarmMotion.isSelected()) {
                llDevAlarmHuman.setVisibility(View.VISIBLE);
            } else {
                llDevAlarmHuman.setVisibility(View.GONE);
            }
            saveDetectSettings();
        } else if (id == R.id.btn_dev_alarm_human) {
            btnDevAlarmHuman.setSelected(!btnDevAlarmHuman.isSelected());
            saveDetectSettings();
        } else if (id == R.id.btn_dev_alarm_human_push_msg) {
            // The push toggle feeds MessageEnable in both beans during saveDetectSettings.
            btnDevAlarmHumanPushMsg.setSelected(!btnDevAlarmHumanPushMsg.isSelected());
            Log.e("isSelecteddd", "" + btnDevAlarmHumanPushMsg.isSelected());
            //保存侦测状态
            saveDetectSettings();
        } else if (id == R.id.btn_dev_high_level) {
        } else if (id == R.id.ll_alarm_type || id == R.id.tv_alarmType) {
            // The type screen gets only devId and loads its own config from that.
            Intent intent1 = new Intent(XMDevAlarmSetActivity.this, XMDevAlarmTypeSetActivity.class);
            intent1.putExtra("devId",devId);
            startActivity(intent1);
        } else if (id == R.id.tv_save || id == R.id.ll_alarm_interval) {
        } else if (id == R.id.ll_alarm_times || id == R.id.tv_ll_alarm_times) {
            Intent intent1 = new Intent(XMDevAlarmSetActivity.this, XMDevAlarmTimesSetActivity.class);
            intent1.putExtra("devId", devId);
            startActivity(intent1);
        } else if (id == R.id.ll_highleve) {
            // Each click on the advanced row flips the flag and shows or hides the block to match.
            isShowHigh = !isShowHigh;
            if (isShowHigh) {
                highSet.setVisibility(View.VISIBLE);
            } else {
                highSet.setVisibility(View.GONE);
            }
        } else if (id == R.id.ll_alarm_sensit) {
            //灵敏度设置
            popSenceAlarm = new CameraScenePopWindow(this);
            // The chosen sensitivity goes to IconClickHandler, which receives this activity. The
            // popup opens below the sensitivity label, shifted 60 pixels up.
            popSenceAlarm.setOnItemClickListener(new IconClickHandler(this));
            popSenceAlarm.showAsDropDown(tvLlAlarmSensit, 0, -60);
        }
    }

    /**
     * Writes only into beans the presenter has already loaded (non-null). Both beans get the same
     * level and the same MessageEnable value from the push toggle. Both save calls run even when a
     * bean is null.
     */
    public final void saveDetectSettings() {
        if (presenter.getMotionAlarmInfo() != null) {
            presenter.getMotionAlarmInfo().Enable = btnDevAlarmMotion.isSelected();
            util.LogUtils2.appendAndLog(new StringBuilder(), alarmType, "", "alarmType...");
            presenter.getMotionAlarmInfo().Level = alarmType;
            presenter.getMotionAlarmInfo().EventHandler.MessageEnable = btnDevAlarmHumanPushMsg.isSelected();
        }
        if (presenter.getHumanAlarmInfo() != null) {
            presenter.getHumanAlarmInfo().Enable = btnDevAlarmHuman.isSelected();
            presenter.getHumanAlarmInfo().Level = alarmType;
            presenter.getHumanAlarmInfo().EventHandler.MessageEnable = btnDevAlarmHumanPushMsg.isSelected();
        }

        presenter.saveMotionDetect();
        presenter.saveHumanDetect();
    }

    @Override
    public final void updateUIHum(AlarmInfoBean bean, String cmd, int status, String PetType) {
        Log.e("daozhe111","1111111111" );
        if (bean != null) {
            btnDevAlarmHuman.setSelected(bean.Enable);
        } else {
            findViewById(R.id.ll_dev_alarm_human).setVisibility(View.GONE);
        }
        hideWaitDialog();
    }

    @Override
    public final void updateUI(AlarmInfoBean bean, String cmd, int status) {
        // The command string picks the config that arrived; any other command is ignored. Only the
        // human branch closes the wait dialog.
        switch (cmd) {
            case "Detect.MotionDetect":
                if (bean != null) {
                    btnDevAlarmMotion.setSelected(bean.Enable);
                    // alarmType and the push toggle are updated even when motion is disabled, so a
                    // later save keeps the device's level.
                    alarmType = bean.Level;
                    btnDevAlarmHumanPushMsg.setSelected(bean.EventHandler.MessageEnable);
                    // When motion is off, only the human row is hidden. The sensitivity and
                    // type labels keep their earlier text.
                    if (bean.Enable) {
                        llDevAlarmHuman.setVisibility(View.VISIBLE);
                        // Builds a list of the enabled actions, each followed by a slash. For
                        // example, snapshots and buzzer on give "pic/buzz/", and the substring
                        // below trims it to "pic/buzz".
                        String temp = "";
                        if (bean.EventHandler.SnapEnable) {
                            temp += getResources().getString(R.string.xm_alarm_alarm_pic_save).trim() + "/";
                        }
                        if (bean.EventHandler.RecordEnable) {
                            temp += getResources().getString(R.string.xm_alarm_alarm_video_save).trim() + "/";
                        }
                        if (bean.EventHandler.VoiceEnable) {
                            temp += getResources().getString(R.string.xm_alarm_buzz).trim() + "/";
                        }
                        util.LogUtils2.appendAndLog(new StringBuilder(), alarmType, "", "alarmType...");
                        // A level other than 1, 3 or 6 leaves the sensitivity label unchanged.
                        if (bean.Level == 1) {
                            tvLlAlarmSensit.setText(getResources().getString(R.string.camera_alarm_sensitivity_low));
                        } else if (bean.Level == 3) {
                            tvLlAlarmSensit.setText(getResources().getString(R.string.camera_alarm_sensitivity_middle));
                        } else if (bean.Level == 6) {
                            tvLlAlarmSensit.setText(getResources().getString(R.string.camera_alarm_sensitivity_high));
                        }
                        if (temp.length() > 0) {
                            tvAlarmType.setText(temp.substring(0, temp.length() - 1));
                        } else {
                            tvAlarmType.setText("");
                        }
                    } else {
                        llDevAlarmHuman.setVisibility(View.GONE);
                    }
                }
                break;
            case "Detect.HumanDetection":
                if(bean != null){
                    btnDevAlarmHuman.setSelected(bean.Enable);
                } else {
                    findViewById(R.id.ll_dev_alarm_human).setVisibility(View.GONE);
                }
                hideWaitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public final void saveMotionResult(int ret) {
        // On success, the server is told defence state 1 when the motion toggle is on and 0
        // otherwise. Any other code shows the time-out message and sends nothing.
        if(ret == DevConfigState.DEV_CONFIG_UPDATE_SUCCESS){
            showToast(XMDevAlarmSetActivity.this.getResources().getString(R.string.nbdevice_set_psw_txt_set_success), Toast.LENGTH_SHORT);
            if(btnDevAlarmMotion.isSelected()){
                ApiRequests.cameraSetDefenceCamera(XMDevAlarmSetActivity.this, token, userId, deviceId, 1, mHandler,
                        53, 4, TAG);
            } else {
                ApiRequests.cameraSetDefenceCamera(XMDevAlarmSetActivity.this, token, userId, deviceId, 0, mHandler,
                        53, 4, TAG);
            }
        } else {
            showToast(XMDevAlarmSetActivity.this.getResources().getString(R.string.login_txt_request_time_out), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void saveLossResult(int ret) {
        // Loss results only show a toast and make no server call.
        if(ret == DevConfigState.DEV_CONFIG_UPDATE_SUCCESS){
            showToast(XMDevAlarmSetActivity.this.getResources().getString(R.string.nbdevice_set_psw_txt_set_success), Toast.LENGTH_SHORT);
        } else {
            showToast(XMDevAlarmSetActivity.this.getResources().getString(R.string.login_txt_request_time_out), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void saveHumanResult(int ret) {

    }

    @Override
    public final void saveBlindResult(int ret) {
        // Blind results follow the same pattern: a toast only, with no server call.
        if(ret == DevConfigState.DEV_CONFIG_UPDATE_SUCCESS){
            showToast(XMDevAlarmSetActivity.this.getResources().getString(R.string.nbdevice_set_psw_txt_set_success), Toast.LENGTH_SHORT);
        } else {
            showToast(XMDevAlarmSetActivity.this.getResources().getString(R.string.login_txt_request_time_out), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onPushStateResult(boolean isSuccess) {
        Log.e("openMsgPushaaa", isSuccess + "bbbbbbbb");
        // The push toggle follows the result, so a failed push request turns it off.
        btnDevAlarmHumanPushMsg.setSelected(isSuccess);
    }

    /**
     * Called by the view binding; the screen handles these views in onClick.
     */
    public void onViewClicked(View view) {
        // Sends the bound view through onClick, so both paths act the same.
        onClick(view);
    }
}
