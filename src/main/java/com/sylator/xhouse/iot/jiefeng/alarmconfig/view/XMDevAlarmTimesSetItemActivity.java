/*
 * Editor screen for a single alarm time slot, opened from XMDevAlarmTimesSetActivity. onCreate
 * inflates the layout, binds the title bar, the begin and end time fields and seven week rows,
 * reads devId and voiceType from the intent, builds a Gson with the same settings as the other
 * alarm screens and sets the bar title. The caller puts only "devId" and "number", so voiceType
 * here takes its default 0 and "number" is not read.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.jiefeng.alarmconfig.AlarmBuzzAdapter;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.jiefeng.TipVoiceBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class XMDevAlarmTimesSetItemActivity extends BaseActivity {
    /**
     * Every view is bound in onCreate after setContentView and is null before that.
     */
    TextView titleTvText;
    LinearLayout llBtnCamera;
    ImageButton titleImgbtnRight;
    ImageView titleImgbtnRight1;
    Button titleBtnRight;
    ImageButton titleBtnBack;
    ImageButton btnDevAlarmMotion;
    TextView tvBegin;
    TextView tvEndTime;
    /**
     * Seven label and row pairs, numbered 1 to 7, for the week choices.
     */
    TextView tvWeek1;
    LinearLayout layoutWeek1;
    TextView tvWeek2;
    LinearLayout layoutWeek2;
    TextView tvWeek3;
    LinearLayout layoutWeek3;
    TextView tvWeek4;
    LinearLayout layoutWeek4;
    TextView tvWeek5;
    LinearLayout layoutWeek5;
    TextView tvWeek6;
    LinearLayout layoutWeek6;
    TextView tvWeek7;
    LinearLayout layoutWeek7;
    LinearLayout layoutSelectWeek;
    TextView tvSave;

    /**
     * Null when the launching intent has no "devId" extra.
     */
    String devId;
    List<TipVoiceBean> TipVoiceList = new ArrayList<>();
    int voiceType;

    /**
     * Created during construction with this activity as its argument.
     */
    private Handler mHandler = new AlarmTimesItemHandler(this);
    private Gson mGson;
    AlarmBuzzAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_dev_alarm_tiems_item);

        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        llBtnCamera = findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = findViewById(R.id.title_btn_right);
        btnDevAlarmMotion = findViewById(R.id.btn_dev_alarm_motion);
        tvBegin = findViewById(R.id.tv_begin);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvWeek1 = findViewById(R.id.tv_week1);
        layoutWeek1 = findViewById(R.id.layout_week1);
        tvWeek2 = findViewById(R.id.tv_week2);
        layoutWeek2 = findViewById(R.id.layout_week2);
        tvWeek3 = findViewById(R.id.tv_week3);
        layoutWeek3 = findViewById(R.id.layout_week3);
        tvWeek4 = findViewById(R.id.tv_week4);
        layoutWeek4 = findViewById(R.id.layout_week4);
        tvWeek5 = findViewById(R.id.tv_week5);
        layoutWeek5 = findViewById(R.id.layout_week5);
        tvWeek6 = findViewById(R.id.tv_week6);
        layoutWeek6 = findViewById(R.id.layout_week6);
        tvWeek7 = findViewById(R.id.tv_week7);
        layoutWeek7 = findViewById(R.id.layout_week7);
        layoutSelectWeek = findViewById(R.id.layout_select_week);
        tvSave = findViewById(R.id.tv_save);
        devId = getIntent().getStringExtra("devId");
        // getIntExtra falls back to 0 when the extra is missing.
        voiceType = getIntent().getIntExtra("voiceType", 0);
        // Nulls are serialized, HTML is not escaped, complex map keys become entry arrays and
        // inner classes are skipped, matching the other alarm screens.
        final GsonBuilder gsonB = new GsonBuilder();
        gsonB.enableComplexMapKeySerialization();
        gsonB.disableHtmlEscaping();
        gsonB.disableInnerClassSerialization();
        gsonB.serializeNulls();
        mGson = gsonB.create();
        // The title text comes from a string resource; setBarTitle is inherited from BaseActivity.
        setBarTitle(getResources().getString(R.string.xm_alarm_buzz));
    }

    /**
     * Called by the view binding; the screen gives these views no action.
     */
    public void onViewClicked(View view) {
    }
}
