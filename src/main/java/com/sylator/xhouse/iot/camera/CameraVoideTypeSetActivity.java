/*
 * Shows one short list of options, chosen by the intent_type extra, and returns the picked one to
 * the caller through setResult. With intent_type 1 the list is PAL and NTSC, and the result
 * carries the chosen string as type. With 2 it is an off entry plus three time entries for the
 * buzzer, and the result carries the chosen index as position. Any other intent_type leaves the
 * list empty and returns position 0.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CameraVoideTypeSetActivity extends BaseActivity{
    RecyclerView rv_timezone;
    TextView titleTvText;
    TextView title_btn_right;
    List<String> list = new ArrayList<>();
    TimeZoneChooseAdapter madapter;
    String type;
    /**
     * intent_type picks both the list contents and the kind of result: 1 returns a string, and any
     * other value returns an index.
     */
    int intent_type;
    int position;
    String callID;
    String callPwd;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
            super.handleMessage(msg);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_timezone_set);
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        type = getIntent().getStringExtra("type");
        intent_type = getIntent().getIntExtra("intent_type",0);
        // The title view must be found before initData runs, because initData sets the title text.
        titleTvText = findViewById(R.id.title_tv_text);
        title_btn_right = findViewById(R.id.title_btn_right);
        rv_timezone = findViewById(R.id.rv_timezone);
        title_btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For intent_type 1 the result is the type string, which stays the passed-in value
                // until a row is tapped. Otherwise the result is the int position.
                if (intent_type==1){
                    Intent intent = new Intent();
                    intent.putExtra("type",type);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("position",position);
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
        initData();
        // A passed-in type missing from the list, null included, leaves position at 0, the first
        // row (PAL or the off entry).
        if (list.indexOf(type) >= 0) {
            position = list.indexOf(type);
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initData(){
        if (intent_type==1){
            titleTvText.setText(getResources().getString(R.string.camera_select_video_format));
            // The list is emptied first, so a repeated call does not append duplicate entries.
            list.clear();
            list.add("PAL");
            list.add("NTSC");
        }else if (intent_type==2){
            titleTvText.setText(getResources().getString(R.string.camera_buzzer));
            list.clear();
            // Row order fixes the index returned for the buzzer: 0 is off, and the three time
            // entries follow as 1, 2 and 3.
            list.add(getResources().getString(R.string.wifilcp_detail_txt_off));
            list.add(getResources().getString(R.string.wifi_control_remains_txt__min1));
            list.add(getResources().getString(R.string.wifi_control_remains_txt__min2));
            list.add(getResources().getString(R.string.wifi_control_remains_txt__min3));
        }

    }

    public void initViews(){
        title_btn_right.setText(getResources().getString(R.string.dialog_ok));
        title_btn_right.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_timezone.setLayoutManager(linearLayoutManager);
        // The adapter receives the list and the starting type; the same list object is read again
        // on each tap.
        madapter = new TimeZoneChooseAdapter(CameraVoideTypeSetActivity.this,R.layout.item_timezone,list,type);
        rv_timezone.setAdapter(madapter);
        madapter.setOnitemClick(new TimeZoneChooseAdapter.OnitemClick() {
            @Override
            public void onitemClick(int position1) {
                // A tap sets both type and position, so either result form reflects the last row
                // tapped.
                type = list.get(position1);
                // Before a tap, position holds the index of the choice passed in, or 0 if that
                // choice is not in the list.
                position = position1;
                madapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The title's right button returns the choice, as its listener set in onCreate does.
     */
    public void onViewClicked(View view) {
        // Builds the same result intents as the listener set in onCreate, so a change to one must
        // be copied to the other.
        if (intent_type==1){
            Intent intent = new Intent();
            intent.putExtra("type",type);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            Intent intent = new Intent();
            intent.putExtra("position",position);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
