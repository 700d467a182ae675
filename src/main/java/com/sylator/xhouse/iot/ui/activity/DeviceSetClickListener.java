/*
 * Routes clicks on a device settings screen to actions by comparing the clicked view's id against
 * resource ids in one if/else chain. Most branches copy device identifiers held by the owning
 * GsmSmartDevicesSetActivity into an Intent and start another screen. The other branches change
 * flags on that activity, send device commands, open dialogs, or issue API requests whose replies
 * come back through the activity's mHandler. The listener keeps no state beyond its reference to
 * the activity. Many branches first check isBleWifi or the device type and show a toast and return
 * instead of acting.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import protocol.BleProtocolHelper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.gsm.CustomizeTimeListActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatch is by view id, so one instance can serve every clickable view on the screen; a view
 * whose id matches no branch is ignored.
 */
public final class DeviceSetClickListener implements View.OnClickListener {
  /**
   * Every field read or written by the branches belongs to this activity; the listener passes
   * itself as this to DeviceNameDialogListener3 and GsmSmartDeviceSetTask.
   */
  final GsmSmartDevicesSetActivity gsmActivity;

  public DeviceSetClickListener(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity) {
    this.gsmActivity = gsmSmartDevicesSetActivity;
  }

  /**
   * The first id test that matches decides the action. Several branches accept two or three ids
   * (text, icon and row layout), so tapping any of them does the same thing.
   */
  @Override
  public final void onClick(View v) {
    // Opens the rename dialog pre-filled with the current alias: deviceVo's alias when a device
    // object is loaded, parkAlias for PARK devices without one, otherwise an empty string.
    if (v.getId() == R.id.tv_set_device_name || v.getId() == R.id.layout_name) {//修改设备名
      // Any dialog already held in mSetDialog is dismissed and cleared first, so replacing it
      // never leaves the old window on screen.
      if (gsmActivity.mSetDialog != null) {
        gsmActivity.mSetDialog.dismiss();
        gsmActivity.mSetDialog = null;
      }
      String aliName = "";
      if (gsmActivity.deviceVo != null) {
        aliName = gsmActivity.deviceVo.getAliDeviceVo().getDeviceAlias();
      } else if ("PARK".equals(gsmActivity.deviceType)) {
        aliName = gsmActivity.parkAlias;
      }
      // The dialog's result goes to DeviceNameDialogListener3, which is handed this listener
      // rather than the activity.
      gsmActivity.mSetDialog = new DeviceOptionDialog(0, aliName, gsmActivity, R.style.DialogTheme, new DeviceNameDialogListener3(this));
      // The back key can cancel the dialog, but a touch outside it cannot.
      gsmActivity.mSetDialog.setCancelable(true);
      gsmActivity.mSetDialog.setCanceledOnTouchOutside(false);
      gsmActivity.mSetDialog.show();
    } else if (v.getId() == R.id.layout_custom_bg) {//自定义背景
      // The background editor needs only the device type and id.
      Intent intent = new Intent(gsmActivity, ChangeDeviceBgActivity.class);
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      gsmActivity.startActivity(intent);
    } else if (v.getId() == R.id.layout_msg_push) {//推送设置
      Intent intent = new Intent(gsmActivity, DeviceMessagePushActivity.class);
      // The three door alert flags are copied only when deviceVo is loaded; otherwise those extras
      // are absent and the target screen gets its own defaults.
      if (gsmActivity.deviceVo != null) {
        intent.putExtra("isDoorOpenCloseAlert", gsmActivity.deviceVo.getIsDoorOpenCloseAlert());
        intent.putExtra("isDoorUnclosedAlert", gsmActivity.deviceVo.getIsDoorUnclosedAlert());
        intent.putExtra("isDoorbellAlert", gsmActivity.deviceVo.getIsDoorbellAlert());
      }
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      gsmActivity.startActivity(intent);
    } else if (v.getId() == R.id.tv_set_kepad || v.getId() == R.id.layout_kepad) { // 设置手持按键
      // Passes the BLE addressing details (bleId, address, deviceNo, hasBleControl) along with the
      // id, so the key list screen can reach the device itself.
      Intent intent = new Intent(gsmActivity, WifiBindKepadListActivity.class);
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      intent.putExtra("bleId", gsmActivity.bleId);
      intent.putExtra("address", gsmActivity.address);
      intent.putExtra("deviceNo", gsmActivity.deviceNo);
      intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
      gsmActivity.startActivity(intent);
    }else if (v.getId() == R.id.tv_travel_time || v.getId() == R.id.layout_travel_time) {

      // A WIFI_S6_PRO reached over BLE cannot set this option, so a ble_noset toast is shown and
      // nothing else happens. The limit mode, custom time and mode branches apply the same check,
      // each through its own showToast helper.
      if ("WIFI_S6_PRO".equals(gsmActivity.deviceType) && gsmActivity.isBleWifi) {
        GsmSmartDevicesSetActivity.showToastOne(gsmActivity, gsmActivity.getResources().getString(R.string.ble_noset));
        return;
      }
      // The picker is built and handled by the activity.
      GsmSmartDevicesSetActivity.showTravelTimePicker(gsmActivity);
    } else if (v.getId() == R.id.tv_limit_mode || v.getId() == R.id.layout_limit_mode) {
      if ("WIFI_S6_PRO".equals(gsmActivity.deviceType) && gsmActivity.isBleWifi) {
        GsmSmartDevicesSetActivity.showToastTwo(gsmActivity, gsmActivity.getResources().getString(R.string.ble_noset));
        return;
      }
      GsmSmartDevicesSetActivity.showLimitModePicker(gsmActivity);
    } else if (v.getId() == R.id.layout_customize_time) {
      if ("WIFI_S6_PRO".equals(gsmActivity.deviceType) && gsmActivity.isBleWifi) {
        GsmSmartDevicesSetActivity.showToastThree(gsmActivity, gsmActivity.getResources().getString(R.string.ble_noset));
        return;
      }
      Intent intent = new Intent(gsmActivity, CustomizeTimeListActivity.class);
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      gsmActivity.startActivity(intent);
    } else if (v.getId() == R.id.layout_icon_select) {//修改头像选择
      Intent intent = new Intent();
      // Picks the icon screen from the device type. Six control and gate types open
      // WifiControlImgSelectActivity in modify mode. The three LCP types open
      // WifiLcpImgSelectActivity with no intentType. WIFI_S6_PRO opens WifiS6lImgSelectActivity in
      // modify mode.
      if ("WIFI_CONTROL".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiControlImgSelectActivity.class);
        intent.putExtra("intentType", "modify");
      } else if ("WIFI_ROLLING_DOOR".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiControlImgSelectActivity.class);
        intent.putExtra("intentType", "modify");
      } else if ("WIFI_SMART_GATE".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiControlImgSelectActivity.class);
        intent.putExtra("intentType", "modify");
      } else if ("GSM_SMART_GATE".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiControlImgSelectActivity.class);
        intent.putExtra("intentType", "modify");
      } else if ("BLUETOOTH_EGB18".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiControlImgSelectActivity.class);
        intent.putExtra("intentType", "modify");
      } else if ("BLUETOOTH_EGA14".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiControlImgSelectActivity.class);
        intent.putExtra("intentType", "modify");
      } else if ("WIFI_ONE_LCP".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiLcpImgSelectActivity.class);
      } else if ("WIFI_TWO_LCP".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiLcpImgSelectActivity.class);
      } else if ("WIFI_THREE_LCP".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiLcpImgSelectActivity.class);
      } else if ("WIFI_S6_PRO".equals(gsmActivity.deviceType)) {
        intent.setClass(gsmActivity, WifiS6lImgSelectActivity.class);
        intent.putExtra("intentType", "modify");
      }
      // The id sent here comes from deviceVo's inner device object, not from the activity's
      // deviceId field.
      intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
    } else if (v.getId() == R.id.layout_card_no || v.getId() == R.id.tv_cardno) {//查看卡号
      Intent intent = new Intent(gsmActivity, BleCamerCardNoActivity.class);
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      // parkSubId (default 0) and parkSubJson are re-read from the activity's own launching intent
      // and stored back on the activity. Later PARK branches such as the card list and add card
      // branches send whatever values were stored here.
      gsmActivity.parkSubId = gsmActivity.getIntent().getLongExtra("parkSubId", 0);
      gsmActivity.parkSubJson = gsmActivity.getIntent().getStringExtra("parkSubJson");
      intent.putExtra("parkSubJson", gsmActivity.parkSubJson);
      intent.putExtra("parkSubId", gsmActivity.parkSubId);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_card_no_add || v.getId() == R.id.tv_cardno_add) {//添加卡号
      Intent intent = new Intent(gsmActivity, BleCamerCardNoAddActivity.class);
      if (TextUtils.equals(gsmActivity.deviceType, "PARK")) {
          // Only PARK devices get parkSubJson. Concatenating with an empty string turns a null
          // value into the text null instead of leaving the extra null.
          intent.putExtra("parkSubJson", gsmActivity.parkSubJson + "");
      }
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      intent.putExtra("intentType", "add");
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_keynum_select) {//修改键码选择
      // Key code editing needs a loaded deviceVo; without one the tap does nothing. The nine
      // listed BLE-capable types go to BleKeyNumActivity, which also gets bleId; every other type
      // goes to WifiAndGsmKeyNumActivity.
      if (gsmActivity.deviceVo != null) {
          if ("BLUETOOTH_EGA14".equals(gsmActivity.deviceType) || "BLUETOOTH_EGB18".equals(gsmActivity.deviceType) || "WIFIANDBLE_EGA15".equals(gsmActivity.deviceType) || "WIFIANDBLE_EGA13".equals(gsmActivity.deviceType) || "WIFIANDBLE_EGB18".equals(gsmActivity.deviceType)
                  || "WIFIANDBLE_EGA".equals(gsmActivity.deviceType)
                  || "WIFIANDBLE_PGA".equals(gsmActivity.deviceType)
                  || "WIFIANDBLE_EGB".equals(gsmActivity.deviceType)
                  || "WIFIANDBLE_PGB".equals(gsmActivity.deviceType)) {
              Intent intent = new Intent(gsmActivity, BleKeyNumActivity.class);
              // The whole device object travels as Gson JSON, so the target screen rebuilds its
              // own copy instead of sharing this one.
              intent.putExtra("deviceJson", gsmActivity.mGson.toJson(gsmActivity.deviceVo));
              intent.putExtra("deviceType", gsmActivity.deviceType);
              intent.putExtra("bleId",gsmActivity.bleId);
              gsmActivity.startActivity(intent);
          } else {
              Intent intent = new Intent(gsmActivity, WifiAndGsmKeyNumActivity.class);
              intent.putExtra("deviceJson", gsmActivity.mGson.toJson(gsmActivity.deviceVo));
              intent.putExtra("deviceType", gsmActivity.deviceType);
              gsmActivity.startActivity(intent);
          }
      }
  } else if (v.getId() == R.id.layout_set_timing) {//修改指令设备定时
      // Unlike the S6 checks above, this blocks every BLE-connected device except WIFIANDBLE_EGC,
      // which can still edit timers over BLE.
      if (!"WIFIANDBLE_EGC".equals(gsmActivity.deviceType) && gsmActivity.isBleWifi){
          GsmSmartDevicesSetActivity.showToastFour(gsmActivity, gsmActivity.getResources().getString(R.string.ble_noset));
          return;
      }
      Intent intent = new Intent(gsmActivity, WifiDeviceTimerListActivity.class);
      intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
      intent.putExtra("deviceType", gsmActivity.deviceType);
      // The timer screen gets bleId as formatted by BleProtocolHelper.formatCode rather than the
      // raw value.
      intent.putExtra("bleCode", BleProtocolHelper.formatCode(gsmActivity.bleId));
      intent.putExtra("deviceJson", gsmActivity.mGson.toJson(gsmActivity.deviceVo));
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_ble_set) {//蓝牙参数设置
      if (gsmActivity.deviceVo != null) {
          Intent intent;
          // Chooses the parameter screen: the four WIFIANDBLE EGA/EGB/PGA/PGB types share a list
          // screen, WIFIANDBLE_EGA13 has its own list screen, and every other type gets the single
          // BleParametersSetActivity.
          if (TextUtils.equals("WIFIANDBLE_EGA", gsmActivity.deviceType)||TextUtils.equals("WIFIANDBLE_EGB", gsmActivity.deviceType)||TextUtils.equals("WIFIANDBLE_PGB", gsmActivity.deviceType)||TextUtils.equals("WIFIANDBLE_PGA", gsmActivity.deviceType)) {
              intent = new Intent(gsmActivity, BleParametersSetListActivity.class);
          } else if (TextUtils.equals("WIFIANDBLE_EGA13", gsmActivity.deviceType)) {
              intent = new Intent(gsmActivity, BleParametersSetList13Activity.class);
          }else {
              intent = new Intent(gsmActivity, BleParametersSetActivity.class);
          }
          String deviceJson = gsmActivity.mGson.toJson(gsmActivity.deviceVo);
          // hostId is added only for the two RF_BLE types.
          if ("RF_BLE_EGB".equals(gsmActivity.deviceType) || "RF_BLE_EGA".equals(gsmActivity.deviceType)) {
              intent.putExtra("hostId", gsmActivity.hostId);
          }
          intent.putExtra("deviceJson", deviceJson);
          intent.putExtra("deviceType", gsmActivity.deviceType);
          // assistenValueNow is the same value the title button saves as the menuCode property, so
          // the parameter screen starts from the current in-memory value.
          intent.putExtra("assistenValueNow", gsmActivity.assistenValueNow);
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          intent.putExtra("bleId", gsmActivity.bleId);
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.layout_sub_user_list) {//副号列表
      Intent intent = new Intent(gsmActivity, SubUserListActivity.class);
      // PARK devices are identified by the activity's deviceId; all others by the id inside
      // deviceVo.
      if (TextUtils.equals("PARK", gsmActivity.deviceType)) {
          intent.putExtra("deviceId", gsmActivity.deviceId);
      } else {
          intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
      }
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_ifttbtn_select) {//设置ifttt
      Intent intent = new Intent(gsmActivity, SetIfttButonActivity.class);
      // The IFTTT screen gets both the serialized device and its id.
      String deviceJson = gsmActivity.mGson.toJson(gsmActivity.deviceVo);
      intent.putExtra("deviceJson", deviceJson);
      intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_bindbarrier) {//绑定杆
      Intent intent = new Intent(gsmActivity, WifiBindBarrierListActivity.class);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_add_door2) {//添加辅门
      Intent intent = new Intent(gsmActivity, AddAuxiliaryDoorEga17Activity.class);
      if (gsmActivity.deviceVo != null) {
          // deviceNo is taken from the device name only when deviceVo is loaded. bleCode comes
          // from the blecode field, which is separate from bleId.
          intent.putExtra("deviceNo", gsmActivity.deviceVo.getAliDeviceVo().getDeviceName());
      }
      intent.putExtra("bleCode", gsmActivity.blecode);
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_set_keys) {//设置按键按钮
      if (gsmActivity.deviceVo != null) {
          Intent intent = new Intent();
          // WIFI_SM18_03 uses the RF key screen and every other type uses the remote key screen.
          // Both get the raw property list as JSON, and deviceType is always sent as WIFI_DEVICE
          // rather than the real type.
          if ("WIFI_SM18_03".equals(gsmActivity.deviceType)) {
              intent.setClass(gsmActivity, WifiRfKeySetActivity.class);
          } else {
              intent.setClass(gsmActivity, WifiRemoteKeySetActivity.class);
          }
          intent.putExtra("deviceKeys", gsmActivity.mGson.toJson(gsmActivity.deviceVo.getAliDeviceVo().properties));
          intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().id);
          intent.putExtra("deviceType", "WIFI_DEVICE");
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.layout_close_switch) {
      // Relay time cannot be set over BLE; the ble_setrelay toast explains this.
      if (gsmActivity.isBleWifi) {
          GsmSmartDevicesSetActivity.showToastFive(gsmActivity, gsmActivity.getResources().getString(R.string.ble_setrelay));
          return;
      }
      Intent intent = new Intent(gsmActivity, WifiRfSetRelayTimeActivity.class);
      intent.putExtra("deviceKeys", gsmActivity.mGson.toJson(gsmActivity.deviceVo.getAliDeviceVo().properties));
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_mode) {//模式选择
      // Two guards run in order: first network presence (a type of -1 is treated as no
      // connection), then the S6-over-BLE check. Only after both pass does the mode screen open.
      if (NetworkUtil.getNetworkType(gsmActivity) == -1) {
          GsmSmartDevicesSetActivity.showToastSix(gsmActivity, gsmActivity.getResources().getString(R.string.network_connect_error));
          return;
      }
      if ("WIFI_S6_PRO".equals(gsmActivity.deviceType) && gsmActivity.isBleWifi) {
          GsmSmartDevicesSetActivity.showToastSeven(gsmActivity, gsmActivity.getResources().getString(R.string.ble_noset));
          return;
      }
      Intent intent = new Intent(gsmActivity, WifiRfModeSetActivity.class);
      intent.putExtra("deviceKeys", gsmActivity.mGson.toJson(gsmActivity.deviceVo.getAliDeviceVo().properties));
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_remains){
      // isGetRemain marks a remains request as in flight, so repeat taps are dropped. In this
      // method it is cleared only on the S6 no-sensor return and in the catch; after a request is
      // sent it stays set.
      if (gsmActivity.isGetRemain){
          return;
      }
      if (gsmActivity.isBleWifi) {
          GsmSmartDevicesSetActivity.showToastEight(gsmActivity, gsmActivity.getResources().getString(R.string.ble_nosetnoclose));
          return;
      }
      try {
          // The flag is raised before the S6 check, so that early return must lower it again.
          gsmActivity.isGetRemain = true;
          if (TextUtils.equals(gsmActivity.deviceType, "WIFI_S6_PRO")) {
              // A WIFI_S6_PRO with hasDoorMagnet equal to 0 has no door sensor to report from, so
              // the user gets the undoorsence_remind toast instead of a request.
              if (gsmActivity.hasDoorMagnet == 0) {
                  gsmActivity.isGetRemain = false;
                  gsmActivity.showToastShort(gsmActivity.getResources().getString(R.string.undoorsence_remind));
                  return;
              }
          }
          // Gate types query the gate remains endpoint and all others the device remains endpoint.
          // Both post their result to mHandler under the activity's TAG.
          if ("WIFI_SMART_GATE".equals(gsmActivity.deviceType) || "GSM_SMART_GATE".equals(gsmActivity.deviceType)) {
              ApiRequests.getGateRemains(gsmActivity, gsmActivity.mHandler, gsmActivity.userId, gsmActivity.deviceVo.getAliDeviceVo().getId(), gsmActivity.token, gsmActivity.TAG);
          } else {
              ApiRequests.getDeviceRemains(gsmActivity, gsmActivity.mHandler, gsmActivity.userId, gsmActivity.deviceVo.getAliDeviceVo().getId(), gsmActivity.token, gsmActivity.TAG);
          }
      }catch (Exception ex) {
          cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(ex, new StringBuilder("Exception: "), gsmActivity.TAG);
          gsmActivity.isGetRemain = false;
      }
  } else if (v.getId() == R.id.layout_support_app){//进入语音助手
      Intent intent = new Intent(gsmActivity, VoiceControlActivity.class);
      intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.img_notify_set){//推送开关
      // curPush is compared with null, so it is a boxed integer: null and 0 both count as off. For
      // example, null becomes 1 with the open icon, and 1 becomes 0 with the close icon. The icon
      // changes at once, before any request runs.
      if (gsmActivity.curPush != null && gsmActivity.curPush != 0) {
          GsmSmartDevicesSetActivity.getImgNotifySet(gsmActivity).setImageResource(R.mipmap.close);
          gsmActivity.curPush = 0;
      } else {
          gsmActivity.curPush = 1;
          GsmSmartDevicesSetActivity.getImgNotifySet(gsmActivity).setImageResource(R.mipmap.open);
      }
      // The task is posted rather than run here, so it runs on mHandler's thread after this click
      // returns, reading the curPush value just set.
      gsmActivity.mHandler.post(new GsmSmartDeviceSetTask(this));
  } else if (v.getId() == R.id.layout_bind_camera) {
      Intent intent = new Intent(gsmActivity, DeviceBindCameraActivity.class);
      intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_bindrf_host) {
      // Collects menuCode and bleCode by scanning the property list key by key. If a key appears
      // more than once, the last entry wins. Missing keys, a missing property list or a missing
      // deviceVo leave the values as empty strings; model is read only when the property list
      // exists.
      Intent intent = new Intent(gsmActivity, RfHostListActivity.class);
      intent.putExtra("type", gsmActivity.deviceType);
      String bleCode = "";
      String menuCode = "";
      String modle = "";
      if (gsmActivity.deviceVo != null) {
          if (gsmActivity.deviceVo.getAliDeviceVo().getProperties() != null) {
              for (int i = 0; i < gsmActivity.deviceVo.getAliDeviceVo().getProperties().size(); i++) {
                  if (TextUtils.equals(gsmActivity.deviceVo.getAliDeviceVo().getProperties().get(i).key, "menuCode")) {
                      menuCode = gsmActivity.deviceVo.getAliDeviceVo().getProperties().get(i).value;
                  }
                  if (TextUtils.equals(gsmActivity.deviceVo.getAliDeviceVo().getProperties().get(i).key, "bleCode")) {
                      bleCode = gsmActivity.deviceVo.getAliDeviceVo().getProperties().get(i).value;
                  }
              }
              // The model is sent under the extra name modle as it stands.
              modle = gsmActivity.deviceVo.getAliDeviceVo().getModel();
          }
      }
      intent.putExtra("menuCode", menuCode);
      intent.putExtra("deviceNo", gsmActivity.deviceNo);
      intent.putExtra("bleCode", bleCode);
      intent.putExtra("modle", modle);
      intent.putExtra("intentType", "edit");
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_add_desktop) {
          // The activity's deviceId is overwritten with the loaded device's id before use, so the
          // shortcut and any later branch reading deviceId see the server id.
          if (gsmActivity.deviceVo != null && gsmActivity.deviceVo.getAliDeviceVo() != null) {
              gsmActivity.deviceId = gsmActivity.deviceVo.aliDeviceVo.getId();
          }

          // The shortcut label is whatever text the deviceName view currently shows, not the
          // stored alias.
          com.facebook.appevents.iap.ValueAndMediaSteps.pinDeviceShortcut(gsmActivity, gsmActivity.deviceId, gsmActivity.deviceName.getText().toString(), gsmActivity.deviceNo);
  } else if (v.getId() == R.id.layout_gsmlora_email) {
      Intent intent = new Intent(gsmActivity, GsmLoraAlarmEmailActivity.class);
      // The email screen receives isEmailPush under the extra name isSmsPhonePush.
      intent.putExtra("isSmsPhonePush", gsmActivity.isEmailPush);
      intent.putExtra("deviceId", gsmActivity.deviceId);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.btn_delete || v.getId() == R.id.imgbtn_delete || v.getId() == R.id.layout_delete) {
      // Deletion always goes through a confirmation dialog hosted by the activity.
      GsmSmartDevicesSetActivity.showDeviceOptionDialog(gsmActivity);
  } else if (v.getId() == R.id.title_btn_right) {
      // With direct BLE control, the title button saves assistenValueNow to the server as a single
      // menuCode property, and an empty value sends nothing. Without BLE control, it opens a web
      // page for remote assistance verification.
      if (gsmActivity.hasBleControl) {
          if (!TextUtils.isEmpty(gsmActivity.assistenValueNow)) {
              ArrayList<PropertyVo> properties = new ArrayList<>();
              PropertyVo vo = new PropertyVo();
              vo.key = "menuCode";
              vo.value = gsmActivity.assistenValueNow;
              vo.type = gsmActivity.deviceType;
              vo.name = "menuCode";
              properties.add(vo);
              // The request result is delivered to mHandler; the 0 and 31 arguments are passed
              // through to ApiRequests unchanged.
              ApiRequests.updateDeviceProperties(gsmActivity, gsmActivity.token, gsmActivity.userId, gsmActivity.deviceVo.getAliDeviceVo().getId(), properties, gsmActivity.mHandler, 0, 31, gsmActivity.TAG);
          }
      } else {
          Bundle bundle = new Bundle();
          String language = MultiLanguageUtil.getLanguageCode();
          // The signature is computed from the same timeStamp value that is sent next to it in the
          // query.
          long timeStamp = CryptoUtils.getTimeStamp();
          String sign = CryptoUtils.getSignature(timeStamp);
          // The query string carries the signature, time stamp, user id, token, language and
          // device id, and is appended directly to the page address.
          String url = "?saasCode=EXAMPLE_SAAS&signature=" + sign + "&timeStamp=" + timeStamp + "&platformCode=exampleplatform&userId=" + gsmActivity.userId + "&token=" + gsmActivity.token + "&language=" + language + "&deviceId=" + gsmActivity.deviceVo.getAliDeviceVo().getId();
          bundle.putString("web_title", gsmActivity.getString(R.string.remote_assistance_verification));
          bundle.putString("web_url", "https://203.0.113.10/app/static/connect_code.html" + url);
          bundle.putString("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId() + "");
          Intent intent = new Intent(gsmActivity, WebViewJsActivity.class);
          intent.putExtras(bundle);
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.img_pin_set) {//修改PIN码
      // The PIN switch and the PIN screen below are both blocked over BLE with the same
      // ble_nosetpin message.
      if (gsmActivity.isBleWifi) {
          GsmSmartDevicesSetActivity.showToastNine(gsmActivity, gsmActivity.getResources().getString(R.string.ble_nosetpin));
          return;
      }
      GsmSmartDevicesSetActivity.togglePin(gsmActivity);
  } else if (v.getId() == R.id.layout_pin_set) {//修改PIN码
      if (gsmActivity.isBleWifi) {
          GsmSmartDevicesSetActivity.showToastTen(gsmActivity, gsmActivity.getResources().getString(R.string.ble_nosetpin));
          return;
      }
      Intent intent = new Intent(gsmActivity, WifiSetPinActivity.class);
      intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_wifi_info) {//WIFI信息
      // Over BLE there is no Wi-Fi information to show, so a toast replaces the screen. The id is
      // sent as a string here.
      if (gsmActivity.isBleWifi) {
          GsmSmartDevicesSetActivity.showToastEleven(gsmActivity, gsmActivity.getResources().getString(R.string.device_wifi_nowifiinfo));
          return;
      }
      Intent intent = new Intent();
      intent.setClass(gsmActivity, WifInfoActivity.class);
      intent.putExtra("deviceType", gsmActivity.deviceType);
      intent.putExtra("deviceId", "" + gsmActivity.deviceVo.getAliDeviceVo().getId());
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_set_wifi) {//修改WIFI
      GsmSmartDevicesSetActivity.showSetWifiDialog(gsmActivity);
  } else if (v.getId() == R.id.img_24mode) {
      // Sends the 24 mode toggle by whichever path reaches the device. The trailing 00 is sent
      // when isOpen24Mode is true and 01 when it is false. Direct BLE gets space-separated text
      // with the trimmed raw bleId; otherwise the parts are joined without spaces, bleId goes
      // through formatCode, and the text is sent through sendSetMenuValue.
      if (gsmActivity.hasBleControl) {
          if (gsmActivity.isOpen24Mode) {
              gsmActivity.sendCommand("19 " + gsmActivity.bleId.trim() + " 00");
          } else {
              gsmActivity.sendCommand("19 " + gsmActivity.bleId.trim() + " 01");
          }
      }else{
          if (gsmActivity.isOpen24Mode) {
              GsmSmartDevicesSetActivity.sendSetMenuValue(gsmActivity, "19" + BleProtocolHelper.formatCode(gsmActivity.bleId.trim()) + "00");
          } else {
              GsmSmartDevicesSetActivity.sendSetMenuValue(gsmActivity, "19" + BleProtocolHelper.formatCode(gsmActivity.bleId.trim()) + "01");
          }
      }
  } else if (v.getId() == R.id.btn_learn) {//学习按键
      // The four flags select remote learning rather than card adding, and they must be set before
      // connecting, since the activity reads them later. The add card branch sets the opposite
      // values.
      gsmActivity.isLearnRemote = true;
      gsmActivity.isLearnAddCard = false;

      gsmActivity.isLearnRemoteF0 = true;
      gsmActivity.isLearnAddCardF0 = false;
      // Over BLE Wi-Fi, the service and receiver are started on every tap and the learn dialog
      // opens at once.
      if (gsmActivity.isBleWifi) {
          gsmActivity.startBleService();
          gsmActivity.registerBleReceiver();
          GsmSmartDevicesSetActivity.openLearnDialog(gsmActivity);
      } else {
          // Otherwise the permission request, service start and receiver registration happen only
          // on the first tap, guarded by isNoFirst, while reconnectDevice runs on every tap.
          if (!gsmActivity.isNoFirst) {
              gsmActivity.isNoFirst = true;
              gsmActivity.applypermission();
              gsmActivity.startBleService();
              gsmActivity.registerBleReceiver();
          }
          gsmActivity.reconnectDevice();
      }
  } else if (v.getId() == R.id.btn_addcard) {//添加卡片
      gsmActivity.isLearnRemote = false;
      gsmActivity.isLearnAddCard = true;

      gsmActivity.isLearnRemoteF0 = false;
      gsmActivity.isLearnAddCardF0 = true;

      // This logs isConnect, but the branch below is chosen by isConnectBle.
      Log.e("isConnect", gsmActivity.isConnect + "...");
      // A live BLE connection shows the activity's add-remote dialog; otherwise the Wi-Fi add card
      // dialog is used.
      if (gsmActivity.isConnectBle) {
          gsmActivity.showAddRemoteDialog();
      } else {
          GsmSmartDevicesSetActivity.showAddCardWifiDialog(gsmActivity);
      }
  } else if (v.getId() == R.id.img_lock_key) {// 锁按钮
      try {
          // The lock toggle is sent only over Wi-Fi. Over BLE, the toast tells the user to select
          // a lock or unlock action instead.
          if (gsmActivity.isBleWifi) {
              GsmSmartDevicesSetActivity.showToastTwelve(gsmActivity, gsmActivity.getResources().getString(R.string.wifi_socket_rf_txt_need_select_lockuload));
              return;
          }
          // Builds a SWITCH_LOCK command with the device's blecode and an inner object holding the
          // new lock state.
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("type", "SWITCH_LOCK");
          jsonObject.put("bleCode", gsmActivity.blecode);

          JSONObject jsonObject1 = new JSONObject();
          String commandLabel;
          // Sends the opposite of the current lock text, with a label to match. For example, lock
          // equal to "1" sends {"lock":0} with the unlock label, and any other value, including
          // null, sends {"lock":1} with the lock label.
          if (TextUtils.equals(gsmActivity.lock, "1")) {
              jsonObject1.put("lock", 0);// 0：解锁， 1：锁定
              commandLabel = gsmActivity.getResources().getString(R.string.wifi_sm05_key_unlock);
          } else {
              commandLabel =  gsmActivity.getResources().getString(R.string.wifi_sm05_key_lock);
              jsonObject1.put("lock", 1);// 0：解锁， 1：锁定
          }
          jsonObject.put("object", jsonObject1);
          GsmSmartDevicesSetActivity.sendWifiCommand(gsmActivity, jsonObject, commandLabel);
      } catch (JSONException e) {
          e.printStackTrace();
          FileLogUtils.saveCrashLog(gsmActivity, e, e);
          CommonUtils.sendHandlerMessage(gsmActivity.mHandler, e.getMessage(), 31);
      }
  } else if (v.getId() == R.id.btn_angle) {
      // The learn-register dialog is opened and handled by the activity.
      GsmSmartDevicesSetActivity.showLearnRegisterDialog(gsmActivity);
  } else if (v.getId() == R.id.tv_check_update || v.getId() == R.id.img_check_update || v.getId() == R.id.layout_device_check_update) {//检测更新
      // Picks the firmware update flow by type: the two pure BLUETOOTH types, then the two RF_BLE
      // types, then the eight listed WIFIANDBLE types. Every remaining type uses the generic
      // update flow.
      if (TextUtils.equals(gsmActivity.deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(gsmActivity.deviceType, "BLUETOOTH_EGA14")) {
            GsmSmartDevicesSetActivity.openBleFirmwareUpdates(gsmActivity);
      } else {
            if ("RF_BLE_EGB".equals(gsmActivity.deviceType) || "RF_BLE_EGA".equals(gsmActivity.deviceType)) {
                GsmSmartDevicesSetActivity.openRfBleFirmwareUpdates(gsmActivity);
            } else if ("WIFIANDBLE_EGB18".equals(gsmActivity.deviceType) || "WIFIANDBLE_EGA15".equals(gsmActivity.deviceType) || "WIFIANDBLE_EGA13".equals(gsmActivity.deviceType) ||"WIFIANDBLE_EGB".equals(gsmActivity.deviceType) ||"WIFIANDBLE_PGB".equals(gsmActivity.deviceType) ||"WIFIANDBLE_EGA".equals(gsmActivity.deviceType) ||"WIFIANDBLE_PGA".equals(gsmActivity.deviceType)||"WIFIANDBLE_EGC".equals(gsmActivity.deviceType)) {
                GsmSmartDevicesSetActivity.openWifiBleFirmwareUpdates(gsmActivity);
            } else {
                GsmSmartDevicesSetActivity.openFirmwareUpdates(gsmActivity);
            }
        }
    } else if (v.getId() == R.id.layout_card_list) {//卡片列表
      // For PARK, the card list is built from park fields (parkAlias, isPrimary, deviceId) instead
      // of deviceVo. Numeric ids are turned into strings with + "", and intentType is set to
      // smart.
      if ("PARK".equals(gsmActivity.deviceType)) {
          Intent intent = new Intent(gsmActivity, Ble092CardPwdListActivity.class);
          intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setDeviceName(gsmActivity.parkAlias);
          vo.setPrimaryUser(gsmActivity.isPrimary);
          vo.setId(gsmActivity.deviceId);
          intent.putExtra("deviceId", gsmActivity.deviceId + "");
          intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
          intent.putExtra("parkSubId", gsmActivity.parkSubId + "");
          intent.putExtra("parkSubJson", gsmActivity.parkSubJson + "");
          intent.putExtra("deviceType", gsmActivity.deviceType);
          intent.putExtra("bleId", gsmActivity.bleId);
          intent.putExtra("intentType", "smart");
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          gsmActivity.startActivity(intent);
      } else {
          // For other types, WIFIANDBLE_EGC uses the card and password list, which also needs the
          // shown alias, and every other type uses the plain card list. All fields of the
          // BluetoothControlVo come from deviceVo.
          Intent intent;
          if ("WIFIANDBLE_EGC".equals(gsmActivity.deviceType)) {
              intent = new Intent(gsmActivity, Ble092CardPwdListActivity.class);
              intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          } else {
              intent = new Intent(gsmActivity, Ble092CardListActivity.class);
          }
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setDeviceName(gsmActivity.deviceVo.aliDeviceVo.getDeviceAlias());
          vo.setProperties(gsmActivity.deviceVo.aliDeviceVo.properties);
          vo.setPrimaryUser(gsmActivity.deviceVo.getPrimaryUser());
          vo.setId(gsmActivity.deviceVo.aliDeviceVo.getId());
          vo.setId(gsmActivity.deviceVo.aliDeviceVo.getId());
          intent.putExtra("deviceId", vo.getId() + "");
          intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
          intent.putExtra("deviceType", gsmActivity.deviceType);
          intent.putExtra("bleId", gsmActivity.bleId);
          intent.putExtra("deviceNo", gsmActivity.deviceNo);
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.layout_card_list2) {
      // Mirrors the branch above, except that the PARK case sends no intentType extra.
      if ("PARK".equals(gsmActivity.deviceType)) {
          Intent intent = new Intent(gsmActivity, Ble092CardPwdListActivity.class);
          intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setDeviceName(gsmActivity.parkAlias);
          vo.setPrimaryUser(gsmActivity.isPrimary);
          vo.setId(gsmActivity.deviceId);
          intent.putExtra("deviceId", gsmActivity.deviceId + "");
          intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
          intent.putExtra("parkSubId", gsmActivity.parkSubId + "");
          intent.putExtra("parkSubJson", gsmActivity.parkSubJson + "");
          intent.putExtra("deviceType", gsmActivity.deviceType);
          intent.putExtra("bleId", gsmActivity.bleId);
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          gsmActivity.startActivity(intent);
      } else {
          Intent intent;
          if ("WIFIANDBLE_EGC".equals(gsmActivity.deviceType)) {
              intent = new Intent(gsmActivity, Ble092CardPwdListActivity.class);
              intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          } else {
              intent = new Intent(gsmActivity, Ble092CardListActivity.class);
          }
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setDeviceName(gsmActivity.deviceVo.aliDeviceVo.getDeviceAlias());
          vo.setProperties(gsmActivity.deviceVo.aliDeviceVo.properties);
          vo.setPrimaryUser(gsmActivity.deviceVo.getPrimaryUser());
          vo.setId(gsmActivity.deviceVo.aliDeviceVo.getId());
          vo.setId(gsmActivity.deviceVo.aliDeviceVo.getId());
          intent.putExtra("deviceId", vo.getId() + "");
          intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
          intent.putExtra("deviceType", gsmActivity.deviceType);
          intent.putExtra("bleId", gsmActivity.bleId);
          Log.e("bleId", gsmActivity.bleId);
          intent.putExtra("deviceNo", gsmActivity.deviceNo);
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.layout_add_door_rd) {//蓝牙绑定辅门
      // Binding an auxiliary door always uses the add card screen in addRd mode and carries the
      // primary-user flag.
      Log.e("deviceType", gsmActivity.deviceType);
      Intent intent = new Intent(gsmActivity, Ble092AddCardActivity.class);
      BluetoothControlVo vo = new BluetoothControlVo();
      vo.setDeviceName(gsmActivity.deviceVo.aliDeviceVo.getDeviceAlias());
      vo.setProperties(gsmActivity.deviceVo.aliDeviceVo.properties);
      vo.setId(gsmActivity.deviceVo.aliDeviceVo.getId());
      vo.setPrimaryUser(gsmActivity.deviceVo.getPrimaryUser());
      intent.putExtra("deviceId", vo.getId() + "");
      intent.putExtra("primaryUser", vo.getPrimaryUser());
      intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
      intent.putExtra("intentType", "addRd");
      intent.putExtra("bleId", gsmActivity.bleId);
      intent.putExtra("deviceNo", gsmActivity.deviceNo);
      intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
      intent.putExtra("deviceType", gsmActivity.deviceType);
      gsmActivity.startActivity(intent);
  } else if (v.getId() == R.id.layout_addcard2) {//蓝牙绑定卡片2
      Log.e("deviceType", gsmActivity.deviceType);
      // For PARK, the sub-device's parkSubId stands in for the device id, both in the extra and
      // inside the serialized BluetoothControlVo.
      if (TextUtils.equals("PARK", gsmActivity.deviceType)) {
          Intent intent = new Intent(gsmActivity, Ble092AddPwdCardActivity.class);
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setId(gsmActivity.parkSubId);
          intent.putExtra("deviceId", gsmActivity.parkSubId + "");
          intent.putExtra("parkSubJson", gsmActivity.parkSubJson + "");
          intent.putExtra("primaryUser", gsmActivity.isPrimary);
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          intent.putExtra("bleId", gsmActivity.bleId);
          intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
          intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          intent.putExtra("deviceType", gsmActivity.deviceType);
          gsmActivity.startActivity(intent);
      } else {
          Intent intent;
          // WIFIANDBLE_EGC adds cards through the card and password screen with the shown alias;
          // other types use the plain add card screen.
          if ("WIFIANDBLE_EGC".equals(gsmActivity.deviceType)) {
              intent = new Intent(gsmActivity, Ble092AddPwdCardActivity.class);
              intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          } else {
              intent = new Intent(gsmActivity, Ble092AddCardActivity.class);
          }
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setDeviceName(gsmActivity.deviceVo.aliDeviceVo.getDeviceAlias());
          vo.setProperties(gsmActivity.deviceVo.aliDeviceVo.properties);
          vo.setId(gsmActivity.deviceVo.aliDeviceVo.getId());
          vo.setPrimaryUser(gsmActivity.deviceVo.getPrimaryUser());
          intent.putExtra("deviceId", vo.getId() + "");
          intent.putExtra("primaryUser", vo.getPrimaryUser());
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          intent.putExtra("bleId", gsmActivity.bleId);
          intent.putExtra("deviceNo", gsmActivity.deviceNo);
          intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
          intent.putExtra("deviceType", gsmActivity.deviceType);
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.layout_addcard) {//蓝牙绑定卡片1
      Log.e("deviceType", gsmActivity.deviceType);
      // Same as the branch above, except that the PARK case marks the screen with intentTypeSmart
      // and the non-PARK case sets intentType to add.
      if (TextUtils.equals("PARK", gsmActivity.deviceType)) {
          Intent intent = new Intent(gsmActivity, Ble092AddPwdCardActivity.class);
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setId(gsmActivity.parkSubId);
          intent.putExtra("deviceId", gsmActivity.parkSubId + "");
          intent.putExtra("parkSubJson", gsmActivity.parkSubJson + "");
          intent.putExtra("primaryUser", gsmActivity.isPrimary);
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          intent.putExtra("bleId", gsmActivity.bleId);
          String bluetoothJson = gsmActivity.mGson.toJson(vo);
          intent.putExtra("intentTypeSmart", "smart");
          intent.putExtra("bluetooth", bluetoothJson);
          intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          intent.putExtra("deviceType", gsmActivity.deviceType);
          gsmActivity.startActivity(intent);
      } else {
          Intent intent;
          if ("WIFIANDBLE_EGC".equals(gsmActivity.deviceType)) {
              intent = new Intent(gsmActivity, Ble092AddPwdCardActivity.class);
              intent.putExtra("deviceAlias", gsmActivity.deviceName.getText().toString().trim());
          } else {
              intent = new Intent(gsmActivity, Ble092AddCardActivity.class);
          }
          BluetoothControlVo vo = new BluetoothControlVo();
          vo.setDeviceName(gsmActivity.deviceVo.aliDeviceVo.getDeviceAlias());
          vo.setProperties(gsmActivity.deviceVo.aliDeviceVo.properties);
          vo.setId(gsmActivity.deviceVo.aliDeviceVo.getId());
          vo.setPrimaryUser(gsmActivity.deviceVo.getPrimaryUser());
          intent.putExtra("deviceId", vo.getId() + "");
          intent.putExtra("primaryUser", vo.getPrimaryUser());
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          intent.putExtra("intentType", "add");
          // When bleId is empty, the BLE id is rebuilt from blecode through formatCode and logged
          // first; otherwise bleId is sent as it is.
          if (TextUtils.isEmpty(gsmActivity.bleId)) {
              cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), gsmActivity.blecode, "--", "blecode");
              intent.putExtra("bleId", BleProtocolHelper.formatCode(gsmActivity.blecode));
          } else {
              intent.putExtra("bleId", gsmActivity.bleId);
          }
          intent.putExtra("deviceNo", gsmActivity.deviceNo);
          intent.putExtra("bluetooth", gsmActivity.mGson.toJson(vo));
          intent.putExtra("deviceType", gsmActivity.deviceType);
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.layout_share) {//分享
      try {
          // Builds the share payload: user id, current time in seconds and type are always
          // present, and ids and language are added per type. The PARK branch takes both ids from
          // deviceId.
          JSONObject jsonBleObj = new JSONObject();
          jsonBleObj.put("userId", gsmActivity.userId + "");
          jsonBleObj.put("time", TimeUtils2.currentTimeSeconds());
          jsonBleObj.put("deviceType", gsmActivity.deviceType);
          if ("PARK".equals(gsmActivity.deviceType)) {
              jsonBleObj.put("bluetoothDeviceId", gsmActivity.deviceId + "");
              jsonBleObj.put("deviceId", gsmActivity.deviceId + "");
              jsonBleObj.put("language", MultiLanguageUtil.getLanguageCode());
              Intent intent = new Intent(gsmActivity, Ble092ShareQrCodeActivity.class);
              intent.putExtra("shareJson", jsonBleObj.toString());
              gsmActivity.startActivity(intent);
          } else {
              // All three id keys get the same value from deviceVo; EGC also adds hostId and
              // shares by QR code.
              jsonBleObj.put("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId() + "");
              jsonBleObj.put("bluetoothDeviceId", gsmActivity.deviceVo.getAliDeviceVo().getId() + "");
              jsonBleObj.put("wifiDeviceId", gsmActivity.deviceVo.getAliDeviceVo().getId() + "");
              jsonBleObj.put("language", MultiLanguageUtil.getLanguageCode());
              if ("WIFIANDBLE_EGC".equals(gsmActivity.deviceType)) {
                  jsonBleObj.put("bluetoothDeviceId", gsmActivity.deviceVo.getAliDeviceVo().getId() + "");
                  jsonBleObj.put("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId() + "");
                  jsonBleObj.put("hostId", gsmActivity.deviceVo.getAliDeviceVo().getHostId() + "");
                  Intent intent = new Intent(gsmActivity, Ble092ShareQrCodeActivity.class);
                  intent.putExtra("shareJson", jsonBleObj.toString());
                  gsmActivity.startActivity(intent);
              } else if ("WIFI_S6_PRO".equals(gsmActivity.deviceType)) {
                  Intent intent = new Intent(gsmActivity, SubUserListShareActivity.class);
                  intent.putExtra("shareJson", jsonBleObj.toString());
                  intent.putExtra("deviceType", gsmActivity.deviceType);
                  intent.putExtra("deviceId", gsmActivity.deviceId);
                  gsmActivity.startActivity(intent);
              } else if (TextUtils.equals(gsmActivity.deviceType, "RF_BLE_EGB") || TextUtils.equals(gsmActivity.deviceType, "RF_BLE_EGA")) {
                  if (!TextUtils.isEmpty(gsmActivity.hostId)) {
                      GsmSmartDevicesSetActivity.shareDevice(gsmActivity);
                  } else {
                      gsmActivity.openShareActivity(jsonBleObj.toString());
                  }
              } else {
                  gsmActivity.openShareActivity(jsonBleObj.toString());
              }
          }
      } catch (Exception ex) {
          CameraLogUtils.logException(ex, new StringBuilder("Exception: "), gsmActivity.TAG);
      }
  } else if (v.getId() == R.id.layout_transfer_manager) {
      // Management transfer goes through the shared CommonUtils.shareDevice helper with the id as
      // a string; the two zero arguments are passed through unchanged.
      CommonUtils.shareDevice(gsmActivity, gsmActivity.deviceId + "", gsmActivity.deviceType, 0, gsmActivity.userId, 0);
  } else if (v.getId() == R.id.layout_log) {//操作记录
      // WIFIANDBLE_EGC has its own record screen, which also gets the BLE addressing details;
      // other types use the Wi-Fi record screen.
      if (TextUtils.equals("WIFIANDBLE_EGC", gsmActivity.deviceType)) {
          Intent intent = new Intent(gsmActivity, EGCDeviceOptRecordActivity.class);
          intent.putExtra("deviceId", gsmActivity.deviceId);
          intent.putExtra("bleId", gsmActivity.bleId);
          intent.putExtra("address", gsmActivity.address);
          intent.putExtra("deviceNo", gsmActivity.deviceNo);
          intent.putExtra("hasBleControl", gsmActivity.hasBleControl);
          intent.putExtra("deviceType", gsmActivity.deviceType);
          gsmActivity.startActivity(intent);
      } else {
          Intent intent = new Intent(gsmActivity, WifiDeviceOptRecordActivity.class);
          // PARK takes the id and primary flag from the activity's own fields; all other types
          // take them from deviceVo.
          if (TextUtils.equals("PARK", gsmActivity.deviceType)) {
              intent.putExtra("deviceId", gsmActivity.deviceId);
              intent.putExtra("primaryUser", gsmActivity.isPrimary);
          } else {
              intent.putExtra("deviceId", gsmActivity.deviceVo.getAliDeviceVo().getId());
              intent.putExtra("primaryUser", gsmActivity.deviceVo.getPrimaryUser());
          }
          intent.putExtra("deviceType", gsmActivity.deviceType);
          gsmActivity.startActivity(intent);
      }
  } else if (v.getId() == R.id.tv_user_manual || v.getId() == R.id.img_user_manual || v.getId() == R.id.layout_user_manual) {//用户手册
      Bundle bundle = new Bundle();
      bundle.putString("web_title", gsmActivity.getString(R.string.wifilcp_set_txt_user_manual));
      // Any language type other than 2 falls back to the English help page.
      if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {//zh
          bundle.putString("web_url", "http://docs.example/download/app/help-list-zh.html");
      } else {
          bundle.putString("web_url", "http://docs.example/download/app/help-list-en.html");
      }
      Intent intent = new Intent(gsmActivity, WebViewActivity.class);
      intent.putExtras(bundle);
      gsmActivity.startActivity(intent);
  }
  }
}
