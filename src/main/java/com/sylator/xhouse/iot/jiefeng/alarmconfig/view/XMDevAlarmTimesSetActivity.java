/*
 * Shows a device's alarm schedule and opens an editor for any of five time slots. onCreate binds
 * the views, reads devId from the launching intent, makes this activity the click listener and an
 * EventBus subscriber, then hands devId to the AlarmSetPresenter and asks it for the device's
 * alarm config. The presenter answers through the view contract: updateUI with a config key, and
 * the save result methods with a status code. onClick sends each slot row to
 * XMDevAlarmTimesSetItemActivity through a launcher registered in onCreate, and the EventBus
 * registration made there is undone in onDestroy.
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
import com.sylator.xhouse.iot.jiefeng.TipVoiceBean;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.listener.DevAlarmSetContract;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmSetPresenter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lib.sdk.bean.AlarmInfoBean;
import com.xm.activity.base.XMBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XMDevAlarmTimesSetActivity extends BaseConfigActivity implements DevAlarmSetContract.IDevAlarmSetView, View.OnClickListener {
    /**
     * Request code constant 112, held as a boxed Integer.
     */
    public final static Integer RequestSet = 112;
    /**
     * The views below are looked up in onCreate after setContentView; they stay null until then,
     * so no method may touch them before onCreate has run.
     */
    public TextView titleTvText;
    public LinearLayout llBtnCamera;
    public ImageButton titleImgbtnRight;
    public ImageView titleImgbtnRight1;
    public Button titleBtnRight;
    public ImageButton titleBtnBack;
    public CheckBox cbAllDayAlarm;
    public TextView tvBuzzType;
    public LinearLayout llAllDayAlarm;
    public LinearLayout llDevAlarmMotion;
    public CheckBox cbAlarmMy;
    public TextView tvBuzzPicSave;
    public TextView tvAlarmTimes1;
    public TextView tvLlAlarmWeek1;
    public TextView tvLlAlarmInterval;
    public LinearLayout llAlarmTimes1;
    public TextView tvAlarmTimes2;
    public TextView tvLlAlarmWeek2;
    public TextView tvLlAlarmInterva2;
    public LinearLayout llAlarmTimes2;
    public TextView tvAlarmTimes3;
    public TextView tvLlAlarmWeek3;
    public TextView tvLlAlarmInterva3;
    public LinearLayout llAlarmTimes3;
    public TextView tvAlarmTimes4;
    public TextView tvLlAlarmWeek4;
    public TextView tvLlAlarmInterva4;
    public LinearLayout llAlarmTimes4;
    public TextView tvAlarmTimes5;
    public TextView tvLlAlarmWeek5;
    public TextView tvLlAlarmInterva5;
    public LinearLayout llAlarmTimes5;
    public LinearLayout llSetTimes;
    public LinearLayout llDevAlarmMy;
    public LinearLayout llIsMotion;
    public TextView tvSave;

    /**
     * Assigned in onCreate; onClick launches every slot editor through it, so it must exist before
     * any click can arrive.
     */
    private ActivityResultLauncher<Intent> alarmTimesLauncher;

    /**
     * Device id from the "devId" intent extra, or null if the caller sent none; it goes to the
     * presenter and to each slot editor.
     */
    String devId;
    List<TipVoiceBean> TipVoiceList = new ArrayList<>();
    int voiceType;

    /**
     * Created when the instance is constructed, with this activity as its argument.
     */
    private Handler mHandler = new AlarmTimesSetHandler(this);

    /**
     * Built in onCreate with the same Gson settings as the other alarm screens.
     */
    private Gson mGson;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RequestSet.intValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before every findViewById call, or those lookups return null.
        setContentView(R.layout.activity_dev_alarm_times);

        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        llBtnCamera = findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = findViewById(R.id.title_btn_right);
        cbAllDayAlarm = findViewById(R.id.cb_all_day_alarm);
        tvBuzzType = findViewById(R.id.tv_buzz_type);
        llAllDayAlarm = findViewById(R.id.ll_all_day_alarm);
        llDevAlarmMotion = findViewById(R.id.ll_dev_alarm_motion);
        cbAlarmMy = findViewById(R.id.cb_alarm_my);
        tvBuzzPicSave = findViewById(R.id.tv_buzz_pic_save);
        tvAlarmTimes1 = findViewById(R.id.tv_alarm_times1);
        tvLlAlarmWeek1 = findViewById(R.id.tv_ll_alarm_week1);
        tvLlAlarmInterval = findViewById(R.id.tv_ll_alarm_interval);
        llAlarmTimes1 = findViewById(R.id.ll_alarm_times1);
        tvAlarmTimes2 = findViewById(R.id.tv_alarm_times2);
        tvLlAlarmWeek2 = findViewById(R.id.tv_ll_alarm_week2);
        tvLlAlarmInterva2 = findViewById(R.id.tv_ll_alarm_interva2);
        llAlarmTimes2 = findViewById(R.id.ll_alarm_times2);
        tvAlarmTimes3 = findViewById(R.id.tv_alarm_times3);
        tvLlAlarmWeek3 = findViewById(R.id.tv_ll_alarm_week3);
        tvLlAlarmInterva3 = findViewById(R.id.tv_ll_alarm_interva3);
        llAlarmTimes3 = findViewById(R.id.ll_alarm_times3);
        tvAlarmTimes4 = findViewById(R.id.tv_alarm_times4);
        tvLlAlarmWeek4 = findViewById(R.id.tv_ll_alarm_week4);
        tvLlAlarmInterva4 = findViewById(R.id.tv_ll_alarm_interva4);
        llAlarmTimes4 = findViewById(R.id.ll_alarm_times4);
        tvAlarmTimes5 = findViewById(R.id.tv_alarm_times5);
        tvLlAlarmWeek5 = findViewById(R.id.tv_ll_alarm_week5);
        tvLlAlarmInterva5 = findViewById(R.id.tv_ll_alarm_interva5);
        llAlarmTimes5 = findViewById(R.id.ll_alarm_times5);
        llSetTimes = findViewById(R.id.ll_set_times);
        llDevAlarmMy = findViewById(R.id.ll_dev_alarm_my);
        llIsMotion = findViewById(R.id.ll_is_motion);
        tvSave = findViewById(R.id.tv_save);

        devId = getIntent().getStringExtra("devId");

        // One listener serves the back button, both checkboxes and all five slot rows; onClick
        // tells them apart by view id.
        titleBtnBack.setOnClickListener(this);
        cbAllDayAlarm.setOnClickListener(this);
        cbAlarmMy.setOnClickListener(this);
        llAlarmTimes1.setOnClickListener(this);
        llAlarmTimes2.setOnClickListener(this);
        llAlarmTimes3.setOnClickListener(this);
        llAlarmTimes4.setOnClickListener(this);
        llAlarmTimes5.setOnClickListener(this);
        // Gson settings: nulls are written out, HTML characters are not escaped, maps with complex
        // keys are written as arrays of entries, and inner classes are skipped.
        final GsonBuilder gsonB = new GsonBuilder();
        gsonB.enableComplexMapKeySerialization();
        gsonB.disableHtmlEscaping();
        gsonB.disableInnerClassSerialization();
        gsonB.serializeNulls();
        mGson = gsonB.create();

        // Lets onEventMainThread receive XMConfigEvent posts, such as those from
        // XMDevAlarmTypeListActivity. It is paired with the unregister in onDestroy, because
        // EventBus throws if the same instance registers twice.
        EventBus.getDefault().register(this);

        // The inherited presenter field is cast to AlarmSetPresenter, the type getPresenter
        // builds; any other type would throw ClassCastException here. The id is handed over before
        // getDevAlarm is called.
        titleTvText.setText(getResources().getString(R.string.xm_msgalarm_type));
        ((AlarmSetPresenter) presenter).setDevId(devId);
        ((AlarmSetPresenter) presenter).getDevAlarm();

        // The Activity Result API requires registration before the activity is started, which is
        // why this runs in onCreate; the callback receives each slot editor's result.
        alarmTimesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        });

    }


    @Override
    public final XMBasePresenter getPresenter() {
        // Each call builds a new AlarmSetPresenter bound to this view.
        return new AlarmSetPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The two checkbox ids share one branch, and each slot row passes
        // devId plus its 1-based position in "number"; for example, the third row sends 3.
        int id = view.getId();
        if (id == R.id.title_btn_back) {
            finish();
        } else if (id == R.id.cb_all_day_alarm || id == R.id.cb_alarm_my) {
        } else if (id == R.id.ll_alarm_times1) {
            Intent mIntent = new Intent(this, XMDevAlarmTimesSetItemActivity.class);
            mIntent.putExtra("devId", devId);
            mIntent.putExtra("number", 1);
            alarmTimesLauncher.launch(mIntent);
        } else if (id == R.id.ll_alarm_times2) {
            Intent mIntent = new Intent(this, XMDevAlarmTimesSetItemActivity.class);
            mIntent.putExtra("devId", devId);
            mIntent.putExtra("number", 2);
            alarmTimesLauncher.launch(mIntent);
        } else if (id == R.id.ll_alarm_times3) {
            Intent mIntent = new Intent(this, XMDevAlarmTimesSetItemActivity.class);
            mIntent.putExtra("devId", devId);
            mIntent.putExtra("number", 3);
            alarmTimesLauncher.launch(mIntent);
        } else if (id == R.id.ll_alarm_times4) {
            Intent mIntent = new Intent(this, XMDevAlarmTimesSetItemActivity.class);
            mIntent.putExtra("devId", devId);
            mIntent.putExtra("number", 4);
            alarmTimesLauncher.launch(mIntent);
        } else if (id == R.id.ll_alarm_times5) {
            Intent mIntent = new Intent(this, XMDevAlarmTimesSetItemActivity.class);
            mIntent.putExtra("devId", devId);
            mIntent.putExtra("number", 5);
            alarmTimesLauncher.launch(mIntent);
        }

    }


    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops delivery to a destroyed screen; without it
        // EventBus would keep holding this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers each posted XMConfigEvent on the UI thread, and only while this
     * activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XMConfigEvent event) {
        Log.e("event。。", event.toString());
    }

    @Override
    public final void saveBlindResult(int i) {

    }

    @Override
    public final void saveMotionResult(int i) {

    }

    @Override
    public final void saveLossResult(int i) {

    }

    @Override
    public final void saveHumanResult(int i) {
        // Only DEV_CONFIG_UPDATE_SUCCESS shows the toast; any other status code passes silently.
        if (i == DevConfigState.DEV_CONFIG_UPDATE_SUCCESS) {
            Toast.makeText(this, getResources().getString(R.string.nbdevice_set_psw_txt_set_success), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void updateUI(AlarmInfoBean alarmInfoBean, String key, int type) {
        Log.e("devId..", devId);
        // A switch on a String throws NullPointerException when key is null; keys other than the
        // two cases below do nothing.
        switch (key) {

            case "Detect.MotionDetect":
                // A null bean is skipped. Otherwise the TimeSection table is walked only when it
                // has exactly seven rows, so a table of six or eight rows is passed over.
                if (alarmInfoBean != null) {
                    String[][] TimeSection = alarmInfoBean.EventHandler.TimeSection;
                    if (TimeSection.length == 7) {
                        for (int i = 0; i < TimeSection.length; i++) {
                            if (TimeSection[i][0].startsWith("1")) {
                            }
                        }
                    }
                }
                break;
            case "Detect.HumanDetection":
                // For human detection, closing the wait dialog is the only step.
                hideWaitDialog();
                break;
        }

    }

    /**
     * Called by the view binding; the screen handles these views in onClick.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
