/*
 * Shows the camera's alarm list in a vertical RecyclerView with dividers and swipeable rows,
 * drawing its rows from mlist through AlarmListAdapter. The title bar's right button shows an add
 * icon and opens DefensePlanActivity. initViews runs before initData, and mlist is filled before
 * the adapter is built from it.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class CamerAlarmListActivity extends BaseActivity {
    RecyclerView rvAlarm;
    AlarmListAdapter adapter;
    /**
     * Shared with the adapter; the number of entries sets the number of rows shown.
     */
    List<String> mlist = new ArrayList<>();
    ImageView titleImgbtnRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_alarm_list);
        initViews();
        initData();
    }

    public void initViews() {
        rvAlarm = findViewById(R.id.rv_alarm);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        // Three empty strings give the list three rows.
        mlist.add("");
        mlist.add("");
        mlist.add("");
        setBarTitle(getResources().getString(R.string.camera_device_set_txt_alarm));
        titleImgbtnRight.setImageResource(R.mipmap.add_child_device);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, rvAlarm);
        rvAlarm.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new AlarmListAdapter(this, mlist);
        rvAlarm.setAdapter(adapter);
        // Registers SwipeItemLayout's touch listener on the whole list, so swipe gestures on rows
        // are handled there.
        rvAlarm.addOnItemTouchListener(
                new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        titleImgbtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CamerAlarmListActivity.this,DefensePlanActivity.class);
                startActivity(intent);

            }
        });

    }

    public void initData() {

    }
    /**
     * Dispatches on msg.what, but with no cases listed every message reaches the default branch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int event = msg.what;
            switch (event) {
                default:
                    break;
            }
        }
    };
}
