/*
 * Shows a device's list of alarm tip sounds and a pair of mutually exclusive interval check boxes.
 * onCreate reads the device id, current sound type and interval from the launching Intent. It
 * parses the "alarmList" JSON extra into TipVoiceBean objects and binds them to the RecyclerView
 * through AlarmBuzzAdapter, highlighting the row whose VoiceEnum equals voiceType. Each check box
 * tap posts an XMConfigEvent on the default EventBus.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.jiefeng.alarmconfig.AlarmBuzzAdapter;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.sylator.xhouse.iot.jiefeng.TipVoiceBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.a.LogAndViewSteps;

import org.greenrobot.eventbus.EventBus;

public class XMDevAlarmTypeListActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTvText;
    private LinearLayout llBtnCamera;
    private ImageButton titleImgbtnRight;
    private ImageView titleImgbtnRight1;
    private Button titleBtnRight;
    private ImageButton titleBtnBack;
    private CheckBox cbOnes;
    private TextView tvBuzzPicSave;
    private CheckBox cbAlaway;
    private RecyclerView rcCameraAlarmBuzz;
    private TextView tvSave;

    String devId;
    /**
     * Replaced by the parsed list in onCreate. Gson returns null for a missing extra or a "null"
     * document, and then no adapter or listener is set.
     */
    List<TipVoiceBean> TipVoiceList = new ArrayList<>();
    /**
     * voiceType picks the highlighted row and voiceTipInterval picks which check box starts
     * checked.
     */
    int voiceType, requestCode, voiceTipInterval;

    private Handler mHandler = new AlarmTypeListHandler(this);
    AlarmBuzzAdapter adapter;
    private Gson mGson;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dev_alarm_type_list);

        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        llBtnCamera = findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = findViewById(R.id.title_btn_right);
        cbOnes = findViewById(R.id.cb_ones);
        tvBuzzPicSave = findViewById(R.id.tv_buzz_pic_save);
        cbAlaway = findViewById(R.id.cb_alaway);
        rcCameraAlarmBuzz = findViewById(R.id.rc_camera_alarm_buzz);
        tvSave = findViewById(R.id.tv_save);
        devId = getIntent().getStringExtra("devId");
        voiceType = getIntent().getIntExtra("voiceType", 0);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        voiceTipInterval = getIntent().getIntExtra("voiceTipInterval", 0);
        cbOnes.setOnClickListener(this);
        cbAlaway.setOnClickListener(this);
        final GsonBuilder gsonB = new GsonBuilder();
        gsonB.enableComplexMapKeySerialization();
        gsonB.disableHtmlEscaping();
        gsonB.disableInnerClassSerialization();
        gsonB.serializeNulls();
        mGson = gsonB.create();

        setBarTitle(getResources().getString(R.string.xm_alarm_buzz));
        String alarmList = getIntent().getStringExtra("alarmList");
        // The type token carries the full generic List type, so each element is built as a
        // TipVoiceBean.
        TipVoiceList = mGson.fromJson(alarmList, new TipVoiceListTypeToken().getType());
        LogAndViewSteps.setLinearLayoutManager(1, rcCameraAlarmBuzz);
        if (TipVoiceList != null) {
            adapter = new AlarmBuzzAdapter(this, TipVoiceList);
            rcCameraAlarmBuzz.setAdapter(adapter);
            // The scan does not stop at a match, so if several beans share one VoiceEnum the last
            // one is highlighted; with no match setThisPosition is never called.
            for (int i = 0; i < TipVoiceList.size(); i++) {
                if (voiceType == TipVoiceList.get(i).VoiceEnum) {
                    adapter.setThisPosition(i);
                }
            }
            // Only 0 checks cbOnes; any other value, such as 5, checks cbAlaway. If the list is
            // null, both boxes stay unchecked.
            if (voiceTipInterval == 0) {
                cbOnes.setChecked(true);
            } else {
                cbAlaway.setChecked(true);
            }
            adapter.setOnItemClickListener(new AlarmTypeItemClickListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A CheckBox toggles itself before this runs, so both states are set explicitly.
        // Re-tapping the already checked box keeps it checked and posts the event again.
        if (id == R.id.cb_ones) {
            cbOnes.setChecked(true);
            cbAlaway.setChecked(false);
            // The third argument 0 is the interval value that onCreate maps to cbOnes.
            XMConfigEvent event = new XMConfigEvent(9, true, 0);
            EventBus.getDefault().post(event);
        } else if (id == R.id.cb_alaway) {
            cbOnes.setChecked(false);
            cbAlaway.setChecked(true);
            // 5 is nonzero, so reopening with this interval would check cbAlaway.
            XMConfigEvent event = new XMConfigEvent(9, true, 5);
            EventBus.getDefault().post(event);
        }

    }
}
