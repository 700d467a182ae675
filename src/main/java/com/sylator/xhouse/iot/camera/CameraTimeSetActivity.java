/*
 * Shows a camera's clock and time zone and lets the user change them, with the device path chosen
 * by the brand extra. For XM and XM_RF brands, nothing is read back when the screen opens, and a
 * picked time is pushed through DeviceManager with a callback. For every other brand, the screen
 * registers mReceiver, asks P2PHandler for the device time and settings, and fills its labels from
 * the broadcasts that come back. Tapping the time zone row opens CameraTimeZoneSetActivity with
 * the current zone label and the device credentials.
 */
package com.sylator.xhouse.iot.camera;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.ToastAndStatusSteps;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.TimePickerDialog2;
import com.sylator.xhouse.iot.ui.dialog.UserTimePickerView;
import com.manager.device.DeviceManager;
import com.p2p.core.P2PHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CameraTimeSetActivity extends BaseActivity{
    String callID;
    String callPwd;
    String brand;
    TextView titleTvText;
    TextView tv_time;
    TextView tv_time_zone;
    int time;
    /**
     * Holds the zone number from the last P2P_TIMEZONE broadcast, or 8 when that broadcast has no
     * timezone_num extra.
     */
    int timezone_num;
    TimePickerDialog2 time_pv;
    /**
     * Action names of the four broadcasts mReceiver handles; regFilter adds every one of them to
     * its filter.
     */
    public static String P2P_TIMEZONE = "com.sylator.timezone";
    public static String P2P_TIMEZONE_CHANGE = "com.sylator.timezone_change";
    public static String P2P_TIMEACCEPT = "com.sylator.time_accept";
    public static String P2P_TIME_SET = "com.sylator.time_set";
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
        setContentView(R.layout.activity_camer_time_set);
        // callID, callPwd and brand come from the launching intent and are passed on unchanged to
        // the time zone screen and to each device call.
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        brand = getIntent().getStringExtra("brand");
        titleTvText = findViewById(R.id.title_tv_text);
        tv_time = findViewById(R.id.tv_time);
        tv_time_zone = findViewById(R.id.tv_time_zone);

        // initViews needs the three views found just above, since it sets the title text and the
        // row click handlers.
        initViews();
        initData();
        // Only non-XM brands use the broadcast path. The receiver is registered before the two
        // requests go out, so their replies have somewhere to land. The progress dialog stays up
        // until a P2P_TIMEACCEPT or P2P_TIMEZONE reply hides it.
        if (!TextUtils.equals(brand,"XM")&&!TextUtils.equals(brand,"XM_RF")){
            Log.e("callID", callID);
            regFilter();
            P2PHandler.getInstance().getDeviceTime(callID,callPwd,0);
            P2PHandler.getInstance().getNpcSettings(callID,callPwd,0);
            showProDialog();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the brand test from onCreate, so the receiver is unregistered exactly when
        // regFilter registered it. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (!TextUtils.equals(brand,"XM")&&!TextUtils.equals(brand,"XM_RF")) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void regFilter() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(P2P_TIMEACCEPT);
        localIntentFilter.addAction(P2P_TIMEZONE);
        localIntentFilter.addAction(P2P_TIMEZONE_CHANGE);
        localIntentFilter.addAction(P2P_TIME_SET);
        // From API 33 (Tiramisu) onward, registration goes through
        // CameraReceivers.registerForCameraTimeSet; older versions use the plain registerReceiver
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForCameraTimeSet(CameraTimeSetActivity.this, mReceiver, localIntentFilter);
        } else {
            CameraTimeSetActivity.this.registerReceiver(mReceiver, localIntentFilter);
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The two read replies (time and zone) each fill a label and hide the progress dialog.
            // The two write replies carry a result code instead.
            if (intent.getAction().equals(P2P_TIMEACCEPT)){
                String str = intent.getStringExtra("time");
                Log.e("time111",str);
                tv_time.setText(""+str);
                hindProDialog();
            }else if (intent.getAction().equals(P2P_TIMEZONE)){
                String str = intent.getStringExtra("timezone");
                timezone_num = intent.getIntExtra("timezone_num",8);
                CameraLogUtils.logConcatPlain(str, "", "setTimeZone");
                tv_time_zone.setText(str);
                hindProDialog();
            }else if (intent.getAction().equals(P2P_TIMEZONE_CHANGE)){
                // A missing result extra reads as -1, so only an explicit 0 counts as success. On
                // success the dialog is shown again and both zone and time are re-read, refreshing
                // both labels.
                int result = intent.getIntExtra("result",-1);
                if (result==0){
                    showProDialog();
                    P2PHandler.getInstance().getNpcSettings(callID,callPwd,0);
                    P2PHandler.getInstance().getDeviceTime(callID,callPwd,0);
                }
            }else if (intent.getAction().equals(P2P_TIME_SET)){
                // Any result other than 0 shows the failure toast, including a missing extra read
                // as -1.
                int result = intent.getIntExtra("result",-1);
                if (result==0){
                    ToastAndStatusSteps.showShortToast(CameraTimeSetActivity.this, getString(R.string.nbdevice_set_psw_txt_set_success));
                }else {
                    ToastAndStatusSteps.showShortToast(CameraTimeSetActivity.this, getString(R.string.nbdevice_set_psw_txt_set_fail));
                }
            }
        }
    };
    public void initData(){

    }

    public void initViews(){
        titleTvText.setText(getResources().getString(R.string.add_scene_txt_set_time));
        // Both row listeners do the same work as onViewClicked below, so a change to one should be
        // matched in the other.
        findViewById(R.id.layout_time_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraTimeSetActivity.this,CameraTimeZoneSetActivity.class);
                // The zone label text is passed as the preselected entry. The next screen looks it
                // up in its UTC-11 to UTC11 list, so a label not in that form leaves its first row
                // selected.
                intent.putExtra("timezone",tv_time_zone.getText().toString().trim());
                intent.putExtra("callID",callID);
                intent.putExtra("callPwd",callPwd);
                intent.putExtra("brand",brand);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimePicker(CameraTimeSetActivity.this);
            }
        });
    }
    /**
     * Builds the picker on first use and reuses it afterwards. The isFinishing check keeps the
     * dialog from being shown over an activity that is closing.
     */
    private void chooseTime(){
        if (time_pv==null){
            initstartLeaveTime();
        }
        if (time_pv!=null&&!isFinishing()){
            time_pv.show();
        }

    }

    /**
     * Static entry point that only calls chooseTime on the given activity.
     */
    public static void openTimePicker(CameraTimeSetActivity cameraTimeSetActivity) {
        cameraTimeSetActivity.chooseTime();
    }

    @SuppressLint("ResourceType")
    private void initstartLeaveTime() {
        // The picker opens on the current moment read in GMT+8. In the range below, month index 0
        // is January, so the range runs from the first day of 2000 to the first day of 2099.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));


        //时间选择器
        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(2099, 0, 1);
        time_pv = new UserTimePickerView.Builder(this, new UserTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // "HH" is a 24-hour clock, so 14:30 displays as "14:30".
                tv_time.setText(getFormatDateString(date,"yyyy-MM-dd HH:mm"));
                // The XM path sends the longer form with seconds, unlike the P2P path below, which
                // sends only hours and minutes.
                String time201 =  getFormatDateString(date,"yyyy-MM-dd HH:mm:ss");
                if (TextUtils.equals(brand,"XM")||TextUtils.equals(brand,"XM_RF")){
                    // The outcome of this request comes back through this listener, not as a
                    // broadcast, so XM devices never reach mReceiver.
                    DeviceManager.getInstance().syncDevTime(callID, time201, new DeviceManager.OnDevManagerListener() {
                        @Override
                        public void onFailed(String id, int what, String msg, int time) {
                            // 请求失败
                            CameraLogUtils.logIntAndString(time, "", "设置时间失败");
                            ToastAndStatusSteps.showShortToast(CameraTimeSetActivity.this, getString(R.string.nbdevice_set_psw_txt_set_fail));
                        }

                        @Override
                        public void onSuccess(String id, int what, Object obj) {
                            // 请求成功
                            CameraLogUtils.logConcatPlain(id, "", "设置时间成功");
                            ToastAndStatusSteps.showShortToast(CameraTimeSetActivity.this, getString(R.string.nbdevice_set_psw_txt_set_success));
                        }
                    });
                }else {
                    // Non-XM devices are sent a 24-hour "HH" string without seconds. The
                    // outcome comes back as a P2P_TIME_SET broadcast.
                    P2PHandler.getInstance().setDeviceTime(callID,callPwd,getFormatDateString(date,"yyyy-MM-dd HH:mm"),0);
                }

            }


        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.color_main))
                .setContentSize(21)
                .setDate(day)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLineSpacingMultiplier(1.5f)
                .setDecorView(null)
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setCancelColor(getResources().getColor(R.color.text_color))
                .setSubmitText(getResources().getString(R.string.dialog_ok))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .build();

    }

    /**
     * A new SimpleDateFormat is built per call, using the default locale and time zone. The Date's
     * instant is rendered in that zone, so the same pick prints differently on a phone set to
     * another zone.
     */
    public static String getFormatDateString(Date input, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(input);
    }


    /**
     * Handles the same two rows as the listeners in initViews: the zone row opens the zone list
     * with the same four extras, and the time row opens the picker.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_time_zone) {
            Intent intent = new Intent(this, CameraTimeZoneSetActivity.class);
            intent.putExtra("timezone", tv_time_zone.getText().toString().trim());
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            intent.putExtra("brand", brand);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_time) {
            openTimePicker(this);
        }
    }
}
