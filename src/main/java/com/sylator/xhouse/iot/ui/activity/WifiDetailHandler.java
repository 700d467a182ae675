/*
 * Routes replies for a device detail screen by message code; each reply carries a String in obj,
 * usually a JSON body with a "result" field. Code 0 loads the device record, fills labels and
 * switch names, and picks the Bluetooth or Wi-Fi path, while other codes handle firmware checks,
 * camera info, signal strength, the operation log and control results. Branches write back into
 * the activity's fields (boardVersion, blecode, isBleWifi, isConnect, primaryUser), and code 8
 * reads boardVersion and blecode, which this handler sets only under code 0. Failures in the log
 * and control branches are re-posted through the activity's handler as codes 1 and 31, which only
 * toast. Codes 9, 98 and 10000123 close screens or log out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import java.util.List;

import org.json.JSONObject;

import app.constants.AppConstants;
import firmware.update.FirmwareUtils;
import firmware.update.HexUtils;

/**
 * The no-argument Handler constructor binds the Looper of the thread that creates it, so every
 * branch runs on that thread and may touch the activity's views directly.
 */
public final class WifiDetailHandler extends Handler {
   final WifiSM05W02DetailActivity outer;

   public WifiDetailHandler(WifiSM05W02DetailActivity activity) {
      this.outer = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      // Each nested test peels off one code, acting as a switch; a code matching none of them does
      // nothing here besides the final super call.
      int what = message.what;
      String obj;
      if(what != 98) {
         if(what != 222) {
            if(what != 12) {
               if(what != 26) {
                  if(what != 31) {
                     if(what != 1) {
                        if(what != 2) {
                           if(what != 6) {
                              if(what != 7) {
                                 if(what != 8) {
                                    if(what != 9) {
                                       if(what != 10000123) {
                                          if(what == 0) {
                                             obj = (String)message.obj;

                                             try {
                                                // Code 0: "result" is read both as an object, for
                                                // primaryUser and lock, and as a string that Gson
                                                // maps onto WifiDevice.
                                                JSONObject object = new JSONObject(obj);
                                                JSONObject result = object.getJSONObject("result");
                                                this.outer.primaryUser = result.getInt("primaryUser");
                                                WifiSM05W02DetailActivity.getEditor(this.outer).putInt("primaryUser", this.outer.primaryUser);
                                                // commit() writes the preference synchronously, so
                                                // primaryUser stays saved even if a later step in
                                                // this branch throws.
                                                WifiSM05W02DetailActivity.getEditor(this.outer).commit();
                                                String resultJson = object.getString("result");
                                                WifiSM05W02DetailActivity.setWifiDevice(this.outer, (WifiDevice)WifiSM05W02DetailActivity.getGson(this.outer).fromJson(resultJson, WifiDevice.class));
                                                // A record without aliDeviceVo throws here, and the
                                                // catch at the end of the branch abandons the
                                                // remaining steps.
                                                WifiSM05W02DetailActivity.setDeviceAlias(this.outer, WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getDeviceAlias());
                                                this.outer.deviceNo = WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getDeviceNo();
                                                // Only primaryUser 1 shows the share icon; any other
                                                // value, such as 0 or 2, hides it while keeping its
                                                // layout space, since INVISIBLE is used rather than
                                                // GONE.
                                                if(this.outer.primaryUser == 1) {
                                                   this.outer.img_share.setVisibility(View.VISIBLE);
                                                } else {
                                                   this.outer.img_share.setVisibility(View.INVISIBLE);
                                                }

                                                // optString gives an empty string when lock is
                                                // absent instead of throwing.
                                                this.outer.lock = result.optString("lock");
                                                if(WifiSM05W02DetailActivity.getWifiDevice(this.outer) != null && WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo() != null && WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties() != null && WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().size() > 0) {
                                                   // Checks every property against each key: Switch_1
                                                   // to Switch_4 put their display name into
                                                   // mapKeyStatus and the matching label, while
                                                   // boardVersion and bleCode keep their value for the
                                                   // firmware branch. A key listed twice ends with its
                                                   // last entry's value.
                                                   for(int i = 0; i < WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().size(); i++) {
                                                      if(TextUtils.equals(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).key, "Switch_1")) {
                                                         WifiSM05W02DetailActivity.getMapKeyStatus(this.outer).put("Switch_1", ((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                         WifiSM05W02DetailActivity.getTvKey1(this.outer).setText(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                      }

                                                      if(TextUtils.equals(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).key, "Switch_2")) {
                                                         WifiSM05W02DetailActivity.getMapKeyStatus(this.outer).put("Switch_2", ((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                         WifiSM05W02DetailActivity.getTvKey2(this.outer).setText(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                      }

                                                      if(TextUtils.equals(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).key, "Switch_3")) {
                                                         WifiSM05W02DetailActivity.getMapKeyStatus(this.outer).put("Switch_3", ((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                         WifiSM05W02DetailActivity.getTvKey3(this.outer).setText(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                      }

                                                      if(TextUtils.equals(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).key, "Switch_4")) {
                                                         WifiSM05W02DetailActivity.getMapKeyStatus(this.outer).put("Switch_4", ((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                         WifiSM05W02DetailActivity.getTvKey4(this.outer).setText(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).name);
                                                      }

                                                      if(TextUtils.equals(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).key, "boardVersion")) {
                                                         this.outer.boardVersion = ((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).value;
                                                      }

                                                      if(TextUtils.equals(((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).key, "bleCode")) {
                                                         this.outer.blecode = ((PropertyVo)WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getProperties().get(i)).value;
                                                      }
                                                   }
                                                }

                                                // Status 0 takes the Bluetooth path. getStatus() is
                                                // a boxed Integer, so a null status throws on
                                                // unboxing and lands in the catch.
                                                if(WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getStatus().intValue() == 0) {
                                                   this.outer.isBleWifi = true;
                                                   // isFirst makes the service start, receiver
                                                   // registration and permission request happen once;
                                                   // later code-0 replies only call connectDevice while
                                                   // no connection is held.
                                                   if(this.outer.isFirst) {
                                                      this.outer.isFirst = false;
                                                      this.outer.startBleService();
                                                      this.outer.registerBleReceiver();
                                                      this.outer.applypermission();
                                                   } else if(!this.outer.isConnect) {
                                                      this.outer.isConnect = false;
                                                      this.outer.connectDevice();
                                                   }

                                                   WifiSM05W02DetailActivity.getWifiMode(this.outer).setVisibility(View.GONE);
                                                } else {
                                                   // Any non-zero status counts as Wi-Fi online: the
                                                   // status label and its colour change, the wifi mode
                                                   // view shows and device info is requested.
                                                   this.outer.isBleWifi = false;
                                                   WifiSM05W02DetailActivity.getTvBluetoothStatus(this.outer).setText(this.outer.getResources().getString(R.string.device_wifible_wifionline));
                                                   WifiSM05W02DetailActivity.getTvBluetoothStatus(this.outer).setTextColor(this.outer.getResources().getColor(R.color.text_black));
                                                   WifiSM05W02DetailActivity.getWifiMode(this.outer).setVisibility(View.VISIBLE);
                                                   WifiSM05W02DetailActivity.requestDeviceInfo(this.outer);
                                                }

                                                // Stamps the activity's deviceId onto the parsed
                                                // record, whatever id the reply held.
                                                WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().setId(WifiSM05W02DetailActivity.getDeviceId(this.outer));
                                                // The name label gets deviceNo, the number label
                                                // gets the model, and the bar title shows the alias.
                                                WifiSM05W02DetailActivity.getTvDeviceName(this.outer).setText(this.outer.deviceNo);
                                                WifiSM05W02DetailActivity.getTvDeviceNo(this.outer).setText(WifiSM05W02DetailActivity.getWifiDevice(this.outer).getAliDeviceVo().getModel());
                                                this.outer.setBarTitle(WifiSM05W02DetailActivity.getDeviceAlias(this.outer));
                                                WifiSM05W02DetailActivity.requestDeviceStatus(this.outer);
                                                // Publishes the record in a static field; it is set
                                                // only after every step above succeeded.
                                                AppConstants.currWifiDevice = WifiSM05W02DetailActivity.getWifiDevice(this.outer);
                                             } catch (Exception e) {
                                                e.printStackTrace();
                                                // Any failure logs and returns. Steps that already
                                                // ran, such as the saved primaryUser, stay in
                                                // effect, and super.handleMessage is skipped.
                                                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity)this.outer).TAG);
                                                return;
                                             }
                                          }
                                       } else {
                                          // Code 10000123 shows obj, blanks token and userId in
                                          // the preferences, commits them, then logs out.
                                          obj = (String)message.obj;
                                          Toast.makeText(this.outer, obj, Toast.LENGTH_SHORT).show();
                                          WifiSM05W02DetailActivity.getEditor(this.outer).putString("token", "");
                                          WifiSM05W02DetailActivity.getEditor(this.outer).putString("userId", "");
                                          WifiSM05W02DetailActivity.getEditor(this.outer).commit();
                                          CommonUtils.logout(this.outer);
                                       }
                                    } else {
                                       obj = (String)message.obj;
                                       // Code 9 carries an error text. The not-associated text,
                                       // the remote-missing text or the string "160002" all show
                                       // the not-associated message and close the top activity;
                                       // any other text is only shown.
                                       if(!this.outer.getString(R.string.return_txt_user_not_associated).equals(obj) && !this.outer.getString(R.string.rf_return_code_remote_unexit).equals(obj) && !"160002".equals(obj)) {
                                          this.outer.showToastShort(obj);
                                       } else {
                                          WifiSM05W02DetailActivity activity = this.outer;
                                          activity.showToastShort(activity.getString(R.string.return_txt_user_not_associated));
                                          ActivityStackManager.getInstance().finishTopActivity();
                                       }
                                    }
                                 } else {
                                    obj = (String)message.obj;
                                    // Code 8 passes obj to the firmware check. A non-empty
                                    // boardVersion appends "New" to the device type, so a type T
                                    // becomes "TNew"; every other argument is the same in both
                                    // calls, with blecode passed through HexUtils.encodeBleCode.
                                    if(!TextUtils.isEmpty(this.outer.boardVersion)) {
                                       FirmwareUtils.checkWifiBleFirmwareUpdate(this.outer, obj, WifiSM05W02DetailActivity.getWifiDevice(this.outer).getPrimaryUser(), WifiSM05W02DetailActivity.isShowVer(this.outer), "" + WifiSM05W02DetailActivity.getDeviceId(this.outer), WifiSM05W02DetailActivity.getDeviceType(this.outer) + "New", this.outer.isBleWifi, HexUtils.encodeBleCode(this.outer.blecode), this.outer.deviceNo);
                                    } else {
                                       FirmwareUtils.checkWifiBleFirmwareUpdate(this.outer, obj, WifiSM05W02DetailActivity.getWifiDevice(this.outer).getPrimaryUser(), WifiSM05W02DetailActivity.isShowVer(this.outer), "" + WifiSM05W02DetailActivity.getDeviceId(this.outer), WifiSM05W02DetailActivity.getDeviceType(this.outer), this.outer.isBleWifi, HexUtils.encodeBleCode(this.outer.blecode), this.outer.deviceNo);
                                    }
                                 }
                              } else {
                                 // Code 7 only toasts obj.
                                 obj = (String)message.obj;
                                 Toast.makeText(this.outer, obj, Toast.LENGTH_SHORT).show();
                              }
                           } else {
                              obj = (String)message.obj;

                              try {
                                 // Code 6 maps "result" onto a list of operation records through
                                 // RfDeviceOperateListType.
                                 String result = new JSONObject(obj).getString("result");
                                 WifiSM05W02DetailActivity.setRfDeviceOperateVoList(this.outer, (List)WifiSM05W02DetailActivity.getGson(this.outer).fromJson(result, (new RfDeviceOperateListType(this)).getType()));
                                 // The log list gets a new adapter and a vertical
                                 // LinearLayoutManager (orientation 1, no reverse) only when
                                 // getDatas is non-empty; otherwise the RecyclerView is left as it
                                 // was.
                                 if(WifiSM05W02DetailActivity.getDatas(this.outer) != null && WifiSM05W02DetailActivity.getDatas(this.outer).size() > 0) {
                                    WifiSM05W02DetailActivity.setAdapter(this.outer, new RfDeviceLogAdapter(this.outer, WifiSM05W02DetailActivity.getDatas(this.outer)));
                                    WifiSM05W02DetailActivity.getRecycleOptLog(this.outer).setLayoutManager(new LinearLayoutManager(this.outer, 1, false));
                                    WifiSM05W02DetailActivity.getRecycleOptLog(this.outer).setAdapter(WifiSM05W02DetailActivity.getAdapter(this.outer));
                                 }
                              } catch (Exception e) {
                                 // Parse failures are re-posted with code 1, which toasts the
                                 // exception message.
                                 CommonUtils.sendHandlerMessage(WifiSM05W02DetailActivity.getHandler(this.outer), e.getMessage(), 1);
                              }
                           }
                        } else {
                           obj = (String)message.obj;

                           try {
                              // Code 2 is a control result: a code of "0" shows the success text,
                              // and anything else posts the failure text as code 31.
                              if((new JSONObject(obj)).getString("code").equals("0")) {
                                 WifiSM05W02DetailActivity activity = this.outer;
                                 activity.showToastShort(activity.getString(R.string.rf_remote_txt_control_msg_s));
                              } else {
                                 CommonUtils.sendHandlerMessage(WifiSM05W02DetailActivity.getHandler(this.outer), this.outer.getString(R.string.rf_remote_txt_control_msg_f), 31);
                              }

                              // Status is requested again after either outcome so the screen
                              // follows the device.
                              WifiSM05W02DetailActivity.requestDeviceStatus(this.outer);
                           } catch (Exception e) {
                              // A bad body or missing "code" posts the exception text as code 31
                              // and returns, so status is not requested again.
                              CommonUtils.sendHandlerMessage(WifiSM05W02DetailActivity.getHandler(this.outer), e.getMessage(), 31);
                              return;
                           }
                        }
                     } else {
                        obj = (String)message.obj;
                        // Code 1 toasts obj, including errors re-posted from code 6.
                        this.outer.showToastShort(obj);
                     }
                  } else {
                     obj = (String)message.obj;
                     // Code 31 toasts obj; code 2 sends its failures here.
                     this.outer.showToastShort(obj);
                  }
               } else {
                  try {
                     obj = (String)message.obj;
                     // Code 26 reads result.rssi, which HexUtils.parseRssi converts before each
                     // comparison.
                     String rssi = (new JSONObject(obj)).getJSONObject("result").optString("rssi");
                     // Four icon levels: below -88 is level 1, -88 up to but not including -77 is
                     // level 2, -77 up to -55 is level 3, and -55 up to 0 is level 4. For example,
                     // -80 passes the second test. A value of 0 or above matches none and keeps
                     // the icon.
                     if(HexUtils.parseRssi(rssi) < -88) {
                        WifiSM05W02DetailActivity.getImgRssId(this.outer).setImageResource(R.mipmap.wifible_rssid1);
                     } else if(HexUtils.parseRssi(rssi) >= -88 && HexUtils.parseRssi(rssi) < -77) {
                        WifiSM05W02DetailActivity.getImgRssId(this.outer).setImageResource(R.mipmap.wifible_rssid2);
                     } else if(HexUtils.parseRssi(rssi) >= -77 && HexUtils.parseRssi(rssi) < -55) {
                        WifiSM05W02DetailActivity.getImgRssId(this.outer).setImageResource(R.mipmap.wifible_rssid3);
                     } else if(HexUtils.parseRssi(rssi) >= -55 && HexUtils.parseRssi(rssi) < 0) {
                        WifiSM05W02DetailActivity.getImgRssId(this.outer).setImageResource(R.mipmap.wifible_rssid4);
                     }
                  } catch (Exception e) {
                     // a malformed signal report leaves the icon unchanged
                  }
               }
            } else {
               try {
                  obj = (String)message.obj;
                  // Code 12 carries camera info. A JSON null "result" reads as the text "null"
                  // through org.json, and Gson turns it into a null record.
                  String result = (new JSONObject(obj)).getString("result");
                  WifiSM05W02DetailActivity.setCameraInfo(this.outer, (CameraInfoVo)WifiSM05W02DetailActivity.getGson(this.outer).fromJson(result, CameraInfoVo.class));
                  Log.e("cameraJson", result);
                  // An empty or "null" result only clears isCameraInfo; the camera button is not
                  // hidden here.
                  if(result != null && !"".equals(result) && !"null".equals(result)) {
                     String gwellUserId = WifiSM05W02DetailActivity.getSp(this.outer).getString("gwellUserId", "");
                     if(gwellUserId != null && !"".equals(gwellUserId)) {
                        "null".equals(gwellUserId);
                     }

                     WifiSM05W02DetailActivity.setCameraInfo(this.outer, (CameraInfoVo)WifiSM05W02DetailActivity.getGson(this.outer).fromJson(result, CameraInfoVo.class));
                     Log.e("cameraInfo..", WifiSM05W02DetailActivity.getCameraInfo(this.outer).toString());
                     // A usable record shows the camera button, sets isCameraInfo and refreshes
                     // the camera popup.
                     WifiSM05W02DetailActivity.getImgBtnCamera(this.outer).setVisibility(View.VISIBLE);
                     this.outer.isCameraInfo = true;
                     this.outer.updateCameraPopup();
                  } else {
                     this.outer.isCameraInfo = false;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  // Failures log through CameraLogUtils and return before super.handleMessage.
                  CameraLogUtils.logException(e, new StringBuilder("handleMessage: "), ((BaseActivity)this.outer).TAG);
                  return;
               }
            }
         } else {
            // Code 222 only asks for a fresh device status.
            WifiSM05W02DetailActivity.requestDeviceStatus(this.outer);
         }
      } else {
         WifiSM05W02DetailActivity activity = this.outer;
         // Code 98 follows a delete: it shows the success text, closes every stacked activity
         // except the main one, then finishes this activity itself.
         activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
         ActivityStackManager.getInstance().finishAllExceptMain();
         this.outer.finish();
      }

      // Reached after every branch except the three catches that return; the base Handler
      // implementation does nothing with the message.
      super.handleMessage(message);
   }
}
