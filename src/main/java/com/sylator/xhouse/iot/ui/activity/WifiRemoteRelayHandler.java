/*
 * Handles messages for WifiRemoteRelayActivity. Each case reads msg.obj as a server reply or error
 * text and updates the activity's fields, views and shared state, either directly or through the
 * activity's static accessors. Case 0 parses the device detail and stores the device. It then
 * rebuilds or refreshes one WifiRemoteRelayFragment per remote-control group, picks up the bleCode
 * property and restarts the activity's timer. The other cases handle firmware checks, camera
 * binding, light and Wi-Fi signal status, error toasts and logout. A parse failure in case 0 or 12
 * returns early, so super.handleMessage is skipped only on those two paths.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.fragment.WifiRemoteRelayFragment;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;
import app.constants.AppConstants;
import firmware.update.FirmwareUtils;
import firmware.update.HexUtils;

public final class WifiRemoteRelayHandler extends Handler{
    final WifiRemoteRelayActivity activity;
    public WifiRemoteRelayHandler(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        this.activity=wifiRemoteRelayActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        String reply;
        // Any code not listed here does nothing except pass the message on to super.handleMessage.
        switch (msg.what){
            case 0:
                reply=(String)msg.obj;
                try{
                    JSONObject j_data=new JSONObject(reply);
                    JSONObject resJson=j_data.getJSONObject("result");
                    // getInt throws if primaryUser is missing. The catch below then returns, so no
                    // field, view or timer below is updated for that reply.
                    int primaryUser=resJson.getInt("primaryUser");

                    WifiRemoteRelayActivity.getEditor(activity).putInt("primaryUser",primaryUser);
                    // commit writes the preference synchronously on this handler's thread.
                    WifiRemoteRelayActivity.getEditor(activity).commit();
                    String loginInfo=j_data.getString("result");
                    // The same result object is decoded again as a string and handed to Gson. This
                    // replaces the activity's WifiDevice before any field below reads it.
                    WifiRemoteRelayActivity.setWifiDevice(activity,WifiRemoteRelayActivity.getGson(activity).fromJson(loginInfo, WifiDevice.class)) ;
                    WifiRemoteRelayActivity.getWifiDevice(activity).setPrimaryUser(primaryUser);

                    activity.deviceNo = WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getDeviceNo();
                    activity.setBarTitle(WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getDeviceAlias());
                    WifiRemoteRelayActivity.getWifiDevice(activity).setPrimaryUser(primaryUser);
                    // This publishes the device in a global, so other screens see this reply's
                    // device.
                    AppConstants.currWifiDevice = WifiRemoteRelayActivity.getWifiDevice(activity);

                    // This branch runs when the device has at least one remote-control group;
                    // otherwise the else branch shows a single empty fragment.
                    if(!(WifiRemoteRelayActivity.getWifiDevice(activity)==null||WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getRemoteControlList()==null||WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getRemoteControlList().size()==0)){
                        activity.groupVoList=WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getRemoteControlList();
                        Log.e("groupVoList..",activity.groupVoList.size()+"");
                        // A change in group count rebuilds every fragment, keyed by list index
                        // from 0. For example, lastRemoteSize 2 and a new list of 3 creates three
                        // fresh fragments, sets lastRemoteSize to 3 and rebuilds the pager.
                        if(activity.lastRemoteSize!= activity.groupVoList.size()){
                            Log.e("lastRemoteSize..", activity.lastRemoteSize+"");
                            //遥控器总数变化
                            //创建wifi遥控器
                            activity.hashMapRemote.clear();
                            for (int j = 0; j < activity.groupVoList.size(); j++) {
                                activity.hashMapRemote.put(j, new WifiRemoteRelayFragment(activity.groupVoList.get(j).getRemoteControlButtonList(),activity.groupVoList.get(j).getRemoteId(),WifiRemoteRelayActivity.getDeviceId(activity),
                                        activity.groupVoList.get(j).isCustomRC));
                            }
                            activity. lastRemoteSize= activity.groupVoList.size();
                            WifiRemoteRelayActivity.initViewPager(activity);

                        }else{
                            int index=WifiRemoteRelayActivity.getViewPager(activity).getCurrentItem();
                            // When the count is unchanged, the existing fragments are reused by
                            // index and only their button lists are replaced, so the pager pages
                            // are not recreated. This relies on the map still holding an entry for
                            // every index from the last rebuild.
                            for (int j = 0; j < activity.groupVoList.size(); j++) {
                                WifiRemoteRelayFragment m=activity.hashMapRemote.get(j);
                                Log.e("wifiRemoteR。。。。。。",m.toString()+"=="+activity.groupVoList.get(j).getRemoteControlButtonList().size());
                                m.updateRemoteList(activity.groupVoList.get(j).getRemoteControlButtonList());
                            }

                        }
                    }else{
                        //全部删除
                        activity.hashMapRemote.clear();
                        // The placeholder fragment gets null buttons and a null remote id. Setting
                        // lastRemoteSize to 0 makes the next non-empty list count as a change and
                        // rebuild.
                        activity.hashMapRemote.put(0, new WifiRemoteRelayFragment(null,null,WifiRemoteRelayActivity.getDeviceId(activity),0));
                        Log.e("daozhe",activity.hashMapRemote.size()+"");
                        activity.lastRemoteSize=0;

                        WifiRemoteRelayActivity.initViewPager(activity);

                    }

                    if(!(WifiRemoteRelayActivity.getWifiDevice(activity)==null||WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo()==null||WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getProperties()==null||WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getProperties().size()<=0)){
                        // The loop scans every property, so the last one whose key is bleCode
                        // wins. If none matches, bleCode keeps its previous value.
                        for(int k=0;k<WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getProperties().size();k++){
                            if(TextUtils.equals(((PropertyVo) WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getProperties().get(k)).key,"bleCode")){
                                activity.bleCode=((PropertyVo) WifiRemoteRelayActivity.getWifiDevice(activity).getAliDeviceVo().getProperties().get(k)).getValue();
                            }
                        }
                    }



                    // The timer is restarted only after a reply has been fully processed without
                    // an exception.
                    WifiRemoteRelayActivity.restartTimeCount(activity);
                }catch(Exception e){
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e,new StringBuilder("handleMessage: "),activity.TAG);
                    // Returning here skips super.handleMessage, unlike the normal break.
                    return;
                }

                break;
            case 7:
            // Codes 7 and 31 both show msg.obj as a short toast.
            case 31:
                String errMsg=(String)msg.obj;
                activity.showToastShort(errMsg);
                break;

            case 8:
                reply=(String)msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(reply);
                    String resultStr = jsonObject.getString("result");
                    UpgradeVersionInfoVo upgradeVersionInfo = (UpgradeVersionInfoVo) WifiRemoteRelayActivity.getGson(activity).fromJson(resultStr, UpgradeVersionInfoVo.class);
                    WifiRemoteRelayActivity.requestDeviceInfo(activity);
                    // The raw reply, not the decoded object, is passed to the firmware check along
                    // with the device id as text, the device type, the primary user and the
                    // show-version flag. Any exception in this case ends it without a toast.
                    FirmwareUtils.checkFirmwareUpdate(activity, reply, WifiRemoteRelayActivity.getDeviceId(activity)+"", activity.deviceType, WifiRemoteRelayActivity.getWifiDevice(activity).getPrimaryUser(), WifiRemoteRelayActivity.isShowVer(activity));
                }catch (Exception e){

                }
                break;
            case 9:
                String errorInfo = (String) msg.obj;
                // Three error texts are treated as "user not associated": two string resources and
                // the code 160002. Each shows the same message and closes the top activity. Any
                // other text is shown unchanged.
                if (activity.getString(R.string.return_txt_user_not_associated).equals(errorInfo)||activity.getString(R.string.rf_return_code_remote_unexit).equals(errorInfo)||"160002".equals(errorInfo)) {
                    activity.showToastShort(activity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    activity.showToastShort(errorInfo);
                }
                break;
            case 12:
                try{
                    reply=(String)msg.obj;
                    JSONObject j_data=new JSONObject(reply);
                    String loginInfo=j_data.getString("result");
                    WifiRemoteRelayActivity.setCameraInfo(activity, (CameraInfoVo) WifiRemoteRelayActivity.getGson(activity).fromJson(loginInfo, CameraInfoVo.class));
                    Log.e("cameraJson",loginInfo);
                        // An empty or "null" result means no camera is bound, so only the flag is
                        // cleared.
                        if(loginInfo==null||"".equals(loginInfo)||"null".equals(loginInfo)){
                            activity. isCameraInfo=false;
                        }else{
                            String gwellUserId=WifiRemoteRelayActivity.getSp(activity).getString("gwellUserId","");

                            // Without a stored gwellUserId, nothing changes: the camera button
                            // stays as it was and isCameraInfo is left untouched.
                            if(gwellUserId==null||"".equals(gwellUserId)||"null".equals(gwellUserId)){
                            }else{
                                WifiRemoteRelayActivity.setCameraInfo(activity, (CameraInfoVo) WifiRemoteRelayActivity.getGson(activity).fromJson(loginInfo, CameraInfoVo.class));
                                Log.e("cameraInfo..",WifiRemoteRelayActivity.getCameraInfo(activity).toString());
                                WifiRemoteRelayActivity.getImgBtnCamera(activity).setVisibility(View.VISIBLE);
                                activity. isCameraInfo=true;
                                // The camera button is shown and isCameraInfo is set before the
                                // device detail is reloaded.
                                activity.loadDeviceDetail();
                            }

                        }
                }catch(Exception e){
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e,new StringBuilder("handleMessage: "),activity.TAG);
                    // As in case 0, a failure returns before super.handleMessage.
                    return;
                }

                break;

            case 22:
                activity.showToastShort(activity.getString(R.string.nbdevice_set_psw_txt_set_success));
                break;
            case 26:
                try{
                    reply=(String)msg.obj;
                    JSONObject j_data = new JSONObject(reply);
                        JSONObject resultJson = j_data.getJSONObject("result");
                        // optString returns an empty string for a missing key and the text "null"
                        // for a JSON null, which is why the check below compares against "null".
                        String rssi = resultJson.optString("rssi");
                        String lightState= resultJson.optString("lightState");
                    // lightState goes through the same parser as the signal value; only a parsed
                    // value of 1 shows the lit icon.
                    activity.lightStatus= HexUtils.parseRssi(lightState);
                    Log.e("lightStatus",activity.lightStatus+"..");
                        if(activity.lightStatus==1){
                            WifiRemoteRelayActivity.getImgLight(activity).setBackgroundResource(R.mipmap.dengguang_p);
                        }else{
                            WifiRemoteRelayActivity.getImgLight(activity).setBackgroundResource(R.mipmap.dengguang2_n);
                        }

                        // optString never returns null, so in practice only the text "null" hides
                        // the Wi-Fi row; an empty rssi still shows it.
                        if(rssi==null||TextUtils.equals(rssi,"null")){
                            WifiRemoteRelayActivity.getLlWifiInfo(activity).setVisibility(View.GONE);
                        }else{
                            WifiRemoteRelayActivity.getLlWifiInfo(activity).setVisibility(View.VISIBLE);
                        }
                        // The signal icon uses four bands: below -88 is one bar, -88 to -78 is
                        // two, -77 to -56 is three, and -55 to -1 is four. For example, -80 gives
                        // two bars. A value of 0 or above leaves the previous icon in place.
                        if(HexUtils.parseRssi(rssi)<-88){
                            WifiRemoteRelayActivity.getImgRssId(activity).setImageResource(R.mipmap.wifible_rssid1);
                        }else if(HexUtils.parseRssi(rssi)>=-88&&HexUtils.parseRssi(rssi)<-77){
                            WifiRemoteRelayActivity.getImgRssId(activity).setImageResource(R.mipmap.wifible_rssid2);
                        }else if(HexUtils.parseRssi(rssi)>=-77&&HexUtils.parseRssi(rssi)<-55){
                            WifiRemoteRelayActivity.getImgRssId(activity).setImageResource(R.mipmap.wifible_rssid3);
                        }else if(HexUtils.parseRssi(rssi)>=-55&&HexUtils.parseRssi(rssi)<0){
                            WifiRemoteRelayActivity.getImgRssId(activity).setImageResource(R.mipmap.wifible_rssid4);
                        }
                }catch(Exception e){
                    // Any exception while reading the status hides the Wi-Fi row.
                    WifiRemoteRelayActivity.getLlWifiInfo(activity).setVisibility(View.GONE);
                }
                break;
            case 27:
                // Code 27 hides the Wi-Fi row directly.
                WifiRemoteRelayActivity.getLlWifiInfo(activity).setVisibility(View.GONE);
                break;
            case 32:

                activity.showToastShort(activity.getString(R.string.rf_remote_txt_control_msg_s));
                break;

                case 102:
                    // Code 102 logs the user out through CommonUtils.
                    CommonUtils.logout(activity);
                    break;
        }
        // Every case reaches this call except the error returns in cases 0 and 12.
        super.handleMessage(msg);
    }
}
