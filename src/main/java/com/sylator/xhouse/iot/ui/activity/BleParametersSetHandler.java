/*
 * Turns device replies and server responses posted to the parameter-setting activity into UI
 * updates and follow-up requests, always acting on the owning activity's fields and helpers.
 * Device replies arrive under code 6 and are routed by their first two characters. Any exception
 * there is re-posted as code 7, which tears the connection down. Server replies carry JSON whose
 * result field drives the menu-code string held in values2f, which is then passed to
 * applyMenuCode. Other codes open the assistance page, show toasts or report the remote-assistance
 * sync state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleParametersSetHandler extends Handler {
   /**
    * Activity whose fields and static accessors every case reads and writes; the handler keeps no
    * state of its own.
    */
   final BleParametersSetActivity owner;

   public BleParametersSetHandler(BleParametersSetActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void handleMessage(Message message) {
      // Codes with no case fall to default and only reach the superclass call at the end.
      switch (message.what) {
         case 2: {
            // opens the remote assistance verification page
            Bundle bundle = new Bundle();
            String language = MultiLanguageUtil.getLanguageCode();
            // The signature is computed from this same timestamp value and both go into the query,
            // so they must come from one clock read.
            long timeStamp = CryptoUtils.getUnixTime();
            String signature = CryptoUtils.signTimestamp(timeStamp);
            // Values are joined into the query as they are, with no URL encoding, so token and
            // language must not contain characters that break a query string.
            String query = "?saasCode=JUJIANG&signature=" + signature + "&timeStamp=" + timeStamp
                  + "&platformCode=sylator&userId=" + BleParametersSetActivity.getUserId(this.owner) + "&token="
                  + BleParametersSetActivity.getToken(this.owner) + "&language=" + language + "&deviceId="
                  + BleParametersSetActivity.getMWifiDevice(this.owner).getAliDeviceVo().getId();
            bundle.putString("web_title", this.owner.getString(R.string.remote_assistance_verification));
            bundle.putString("web_url", "https://203.0.113.10/xhouse/static/connect_code.html" + query);
            // The device id is also passed on its own as a string extra; concatenating with ""
            // turns the numeric id into text.
            bundle.putString("deviceId", "" + BleParametersSetActivity.getMWifiDevice(this.owner).getAliDeviceVo().getId());
            Intent intent = new Intent(this.owner, WebViewJsActivity.class);
            intent.putExtras(bundle);
            this.owner.startActivity(intent);
            break;
         }
         case 3: {
            String text = (String) message.obj;
            // A null text is skipped, so no empty toast is shown.
            if (text != null) {
               BleParametersSetActivity.showMessageToast(this.owner, text);
            }
            break;
         }
         case 6: {
            String response = (String) message.obj;

            // Any exception in the routing below is re-posted as code 7 on the activity's handler,
            // which runs the failure path: cancel the timer, close the dialog, disconnect.
            try {
               // isSend is set for every reply, including null or empty ones, before any prefix is
               // checked.
               this.owner.isSend = true;
               this.owner.bleId.replace(" ", "");
               if (response != null && !"".equals(response)) {
                  // Prefixes are tested in the order written and the first matching branch wins,
                  // so a code listed in two branches is handled by the earlier one.
                  if (response.startsWith("0F") || response.startsWith("0f")) {
                     BleParametersSetActivity.showNeedAddToast(this.owner, this.owner.getString(R.string.bluetooth_txt_device_init_need_add));
                     // This reply also ends the connect attempt: the timer is stopped and the
                     // connect dialog is closed if one exists.
                     this.owner.cancelConnectTimer();
                     if (BleParametersSetActivity.getConnectDialog(this.owner) != null) {
                        BleParametersSetActivity.getConnectDialog(this.owner).dismiss();
                     }
                  } else if (response.startsWith("AA") || response.startsWith("aa") || response.startsWith("FF")
                        || response.startsWith("ff") || response.startsWith("29")) {
                     // these responses need no handling
                  } else if (response.startsWith("2f") || response.startsWith("2F")) {
                     // A 2F reply of ten characters or fewer is ignored. Longer ones are applied
                     // locally and then uploaded.
                     if (response.length() > 10) {
                        this.owner.applyMenuCode(response);
                        // The upload carries a single menuCode property whose value is meauVaule
                        // as read after applyMenuCode has run.
                        ArrayList list = new ArrayList<>();
                        PropertyVo vo = new PropertyVo();
                        vo.key = "menuCode";
                        vo.value = this.owner.meauVaule;
                        vo.type = this.owner.deviceType;
                        vo.name = "menuCode";
                        list.add(vo);
                        BleParametersSetActivity activity = this.owner;
                        // The result of the request is posted to the handler returned by
                        // getMHandler.
                        ApiRequests.updateDeviceProperties(activity, BleParametersSetActivity.getToken(activity),
                              BleParametersSetActivity.getUserId(this.owner),
                              BleParametersSetActivity.getMWifiDevice(this.owner).getAliDeviceVo().getId(), list,
                              BleParametersSetActivity.getMHandler(this.owner), 0, 32, ((BaseActivity) this.owner).TAG);
                     }
                  } else if (response.startsWith("01") || response.startsWith("21") || response.startsWith("24")
                        || response.startsWith("25") || response.startsWith("26")
                        || response.startsWith("27") || response.startsWith("28")
                        || response.startsWith("29") || response.startsWith("2b")
                        || response.startsWith("2B") || response.startsWith("2c")
                        || response.startsWith("2C") || response.startsWith("2D")
                        || response.startsWith("2d") || response.startsWith("30")
                        || response.startsWith("31") || response.startsWith("33")
                        || response.startsWith("34") || response.startsWith("20")
                        || response.startsWith("22") || response.startsWith("23")
                        || response.startsWith("2A") || response.startsWith("2a")
                        || response.startsWith("3B") || response.startsWith("3b")
                        || response.startsWith("3C") || response.startsWith("3c")
                        || response.startsWith("3D") || response.startsWith("3d")
                        || response.startsWith("3E") || response.startsWith("3e")
                        || response.startsWith("3F") || response.startsWith("3f")
                        || response.startsWith("39") || response.startsWith("44")
                        || response.toLowerCase().startsWith("4c")
                        || response.toLowerCase().startsWith("b0")
                        || response.toLowerCase().startsWith("b1")
                        || response.toLowerCase().startsWith("b2")
                        || response.toLowerCase().startsWith("b3")
                        || response.toLowerCase().startsWith("b4")
                        || response.toLowerCase().startsWith("b5")
                        || response.toLowerCase().startsWith("b6")
                        || response.toLowerCase().startsWith("b7")
                        || response.toLowerCase().startsWith("b8")
                        || response.toLowerCase().startsWith("b9")
                        || response.toLowerCase().startsWith("ba")
                        || response.toLowerCase().startsWith("bb")
                        || response.toLowerCase().startsWith("bc")
                        || response.toLowerCase().startsWith("bd")
                        || response.toLowerCase().startsWith("be")
                        || response.toLowerCase().startsWith("bf")
                        || response.toLowerCase().startsWith("c0")
                        || response.toLowerCase().startsWith("c1")
                        || response.toLowerCase().startsWith("c2")
                        || response.toLowerCase().startsWith("c3")
                        || response.toLowerCase().startsWith("c4")
                        || response.toLowerCase().startsWith("c5")
                        || response.toLowerCase().startsWith("c6")
                        || response.toLowerCase().startsWith("c7")
                        || response.toLowerCase().startsWith("c8")
                        || response.toLowerCase().startsWith("c9")
                        || response.toLowerCase().startsWith("ca")
                        || response.toLowerCase().startsWith("cb")
                        || response.toLowerCase().startsWith("cc")
                        || response.toLowerCase().startsWith("cd")
                        || response.toLowerCase().startsWith("ce")
                        || response.toLowerCase().startsWith("cf")
                        || response.toLowerCase().startsWith("d0")
                        || response.toLowerCase().startsWith("d1")
                        || response.toLowerCase().startsWith("d2")
                        || response.toLowerCase().startsWith("d3")
                        || response.toLowerCase().startsWith("d4")
                        || response.toLowerCase().startsWith("d5")
                        || response.toLowerCase().startsWith("d6")
                        || response.toLowerCase().startsWith("d7")
                        || response.toLowerCase().startsWith("d8")
                        || response.toLowerCase().startsWith("d9")
                        || response.toLowerCase().startsWith("da")
                        || response.toLowerCase().startsWith("db")
                        || response.toLowerCase().startsWith("dc")
                        || response.toLowerCase().startsWith("de")
                        || response.toLowerCase().startsWith("df")
                        || response.toLowerCase().startsWith("e0")
                        || response.toLowerCase().startsWith("e1")
                        || response.toLowerCase().startsWith("e2")
                        || response.toLowerCase().startsWith("e3")
                        || response.toLowerCase().startsWith("e4")
                        || response.toLowerCase().startsWith("e5")
                        || response.toLowerCase().startsWith("50")
                        || response.toLowerCase().startsWith("51")
                        || response.toLowerCase().startsWith("52")
                        || response.toLowerCase().startsWith("53")
                        || response.toLowerCase().startsWith("e6")
                        || response.toLowerCase().startsWith("e7")) {
                     // A 30 reply shows the initialisation tip. Every other listed prefix shows
                     // the generic set-success tip.
                     if (response.startsWith("30")) {
                        BleParametersSetActivity.showInitSuccessTip(this.owner, this.owner.getResources().getString(R.string.nbdevice_init_txt_init_success));
                     } else {
                        BleParametersSetActivity.showSetSuccessTip(this.owner, this.owner.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                     }

                     // After every listed success reply, a 2F command followed by a space and the
                     // trimmed bleId is sent over the Bluetooth link.
                     BleParametersSetActivity.sendCommandData(this.owner, "2F " + this.owner.bleId.trim());
                     // For a 3E reply, the keyNum entry takes the current isSetRemote value and
                     // the whole property list is sent to the server. isSetRemote is then reset to
                     // 0, so a later 3E reply uploads 0 unless it is set again.
                     if (response.toUpperCase().startsWith("3E")) {
                        for (int i = 0; i < this.owner.properties.size(); ++i) {
                           // Every entry keyed keyNum is updated, not only the first.
                           if (TextUtils.equals(this.owner.properties.get(i).key, "keyNum")) {
                              this.owner.properties.get(i).value = "" + this.owner.isSetRemote;
                           }
                        }

                        BleParametersSetActivity activity = this.owner;
                        String token = BleParametersSetActivity.getToken(activity);
                        Long userId = BleParametersSetActivity.getUserId(this.owner);
                        Long deviceId = BleParametersSetActivity.getMWifiDevice(this.owner).getAliDeviceVo().getId();
                        List<PropertyVo> properties = this.owner.properties;
                        ApiRequests.modifyWifiAndGsmProperties(activity, BleParametersSetActivity.getMHandler(this.owner),
                              userId, deviceId, token, ((BaseActivity) this.owner).TAG, properties);
                        this.owner.isSetRemote = 0;
                     }
                  } else if (response.startsWith("36") && NetworkUtil.getNetworkType(this.owner) != -1) {
                     BleParametersSetActivity activity = this.owner;
                     String token = BleParametersSetActivity.getToken(activity);
                     Long userId = BleParametersSetActivity.getUserId(this.owner);
                     Long deviceId = BleParametersSetActivity.getMWifiDevice(this.owner).aliDeviceVo.getId();
                     ApiRequests.syncRemoteAssistanceConfig(activity, BleParametersSetActivity.getMHandler(this.owner),
                           userId, deviceId, token, ((BaseActivity) this.owner).TAG);
                  }
               }
            } catch (Exception e) {
               CommonUtils.sendHandlerMessage(BleParametersSetActivity.getMHandler(this.owner), e.getMessage(), 7);
               return;
            }
            break;
         }
         case 7: {
            // The timer is cancelled first, so it cannot fire after the dialog is gone. The
            // activity is then marked as no longer first-connected, the failure toast is shown and
            // the controller disconnected.
            this.owner.cancelConnectTimer();
            if (BleParametersSetActivity.getConnectDialog(this.owner) != null) {
               BleParametersSetActivity.getConnectDialog(this.owner).dismiss();
            }

            BleParametersSetActivity.markNotFirstConnected(this.owner);
            String failure = (String) message.obj;
            BleParametersSetActivity activity = this.owner;
            BleParametersSetActivity.showSetFailToast(activity, activity.getString(R.string.nbdevice_set_psw_txt_set_fail));
            BleParametersSetActivity.disconnectController(this.owner);
            break;
         }
         case 15: {
            String response = (String) message.obj;

            try {
               // optJSONObject gives null when result is missing or is not an object, which hides
               // the sync view. A body that is not JSON throws and is handled the same way in the
               // catch.
               JSONObject result = new JSONObject(response).optJSONObject("result");
               if (result != null) {
                  this.owner.tvSycnAssistance.setVisibility(View.VISIBLE);
                  this.owner.isSynAssisten = true;
                  // getString throws if engineerUser, createTime or propertyList is absent. The
                  // catch then hides the view again, even though it was just made visible.
                  this.owner.engineerUser = result.getString("engineerUser");
                  this.owner.engineerCreateTime = result.getString("createTime");
                  String propertyList = result.getString("propertyList");
                  // An empty propertyList returns at once, so the view stays visible and
                  // assistenValue is left unchanged.
                  if (propertyList == null || "".equals(propertyList)) {
                     return;
                  }

                  // Gson parses the property list into PropertyVo items, using the type from the
                  // token class.
                  List list = (List) BleParametersSetActivity.getMGson(this.owner).fromJson(propertyList, new PropertyListTypeToken4(this).getType());

                  // If several entries are keyed menuCode, the last one wins.
                  for (int i = 0; i < list.size(); ++i) {
                     if (TextUtils.equals(((PropertyVo) list.get(i)).key, "menuCode")) {
                        this.owner.assistenValue = ((PropertyVo) list.get(i)).value;
                     }
                  }
               } else {
                  this.owner.tvSycnAssistance.setVisibility(View.GONE);
                  this.owner.isSynAssisten = false;
               }
            } catch (Exception e) {
               this.owner.tvSycnAssistance.setVisibility(View.GONE);
               this.owner.isSynAssisten = false;
            }
            break;
         }
         case 16: {
            BleParametersSetActivity.showSyncCompletedToast(this.owner, this.owner.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
            this.owner.isSynAssisten = false;
            this.owner.tvSycnAssistance.setVisibility(View.GONE);
            // With direct Bluetooth control, the 2F command goes over the link as text with a
            // space. Otherwise it is built as a SET_MENU JSON command whose value is 2F followed
            // by the encoded bleId, with no space.
            if (this.owner.hasBleControl) {
               BleParametersSetActivity.sendCommandData(this.owner, "2F " + this.owner.bleId.trim());
            } else {
               try {
                  JSONObject command = new JSONObject();
                  command.put("type", "SET_MENU");
                  JSONObject value = new JSONObject();
                  value.put("value", "2F" + protocol.BleProtocolHelper.encodeBleId(this.owner.bleId.trim()));
                  command.put("object", value);
                  // RF_BLE_EGA and RF_BLE_EGB get the raw string through sendRfBleCommand. All
                  // other device types get the JSON wrapper.
                  if (!TextUtils.equals("RF_BLE_EGA", this.owner.deviceType) && !TextUtils.equals("RF_BLE_EGB", this.owner.deviceType)) {
                     this.owner.sendJsonCommand(command);
                  } else {
                     BleParametersSetActivity.sendRfBleCommand(this.owner, "2F" + protocol.BleProtocolHelper.encodeBleId(this.owner.bleId.trim()));
                  }
               } catch (JSONException e) {
                  // A JSONException only prints the stack trace, and nothing is sent.
                  e.printStackTrace();
               }
            }
            break;
         }
         case 29: {
            String response = (String) message.obj;
            try {
               // optString gives an empty string when result is missing, so values2f can be set to
               // empty text before applyMenuCode runs.
               String result = new JSONObject(response).optString("result");
               this.owner.values2f = result;
               this.owner.applyMenuCode(result);
            } catch (JSONException e) {
               e.printStackTrace();
            }
            break;
         }
         case 30: {
            try {
               String response = (String) message.obj;
               String result = new JSONObject(response).optString("result");
               if (result == null) {
                  return;
               }

               // A 36 result starts the remote-assistance sync request and does nothing else.
               if (result.startsWith("36")) {
                  BleParametersSetActivity activity = this.owner;
                  String token = BleParametersSetActivity.getToken(activity);
                  Long userId = BleParametersSetActivity.getUserId(this.owner);
                  Long deviceId = BleParametersSetActivity.getMWifiDevice(this.owner).aliDeviceVo.getId();
                  ApiRequests.syncRemoteAssistanceConfig(activity, BleParametersSetActivity.getMHandler(this.owner),
                        userId, deviceId, token, ((BaseActivity) this.owner).TAG);
                  break;
               }

               if (result.startsWith("30")) {
                  // The first two characters are replaced with 2f, so a result of 30XXXX is stored
                  // and applied as 2fXXXX.
                  this.owner.values2f = "2f" + result.substring(2);
                  BleParametersSetActivity.showInitSuccessToast(this.owner, this.owner.getResources().getString(R.string.nbdevice_init_txt_init_success));
                  this.owner.applyMenuCode(this.owner.values2f);
                  break;
               }

               // Any other result counts as a successful set: a toast is shown and a SET_MENU
               // command is built.
               BleParametersSetActivity.showSetSuccessToast(this.owner, this.owner.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
               JSONObject command = new JSONObject();
               command.put("type", "SET_MENU");
               JSONObject value = new JSONObject();
               value.put("value", "2F" + protocol.BleProtocolHelper.encodeBleId(this.owner.bleId.trim()));
               command.put("object", value);
               // Non-RF device types send the JSON command and stop. RF_BLE_EGA and RF_BLE_EGB do
               // not send it; instead they patch values2f locally below.
               if (!TextUtils.equals("RF_BLE_EGA", this.owner.deviceType) && !TextUtils.equals("RF_BLE_EGB", this.owner.deviceType)) {
                  this.owner.sendJsonCommand(command);
                  break;
               }

               // Patching needs both valuesSet and values2f; if either is empty, values2f is left
               // untouched.
               if (!TextUtils.isEmpty(this.owner.valuesSet) && !TextUtils.isEmpty(this.owner.values2f)) {
                  // A values2f of ten characters or fewer has nothing after the header, so there
                  // is nothing to merge.
                  if (this.owner.values2f.length() <= 10) {
                     return;
                  }

                  // replace the 4-character entry whose code matches valuesSet, keep the 10-character header
                  String entries = this.owner.values2f.substring(10);
                  String merged = this.owner.values2f.substring(0, 10);
                  // Entries are read in fixed 4-character slots, and characters beyond the last
                  // full slot are dropped from the merged result. Example: a 10-character header
                  // plus 0102 0305, with valuesSet 0309, gives count 2. The second slot's 03
                  // matches, so merged becomes header + 0102 + 0309.
                  int count = entries.length() / 4;
                  String[] parts = new String[count];
                  for (int i = 0; i < count; i++) {
                     int start = i * 4;
                     parts[i] = entries.substring(start, start + 4);
                     // Only the first two characters are compared, so valuesSet needs at least
                     // two. Every matching slot is replaced by the whole valuesSet, whatever its
                     // length.
                     if (TextUtils.equals(parts[i].substring(0, 2), this.owner.valuesSet.substring(0, 2))) {
                        parts[i] = this.owner.valuesSet;
                     }
                  }

                  for (int i = 0; i < count; i++) {
                     merged = merged + parts[i];
                  }

                  this.owner.values2f = merged;
                  this.owner.applyMenuCode(merged);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
            break;
         }
         case 31: {
            String response = (String) message.obj;
            // Shows the response text as a toast, unchanged.
            BleParametersSetActivity.showResponseToast(this.owner, response);
            break;
         }
         default:
            break;
      }

      // Reached after every case that breaks. The early returns above skip it.
      super.handleMessage(message);
   }
}
