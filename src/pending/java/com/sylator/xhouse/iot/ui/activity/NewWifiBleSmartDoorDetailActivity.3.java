package com.sylator.xhouse.iot.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog;
import com.google.gson.Gson;
import org.json.JSONObject;
import util.LoadingDialog2;

//新的WiFi BLE智能门
public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {

    int doorLeft;
    private Gson mGson;
    private TextView tvOpen,tvClose,tvStop,tvSingle;

    String str55;

    private ImageView imgRssId;
    String assistenValueNow;

    boolean isAnim1, isAnim2;
    ObjectAnimator flipAnimator, flipAnimatorRight;
    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    private TextView tvBluetoothStatus;
    private boolean isConnect, bleIsOpen;
    private WifiDevice mWifiDevice;
    LoadingDialog2 dialog;


    private Long deviceId;
    private String deviceNo;
    private String deviceType, address;
    String bleCode, holiday, bleId;
    boolean hasBleControl;
    boolean isSignOpen;
    boolean egb18signler;
    int mRout;
    Vibrator vibrator;
    VibrationEffect vibe;


    int reconnect;

    /**
     * Gives other classes access to the private dialog field.
     */
    public static DeviceOptionDialog getSetDialog(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static void showActivityToast(NewWifiBleSmartDoorDetailActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    /**
     * 蓝牙已断开：延时显示连接中提示，并启动重连计时
     */
    public final void reconnectBle( int val) {
        // The connecting prompt appears 200 ms later. Any earlier check timer is cancelled first,
        // so only one ConnectCheckTimer runs at a time. Callers here pass 4, 5 or 6 as val.
        new Handler().postDelayed(new ConnectingDialogTask(this), 200);
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        cancelConnectTimer();
        connectTimer = new ConnectCheckTimer(NewWifiBleSmartDoorDetailActivity.this,val).start();
    }

    private CountDownTimer connectTimer;

    /**
     * 取消某一个计时器
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            // Clearing the field makes repeated calls no-ops.
            connectTimer = null;
        }
    }


    //弹窗
    private DeviceOptionDialog mSetDialog;

    private SmartChangeTypeDialog mSetTypeDialog;

    public final void showSetTypeDialog() {
        // Dismisses any open type dialog first so that only one is shown.
        if (mSetTypeDialog != null) {
            mSetTypeDialog.dismiss();
            mSetTypeDialog = null;
        }

        mSetTypeDialog = new SmartChangeTypeDialog(chooseType, NewWifiBleSmartDoorDetailActivity.this, new ConnectTypeDialogListener(NewWifiBleSmartDoorDetailActivity.this));

        mSetTypeDialog.setCancelable(true);
        // Back can close it, but a touch outside cannot.
        mSetTypeDialog.setCanceledOnTouchOutside(false);
        mSetTypeDialog.show();

    }



    int chooseType;

    /**
     * 菜单相点击事件
     */
    public final void handleMenuClick(String msg) {

        //震动
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(vibe);
        } else {
            vibrator.vibrate(70L);
        }

        // Codes "09" and "10" skip the Bluetooth checks below; every other code needs a live link
        // when hasBleControl is set.
        if (!TextUtils.equals(msg, "09") && !TextUtils.equals(msg, "10")) {
            if (hasBleControl && !isConnect) {
                // The reconnect counter alternates. The first press while disconnected starts a
                // reconnect and still goes on to send the command. The next press while still
                // disconnected resets the counter, shows the disconnected toast and sends nothing.
                if(reconnect!=0){
                    reconnect=0;
                    showToastShort(getString(R.string.add_bluetooth_disconnected));
                    return;
                }else{
                    reconnectBle(4);
                    reconnect=reconnect+1;
                }

            }
            if (hasBleControl && !bleIsOpen) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                // 打开蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 10);
                return;
            }
            if (hasBleControl) {
                // An empty address marks the link as down, updates the status views and starts a
                // reconnect, but does not return, so the command below is still attempted.
                if (address==null|| "".equals(address)){
                    CameraLogUtils.logBooleanError(new StringBuilder("控制"),isConnect,"控制11");
                    isConnect = false;
                    tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                    imgRssId.setImageResource(R.mipmap.ble_n);
                    reconnectBle( 5);
                }
                CameraLogUtils.logBooleanError(new StringBuilder("控制"),isConnect,"控制22");
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    //打开蓝牙
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 10);
                    return;
                }

            }
        }

        // Any exception in this block is swallowed, including a null bleId or bleCode at trim()
        // and a JSONException, so the command is then silently not sent.
        try {
            if (TextUtils.equals(msg, "01")) {
                // mRout is not in code order: "01" gives 1, "02" gives 3, "03" gives 2 and "04"
                // gives 4.
                mRout = 1;
                if (hasBleControl) {

                    // Bluetooth commands are space-separated hex bytes. The network form below
                    // uses bleCode with no spaces inside a SET_MENU object. For example, bleCode
                    // "1234" gives {"type":"SET_MENU","object":{"value":"3A12340401"}}.
                    sendBleCommand("3A " + bleId.trim() + " 04 01");
                   // 打开锁

                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0401");
                    value.put("object", object);
                    String msgg = tvOpen.getText().toString().trim();
                    sendControlRequest(value);
                }
            } else if (TextUtils.equals(msg, "02")) {
                mRout = 3;
                if (hasBleControl) {

                    sendBleCommand("3A " + bleId.trim() + " 04 02");

                } else {

                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0402");
                    value.put("object", object);
                    String msgg = tvClose.getText().toString().trim();
                    sendControlRequest(value);

                }

            } else if (TextUtils.equals(msg, "03")) {

                // Repeats the address and adapter checks for the stop command before mRout is set.
                if (hasBleControl) {
                    if (address==null|| "".equals(address)){
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;
                        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                        imgRssId.setImageResource(R.mipmap.ble_n);
                        reconnectBle(6);
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (!bleIsOpen) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        //打开蓝牙
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 10);
                        return;
                    }
                }
                mRout = 2;
                if (hasBleControl) {
                    sendBleCommand("3A " + bleId.trim() + " 04 03");
                } else {

                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0403");
                    value.put("object", object);
                    String msgg = tvStop.getText().toString().trim();
                    sendControlRequest(value);

                }

            } else if (TextUtils.equals(msg, "04")) {
                mRout = 4;
                if (hasBleControl) {

                    isSignOpen = true;
                    sendBleCommand("3A " + bleId.trim() + " 04 04");
                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0404");
                    value.put("object", object);
                    String msgg = tvSingle.getText().toString().trim();
                    sendControlRequest(value);
                    Log.e("doorLeft", "" + doorLeft);
                    isSignOpen = true;
                    egb18signler = true;
                }

            } else if (TextUtils.equals(msg, "05")) {

                Intent intent = new Intent(NewWifiBleSmartDoorDetailActivity.this, SmartSetHolidayActivity.class);
                mGson.toJson(mWifiDevice);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("bleCode", bleCode);
                intent.putExtra("holiday", holiday);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                intent.putExtra("str55", str55);
                startActivity(intent);

            } else if (TextUtils.equals(msg, "06")) {
                if (hasBleControl) {
                    // Unlike the other commands, this one has no "04 xx" suffix after the id.
                    sendBleCommand("33 " + bleId.trim());
                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "33" + bleCode.trim());
                    value.put("object", object);
                    String msgg = getResources().getString(R.string.parameters_one_open);
                    sendControlRequest(value);
                    isSignOpen = true;
                }

            } else if (TextUtils.equals(msg, "07")) {
                if (hasBleControl) {

                    isSignOpen = true;
                    sendBleCommand("3A " + bleId.trim() + " 04 05");
                } else {
                    JSONObject value = new JSONObject();
                    value.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "3A" + bleCode.trim() + "0405");
                    value.put("object", object);
                    String msgg = tvSingle.getText().toString().trim();
                    sendControlRequest(value);
                    Log.e("doorLeft", "" + doorLeft);
                    isSignOpen = true;
                    egb18signler = true;
                }
            } else if (TextUtils.equals(msg, "08")) {
                Intent intent = new Intent(this, WifiDeviceTimerListActivity.class);
                // The timer list is only opened for network control; with Bluetooth control only a
                // toast is shown.
                if (hasBleControl) {
                    showToastShort(getResources().getString(R.string.ble_settmie));
                } else {

                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                    startActivity(intent);

                }

            } else if (TextUtils.equals(msg, "09")) {
                Intent intent = new Intent(this, BleParametersSetListActivity.class);
                intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("assistenValueNow", assistenValueNow);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                startActivity(intent);

            }
        } catch (Exception e) {

        }
    }

    /**
     * 开关动画1
     */
    public final void flipViewLeft(View viewToFlip, float startRotation, float endRotation, int duration) {
        Log.e("hasgetrotionlef2t", "" + startRotation);
        Log.e("endRotationleft", "" + endRotation);
        // The previous animator is cancelled so that two animators do not drive rotationY on the
        // same view.
        if (flipAnimator != null)
            flipAnimator.cancel();
        // isAnim1 stays true until the reset runnable runs after duration. A duration of 0 clears
        // it at once.
        if (duration == 0)
            isAnim1 = false;
        else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new SmartDoorAnimResetRunnable(this), duration);
        flipAnimator = ObjectAnimator.ofFloat(viewToFlip, "rotationY", startRotation, endRotation);
        CameraLogUtils.logIntAndString(duration,"","durTime...");
        // ObjectAnimator rejects negative durations, so they are clamped to 0.
        flipAnimator.setDuration(duration > 0 ? duration : 0);

        flipAnimator.addUpdateListener(new NewWifiDoorAnimOpenCloseUpdateListener(this));

        // A pivot of (0,0) hinges the leaf on its top-left edge.
        viewToFlip.setPivotX(0);

        viewToFlip.setPivotY(0);

        flipAnimator.start();
    }

    /**
     * 开关动画2
     */
    public final void flipViewRight(View viewToFlip, float startRotation, float endRotation, int duration) {
        if (flipAnimatorRight != null)
            flipAnimatorRight.cancel();
        if (duration == 0)
            isAnim2 = false;
        else {
            isAnim2 = true;
        }
        mHandler.postDelayed(new AnimResetRunnable2(this), duration);
        // An end angle of exactly 0 is replaced by 10 degrees.
        if (endRotation == 0) {
            endRotation = 10;
        }
        flipAnimatorRight = ObjectAnimator.ofFloat(viewToFlip, "rotationY", startRotation, endRotation);

        flipAnimatorRight.addUpdateListener(new DoorAnimationUpdateListener(this));
        flipAnimatorRight.setDuration(duration > 0 ? duration : 0);
        Log.e("screenRate", (double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().widthPixels / (double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().heightPixels
                + "==" + (float) (getResources().getDisplayMetrics().widthPixels / 3.95));

        int[] xOnScreen = new int[2];
        viewToFlip.getLocationOnScreen(xOnScreen);
        Log.e("xOnScreen", "xOnScreen=" + xOnScreen[0]);
        Log.e("xOnScreen", "viewToFlip.getLeft()=" + viewToFlip.getLeft());

        // The pivot sits left of the view: 60 px for width/height ratios of 0.475 and above,
        // otherwise 40 px. For example, 1080x2160 gives a ratio of 0.5 and an offset of 60;
        // 720x1600 gives 0.45 and an offset of 40.
        if ((double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().widthPixels / (double) NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().heightPixels
                >= 0.475) {
            viewToFlip.setPivotX(viewToFlip.getLeft() - 60);
        } else {
            viewToFlip.setPivotX(viewToFlip.getLeft() - 40);
        }
        viewToFlip.setPivotY(0);

        flipAnimatorRight.start();

    }

    /**
     * 平移动画
     */
    public final void slideView(View viewToFlip, float startRotation, float endRotation, int duration) {
        // This shares flipAnimator and isAnim1 with flipViewLeft, so a slide cancels a running
        // left flip and the reverse.
        if (flipAnimator != null)
            flipAnimator.cancel();
        if (duration == 0)
            isAnim1 = false;
        else {
            isAnim1 = true;
        }
        mHandler.postDelayed(new AnimResetRunnable3(this), duration);
        Log.e("xxxxx", (NewWifiBleSmartDoorDetailActivity.this.getResources().getDisplayMetrics().widthPixels / 480.0) + "...." + viewToFlip.getLeft());
        // The start and end values are distances, not angles. They are scaled from a 480-px-wide
        // base and negated. For example, on a 1080-px-wide screen the factor is 2.25, so 100
        // becomes a translationX of -225.
        flipAnimator = ObjectAnimator.ofFloat(viewToFlip, "translationX", -startRotation * (float) (getResources().getDisplayMetrics().widthPixels / 480.0), -endRotation * (float) (getResources().getDisplayMetrics().widthPixels / 480.0));
        flipAnimator.setDuration(duration > 0 ? duration : 0);
        flipAnimator.addUpdateListener(new DoorAnimationUpdateListener2(this));

        viewToFlip.setPivotX(0);
        viewToFlip.setPivotY(0);
        flipAnimator.start();
    }

}
