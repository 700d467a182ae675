/*
 * Turns messages posted to the BLE parameter settings screen into updates of that screen's state
 * and into follow-up commands. The message's what code picks a branch, and most branches read a
 * String from obj, often a JSON body whose result field carries a hex-style code, then call back
 * into the owning BleParametersCNSetListActivity. Menu codes pass through the activity's values2f
 * field and applyMenuCode, and a confirmed write is usually followed by a fresh 2F menu request.
 * Errors in the device-reply branch are reposted as code 7, so that branch does the failure
 * cleanup. All shared state lives in public fields of the activity, which this handler reads and
 * writes directly.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.BleProtocolHelper;

public final class SetHandler extends Handler {

    /**
     * Held as a strong reference, so any queued message keeps the screen object reachable until
     * that message is handled.
     */
    final BleParametersCNSetListActivity activity;
    /**
     * Uses the no-argument Handler constructor, so messages are delivered on the Looper of the
     * thread that creates this handler.
     */
    public SetHandler(BleParametersCNSetListActivity bleParametersCNSetListActivity) {
        activity = bleParametersCNSetListActivity;
    }

    /**
     * Most branches cast obj to String, so senders must post a String or null there; any other
     * type throws ClassCastException.
     */
    @Override
    public void handleMessage(Message message)
            {
                String s;
                Bundle bundle;
                StringBuilder stringbuilder;
                String s1;
                Intent intent;
                // Codes with no case fall to default and only reach the base call at the end.
                switch(message.what)
                {
                default:
                    break;

                case 29: // '\035'
                {
                    String values12f1 = (String)message.obj;
                    try {
                        JSONObject js = new JSONObject(values12f1);// JSONObject是一个类
                        // optString gives an empty string when result is absent, and that empty
                        // value is still stored and applied.
                        String s2 = js.optString("result");
                        activity.values2f = s2;
                        activity.applyMenuCode(activity.values2f);

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                // Handles the reply to a menu set request; a result starting with 36 or 30 is
                // handled specially, and anything else is treated as a successful set.
                case 30:
                {
                    String values12f = (String)message.obj;
                    String values1 = "";
                    try {
                        JSONObject js = new JSONObject(values12f);// JSONObject是一个类
                        values1 = js.optString("result");

                        if(values1 == null){
                            return;
                        }
                        // A 36 reply requests the remote-assistance configuration from the server,
                        // with activity.mHandler as the handler to report to, and skips the
                        // success path.
                        if(values1.startsWith("36")){
                            ApiRequests.syncRemoteAssistanceConfig(activity,activity.mHandler,
                                    activity.userId, activity.mWifiDevice.getAliDeviceVo().getId(),activity.token,activity.TAG);
                            break;
                        }

                        // A 30 reply becomes a menu code by swapping its first two characters for
                        // 2f, so 30A1B2 becomes 2fA1B2, and it is applied at once.
                        if(values1.startsWith("30")){
                            Log.e("daozhemessageSyn ",values1);
                            activity.values2f = "2f"+values1.substring(2);
                            Log.e("daozhemessageSyn222 ",activity.values2f);
                            activity.applyMenuCode( activity.values2f);
                            break;
                        }
                        // The user is told the set succeeded before the follow-up SET_MENU request
                        // is built.
                        activity.onMenuSetSuccess(activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("type", "SET_MENU");
                        JSONObject jsonObject11 = new JSONObject();
                        // The trimmed BLE ID goes through formatBleId before it is joined to the
                        // 2F prefix.
                        jsonObject11.put("value", "2F"+ BleProtocolHelper.formatBleId(activity.bleId.trim()));
                        jsonObject1.put("object", jsonObject11);
                        // For the EGA and EGB device types, the new setting is merged into the
                        // cached menu code locally, and no SET_MENU command is sent.
                        if(TextUtils.equals("RF_BLE_EGA", activity.deviceType) || TextUtils.equals("RF_BLE_EGB", activity.deviceType) ){

                            Log.e(" values2fvalues2f[]",activity.values2f);
                            Log.e(" values2fvaluesSet[]",activity.valuesSet);
                            // Without a cached menu or a pending setting there is nothing to
                            // merge, so the branch stops here.
                            if(TextUtils.isEmpty(activity.valuesSet)||TextUtils.isEmpty(activity.values2f)){
                                break;
                            }
                            // The first 10 characters are a fixed header, so a code of 10 or fewer
                            // characters has no items; this return also skips super.handleMessage.
                            if(activity.values2f.length()<=10){
                                return;
                            }
                            Log.e(" values2f[]",activity.values2f);
                            String vValue = activity.values2f.substring(10);
                            String header = activity.values2f.substring(0,10);
                            // Items are 4 characters each. Integer division drops any trailing 1
                            // to 3 characters, and those are left out of the rebuilt code.
                            String[] menuItems = new String[vValue.length()/4];
                            int n =  vValue.length()/4;
                            for (int j = 0; j < n; j++) {
                                menuItems[j] = vValue.substring(0+j*4,4+j*4);
                                // An item is replaced when its first two characters equal the
                                // first two characters of valuesSet, so valuesSet needs at least
                                // two characters. Example: header 2F12345678, items A100 and B200,
                                // and valuesSet B2FF give 2F12345678A100B2FF.
                                if(TextUtils.equals(menuItems[j].substring(0,2),activity.valuesSet.substring(0,2))){
                                    menuItems[j] = activity.valuesSet;
                                    Log.e(" menustr[]"+j, menuItems[j]);
                                }
                            }
                            // Appends every item to the header in its original order, so only
                            // matching items change position-for-position.
                            for (int j = 0; j < n; j++) {
                                header = header+menuItems[j];
                            }
                            activity.values2f =header;
                            Log.e(" values2fvalues2fnew[]",activity.values2f);
                            activity.applyMenuCode(activity.values2f);
                            break;
                        }
                        // Reached only for device types other than EGA and EGB, because their
                        // branch always breaks or returns.
                        activity.sendSetMenuCommand(jsonObject1);

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }

                case 31:
                {
                    String values4f = (String)message.obj;
                    activity.handleBleValue(values4f);
                    break;
                }

                // Handles the remote-assistance query reply. A non-null result object is read as
                // an assistance record, and its absence hides the indicator.
                case 15: // '\017'
                {
                    String value = (String)message.obj;
                    try {
                        JSONObject js1 = new JSONObject(value);// JSONObject是一个类
                        JSONObject js = js1.optJSONObject("result");// JSONObject是一个类

                        if(js != null){
                            activity.tvSycnAssistance.setVisibility(View.VISIBLE);
                            activity.isSynAssisten= true;
                            // getString throws when a key is missing, and the catch below then
                            // hides the indicator and clears the flag again.
                            activity.engineerUser = js.getString("engineerUser");
                            activity.engineerCreateTime = js.getString("createTime");
                            String propertys = js.getString("propertyList");
                            // An empty property list ends the handler early: the indicator stays
                            // visible, the engineer fields stay set, and super.handleMessage is
                            // skipped.
                            if(propertys == null || "".equals(propertys)){
                                return;
                            }

                            // The TypeToken keeps the generic List<PropertyVo> type for Gson, so
                            // each element is built as a PropertyVo.
                            List<PropertyVo> propertys2 = (List<PropertyVo>) activity.mGson.fromJson(propertys,new TypeToken<List<PropertyVo>>(){}.getType());
                            // Scans every entry; if several are keyed menuCode, the last one's
                            // value is kept.
                            for (int i = 0; i < propertys2.size(); i++) {
                                if(TextUtils.equals(propertys2.get(i).key,"menuCode")){
                                    activity.assistenValue = propertys2.get(i).value;
                                }
                            }

                        }else{
                            activity.tvSycnAssistance.setVisibility(View.GONE);
                            activity.isSynAssisten= false;
                        }

                    }catch (Exception e ){
                        // Any failure here, including malformed JSON, is treated the same as
                        // having no assistance record.
                        activity.tvSycnAssistance.setVisibility(View.GONE);
                        activity.isSynAssisten= false;
                    }
                    break;
                }

                // Runs after a sync completes. It clears the assistance flag and indicator, then
                // requests the menu again.
                case 16: // '\020'
                {
                    activity.onSyncCompleted(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                    activity.isSynAssisten = false;
                    activity.tvSycnAssistance.setVisibility(View.GONE);
                    // With direct BLE control the request is the spaced text form, 2F plus a space
                    // and the trimmed ID; otherwise the ID is first formatted with formatBleId.
                    if(activity.hasBleControl){
                        activity.sendBleCommand("2F " + activity.bleId.trim());
                    }else{
                        try {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("type", "SET_MENU");
                            JSONObject jsonObject11 = new JSONObject();
                            jsonObject11.put("value", "2F"+ BleProtocolHelper.formatBleId(activity.bleId.trim()));
                            jsonObject1.put("object", jsonObject11);
                            // Other device types send the SET_MENU JSON. EGA and EGB send the same
                            // 2F hex string through sendBleHexCommand, and the JSON is not sent
                            // for them.
                            if(!TextUtils.equals("RF_BLE_EGA", activity.deviceType) && !TextUtils.equals("RF_BLE_EGB", activity.deviceType)){
                                activity.sendSetMenuCommand(jsonObject1);
                            }else{
                                Log.e("zheliyici ", "zheliyic5555");
                                activity.sendBleHexCommand("2F"+ BleProtocolHelper.formatBleId(activity.bleId.trim()));
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                }

                // Opens a verification web page in WebViewJsActivity, passing a signed query
                // string together with a title and the device ID as extras.
                case 2: // '\002'
                    s = "https://203.0.113.10/portal/static/connect_code.html";
                    bundle = new Bundle();
                    String language = MultiLanguageUtil.getLanguageCode();
                    // The signature is computed from the same timestamp that goes into the query,
                    // so both values come from this single getUnixTime call.
                    long timeStamp = CryptoUtils.getUnixTime();
                    String s5 = CryptoUtils.signTimestamp(timeStamp);
                    stringbuilder = new StringBuilder();
                    stringbuilder.append("?saasCode=").append("DEMOSAAS").append("&signature=").append(s5).append("&timeStamp=");
                    stringbuilder.append(timeStamp).append("&platformCode=demoplatform").append("&userId=").append(activity.userId);
                    stringbuilder.append("&token=").append(activity.token);
                    stringbuilder.append("&language=").append(language);
                    stringbuilder.append("&deviceId=").append(activity.mWifiDevice.getAliDeviceVo().getId());
                    s1 = stringbuilder.toString();
                    bundle.putString("web_title", activity.getString(R.string.remote_assistance_verification));
                    bundle.putString("web_url", (new StringBuilder()).append(s).append(s1).toString());
                    // s5 is reused to hold the device ID as a string for the extra, after the
                    // signature has already been copied into the URL.
                    s5 = activity.mWifiDevice.getAliDeviceVo().getId() + "";
                    bundle.putString("deviceId", s5);
                    intent = new Intent(activity, WebViewJsActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    break;

                case 3: // '\003'
                    String info = (String)message.obj;
                    // Only non-null info text is forwarded; a null payload does nothing.
                    if(info != null){
                        activity.handleInfoMessage(info);
                    }
                    break;

                // Handles a reply read from the device. The prefix checks run in order, and the
                // first one that matches decides the outcome.
                case 6: // '\006'
                {
                    String result = (String)message.obj;
                    try{
                        // isSend is set before any check, so it ends up true even for replies that
                        // are ignored below.
                        activity.isSend = true;
                        // Spaces are removed from the BLE ID so it can be matched as a plain
                        // prefix right after 36 further down.
                        String bleAddress = activity.bleId.replace(" ","");
                        if(result == null ||  "".equals(result)){
                            break;
                        }
                        // A 0F reply shows the device-initialisation message, stops loading and
                        // closes the connect dialog if one is open.
                        if(result.startsWith("0F") || result.startsWith("0f") ){
                            String msg = activity.getString(R.string.bluetooth_txt_device_init_need_add);
                            activity.onDeviceNeedsInit(msg);
                            activity.stopLoading();
                            if(null != activity.connectDialog){
                                activity.connectDialog.dismiss();
                            }
                            break;
                        }


                        // Replies with these prefixes end the branch with no action.
                        if(result.startsWith("AA") || result.startsWith("aa") || result.startsWith("FF") || result.startsWith("ff")
                                || result.startsWith("29")){
                            break;
                        }

                        // A 2F reply longer than the 10-character header is sent to the server as
                        // the menuCode property, tagged with the device type, and is also applied
                        // to the screen right away.
                        if(result.startsWith("2f") || result.startsWith("2F")){
                            if(result.length()<=10){
                                break;
                            }else{
                                List<PropertyVo> lstproperty = new ArrayList<>();
                                PropertyVo propertyVo = new PropertyVo();
                                propertyVo.key = "menuCode";
                                propertyVo.value = result;
                                propertyVo.type = activity.deviceType;
                                propertyVo.name = "menuCode";
                                lstproperty.add(propertyVo);
                                ApiRequests.updateDeviceProperties(activity,activity.token,activity.userId,
                                    activity.mWifiDevice.getAliDeviceVo().getId(),lstproperty,activity.mHandler,0,32,activity.TAG);

                                activity.applyMenuCode(result);
                            }
                            break;
                        }

                        // A reply whose prefix is in none of these codes is not treated as a set
                        // confirmation. The early entries compare case-sensitively and list both
                        // cases where letters occur, while the later ones lowercase the reply
                        // first.
                        if (!result.startsWith("01")&&!result.startsWith("21")
                                &&!result.startsWith("24")&&!result.startsWith("25")
                                &&!result.startsWith("26")&&!result.startsWith("27")
                                &&!result.startsWith("28")&&!result.startsWith("29")
                                &&!result.startsWith("2b")&&!result.startsWith("2B")
                                &&!result.startsWith("2c")&&!result.startsWith("2C")
                                &&!result.startsWith("2D")&&!result.startsWith("2d")
                                &&!result.startsWith("30")&&!result.startsWith("31")
                                &&!result.startsWith("33")&&!result.startsWith("34")
                                &&!result.startsWith("20")&&!result.startsWith("22")
                                &&!result.startsWith("23")&&!result.startsWith("2A")
                                &&!result.startsWith("2a")&&!result.startsWith("3B")
                                &&!result.startsWith("3b")&&!result.startsWith("3C")
                                &&!result.startsWith("3c")&&!result.startsWith("3D")
                                &&!result.startsWith("3d")&&!result.startsWith("3E")
                                &&!result.startsWith("3e")&&!result.startsWith("3F")
                                &&!result.startsWith("3f")&&!result.startsWith("39")
                                 && !result.startsWith("44") && !result.toLowerCase().startsWith("4c")
                                && !result.toLowerCase().startsWith("b0")
                                && !result.toLowerCase().startsWith("b1")
                                && !result.toLowerCase().startsWith("b2")
                                && !result.toLowerCase().startsWith("b3")
                                && !result.toLowerCase().startsWith("b4")
                                && !result.toLowerCase().startsWith("b5")
                                && !result.toLowerCase().startsWith("b6")
                                && !result.toLowerCase().startsWith("b7")
                                && !result.toLowerCase().startsWith("b8")
                                && !result.toLowerCase().startsWith("b9")
                                && !result.toLowerCase().startsWith("ba")
                                && !result.toLowerCase().startsWith("bb")
                                && !result.toLowerCase().startsWith("bc")
                                && !result.toLowerCase().startsWith("bd")
                                && !result.toLowerCase().startsWith("be")
                                && !result.toLowerCase().startsWith("bf")
                                && !result.toLowerCase().startsWith("c0")
                                && !result.toLowerCase().startsWith("c1")
                                && !result.toLowerCase().startsWith("c2")
                                && !result.toLowerCase().startsWith("c3")
                                && !result.toLowerCase().startsWith("c4")
                                && !result.toLowerCase().startsWith("c5")
                                && !result.toLowerCase().startsWith("c6")
                                && !result.toLowerCase().startsWith("c7")
                                && !result.toLowerCase().startsWith("c8")
                                && !result.toLowerCase().startsWith("c9")
                                && !result.toLowerCase().startsWith("ca")
                                && !result.toLowerCase().startsWith("cb")
                                && !result.toLowerCase().startsWith("cc")
                                && !result.toLowerCase().startsWith("cd")
                                && !result.toLowerCase().startsWith("ce")
                                && !result.toLowerCase().startsWith("cf")
                                && !result.toLowerCase().startsWith("d0")
                                && !result.toLowerCase().startsWith("d1")
                                && !result.toLowerCase().startsWith("d2")
                                && !result.toLowerCase().startsWith("d3")
                                && !result.toLowerCase().startsWith("d4")
                                && !result.toLowerCase().startsWith("d5")
                                && !result.toLowerCase().startsWith("d6")
                                && !result.toLowerCase().startsWith("d7")
                                && !result.toLowerCase().startsWith("d8")
                                && !result.toLowerCase().startsWith("d9")
                                && !result.toLowerCase().startsWith("da")
                                && !result.toLowerCase().startsWith("db")
                                && !result.toLowerCase().startsWith("dc")
                                && !result.toLowerCase().startsWith("de")
                                && !result.toLowerCase().startsWith("df")
                                && !result.toLowerCase().startsWith("e0")
                                && !result.toLowerCase().startsWith("e1")
                                && !result.toLowerCase().startsWith("e2")
                                && !result.toLowerCase().startsWith("e3")
                                && !result.toLowerCase().startsWith("e4")
                                && !result.toLowerCase().startsWith("e5")
                                && !result.toLowerCase().startsWith("50")
                                && !result.toLowerCase().startsWith("51")
                                && !result.toLowerCase().startsWith("52")
                                && !result.toLowerCase().startsWith("53")
                                && !result.toLowerCase().startsWith("e6")
                                && !result.toLowerCase().startsWith("e7")
                        ) {

                            // Among unlisted replies, only 36 followed by this device's unspaced
                            // ID does anything: it fetches the remote-assistance configuration
                            // unless getNetworkType returns -1.
                            if(result.startsWith("36"+bleAddress)){

                                int nettype = NetworkUtil.getNetworkType(activity);
                                if (nettype != -1) {
                                    ApiRequests.syncRemoteAssistanceConfig(activity,activity.mHandler,
                                            activity.userId, activity.mWifiDevice.getAliDeviceVo().getId(),activity.token,activity.TAG);
                                }
                            }

                            break;
                        }

                        // A listed reply confirms a set: the user is told, and a spaced 2F menu
                        // request is sent to the device.
                        activity.onSetSuccess(activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                        activity.sendBleCommand("2F " + activity.bleId.trim());
                        // A 3E reply also writes isSetRemote into every keyNum property, saves the
                        // whole property list to the server, and resets isSetRemote to 0
                        // afterwards.
                        if(result.toUpperCase().startsWith("3E")){
                            for (int i = 0; i < activity.properties.size(); i++) {
                                if(TextUtils.equals(activity.properties.get(i).key,"keyNum")){
                                    activity.properties.get(i).value = "" + activity.isSetRemote;
                                }
                            }
                            ApiRequests.saveDeviceProperties(activity,activity.mHandler,activity.userId,
                                    activity.mWifiDevice.getAliDeviceVo().getId(),activity.token,activity.TAG,activity.properties);
                            activity.isSetRemote = 0;
                        }

                    }catch(Exception e){
                        // Any exception is reposted as code 7 with its message, which may be null,
                        // so the failure branch does the cleanup. This return skips
                        // super.handleMessage.
                        CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 7);
                        return;
                    }

                    break;
                }

                // Failure cleanup: stops loading, closes the connect dialog if present and clears
                // send state, then reports the failure and lets the activity recover.
                case 7: // '\007'
                {
                    HashMap<Integer, Boolean> originalGroupListLast = BleParametersCNSetListActivity.mOriginalGroupListlast;
                    activity.stopLoading();
                    if(null != activity.connectDialog){
                        activity.connectDialog.dismiss();
                    }

                    // Send state is cleared before onSetFailed and recoverFromFailure, so both run
                    // against the cleared state.
                    activity.clearSendState();
                    String strInfo = (String)message.obj;
                    activity.onSetFailed(activity.getString(R.string.nbdevice_set_psw_txt_set_fail));
                    activity.recoverFromFailure();
                    break;
                }
            }
            // Reached only when a branch ends with break; branches that return skip it. The base
            // Handler implementation does nothing.
            super.handleMessage(message);
        }

}
