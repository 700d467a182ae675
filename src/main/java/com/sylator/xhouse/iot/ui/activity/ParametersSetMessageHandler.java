/*
 * Runs on the settings screen's thread and dispatches on msg.what, reading and changing the host
 * activity's fields such as bleId, properties, isSetRemote, values2f, valuesSet and isSynAssisten.
 * Case 6 sorts BLE reply strings by their leading hex prefix: it shows toasts, sends a follow-up
 * 2F query, or uploads properties through ApiRequests, which report back to the host's handler.
 * Case 7 is the shared failure path, and any exception in case 6 is re-posted to it. Cases 15, 16,
 * 29 and 30 handle server replies about remote assistance and the menu string. Case 2 opens a
 * signed web page.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.BleProtocolHelper;

/**
 * Message handler of {@link BleParametersSetList13Activity}.
 */
public final class ParametersSetMessageHandler extends Handler {

    /**
     * Activity whose fields and static helpers every case uses. Because no Looper is passed, the
     * implicit Handler() constructor binds to the creating thread's looper, so that thread must
     * have one.
     */
    final BleParametersSetList13Activity host;

    public ParametersSetMessageHandler(BleParametersSetList13Activity host) {
        this.host = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Each case casts msg.obj to String where it needs it, so the sender must put a String or
        // null there.
        switch (msg.what) {
            case 2: {
                Bundle extras = new Bundle();
                String lang = MultiLanguageUtil.getLanguageCode();
                // The one timeStamp value is both sent in the query and passed to signTimestamp,
                // so the signature matches the sent time.
                long timeStamp = CryptoUtils.getUnixTime();
                String signature = CryptoUtils.signTimestamp(timeStamp);
                // The query is built by plain concatenation of the user id, token, language and
                // device id, in this order, after the fixed saasCode and platformCode.
                String url = "?saasCode=EXAMPLE&signature=" + signature
                        + "&timeStamp=" + timeStamp
                        + "&platformCode=exampleplatform"
                        + "&userId=" + BleParametersSetList13Activity.getUserId(host)
                        + "&token=" + BleParametersSetList13Activity.getToken(host)
                        + "&language=" + lang
                        + "&deviceId=" + BleParametersSetList13Activity.getDevice(host).getAliDeviceVo().getId();
                extras.putString("web_title", host.getString(R.string.remote_assistance_verification));
                // The page address and the query above together form the URL the web view loads.
                extras.putString("web_url", "https://203.0.113.10/xhouse/static/connect_code.html" + url);
                // Prefixing an empty string turns the numeric device id into its decimal text.
                extras.putString("deviceId", "" + BleParametersSetList13Activity.getDevice(host).getAliDeviceVo().getId());
                Intent intent = new Intent(host, WebViewJsActivity.class);
                intent.putExtras(extras);
                host.startActivity(intent);
                break;
            }

            case 3: {
                String msg3 = (String) msg.obj;
                // A null payload is dropped; any other string goes to the host's parser.
                if (msg3 != null)
                    BleParametersSetList13Activity.handleReceivedData(host, msg3);
                break;
            }

            case 6: {
                // Hex reply text from the device. Its first two characters pick the branch below,
                // and the order of the branches matters.
                String sendStr = (String) msg.obj;
                try {
                    // Set before parsing, so it stays true even if an exception follows.
                    host.isSend = true;
                    // Spaces are stripped so the id can be matched against the compact 36 reply.
                    // For example, bleId "12 34 56" gives "123456", which matches a reply starting
                    // "36123456".
                    String aaaaOnlyInvert = host.bleId.replace(" ", "");

                    if (sendStr != null) {
                        // An empty reply does nothing.
                        if ("".equals(sendStr)) {
                        } else if (sendStr.startsWith("0F") || sendStr.startsWith("0f")) {
                            String initNotify = host.getString(R.string.bluetooth_txt_device_init_need_add);
                            BleParametersSetList13Activity.showInitToast(host, initNotify);
                            host.stopLoading();
                            if (BleParametersSetList13Activity.getLoadingDialog(host) != null) {
                                BleParametersSetList13Activity.getLoadingDialog(host).dismiss();
                            }
                        } else if (sendStr.startsWith("AA") || sendStr.startsWith("aa")
                                || sendStr.startsWith("FF") || sendStr.startsWith("ff")
                                || sendStr.startsWith("29")) {
                            // these replies need no handling here
                        } else if (sendStr.toLowerCase().startsWith("4c")
                                || sendStr.toLowerCase().startsWith("b0")
                                || sendStr.toLowerCase().startsWith("b1")
                                || sendStr.toLowerCase().startsWith("b2")
                                || sendStr.toLowerCase().startsWith("b3")
                                || sendStr.toLowerCase().startsWith("b4")
                                || sendStr.toLowerCase().startsWith("b5")
                                || sendStr.toLowerCase().startsWith("b6")
                                || sendStr.toLowerCase().startsWith("b7")
                                || sendStr.toLowerCase().startsWith("b8")
                                || sendStr.toLowerCase().startsWith("b9")
                                || sendStr.toLowerCase().startsWith("ba")
                                || sendStr.toLowerCase().startsWith("bb")
                                || sendStr.toLowerCase().startsWith("bc")
                                || sendStr.toLowerCase().startsWith("bd")
                                || sendStr.toLowerCase().startsWith("be")
                                || sendStr.toLowerCase().startsWith("bf")
                                || sendStr.toLowerCase().startsWith("c0")
                                || sendStr.toLowerCase().startsWith("c1")
                                || sendStr.toLowerCase().startsWith("c2")
                                || sendStr.toLowerCase().startsWith("c3")
                                || sendStr.toLowerCase().startsWith("c4")
                                || sendStr.toLowerCase().startsWith("c5")
                                || sendStr.toLowerCase().startsWith("c6")
                                || sendStr.toLowerCase().startsWith("c7")
                                || sendStr.toLowerCase().startsWith("c8")
                                || sendStr.toLowerCase().startsWith("c9")
                                || sendStr.toLowerCase().startsWith("ca")
                                || sendStr.toLowerCase().startsWith("cb")
                                || sendStr.toLowerCase().startsWith("cc")
                                || sendStr.toLowerCase().startsWith("cd")
                                || sendStr.toLowerCase().startsWith("ce")
                                || sendStr.toLowerCase().startsWith("cf")
                                || sendStr.toLowerCase().startsWith("d0")
                                || sendStr.toLowerCase().startsWith("d1")
                                || sendStr.toLowerCase().startsWith("d2")
                                || sendStr.toLowerCase().startsWith("d3")
                                || sendStr.toLowerCase().startsWith("d4")
                                || sendStr.toLowerCase().startsWith("d5")
                                || sendStr.toLowerCase().startsWith("d6")
                                || sendStr.toLowerCase().startsWith("d7")
                                || sendStr.toLowerCase().startsWith("d8")
                                || sendStr.toLowerCase().startsWith("d9")
                                || sendStr.toLowerCase().startsWith("da")
                                || sendStr.toLowerCase().startsWith("db")
                                || sendStr.toLowerCase().startsWith("dc")
                                || sendStr.toLowerCase().startsWith("de")
                                || sendStr.toLowerCase().startsWith("df")
                                || sendStr.toLowerCase().startsWith("e0")
                                || sendStr.toLowerCase().startsWith("e1")
                                || sendStr.toLowerCase().startsWith("e2")
                                || sendStr.toLowerCase().startsWith("e3")
                                || sendStr.toLowerCase().startsWith("e4")
                                || sendStr.toLowerCase().startsWith("e5")
                                || sendStr.toLowerCase().startsWith("50")
                                || sendStr.toLowerCase().startsWith("51")
                                || sendStr.toLowerCase().startsWith("52")
                                || sendStr.toLowerCase().startsWith("53")
                                || sendStr.toLowerCase().startsWith("e6")
                                || sendStr.toLowerCase().startsWith("e7")
                                || sendStr.startsWith("01")
                                || sendStr.startsWith("21")
                                || sendStr.startsWith("24")
                                || sendStr.startsWith("25")
                                || sendStr.startsWith("26")
                                || sendStr.startsWith("27")
                                || sendStr.startsWith("28")
                                || sendStr.startsWith("29")
                                || sendStr.startsWith("2b") || sendStr.startsWith("2B")
                                || sendStr.startsWith("2c") || sendStr.startsWith("2C")
                                || sendStr.startsWith("2D")
                                || sendStr.startsWith("2d")
                                || sendStr.startsWith("30")
                                || sendStr.startsWith("31")
                                || sendStr.startsWith("33")
                                || sendStr.startsWith("34")
                                || sendStr.startsWith("20")
                                || sendStr.startsWith("22")
                                || sendStr.startsWith("23")
                                || sendStr.startsWith("2A") || sendStr.startsWith("2a")
                                || sendStr.startsWith("3B") || sendStr.startsWith("3b")
                                || sendStr.startsWith("3C") || sendStr.startsWith("3c")
                                || sendStr.startsWith("3D") || sendStr.startsWith("3d")
                                || sendStr.startsWith("3E") || sendStr.startsWith("3e")
                                || sendStr.startsWith("3F") || sendStr.startsWith("3f")
                                || sendStr.startsWith("39")
                                || sendStr.startsWith("44")) {
                            // Reached for the listed prefixes, compared in lowercase for 4c, b0 to
                            // e7 and 50 to 53, and as typed for the rest. A reply starting with 29
                            // never gets here because the earlier branch already ignores it.
                            String sycnSuccessNotify = host.getResources().getString(R.string.nbdevice_set_psw_txt_set_success);
                            BleParametersSetList13Activity.showSetSuccessToast(host, sycnSuccessNotify);
                            // After a successful set, the menu is queried again with "2F ", a
                            // space and the trimmed id, the same command case 16 sends.
                            BleParametersSetList13Activity.sendBleCommand(host, "2F " + host.bleId.trim());
                            // A 3E reply also copies isSetRemote into every keyNum property and
                            // uploads the whole property list.
                            if (sendStr.toUpperCase().startsWith("3E")) {
                                for (int i = 0; i < host.properties.size(); i++) {
                                    if (TextUtils.equals(host.properties.get(i).key, "keyNum")) {
                                        host.properties.get(i).value = host.isSetRemote + "";
                                    }
                                }
                                String token = BleParametersSetList13Activity.getToken(host);
                                Long uid = BleParametersSetList13Activity.getUserId(host);
                                Long did = BleParametersSetList13Activity.getDevice(host).getAliDeviceVo().getId();
                                String ttt = host.TAG;
                                List<PropertyVo> propertyVos = host.properties;
                                ApiRequests.modifyWifiAndGsmProperties(host,
                                        BleParametersSetList13Activity.getHandler(host), uid, did, token, ttt, propertyVos);
                                // Reset after the upload call, so a later 3E reply writes 0 unless
                                // isSetRemote is set again.
                                host.isSetRemote = 0;
                            }
                        } else if (sendStr.startsWith("36" + aaaaOnlyInvert)) {
                            // With network type -1 the 36 reply is dropped and no sync is
                            // requested.
                            if (NetworkUtil.getNetworkType(host) != -1) {
                                String token = BleParametersSetList13Activity.getToken(host);
                                Long uid = BleParametersSetList13Activity.getUserId(host);
                                Long did = BleParametersSetList13Activity.getDevice(host).aliDeviceVo.getId();
                                ApiRequests.syncRemoteAssistanceConfig(host,
                                        BleParametersSetList13Activity.getHandler(host), uid, did, token, host.TAG);
                            }
                        } else if (sendStr.startsWith("2f") || sendStr.startsWith("2F")) {
                            // A 2F reply of at most 10 characters is only the header, so nothing
                            // is uploaded or redrawn.
                            if (sendStr.length() <= 10) {
                            } else {
                                // The whole reply, header included, is wrapped in one menuCode
                                // property typed with the host's device type. It is uploaded with
                                // the fixed arguments 0 and 32, then used to redraw the menu.
                                ArrayList<PropertyVo> mPropertyVos0 = new ArrayList<PropertyVo>();
                                PropertyVo add4 = new PropertyVo();
                                add4.key = "menuCode";
                                add4.value = sendStr;
                                add4.type = host.deviceType;
                                add4.name = "menuCode";
                                mPropertyVos0.add(add4);
                                String token = BleParametersSetList13Activity.getToken(host);
                                Long uid = BleParametersSetList13Activity.getUserId(host);
                                Long did = BleParametersSetList13Activity.getDevice(host).getAliDeviceVo().getId();
                                ApiRequests.updateDeviceProperties(host, token,
                                        uid, did, mPropertyVos0, BleParametersSetList13Activity.getHandler(host),
                                        0, 32, host.TAG);
                                host.refreshMenu(sendStr);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, for instance from a null bleId at the strip step, is
                    // re-posted as what 7 with its message. The return then skips
                    // super.handleMessage.
                    CommonUtils.sendHandlerMessage(BleParametersSetList13Activity.getHandler(host), e.getMessage(), 7);
                    return;
                }
                break;
            }

            case 7: {
                // Shared failure path, reached directly or from case 6: stop loading, dismiss the
                // dialog, cancel the timeout, show the failure toast, then let the host run its
                // sync-failure handling.
                host.stopLoading();
                if (BleParametersSetList13Activity.getLoadingDialog(host) != null) {
                    BleParametersSetList13Activity.getLoadingDialog(host).dismiss();
                }
                BleParametersSetList13Activity.cancelTimeout(host);
                String errMsg = (String) msg.obj;
                BleParametersSetList13Activity.showSetFailToast(host,
                        host.getString(R.string.nbdevice_set_psw_txt_set_fail));
                BleParametersSetList13Activity.handleSyncFail(host);
                break;
            }

            case 15: {
                String mmm = (String) msg.obj;
                try {
                    // A result object means a remote assistance configuration exists. The banner
                    // is shown and the engineer and creation time are stored before the property
                    // list is read.
                    JSONObject jo = new JSONObject(mmm);
                    JSONObject jOresult = jo.optJSONObject("result");
                    if (jOresult != null) {
                        host.tvSycnAssistance.setVisibility(View.VISIBLE);
                        host.isSynAssisten = true;
                        // getString throws JSONException when a key is missing. The catch below
                        // then hides the banner again and clears isSynAssisten, so a partial
                        // result counts as none.
                        host.engineerUser = jOresult.getString("engineerUser");
                        host.engineerCreateTime = jOresult.getString("createTime");
                        String propertyList = jOresult.getString("propertyList");
                        // An empty list returns early, keeping the banner visible and skipping
                        // super.handleMessage.
                        if (propertyList == null || "".equals(propertyList)) {
                            return;
                        }
                        // Gson parses the JSON text into PropertyVo objects using the type from
                        // the token class.
                        List<PropertyVo> propertyVos = (List<PropertyVo>) BleParametersSetList13Activity.getGson(host).fromJson(propertyList,
                                new PropertyVoListTypeToken3(this).getType());
                        // The loop does not stop at a match, so with several menuCode entries the
                        // last one's value is kept.
                        for (int i = 0; i < propertyVos.size(); i++) {
                            if (TextUtils.equals(propertyVos.get(i).key, "menuCode")) {
                                host.assistenValue = propertyVos.get(i).value;
                            }
                        }
                    } else {
                        host.tvSycnAssistance.setVisibility(View.GONE);
                        host.isSynAssisten = false;
                    }
                } catch (Exception se) {
                    host.tvSycnAssistance.setVisibility(View.GONE);
                    host.isSynAssisten = false;
                }
                break;
            }

            case 16: {
                // Sync is done, so the banner is hidden and isSynAssisten cleared before the menu
                // is requested again.
                String mmm = host.getResources().getString(R.string.nblock_sycn_txt_sync_completed);
                BleParametersSetList13Activity.showSyncCompletedToast(host, mmm);
                host.isSynAssisten = false;
                host.tvSycnAssistance.setVisibility(View.GONE);
                // With BLE control, the spaced "2F " command goes through sendBleCommand.
                // Otherwise the id is formatted by BleProtocolHelper and sent either as a raw BLE
                // write or as a SET_MENU JSON request.
                if (host.hasBleControl) {
                    BleParametersSetList13Activity.sendBleCommand(host, "2F " + host.bleId.trim());
                } else {
                    try {
                        JSONObject request = new JSONObject();
                        request.put("type", "SET_MENU");
                        JSONObject object = new JSONObject();
                        object.put("value", "2F" + BleProtocolHelper.formatBleId(host.bleId.trim()));
                        request.put("object", object);
                        // Only RF_BLE_EGA and RF_BLE_EGB write over BLE; the JSON built above is
                        // used only for the other types.
                        if (TextUtils.equals("RF_BLE_EGA", host.deviceType)
                                || TextUtils.equals("RF_BLE_EGB", host.deviceType)) {
                            Log.e("zheliyici ", "zheliyic5555");
                            BleParametersSetList13Activity.writeBleCommand(host, "2F" + BleProtocolHelper.formatBleId(host.bleId.trim()));
                        } else {
                            host.sendRequest(request);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case 29: {
                String mmm = (String) msg.obj;
                JSONObject o = null;
                try {
                    o = new JSONObject(mmm);
                    // optString yields an empty string when result is missing, and that empty
                    // string is stored and drawn as the menu.
                    String menuStr = o.optString("result");
                    host.values2f = menuStr;
                    host.refreshMenu(menuStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            case 30: {
                String msgEEEE = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(msgEEEE);
                    String msgObj = jsonObject.optString("result");
                    if (msgObj == null) return;
                    // A 36 result only starts the remote assistance sync. The break skips the
                    // success toast and the menu request below.
                    if (msgObj.startsWith("36")) {
                        String token = BleParametersSetList13Activity.getToken(host);
                        Long uid = BleParametersSetList13Activity.getUserId(host);
                        Long did = BleParametersSetList13Activity.getDevice(host).aliDeviceVo.getId();
                        ApiRequests.syncRemoteAssistanceConfig(host,
                                BleParametersSetList13Activity.getHandler(host), uid, did, token, host.TAG);
                        break;
                    } else if (msgObj.startsWith("30")) {
                        Log.e("daozhemessageSyn ", msgObj);
                        // A 30 result is turned into a menu string by swapping its first two
                        // characters for 2f, so "30AB12…" becomes "2fAB12…".
                        host.values2f = "2f" + msgObj.substring(2);
                        Log.e("daozhemessageSyn222 ", host.values2f);
                        host.refreshMenu(host.values2f);
                        break;
                    } else if (msgObj.toUpperCase().startsWith("3E")) {
                        for (int i = 0; i < host.properties.size(); i++) {
                            if (TextUtils.equals(host.properties.get(i).key, "keyNum")) {
                                host.properties.get(i).value = host.isSetRemote + "";
                            }
                        }
                        String token = BleParametersSetList13Activity.getToken(host);
                        Long uid = BleParametersSetList13Activity.getUserId(host);
                        Long did = BleParametersSetList13Activity.getDevice(host).getAliDeviceVo().getId();
                        String ttt = host.TAG;
                        List<PropertyVo> propertyVos = host.properties;
                        ApiRequests.modifyWifiAndGsmProperties(host,
                                BleParametersSetList13Activity.getHandler(host), uid, did, token, ttt, propertyVos);
                        host.isSetRemote = 0;
                    }
                    String sycnSuccessNotify = host.getResources().getString(R.string.nbdevice_set_psw_txt_set_success);
                    BleParametersSetList13Activity.showRemoteSetSuccessToast(host, sycnSuccessNotify);
                    JSONObject request = new JSONObject();
                    request.put("type", "SET_MENU");
                    JSONObject object = new JSONObject();
                    object.put("value", "2F" + BleProtocolHelper.formatBleId(host.bleId.trim()));
                    request.put("object", object);
                    if (TextUtils.equals("RF_BLE_EGA", host.deviceType)
                            || TextUtils.equals("RF_BLE_EGB", host.deviceType)) {
                        Log.e(" values2fvalues2f[]", host.values2f);
                        Log.e(" values2fvaluesSet[]", host.valuesSet);
                        // Without both a stored menu and a pending value there is nothing to
                        // merge; break still shows the toast above and reaches
                        // super.handleMessage.
                        if (TextUtils.isEmpty(host.valuesSet) || TextUtils.isEmpty(host.values2f)) break;

                        // A menu that is only the header is left as it is, and this return skips
                        // super.handleMessage.
                        if (host.values2f.length() <= 10)
                            return;
                        Log.e(" values2f[]", host.values2f);
                        // the first 10 characters are the header, followed by 4-character menu items
                        String menuStrActual = host.values2f.substring(10);
                        String menuStrHead = host.values2f.substring(0, 10);
                        // Integer division drops a trailing part shorter than 4 characters, and
                        // the rebuilt string loses it.
                        String[] menuStr = new String[menuStrActual.length() / 4];
                        for (int m = 0; m < menuStr.length; m++) {
                            menuStr[m] = menuStrActual.substring(m * 4, m * 4 + 4);
                            // Items are matched by their first two characters, and every matching
                            // item is replaced. For example, with items A101 and B202 and
                            // valuesSet B205, the result is header + A101B205.
                            if (TextUtils.equals(menuStr[m].substring(0, 2), host.valuesSet.substring(0, 2))) {
                                menuStr[m] = host.valuesSet;
                                Log.e(" menustr[]" + m, menuStr[m]);
                            }
                        }
                        String newStr = "";
                        for (String s : menuStr) {
                            newStr += s;
                        }
                        newStr = menuStrHead + newStr;
                        host.values2f = newStr;
                        Log.e(" values2fvalues2fnew[]", host.values2f);
                        host.refreshMenu(host.values2f);
                    } else {
                        // Other device types get the SET_MENU JSON request instead of a local
                        // merge.
                        host.sendRequest(request);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            case 31: {
                String msg31 = (String) msg.obj;
                // The string is passed on as it is, null included.
                BleParametersSetList13Activity.handleBleResponse(host, msg31);
                break;
            }

            // Unknown what values are ignored here.
            default:
                break;
        }
        // The base Handler.handleMessage has an empty body. It runs after every break but is
        // skipped by the early returns in cases 6, 15 and 30.
        super.handleMessage(msg);
    }
}
