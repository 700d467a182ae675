/*
 * Lets the user view and set a camera's clock and time zone, taking one of two paths chosen by the
 * "brand" intent extra. For "XM" and "XM_RF" devices, DeviceManager calls push the phone's time
 * zone and then its current time, or a time picked in the picker, and report the result by toast.
 * For any other brand, onCreate registers a broadcast receiver and sends P2PHandler requests; the
 * replies arrive as broadcasts that fill the time and time zone views, and a picked time is
 * written back through P2PHandler. callID, callPwd and brand are read once in onCreate and used by
 * every later call.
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
import android.support.v4.media.session.ToastUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.TimePickerDialog2;
import com.sylator.xhouse.iot.ui.dialog.UserTimePickerView;
import com.lib.MsgContent;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.DevConfigManager;
import com.p2p.core.P2PHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class XMCameraTimeSetActivity extends BaseActivity{
    TextView titleTvText, title_btn_right;

    TextView tv_time, tv_time_zone;
    TimePickerDialog2 time_pv;
    /**
     * Filled from intent extras in onCreate. callID names the device for both DeviceManager and
     * P2PHandler, callPwd is passed only to P2PHandler, and brand picks the path. A missing brand
     * is null, and TextUtils.equals(null, "XM") is false, so such a device takes the P2P path.
     */
    String callID, callPwd, brand;

    /**
     * Public and static so broadcasts can be built with the same actions; regFilter adds all four
     * to the receiver's filter, and onReceive compares against them.
     */
    public static String P2P_TIMEACCEPT = "com.sylator.time_accept";
    public static String P2P_TIMEZONE = "com.sylator.timezone";
    public static String P2P_TIMEZONE_CHANGE = "com.sylator.timezone_change";
    public static String P2P_TIME_SET = "com.sylator.time_set";
    /**
     * timezone_num is overwritten on each P2P_TIMEZONE broadcast and becomes 8 when that broadcast
     * carries no "timezone_num" extra.
     */
    int timezone_num,time;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends an OPTimeQuery config read for channel 0 through the config manager of device sn. The
     * reply is only logged: a String payload is used as is, and any other object is serialized
     * with fastjson first.
     */
    public void getdevTime(String sn) {
        DevConfigInfo devConfigInfo = DevConfigInfo.create(new DevConfigManager.OnDevConfigResultListener() {
            @Override
            public void onSuccess(String devId, int cmd, Object info) {
                String jsondata = "";
                if (info instanceof String) {
                    jsondata = (String) info;
                } else {
                    jsondata = JSON.toJSONString(info);
                }
                Log.e("jsondata==。", jsondata);
            }

            @Override
            public void onFailed(String devId, int cmd, String jsonName, int result) {
                CameraLogUtils.logIntAndString(result, "", "jsondata==。");
            }

            @Override
            public void onFunSDKResult(Message msg, MsgContent ex) {

            }
        });
        // The request is named OPTimeQuery twice: once as jsonName on the config object and once
        // as the "name" field of the JSON body sent on the following lines.
        devConfigInfo.setJsonName("OPTimeQuery");
        devConfigInfo.setChnId(0);
        JSONObject jsonlan = new JSONObject();
        jsonlan.put("name", "OPTimeQuery");
        jsonlan.put("SessionID", "0x0000000064");

        if (StringUtils.isStringNULL(jsonlan.toString())) {
            JSONObject jsondata = new JSONObject();
            jsondata.put("Name", "OPTimeQuery");
            jsondata.put("SessionID", "0x08");
        }
        devConfigInfo.setJsonData(jsonlan.toString());
        DeviceManager.getInstance().getDevConfigManager(sn).getDevConfig(devConfigInfo);
    }


    /**
     * Sets the title text and binds the right title button to syncTimeZone, which only the
     * DeviceManager path can serve.
     */
    public void initViews() {
        titleTvText.setText(getResources().getString(R.string.add_scene_txt_set_time));
        findViewById(R.id.title_btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncTimeZone(XMCameraTimeSetActivity.this);
            }
        });

        findViewById(R.id.layout_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Builds the picker on first use and reuses it afterwards. The isFinishing check stops a
     * dialog from being shown on an activity that is closing, since showing one there can fail.
     */
    private void chooseTime() {
        if (time_pv == null) {
            initstartLeaveTime();
        }
        if (time_pv != null && !isFinishing()) {
            time_pv.show();
        }

    }

    /**
     * Uses a new SimpleDateFormat on each call with the default locale and time zone. For example,
     * "yyyy-MM-dd HH:mm" gives zero-padded fields and a 24-hour hour, 16 characters in all.
     */
    public static String getFormatDateString(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Static entry point so the click listener can reach the private setTimeZone of the given
     * activity.
     */
    public static void syncTimeZone(XMCameraTimeSetActivity activity) {
        activity.setTimeZone();
    }

    @SuppressLint("ResourceType")
    private void initstartLeaveTime() {
        // startCalendar is the time preselected when the picker opens. startDate and endDate bound
        // the range; Calendar months are zero-based, so 0 means January. set(y, m, d) keeps the
        // current time-of-day fields.
        Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        Calendar endDate = Calendar.getInstance();

        startDate.set(2000, 0, 1);
        endDate.set(2099, 00, 01);
        time_pv = new UserTimePickerView.Builder(this, new UserTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The view shows minutes only. The XM path sends a string with seconds, while the
                // P2P path sends the minute-only string.
                tv_time.setText(getFormatDateString(date, "yyyy-MM-dd HH:mm"));
                String dateString = getFormatDateString(date, "yyyy-MM-dd HH:mm:ss");
                // Here the DeviceManager call reports its own success or failure by toast. On the
                // P2P path the result instead arrives later as a P2P_TIME_SET broadcast.
                if (TextUtils.equals(brand, "XM") || TextUtils.equals(brand, "XM_RF")) {
                    DeviceManager.getInstance().syncDevTime(callID, dateString, new DeviceManager.OnDevManagerListener() {
                        @Override
                        public void onSuccess(String devId, int cmd, Object info) {
                            CameraLogUtils.logConcatPlain(devId, "", "设置时间成功");

                            ToastUtils.showToast(XMCameraTimeSetActivity.this,getString(R.string.nbdevice_set_psw_txt_set_success));
                        }

                        @Override
                        public void onFailed(String devId, int cmd, String jsonName, int errId) {
                            CameraLogUtils.logIntAndString(errId, "", "设置时间失败");
                            ToastUtils.showToast(XMCameraTimeSetActivity.this,getString(R.string.nbdevice_set_psw_txt_set_fail));
                        }
                    });
                } else {
                    P2PHandler.getInstance().setDeviceTime(callID, callPwd, getFormatDateString(date, "yyyy-MM-dd HH:mm"), 0);
                }

            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.color_main))
                .setContentSize(21)
                .setDate(startCalendar)//开始时间点击的时候，默认选中的时间
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(1.5f)
                .setDecorView(null)
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setCancelColor(getResources().getColor(R.color.text_color))
                .setSubmitText(getResources().getString(R.string.dialog_ok))
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .build();
    }


    /**
     * Reads the extras before anything uses callID or brand, binds the views, and for non-XM
     * brands starts the two P2P reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_time_set);
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        brand = getIntent().getStringExtra("brand");

        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        title_btn_right = (TextView) findViewById(R.id.title_btn_right);
        tv_time = findViewById(R.id.tv_time);
        tv_time_zone = findViewById(R.id.tv_time_zone);
        title_btn_right.setText(getResources().getString(R.string.ble_sycn));
        title_btn_right.setVisibility(View.GONE);
        initViews();
        initData();
        // regFilter must run before the get calls so that the reply broadcasts are not sent before
        // the receiver exists. The progress dialog shown here stays up until a reply hides it.
        if (!TextUtils.equals(brand, "XM") && !TextUtils.equals(brand, "XM_RF")) {
            regFilter();
            showProDialog();
            P2PHandler.getInstance().getNpcSettings(callID, callPwd, 0);
            P2PHandler.getInstance().getDeviceTime(callID, callPwd, 0);
        }
    }

    public void initData() {
    }

    /**
     * Dispatches on the broadcast action. Time and time-zone replies update their views. A
     * successful time-zone change triggers a fresh read of both. A time-set result shows a toast.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(P2P_TIMEACCEPT)) {
                String time = intent.getStringExtra("time");
                Log.e("time111", time);
                tv_time.setText("" + time);
                // One progress dialog covers two requests, so whichever reply arrives first hides
                // it.
                hindProDialog();
            } else if (intent.getAction().equals(P2P_TIMEZONE)) {
                String timeZone = intent.getStringExtra("timezone");
                timezone_num = intent.getIntExtra("timezone_num", 8);
                CameraLogUtils.logConcatPlain(timeZone, "", "setTimeZone");
                tv_time_zone.setText(timeZone);
                hindProDialog();
            } else if (intent.getAction().equals(P2P_TIMEZONE_CHANGE)) {
                // A missing "result" extra reads as -1, so it never triggers the re-read; only 0
                // does.
                int invokeId = intent.getIntExtra("result", -1);
                if (invokeId == 0) {
                    showProDialog();
                    P2PHandler.getInstance().getNpcSettings(callID, callPwd, 0);
                    P2PHandler.getInstance().getDeviceTime(callID, callPwd, 0);
                }

            } else if (intent.getAction().equals(P2P_TIME_SET)) {
                int invokeId = intent.getIntExtra("result", -1);
                // Any result other than 0, including the -1 default for a missing extra, shows the
                // failure toast.
                if (invokeId == 0) {

                    ToastUtils.showToast(XMCameraTimeSetActivity.this,getString(R.string.nbdevice_set_psw_txt_set_success));
                } else {
                    ToastUtils.showToast(XMCameraTimeSetActivity.this,getString(R.string.nbdevice_set_psw_txt_set_fail));
                }
            }

        }
    };

    /**
     * The receiver is registered only for non-XM brands, so only that branch unregisters it.
     * unregisterReceiver on a receiver that was never registered throws IllegalArgumentException.
     * The XM branch sends an OPTimeQuery whose reply is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TextUtils.equals(brand, "XM") || TextUtils.equals(brand, "XM_RF")) {
            getdevTime(callID);
        } else {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Sends the phone's raw zone offset, then the phone's current time, to the device. If the zone
     * sync fails, the empty onFailed means no time is sent and no toast appears.
     */
    private void setTimeZone() {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET is the raw offset in milliseconds without daylight saving. For UTC+8 that is
        // 28,800,000, so zone is 8.0 and timezone is -480. For UTC+5:30 it is 19,800,000, giving
        // 5.5 and -330. Offsets east of UTC therefore become negative minutes.
        float zone = (float) (cal.get(Calendar.ZONE_OFFSET) / 60.0 / 60.0 / 1000);
        int timezone = (int) (-zone * 60);
        Log.e("timezone", timezone + "zone==" + zone);
        DeviceManager.getInstance().syncDevTimeZone(callID, timezone, new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devId, int cmd, Object info) {
                // The time is read only after the zone sync succeeds, so the sent time matches the
                // moment it is sent, not the click.
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String time = dat.format(cal.getTime());
                Log.e("time", time + "..");
                DeviceManager.getInstance().syncDevTime(callID, time, new DeviceManager.OnDevManagerListener() {
                    @Override
                    public void onSuccess(String devId, int cmd, Object info) {
                        CameraLogUtils.logConcatPlain(devId, "", "设置时间成功");

                        ToastUtils.showToast(XMCameraTimeSetActivity.this,getString(R.string.nbdevice_set_psw_txt_set_success));
                    }

                    @Override
                    public void onFailed(String devId, int cmd, String jsonName, int errId) {
                        CameraLogUtils.logIntAndString(errId, "", "设置时间失败");
                        ToastUtils.showToast(XMCameraTimeSetActivity.this,getString(R.string.nbdevice_set_psw_txt_set_fail));
                    }
                });
            }

            @Override
            public void onFailed(String devId, int cmd, String jsonName, int errId) {

            }
        });
    }

    /**
     * Listens for all four P2P actions. On API 33 (TIRAMISU) and up, registration goes through
     * CameraReceiverUtils; below that the plain two-argument registerReceiver is used.
     */
    public void regFilter() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(P2P_TIMEACCEPT);
        intentFilter.addAction(P2P_TIMEZONE);
        intentFilter.addAction(P2P_TIMEZONE_CHANGE);
        intentFilter.addAction(P2P_TIME_SET);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            CameraReceiverUtils.registerXMCameraTimeReceiver(this,mReceiver,intentFilter);
        }else {
            registerReceiver(mReceiver, intentFilter);
        }
    }

}
