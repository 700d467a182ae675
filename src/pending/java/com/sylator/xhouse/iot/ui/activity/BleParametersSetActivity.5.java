package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen for setting device parameters over a BLE link. Link state arrives as BleMessage events on
 * the main thread, and commands go out through ApiRequests with replies delivered to mHandler.
 */
public class BleParametersSetActivity extends BaseActivity {
    private Intent intentService;
    private String bleName;
    private String address;
    private CountDownTimer connectTimer;
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    LinearLayout llHightspeedObstruction;
    LinearLayout llHightspeedTime;
    LinearLayout llOpendoorTime;
    LinearLayout llClosedoorCountdown;
    LinearLayout llClosedoorTime;
    LinearLayout llLimitMode;
    LinearLayout llRemoteMode;
    LinearLayout llAirMode;
    LinearLayout llPowerDirection;
    LinearLayout llLimitDirection;
    LinearLayout llCardCloseTime18;
    LinearLayout llHightspeedClose;
    LinearLayout llMotionSlowMenu;
    LinearLayout llMotionSlow18;
    LinearLayout llLowspeed1Obstruction17;
    LinearLayout llLowspeed1Obstruction;
    LinearLayout llHighpeed1Obstruction17;
    LinearLayout llHighpeed1Obstruction;
    LinearLayout llLowspeed2Obstruction17;
    LinearLayout llLowspeed2Obstruction;
    LinearLayout llHighpeed2Obstruction17;
    LinearLayout llHighpeed2Obstruction;
    LinearLayout llHightspeedTime117;
    LinearLayout llHightspeedTime1;
    LinearLayout llHightspeedTime217;
    LinearLayout llHightspeedTime2;
    LinearLayout llCardCloseTime;
    LinearLayout llOpenDoorDelay;
    LinearLayout llCloseDoorDelay;
    LinearLayout llCloseDoorAuth;
    LinearLayout llAlarmMode;
    LinearLayout llElectLockTime;
    LinearLayout llElectLockMode;
    LinearLayout llSidePort2;
    LinearLayout llOpenSockTime;
    LinearLayout llLimit2Mode;
    LinearLayout llSidePort1;
    LinearLayout llAirMode1;
    LinearLayout llDoorNum;
    LinearLayout llSlowSpeed;
    LinearLayout llMotionSlow;
    LinearLayout ll_open_high_obstruction2;
    LinearLayout ll_close_high_obstruction2;
    LinearLayout ll_open_low_obstruction2;
    LinearLayout ll_close_low_obstruction2;
    LinearLayout ll_open_high_obstruction1;
    LinearLayout ll_close_high_obstruction1;
    LinearLayout ll_open_low_obstruction1;
    LinearLayout ll_close_low_obstruction1;
    LinearLayout ll_obstruction_times;
    LinearLayout ll_doorNumnew;
    LinearLayout ll_limit_modenew;
    LinearLayout ll_limit_directionnew;
    LinearLayout ll_open_slow2;
    LinearLayout ll_open_slow1;
    LinearLayout ll_close_slow2;
    LinearLayout ll_close_slow1;
    LinearLayout ll_close_auto;
    LinearLayout ll_close_autocard;
    LinearLayout ll_open_high_speed2;
    LinearLayout ll_open_low_speed2;
    LinearLayout ll_close_high_speed2;
    LinearLayout ll_close_low_speed2;
    LinearLayout ll_open_high_speed1;
    LinearLayout ll_open_low_speed1;
    LinearLayout ll_close_high_speed1;
    LinearLayout ll_close_slow_speed1;
    LinearLayout ll_air_modenew;
    LinearLayout ll_alarm_modenew;
    LinearLayout ll_elect_lock_timemew;
    LinearLayout ll_elect_lock_modenew;
    LinearLayout ll_sences;
    LinearLayout ll_peopel_open_time;
    LinearLayout ll_peopel_close_time;
    LinearLayout ll_remotre1;
    LinearLayout ll_remotre2;
    LinearLayout ll_remotre3;
    LinearLayout ll_remotre4;
    LinearLayout ll_doortype;
    LinearLayout ll_aw8_lock;
    LinearLayout ll_ega13_24card;
    LinearLayout ll_ega13_openport;
    LinearLayout ll_ega13_closeport;
    LinearLayout ll_ega13_obstruction;
    LinearLayout ll_close_door_delaynew;
    LinearLayout ll_open_door_delaynew;
    LinearLayout ll_sences_close_time;
    LinearLayout ll_start_port;
    LinearLayout ll_card_port;
    LinearLayout ll_open_port;
    LinearLayout ll_close_port;
    LinearLayout ll_side_port1new;
    LinearLayout ll_side_port2new;
    LinearLayout ll_limit_type;
    LinearLayout ll_batter;
    LinearLayout ll_high_stop;
    LinearLayout ll_motor_direction_stop;
    LinearLayout ll_limit_return;
    LinearLayout ll_limit_reverse;

    TextView tvOneOpen1;

    private Handler mHandler;
    private String token;
    private Long userId;
    private WifiDevice mWifiDevice;
    private BleParametersStateReceiver receiver;
    String hostId;
    String name;

    /**
     * Set in onResume and cleared only in onDestroy. Events that arrive before the first onResume
     * are dropped, and a paused screen still handles them.
     */
    boolean isShow;

    /**
     * 是否连接
     */
    private boolean isConnect = true;
    /**
     * Starts true and is cleared by the first type-2 (connected) event.
     */
    private boolean firstConnected = true;

    @Override
    public final void onResume() {
        isShow = true;
        // mWifiDevice or its AliDeviceVo may be null here. Any exception is only printed, so
        // super.onResume still runs.
        try {
            ApiRequests.getLatestAssistanceRecord(this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        isShow = false;
        // The timer is cancelled first so it cannot fire against a destroyed activity.
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // The service and the receiver are released only if they were started or registered.
        // receiver is then nulled, so a second pass skips unregistering it.
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
        super.onDestroy();
    }

    /**
     * Nulling the timer also closes the scan-matching window, because type-4 events only start a
     * connect while connectTimer is non-null.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Type 0 and unlisted types are ignored. Types 1 (with status false) and 3 mark the link as
     * down. Type 2 marks it as up. Type 4 is a scan result. Type 6 carries received data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (!isShow) {
            return;
        }
        switch (message.type) {
            case 0:
                break;
            case 1:
                if (!message.status) {
                    isConnect = false;
                }
                break;
            case 2:
                // On connect, the pending timer, the progress dialog and any showing disconnect
                // dialog are all cleared. This stops a late timeout or a stale prompt from showing
                // on top of a live link.
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                isConnect = false;
                break;
            case 4:
                // These locals shadow the fields, so the field is written as this.address below.
                String name = message.name;
                String address = message.address;
                // With no bleName, the device's own name becomes the match key. The key stays
                // unset when mWifiDevice is null, and then no scan result matches.
                if (TextUtils.isEmpty(bleName)) {
                    if (mWifiDevice != null) {
                        bleName = mWifiDevice.getAliDeviceVo().getDeviceName();
                    }
                }
                // This is a substring match. For example, with bleName "AB12", a scanned name
                // "XAB12Y" matches.
                if (!TextUtils.isEmpty(bleName) && name.indexOf(bleName) != -1) {
                    if (connectTimer != null) {
                        // Only the first matching address within one timer window is taken. Later
                        // matches are ignored until address is cleared.
                        if (this.address == null || "".equals(this.address)) {
                            this.address = address;

                            // The connect is started by BleParametersConnectRunnable 300 ms later,
                            // not inline from the event.
                            CameraLogUtils.createHandler().postDelayed(new BleParametersConnectRunnable(this), 300L);
                        }
                    }
                }
                break;
            case 6: {
                String receivedData = message.message;
                // The raw payload goes to mHandler as what 6, so parsing happens in the handler,
                // not here.
                CommonUtils.sendHandlerMessage(mHandler, receivedData, 6);
                break;
            }
        }
    }

    /**
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 授权结果
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 35 is handled, and only grantResults[0] is checked. On a grant, the
        // scanner opens with type "bleAddCard" and its result comes back as request 10001. A
        // denial or an empty result does nothing.
        switch (requestCode) {
            case 35:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, 10001);
                }
                break;
        }
    }

    /**
     * This sends a menu code for the current device and hostId, with replies tagged 29. Any
     * exception is saved to the crash log and reported to mHandler as what 31, so the same handler
     * path covers both local and remote failures.
     */
    public final void sendCommandString(String code) {
        try {
            ApiRequests.setSubDeviceMenu(29, this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, code, hostId, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * The JSON is sent with an empty extra string argument, using success code 29 and failure code
     * 31. A local exception is also reported as 31, so the handler needs only one failure branch.
     */
    public final void sendJsonCommand(JSONObject jsonObject) {
        Log.e("error000", jsonObject.toString());
        try {
            ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), jsonObject, "", mHandler, 29, 31, TAG);
        } catch (Exception e) {
            Log.e("error", e.toString());
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Every option row is set to GONE, including tvOneOpen1. No view is null-checked, so all of
     * these fields must be bound before this is called.
     */
    public final void hideAllOptionViews() {
        this.llHightspeedObstruction.setVisibility(View.GONE);
        this.llHightspeedTime.setVisibility(View.GONE);
        this.llOpendoorTime.setVisibility(View.GONE);
        this.llClosedoorCountdown.setVisibility(View.GONE);
        this.llClosedoorTime.setVisibility(View.GONE);
        this.llLimitMode.setVisibility(View.GONE);
        this.llRemoteMode.setVisibility(View.GONE);
        this.llAirMode.setVisibility(View.GONE);
        this.llPowerDirection.setVisibility(View.GONE);
        this.llLimitDirection.setVisibility(View.GONE);
        this.llCardCloseTime18.setVisibility(View.GONE);
        this.llHightspeedClose.setVisibility(View.GONE);
        this.llMotionSlowMenu.setVisibility(View.GONE);
        this.llMotionSlow18.setVisibility(View.GONE);
        this.llLowspeed1Obstruction17.setVisibility(View.GONE);
        this.llLowspeed1Obstruction.setVisibility(View.GONE);
        this.llHighpeed1Obstruction17.setVisibility(View.GONE);
        this.llHighpeed1Obstruction.setVisibility(View.GONE);
        this.llLowspeed2Obstruction17.setVisibility(View.GONE);
        this.llLowspeed2Obstruction.setVisibility(View.GONE);
        this.llHighpeed2Obstruction17.setVisibility(View.GONE);
        this.llHighpeed2Obstruction.setVisibility(View.GONE);
        this.llHightspeedTime117.setVisibility(View.GONE);
        this.llHightspeedTime1.setVisibility(View.GONE);
        this.llHightspeedTime217.setVisibility(View.GONE);
        this.llHightspeedTime2.setVisibility(View.GONE);
        this.llCardCloseTime.setVisibility(View.GONE);
        this.llOpenDoorDelay.setVisibility(View.GONE);
        this.llCloseDoorDelay.setVisibility(View.GONE);
        this.llCloseDoorAuth.setVisibility(View.GONE);
        this.llAlarmMode.setVisibility(View.GONE);
        this.llElectLockTime.setVisibility(View.GONE);
        this.llElectLockMode.setVisibility(View.GONE);
        this.llSidePort2.setVisibility(View.GONE);
        this.llOpenSockTime.setVisibility(View.GONE);

        this.tvOneOpen1.setVisibility(View.GONE);
        this.llLimit2Mode.setVisibility(View.GONE);
        this.llSidePort1.setVisibility(View.GONE);
        this.llAirMode1.setVisibility(View.GONE);

        this.llDoorNum.setVisibility(View.GONE);
        this.llSlowSpeed.setVisibility(View.GONE);

        this.llSlowSpeed.setVisibility(View.GONE);

        llMotionSlow.setVisibility(View.GONE);

        ll_open_high_obstruction2.setVisibility(View.GONE);
        ll_close_high_obstruction2.setVisibility(View.GONE);
        ll_open_low_obstruction2.setVisibility(View.GONE);
        ll_close_low_obstruction2.setVisibility(View.GONE);

        ll_open_high_obstruction1.setVisibility(View.GONE);
        ll_close_high_obstruction1.setVisibility(View.GONE);
        ll_open_low_obstruction1.setVisibility(View.GONE);
        ll_close_low_obstruction1.setVisibility(View.GONE);

        ll_obstruction_times.setVisibility(View.GONE);

        ll_obstruction_times.setVisibility(View.GONE);

        ll_open_slow2.setVisibility(View.GONE);
        ll_close_slow2.setVisibility(View.GONE);
        ll_open_slow1.setVisibility(View.GONE);
        ll_close_slow1.setVisibility(View.GONE);

        ll_close_auto.setVisibility(View.GONE);
        ll_close_autocard.setVisibility(View.GONE);
        ll_open_high_speed2.setVisibility(View.GONE);
        ll_close_high_speed2.setVisibility(View.GONE);
        ll_open_low_speed2.setVisibility(View.GONE);
        ll_close_low_speed2.setVisibility(View.GONE);
        ll_open_high_speed1.setVisibility(View.GONE);
        ll_close_high_speed1.setVisibility(View.GONE);
        ll_open_low_speed1.setVisibility(View.GONE);
        ll_close_slow_speed1.setVisibility(View.GONE);
        ll_peopel_open_time.setVisibility(View.GONE);
        ll_peopel_close_time.setVisibility(View.GONE);


        ll_limit_modenew.setVisibility(View.GONE);
        ll_limit_directionnew.setVisibility(View.GONE);
        ll_air_modenew.setVisibility(View.GONE);
        ll_alarm_modenew.setVisibility(View.GONE);
        ll_sences.setVisibility(View.GONE);
        ll_sences_close_time.setVisibility(View.GONE);
        ll_elect_lock_modenew.setVisibility(View.GONE);
        ll_elect_lock_timemew.setVisibility(View.GONE);
        ll_start_port.setVisibility(View.GONE);
        ll_card_port.setVisibility(View.GONE);
        ll_open_port.setVisibility(View.GONE);
        ll_close_port.setVisibility(View.GONE);
        ll_side_port1new.setVisibility(View.GONE);
        ll_side_port2new.setVisibility(View.GONE);
        ll_open_door_delaynew.setVisibility(View.GONE);
        ll_close_door_delaynew.setVisibility(View.GONE);
        ll_doorNumnew.setVisibility(View.GONE);
        ll_limit_type.setVisibility(View.GONE);
        ll_batter.setVisibility(View.GONE);
        ll_high_stop.setVisibility(View.GONE);
        ll_motor_direction_stop.setVisibility(View.GONE);

        ll_remotre1.setVisibility(View.GONE);
        ll_remotre2.setVisibility(View.GONE);
        ll_remotre3.setVisibility(View.GONE);
        ll_remotre4.setVisibility(View.GONE);


        ll_doortype.setVisibility(View.GONE);

        ll_aw8_lock.setVisibility(View.GONE);

        ll_limit_return.setVisibility(View.GONE);
        ll_limit_reverse.setVisibility(View.GONE);

        ll_ega13_24card.setVisibility(View.GONE);
        ll_ega13_openport.setVisibility(View.GONE);
        ll_ega13_closeport.setVisibility(View.GONE);
        ll_ega13_obstruction.setVisibility(View.GONE);
    }
}
