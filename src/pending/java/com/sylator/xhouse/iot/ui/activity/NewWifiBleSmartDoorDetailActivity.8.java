package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.l_2;
import ble.BleCodeConverter;
import reflection.TypeCapture;
import util.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {

    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    private boolean isConnect;
    private boolean bleIsOpen;//蓝牙是否打开
    private WifiDevice mWifiDevice;
    private l_2 mGson;
    private Long userId;
    private Long deviceId;
    private String deviceNo;
    private String deviceType;
    private String accountGwell;
    private String token;
    private TextView tvBluetoothStatus;
    String message32;
    boolean hasBleControl;
    String bleId;//蓝牙设备id
    String bleCode;
    String menuList = "0102030405060708091011";
    int keyNum;
    int  reconnect;//用于判断重连情况
    int primaryUser;
    boolean isOpen24Mode;
    private String address;
    int mRout;
    boolean isplay11;
    boolean isSignOpen;
    boolean isCanClick;//能否点击图标
    boolean isclicked;
    boolean egb18signler;
    LoadingDialog2 dialog;
    RelativeLayout ll_crirle_bg;
    String customButton;
    String assistenValueNow;
    String meauVaule;
    int holidaystatus;
    int doorLeft;
    String menuCodeList;
    String str55;
    private LinearLayout llNoCamera;
    boolean isCameraInfo;
    private ImageView imgRssId;
    private TextView tvPush;
    private CameraInfoVo cameraInfo;
    Vibrator vibrator;
    VibrationEffect vibe;

    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_imgbtn_right:
                    try {
                        if (mWifiDevice != null) {
                            Intent intent = new Intent(this, WifiDevicesSetActivity.class);
                            intent.putExtra("deviceJson", mGson.i(mWifiDevice));
                            intent.putExtra("hasBleControl", hasBleControl);
                            intent.putExtra("deviceNo", deviceNo);
                            intent.putExtra("isSupportBle", true);
                            intent.putExtra("assistenValueNow", assistenValueNow);
                            intent.putExtra("meauVaule", meauVaule);
                            intent.putExtra("deviceType", deviceType);
                            intent.putExtra("bleId", bleId);
                            intent.putExtra("isBleWifi", hasBleControl);
                            intent.putExtra("isOpen24Mode", isOpen24Mode);
                            intent.putExtra("menuCodeList", menuCodeList);
                            intent.putExtra("blecode", BleCodeConverter.toBleCode("" + bleId.trim()));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.layout_bluetooth_status:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    showSetTypeDialog();
                    break;
                case R.id.img_open1:
                case R.id.layout_open:
                    handleMenuClick((customButton.substring(0, 2)));
                    break;
                case R.id.img_stop1:
                case R.id.layout_stop:
                    handleMenuClick((customButton.substring(4, 6)));
                    break;
                case R.id.layout_close:
                    handleMenuClick((customButton.substring(2, 4)));
                    break;
                case R.id.img_switch1:
                case R.id.img_switch3:
                case R.id.img_switch2:
                case R.id.img_switch4:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    isclicked = true;
                    new Handler().postDelayed(new ResetClickFlagRunnable(this), 2000);
                    Log.e("holidaystatus", holidaystatus + "");
                    if (holidaystatus == 0 || holidaystatus == 1) {
                        if (TextUtils.isEmpty(str55)) {
                            sendBleCommand("55 " + bleId.trim() + " 02");
                            break;
                        }
                        if (str55.length() >= 28) {
                            if (hasBleControl) {
                                sendBleCommand("55 " + bleId.trim() + " 01 " + str55.substring(0, 2) + " " + str55.substring(2, 4) + " " + str55.substring(4, 6) + " " + str55.substring(6, 8) + " " + str55.substring(8, 10) + " " + str55.substring(10, 12) + " " + str55.substring(12, 14) + " " + str55.substring(14, 16) + " " + str55.substring(16, 18) + " " + str55.substring(18, 20) + " " + str55.substring(20, 22) + " " + str55.substring(22, 24) + " " + str55.substring(24, 26) + " " + str55.substring(26, 28));
                                break;
                            } else {
                                sendSetMenu("55" + bleCode.trim() + "01" + str55);
                                isSignOpen = true;
                                break;
                            }
                        }
                        return;
                    }
                    if (hasBleControl) {
                        sendBleCommand("55 " + bleId.trim() + " 00");
                        return;
                    } else {
                        sendSetMenu("55" + bleCode.trim() + "00");
                        isSignOpen = true;
                        return;
                    }
                case R.id.ll_crirle_bg:
                    startPulseAnimation(ll_crirle_bg);
                    if (hasBleControl) {
                        isSignOpen = true;
                        sendBleCommand("3A " + bleId.trim() + " 04 05");
                    } else {
                        JSONObject value1 = new JSONObject();
                        value1.put("type", "SET_MENU");
                        JSONObject object1 = new JSONObject();
                        object1.put("value", "3A" + bleCode.trim() + "0405");
                        value1.put("object", object1);
                        sendControlRequestWithTag(getResources().getString(R.string.parameters_remotre_egb_msg1), value1);
                        Log.e("doorLeft", doorLeft + "");
                        isSignOpen = true;
                        egb18signler = true;
                    }
                    break;
                case R.id.img_log:
                case R.id.ll_log:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    List<String> list = mGson.c(menuCodeList, new TypeCapture<List<String>>() {
                    }.getType());
                    if (menuCodeList == null) {
                        break;
                    }
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals("5")) {
                            count++;
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals("5")) {
                            count++;
                        }
                    }
                    if (primaryUser == 0 && count == 0) {
                        showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                        break;
                    }
                    Intent objectOptLogAllActivity = new Intent(this, WifiDeviceOptRecordActivity.class);
                    objectOptLogAllActivity.putExtra("deviceId", deviceId);
                    objectOptLogAllActivity.putExtra("deviceType", deviceType);
                    objectOptLogAllActivity.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                    startActivity(objectOptLogAllActivity);
                    break;

                case R.id.img_timer:
                case R.id.ll_share:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    JSONObject json1 = new JSONObject();
                    json1.put("userId", userId);
                    json1.put("time", TimeUtils2.getCurrentTime());
                    json1.put("deviceType", deviceType);
                    json1.put("bluetoothDeviceId", deviceId);
                    json1.put("deviceId", deviceId);
                    json1.put("wifiDeviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                    json1.put("language", CommonUtils.getLanguage());
                    openSubUserList(json1.toString());
                    break;

                case R.id.imgbtn_share:
                case R.id.tv_share:
                    try {
                        Log.e("mWifiDevice.getP", mWifiDevice.getPrimaryUser() + "");
                        if (primaryUser == 1) {
                            JSONObject j = new JSONObject();
                            j.put("userId", userId);
                            j.put("time", TimeUtils2.getCurrentTime());
                            j.put("deviceType", deviceType);
                            j.put("bluetoothDeviceId", deviceId);
                            j.put("deviceId", deviceId);
                            j.put("wifiDeviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                            j.put("language", CommonUtils.getLanguage());
                            openSubUserList(j.toString());
                        } else {
                            showToastShort(getResources().getString(R.string.scene_txt_not_admin_not_opt));
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Exception: " + e.getMessage());
                    }
                    break;
                case R.id.imgbtn_countdown:
                    Intent intent = new Intent(this, WifiSocketCountdownActivity.class);
                    intent.putExtra("taskType", "COUNTDOWN");
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceJson", mGson.i(mWifiDevice));
                    startActivity(intent);
                    break;

                case R.id.imgbtn_sycn:
                case R.id.tv_sycn:
                    showSetDialog();
                    break;

                case R.id.ll_support:
                case R.id.img_part:
                    if (hasBleControl) {
                        List<PropertyVo> propertyVos = new ArrayList<>();
                        PropertyVo propertyVo = new PropertyVo();
                        propertyVo.key = "menuCode";
                        propertyVo.value = meauVaule;
                        propertyVo.type = deviceType;
                        propertyVo.name = "menuCode";
                        propertyVos.add(propertyVo);
                        ApiRequests.updateDeviceProperties(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), propertyVos, mHandler, 0, 31, TAG);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    String language = MultiLanguageUtil.getLanguageCode();
                    long time = CryptoUtils.currentTimestamp();
                    String timeStamp1 = CryptoUtils.sign(time);
                    String httpUrl = "?saasCode=JUJIANG&signature=" + timeStamp1 + "&timeStamp=" + time + "&platformCode=sylator&userId=" + userId + "&token=" + token + "&language=" + language + "&deviceId=" + mWifiDevice.getAliDeviceVo().getId();
                    bundle.putString("web_title", getString(R.string.remote_assistance_verification));
                    bundle.putString("web_url", "http://203.0.113.10/xhouse/static/connect_code.html" + httpUrl);
                    bundle.putString("deviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                    Intent intent1 = new Intent(this, WebViewJsActivity.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                    break;

                case R.id.img_circle:
                case R.id.img_circle1:
                case R.id.layout_circle:
                    handleMenuClick((customButton.substring(6, 8)));
                    break;

                case R.id.view1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    applyThemeColor(1);
                    break;
                case R.id.view2:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    applyThemeColor(2);
                    break;
                case R.id.view3:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    applyThemeColor(3);
                    break;
                case R.id.view4:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    applyThemeColor(4);
                    break;
                case R.id.tv_more:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    Intent intent2 = new Intent(this, SmartdeviceCustomizeActivity.class);//自定义
                    intent2.putExtra("customButton", customButton);
                    intent2.putExtra("deviceId", deviceId);
                    intent2.putExtra("hasBleControl", hasBleControl);
                    Log.e("holidaystatus", holidaystatus + "");
                    intent2.putExtra("holidaystatus", holidaystatus);
                    startActivity(intent2);
                    break;
                case R.id.tv_more_btn:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(vibe); // 震动
                    } else {
                        vibrator.vibrate(70); // 震动
                    }
                    Intent intent3 = new Intent(this, SmartdeviceMenuActivity.class);//菜单
                    intent3.putExtra("message32", message32);
                    intent3.putExtra("deviceId", deviceId);
                    intent3.putExtra("deviceType", deviceType);
                    intent3.putExtra("bleId", bleId);
                    intent3.putExtra("bleCode", bleCode);
                    intent3.putExtra("deviceNo", deviceNo);
                    intent3.putExtra("menuList", menuList);
                    intent3.putExtra("hasBleControl", hasBleControl);
                    startActivity(intent3);
                    break;
                case R.id.tv_push:
                case R.id.img_push:
                case R.id.layout_push:
                    if (hasBleControl) {
                        if (!isCanClick) {
                            showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
                            break;
                        }
                        if (!isConnect) {
                            if (reconnect == 0) {
                                reconnectBle(2);
                                reconnect++;
                            } else {
                                reconnect = 0;
                                showToastShort(getString(R.string.add_bluetooth_disconnected));
                                break;
                            }
                        }
                    }
                    mRout = 4;
                    if (address == null || "".equals(address)) {
                        Log.e("控制11", "控制" + isConnect);
                        isConnect = false;//是否连接设备
                        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));//蓝牙连接状态
                        imgRssId.setImageResource(R.mipmap.ble_n);
                        reconnectBle(3);
                    }
                    Log.e("控制22", "控制" + isConnect);
                    if (bleIsOpen == false) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                        break;
                    }
                    if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType)
                            || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType)
                            || "WIFIANDBLE_PGA".equals(deviceType)) {
                        if (hasBleControl) {
                            sendBleCommand("3A " + bleId.trim() + " 0" + keyNum + " 01");
                            break;
                        }
                        JSONObject value = new JSONObject();
                        value.put("type", "SET_MENU");
                        JSONObject object = new JSONObject();
                        object.put("value", "3A" + bleCode.trim() + "0" + keyNum + "01");
                        value.put("object", object);
                        sendControlRequest(value);
                        break;
                    }
                    if (mWifiDevice.getAliDeviceVo() == null || mWifiDevice.getAliDeviceVo().getProperties() == null || mWifiDevice.getAliDeviceVo().getProperties().size() == 0) {
                        break;
                    }
                    Log.e("控制", "控制" + isConnect);
                    for (int z = 0; z < mWifiDevice.getAliDeviceVo().getProperties().size(); z++) {
                        if (TextUtils.equals(mWifiDevice.getAliDeviceVo().getProperties().get(z).getKey(), "4")) {
                            String value1 = mWifiDevice.getAliDeviceVo().getProperties().get(z).value;
                            sendBleCommand(value1);
                        }
                    }
                    break;
                case R.id.ll_btn_camera:
                    if (isCameraInfo) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            togglePopup();
                        } else {
                            if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                                // XM cameras are not opened here
                            } else {
                                String theDeviceId = null;
                                String theCameraPwd = null;
                                if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                                    for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                        if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                            theDeviceId = cameraInfo.getProperties().get(i).value;
                                        }
                                        if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                            String content = cameraInfo.getProperties().get(i).value;
                                            if (content != null) {
                                                CameraContentVo contentVo = mGson.b(CameraContentVo.class, content);
                                                if (contentVo != null) {
                                                    theCameraPwd = contentVo.getDevicePwd();
                                                }
                                            }
                                        }
                                    }
                                }
                                Intent objectingGw1ccpActivity = new Intent(this, CameraGwDetailActivity.class);
                                objectingGw1ccpActivity.putExtra("alias", cameraInfo.getDeviceAlias());
                                objectingGw1ccpActivity.putExtra("account", accountGwell);
                                objectingGw1ccpActivity.putExtra("callID", theDeviceId);
                                objectingGw1ccpActivity.putExtra("cameraInfo", cameraInfo);
                                objectingGw1ccpActivity.putExtra("callPwd", theCameraPwd);
                                startActivity(objectingGw1ccpActivity);
                            }
                        }
                    } else {
                        isplay11 = !isplay11;
                        if (isplay11) {
                            llNoCamera.setVisibility(View.VISIBLE);
                        } else {
                            llNoCamera.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "onViewClicked: " + e.getMessage());
        }
    }

    @Override
    public final void showProDialog(String msg) {
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(msg);
            if (!this.isFinishing())
                dialog.show();
        } else {
            if (!this.isFinishing())
                dialog.show();
        }
    }

    @Override
    public final void showProDialog() {
        dialog = LoadingDialog2.create(this);
        LoadingDialog2.setMessage(getResources().getString(R.string.foot_view_loading));
        dialog.show();
    }
}
