/*
 * Lists the fixed offsets UTC-11 through UTC11, sends the one the user picks to a camera, and then
 * closes. The incoming zone label preselects its row, and each tap updates timezone and position.
 * The title's right button pushes the choice through DeviceManager for XM and XM_RF brands, or
 * through P2PHandler for others.
 */
package com.sylator.xhouse.iot.camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.manager.device.DeviceManager;
import com.p2p.core.P2PHandler;

import java.util.ArrayList;
import java.util.List;

import util.LogUtils2;

public class CameraTimeZoneSetActivity extends BaseActivity{
    RecyclerView rv_timezone;
    TextView titleTvText;
    TextView title_btn_right;
    List<String> list = new ArrayList<>();
    TimeZoneChooseAdapter madapter;
    String timezone;
    String brand;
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
        // timezone is the label text from the previous screen and is matched against the list
        // entries exactly as passed.
        timezone = getIntent().getStringExtra("timezone");
        brand = getIntent().getStringExtra("brand");
        // initData must fill the list before indexOf runs, or every lookup would miss. A label not
        // in the list, or a null extra, leaves position at 0, which is the UTC-11 row.
        initData();
        if (list.indexOf(timezone) >= 0) {
            position = list.indexOf(timezone);
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initData(){
        // i runs from -11 to 11, giving 23 entries whose index is the offset plus 11: UTC-11 is 0,
        // UTC0 is 11 and UTC8 is 19.
        for (int i=-11;i<12;i++){
            list.add("UTC"+i);
        }
    }

    public void initViews(){
        titleTvText = findViewById(R.id.title_tv_text);
        title_btn_right = findViewById(R.id.title_btn_right);
        rv_timezone = findViewById(R.id.rv_timezone);
        titleTvText.setText(getResources().getString(R.string.camera_time_zone));
        title_btn_right.setText(getResources().getString(R.string.dialog_ok));
        title_btn_right.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_timezone.setLayoutManager(linearLayoutManager);
        madapter = new TimeZoneChooseAdapter(CameraTimeZoneSetActivity.this,R.layout.item_timezone,list,timezone);
        rv_timezone.setAdapter(madapter);
        madapter.setOnitemClick(new TimeZoneChooseAdapter.OnitemClick() {
            @Override
            public void onitemClick(int position1) {
                timezone = list.get(position1);
                // Before a tap, position holds the index of the zone passed in, or 0 if that zone
                // is not in the list.
                position = position1;
                madapter.notifyDataSetChanged();
            }
        });
        // The listener is also stored in confirmListener so that onViewClicked can run the same
        // code.
        title_btn_right.setOnClickListener(confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils2.appendIntWithTag(new StringBuilder(), position, "", "position");
                if (TextUtils.equals(brand,"XM")||TextUtils.equals(brand,"XM_RF")){
                    // zone stays 8 if the label cannot be parsed. The parse drops the
                    // three-character UTC prefix, so UTC-5 gives -5 and UTC8 gives 8.
                    int zone = 8;
                    try {
                        zone = Integer.parseInt(list.get(position).substring(3));
                    }catch (Exception e){

                    }
                    Log.e("zone",""+zone);
                    // 设备的时区
                    DeviceManager.getInstance().syncDevTimeZone(callID, zone, new DeviceManager.OnDevManagerListener() {
                        @Override
                        public void onFailed(String id, int what, String msg, int time) {
                            // 请求失败
                        }

                        @Override
                        public void onSuccess(String id, int what, Object obj) {
                            // 请求成功
                        }
                    });
                }else {
                    // Other brands receive the list index rather than the offset; for UTC8 that
                    // index is 19.
                    P2PHandler.getInstance().setTimeZone(callID,callPwd,position,0);
                }
                // finish runs right after the request is issued on either path, without waiting
                // for a reply.
                finish();

            }
        });
    }

    /**
     * Views the view binding fills in.
     */
    RecyclerView rvTimezone;

    /**
     * The click listeners set in this screen, kept so the view binding can reach them.
     */
    View.OnClickListener confirmListener;

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked(View view) {
        // confirmListener is assigned only in initViews, so this relies on onCreate having already
        // run.
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            confirmListener.onClick(view);
        }
    }
}
