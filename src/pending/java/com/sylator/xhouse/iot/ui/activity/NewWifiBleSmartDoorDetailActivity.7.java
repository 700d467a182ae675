package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.google.gson.Gson;
import java.util.List;
import util.BleCodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewWifiBleSmartDoorDetailActivity extends BaseActivity  {
    private String address;
    String alias;
    boolean beginClick;
    String bleCode;
    String bleId;
    private String bleName;
    private Long deviceId;
    private String deviceNo;
    private String deviceType;
    private SharedPreferences.Editor editor;
    boolean hasBleControl;
    String holiday;
    int holidaystatus;
    private ImageView imgRssId;
    private Intent intentService;
    boolean isCameraInfo;
    boolean isDel;
    boolean isShowUpdata;
    boolean isSignOpen;
    boolean isinitdoor;
    boolean isplay11;
    String keyJson;
    private LinearLayout llNoCamera;
    private Gson mGson;
    private WifiDevice mWifiDevice;
    boolean noSetCode;
    boolean noShowArte;
    CameraPopWindow pop;
    int primaryUser;
    private BluetoothStateReceiver5 receiver;
    String str55;
    private CountDownTimer timeCount;
    private String token;
    private TextView tvBluetoothStatus;
    private Long userId;
    VibrationEffect vibe;
    Vibrator vibrator;
    private boolean needRound;
    private BleManager controller;
    private boolean isConnect;
    private boolean bleIsOpen;
    private boolean firstConnected;
    private boolean isShow;
    boolean isFirst;
    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    boolean isclicked;
    private Runnable update_thread;

    @Override
    public final void onStop() {
        if(pop != null){
            pop.captureAndDismiss();
        }
        // needRound and isShow stay false until onResume sets them again. Most BLE messages are
        // ignored while isShow is false.
        needRound = false;
        isShow = false;
        super.onStop();
    }


    @Override
    public final void onResume() {
        super.onResume();
        isinitdoor = false;
        needRound = true;
        isShow = true;
        isplay11 = false;
        isCameraInfo = false;
        llNoCamera.setVisibility(View.GONE);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pending update_thread runs and the countdown stop here. timeCount is cleared so a new
        // timer must be created later.
        mHandler.removeCallbacks(update_thread);
        if(timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // -1 means no network. Then the device is built locally and controlled over BLE.
        if (NetworkUtil.getNetworkState(this) != -1) {
            Log.e("111", "111");
            loadDeviceInfo();
            ApiRequests.getWifiDeviceInfo(this, mHandler, token, userId, deviceId, 12, 13, TAG);
        } else {
            // isFirst lets the BLE service, receiver and permission request start once. Type 16
            // clears the same flag, so whichever runs first wins.
            if (isFirst) {
                isFirst = false;
                startBleService();
                registerBleReceiver();
                applypermission();
            }
            hasBleControl = true;
            mWifiDevice = new WifiDevice();
            AliDeviceVo vo = new AliDeviceVo();
            // keyJson must hold the stored property list; offline the device state comes only from
            // it.
            vo.setProperties((List) mGson.fromJson(keyJson, new PropertyListToken(this).getType()));
            if (mWifiDevice != null) {
                for (int i = 0; i < vo.getProperties().size(); i++) {
                    // If several entries are keyed "bleCode", the last one wins, and bleId and
                    // bleCode always come from the same value.
                    if (((PropertyVo) vo.getProperties().get(i)).key.equals("bleCode")) {
                        bleId = BleCodeUtils.toBleId(((PropertyVo) vo.getProperties().get(i)).value);
                        bleCode = ((PropertyVo) vo.getProperties().get(i)).value;
                    }
                }
            }
            setBarTitle(alias);
            if (!isConnect) {
                reconnectBle(1);
            }
            mWifiDevice.setPrimaryUser(primaryUser);
            mWifiDevice.setAliDeviceVo(vo);
            updateDeviceProperties(vo.properties);
        }
        // Bind info is requested in both the online and offline branches.
        try {
            ApiRequests.getDeviceBindInfo(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // primaryUser in the preferences goes back to 0 whenever this screen is destroyed.
        editor.putInt("primaryUser",0);
        editor.commit();
        mHandler.removeCallbacks(update_thread);
        if(timeCount != null){
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        // BLE teardown, EventBus unregistering and service stop happen only for these device
        // types.
        if (deviceType!=null&&(deviceType.equals("BLUETOOTH_EGB18")|| deviceType.equals("WIFIANDBLE_EGA15")|| "WIFIANDBLE_EGA13".equals(deviceType) || deviceType.equals("WIFIANDBLE_EGB")|| deviceType.equals("WIFIANDBLE_PGB") || deviceType.equals("WIFIANDBLE_PGA")|| deviceType.equals("WIFIANDBLE_EGA") || deviceType.equals("BLUETOOTH_EGA14"))) {
            firstConnected = false;
            isConnect = false;
            bleIsOpen = false;
            cancelConnectTimer();
            hindProDialog();
            disconnectBle();
            EventBus.getDefault().unregister(this);
            if(intentService!=null){
                stopService(intentService);
            }
            if(receiver!=null) {
                unregisterReceiver(receiver);
            }
            receiver = null;

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied permissions are only logged. Nothing else reacts to them here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String permission = permissions[i];
                Log.e(permission + "拒绝授权", "");
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        // These types always get through the gate below and set isShow back to true, so any later
        // message also gets through even while the screen is stopped.
        if (bleMessage.type == 0 || bleMessage.type == 10 ||bleMessage.type == 111
          || bleMessage.type == 112 ||bleMessage.type == 113||bleMessage.type == 114) {
            isShow = true;

        }
        if(!isShow){
            return;
        }
        if (bleMessage.type == 0) {
            if(bleMessage.isInit){
                Log.e(isConnect+"","sss");
                // With no BLE link the delete goes straight to the server. Otherwise "FF <bleId>"
                // is sent first and isDel makes the later "0F" reply do the server delete.
                if (!isConnect){
                    ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                }else {
                    String menu = "FF " + bleId.trim();
                    isDel = true;
                    sendBleCommand(menu);
                }
            }
        }else if (bleMessage.type == 1) {
            if (bleMessage.status == true) {
                tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
                imgRssId.setImageResource(R.mipmap.ble_n);
            } else {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                // firstConnected makes the disconnect dialog show once per connection, not on
                // every repeated status message.
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }
        } else if (bleMessage.type == 2) {
            //=========连接成功===========
            if (mWifiDevice != null && mWifiDevice.getAliDeviceVo().getStatus() != null
                    && mWifiDevice.getAliDeviceVo().getStatus().intValue() == 1
                    && NetworkUtil.getNetworkState(this) != -1 && !hasBleControl) {
                Log.e("return", "zuodaozhe");
                return;
            }
            // Wait 1200 ms after pairing before checking online status.
            new Handler().postDelayed(new BleOnlineStatusTask(this),1200);
            Log.e(TAG + "蓝牙连接", "配对成功：address：" + address + "==");
        } else if (bleMessage.type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            imgRssId.setImageResource(R.mipmap.ble_n);
        } else if (bleMessage.type == 4) {
            String name = bleMessage.name;
            String address = bleMessage.address;
            Log.e(name + "==" + deviceNo, "name==");
            // Connect to the first scan result whose name contains deviceNo. Scanning stops and
            // the old link drops before connecting 300 ms later.
            if (!TextUtils.isEmpty(deviceNo) && name.indexOf(deviceNo) != -1) {
                this.address = address;
                this.bleName = name;
                BleManager.getInstance().stopScan();
                disconnectBle();
                new Handler().postDelayed(new BleConnectRunnable18(this, name), 300);
            }
        } else if (bleMessage.type == 6) {//接收解析返回的数据
            String message = bleMessage.message;
            Log.e("接收数据", message + "接收的数据");
            beginClick = false;
            if (message != null) {
                // The first "0F" reply sends SET_BLE_CODE and sets noSetCode. A later "0F" means
                // initialisation finished: it either completes a pending delete (isDel) or tells
                // the user to re-add the device.
                if (message.startsWith("0F") || message.startsWith("0f")) {
                    if (!noSetCode) {
                        noSetCode = true;
                        JSONObject jSONObject = new JSONObject();
                        try {
                            JSONObject obj = new JSONObject();
                            jSONObject.put("bleCode", bleCode);
                            jSONObject.put("auth_en", 1);
                            jSONObject.put("type", "SET_BLE_CODE");
                            jSONObject.put("object", obj);
                            String keyJson = jSONObject.toString();
                            Log.e("message11",keyJson);
                            controller.sendCommandLater(keyJson);
                        } catch (Exception e) {

                        }
                    } else {
                        cancelConnectTimer();
                        hindProDialog();
                        if (isDel){
                            ApiRequests.deleteWifiDevice(98, 19, this, mHandler, userId, deviceId, token, TAG);
                        }else {
                            Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // "32" and "41" replies are parsed here. Everything else goes to mHandler as
                    // what 6.
                    if (message.startsWith("32") || message.startsWith("41")) {
                        hindProDialog();
                        Log.e("接收message", message + "isShowUpdata=" + isShowUpdata);
                        parseStatusMessage(message);
                    } else {
                        CommonUtils.sendHandlerMessage(mHandler, message, 6);
                    }
                }
            }
        } else if (bleMessage.type == 9) {
            isConnect = false;

        }else if(bleMessage.type == 111){
            String message = bleMessage.message;
            handleMenuClick(message);
        }else if(bleMessage.type == 112){
                // VibrationEffect needs API 26. Older devices vibrate for a fixed 70 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                }else {
                    vibrator.vibrate(70);
                }
                // isclicked is cleared again 2000 ms later by NewWifiBleResetClickTask.
                isclicked = true;
                new Handler().postDelayed(new NewWifiBleResetClickTask(this), 2000);
                Log.e(holidaystatus+"","holidaystatus");
                // holidaystatus 0 sends a "01" or "02" command; any other value sends "00".
                if(holidaystatus == 0) {
                    if(TextUtils.isEmpty(str55)) {
                        String menu = "55 " + bleId.trim() + " 02";
                        sendBleCommand(menu);
                    }else {
                        // str55 must hold at least 28 characters (14 hex bytes) or nothing is
                        // sent. In BLE mode each pair becomes its own token, e.g. "0A0B..." gives
                        // "55 <bleId> 01 0A 0B ...". The other path appends str55 unspaced after
                        // bleCode.
                        if(str55.length()>=28){
                            if (hasBleControl){
                                StringBuilder str = new StringBuilder();
                                str.append("55 ");
                                str.append(bleId.trim()).append(" 01 ");
                                str.append(str55, 0, 2).append(" ");
                                str.append(str55, 2, 4).append(" ");
                                str.append(str55, 4, 6).append(" ");
                                str.append(str55, 6, 8).append(" ");
                                str.append(str55, 8, 10).append(" ");
                                str.append(str55, 10, 12).append(" ");
                                str.append(str55, 12, 14).append(" ");
                                str.append(str55, 14, 16).append(" ");
                                str.append(str55, 16, 18).append(" ");
                                str.append(str55, 18, 20).append(" ");
                                str.append(str55, 20, 22).append(" ");
                                str.append(str55, 22, 24).append(" ");
                                str.append(str55, 24, 26).append(" ");
                                str.append(str55, 26, 28);
                                sendBleCommand(str.toString());
                            }else {
                                StringBuilder str = new StringBuilder();
                                str.append("55");
                                str.append(bleCode.trim()).append("01");
                                str.append(str55);
                                sendSetMenu(str.toString());
                                isSignOpen = true;
                            }
                        }

                    }
                } else {
                    if (hasBleControl){
                        String menu = "55 " + bleId.trim() + " 00";
                        sendBleCommand(menu);
                    }else {
                        sendSetMenu("55" + bleCode.trim() + "00");
                        isSignOpen = true;
                    }

                }


        }else if(bleMessage.type == 113){//设置假日模式
            // This queries status with "32". holidaystatus is only ever raised to 1 here, never
            // lowered.
            String menu = "32" + bleCode.trim();
            sendSetMenu(menu);
            if(TextUtils.equals(bleMessage.message,"01")){
                holidaystatus = 1;
                refreshCustomButtons();
            }
        }else if(bleMessage.type == 114){//进入设置时间
            Intent intent = new Intent(this,SmartSetHolidayActivity.class);
            mGson.toJson(mWifiDevice);
            intent.putExtra("deviceId",deviceId);
            intent.putExtra("deviceNo",deviceNo);
            intent.putExtra("deviceType",deviceType);
            intent.putExtra("bleCode",bleCode);
            intent.putExtra("holiday",holiday);
            intent.putExtra("hasBleControl",hasBleControl);
            intent.putExtra("bleId",bleId);
            startActivity(intent);
        } else if (bleMessage.type == 10) {
            Log.e("扫描设备", "扫描设备kaishi");
            tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
            imgRssId.setImageResource(R.mipmap.ble_n);
            BleManager.getInstance().startScan();
        }else if(bleMessage.type == 16){
            noShowArte = true;
            // The staggered delays (500, 600, 700, 800 ms) keep the commands from reaching the
            // lock at the same moment. The last three run only on the first type 16.
            new Handler().postDelayed(new WifiBleSendIdRunnable(this), 500);
            if (isFirst){
                isFirst = false;
                new Handler().postDelayed(new BleIdCommandSender(this),600);
                new Handler().postDelayed(new SendBleIdRunnable(this),700);
                new Handler().postDelayed(new SmartDoorTimeSyncTask(this),800);
            }
        }


    }

}
