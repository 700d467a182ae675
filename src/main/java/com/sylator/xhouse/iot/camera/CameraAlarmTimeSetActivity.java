/*
 * Lets the user pick one of three values, 1 to 3, each labelled with the single_psw_txt_min
 * string, and returns the pick to the caller. onCreate reads the current value from the "time"
 * extra, defaulting to 1, and turns it into a zero-based position. initData builds the three
 * labels, and initViews hands them to TimeZoneChooseAdapter along with the current label. Tapping
 * a row stores its index in position. The confirm button returns position + 1 under "time" with
 * RESULT_OK and finishes.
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

public class CameraAlarmTimeSetActivity extends BaseActivity {

    TextView titleTvText;
    TextView title_btn_right;
    RecyclerView rvTimezone;
    List<String> list = new ArrayList<>();
    TimeZoneChooseAdapter madapter;
    String callID;
    String callPwd;
    int time;
    /**
     * The zero-based index of the chosen row, kept one below the time value: time 3 gives position
     * 2.
     */
    int position;
    public static String P2P_TIMEACCEPT = "com.sylator.time_accept";
    public static String P2P_TIMEZONE = "com.sylator.timezone";

    public void initData() {
        // i runs from 1 to 3, giving exactly three rows, and row index i - 1 holds value i, which
        // the confirm button's position + 1 relies on.
        for (int i = 1; i < 4; i++) {
            list.add(i + getResources().getString(R.string.single_psw_txt_min));

        }

    }

    public void initViews() {
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        title_btn_right = (TextView) findViewById(R.id.title_btn_right);
        rvTimezone = (RecyclerView) findViewById(R.id.rv_timezone);
        titleTvText.setText(getResources().getString(R.string.camera_alarm_record));
        title_btn_right.setText(getResources().getString(R.string.dialog_ok));
        title_btn_right.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CameraAlarmTimeSetActivity.this, LinearLayoutManager.VERTICAL, false);
        rvTimezone.setLayoutManager(linearLayoutManager);
        // The fourth argument is built the same way as the list labels, so time 2 gives "2"
        // followed by the same string, matching the opened row's label.
        madapter = new TimeZoneChooseAdapter(CameraAlarmTimeSetActivity.this,
                R.layout.item_timezone, list, time + getResources().getString(R.string.single_psw_txt_min));
        rvTimezone.setAdapter(madapter);
        madapter.setOnitemClick(new TimeZoneChooseAdapter.OnitemClick() {
            @Override
            public void onitemClick(int i) {
                // Only stores the tapped index and redraws the list; nothing is returned to the
                // caller until the confirm button is pressed.
                CameraAlarmTimeSetActivity.this.position = i;
                madapter.notifyDataSetChanged();
            }
        });
        title_btn_right.setOnClickListener(confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // position is zero-based, so index 2 returns 3. Before any tap, position is the
                // time the screen was opened with, so confirming returns it unchanged.
                intent.putExtra("time", position + 1);
                setResult(RESULT_OK, intent);
                CameraAlarmTimeSetActivity.this.finish();
            }
        });


    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_timezone_set);
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        // Without a "time" extra, the default of 1 makes position 0, the first row.
        time = getIntent().getIntExtra("time", 1);
        position = time - 1;
        // 加载数据到各View中
        initData();
        // 设置监听器
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The click listeners set in this screen, kept so the view binding can reach them.
     */
    View.OnClickListener confirmListener;

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked(View view) {
        // confirmListener is set only in initViews, which onCreate runs before any click can
        // arrive.
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            confirmListener.onClick(view);
        }
    }
}
