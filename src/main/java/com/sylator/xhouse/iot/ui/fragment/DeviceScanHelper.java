/*
 * Turns scanned QR text and pasted share codes from the home device screen into device actions,
 * and opens the matching detail screen for a stored device. handleScanResult matches the scanned
 * string by prefix. Depending on the match, it calls an ApiRequests method, starts an add or
 * host-picker screen, or passes the text to handleShareCode. handleShareCode reads the text as a
 * JSON share code and either posts a type-specific runnable through the fragment's mHandler or
 * sends a share request. openDeviceDetail maps a DeviceInfo's type string to one detail activity
 * with its intent extras. All of these read the fragment's userId, token and mHandler, and the
 * host lists held statically in AppConstants decide whether the host-dependent add paths can go
 * ahead.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylator.xhouse.iot.base.BaseActivity;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.ShareDeviceVo;
import com.sylator.xhouse.iot.entity.ShareLoraDevice;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.gsm.GsmDeviceDetailActivity;
import com.sylator.xhouse.iot.jiefeng.preview.view.DevMonitorActivity;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddDeviceGuideActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092DetailActivity;
import com.sylator.xhouse.iot.ui.activity.Ble4DetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleAW08DetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleCameraDetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleRooringDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleSmartDoorEga17DetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleTKMDetailActivity;
import com.sylator.xhouse.iot.ui.activity.CatSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LightControlPanelActivity;
import com.sylator.xhouse.iot.ui.activity.LightOneZbActivity;
import com.sylator.xhouse.iot.ui.activity.LightTwoOrThreeZbActivity;
import com.sylator.xhouse.iot.ui.activity.LockDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostListActivity;
import com.sylator.xhouse.iot.ui.activity.LoraWCDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockDetailActivity;
import com.sylator.xhouse.iot.ui.activity.New4GSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.NewWifiBleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.PartEGCActivity;
import com.sylator.xhouse.iot.ui.activity.RfBleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfGatewayHostActivity;
import com.sylator.xhouse.iot.ui.activity.RfHostListActivity;
import com.sylator.xhouse.iot.ui.activity.RfRemoteDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfRghDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfRghHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfSenceDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.SocketZigbeeActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;
import com.sylator.xhouse.iot.ui.activity.WifiAndGsmDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleEGCDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleEGEDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiControlProDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiLcpDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteRelayActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRfBleControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRfControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRollingDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSM05W02DetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSocketDetailActivity;
import com.sylator.xhouse.iot.ui.activity.XH_LR005HostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.XH_S6_DetailActivity;
import com.google.gson.Gson;
import com.p2p.core.P2PSpecial.HttpSend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, and being abstract it cannot be created with new, so it serves purely
 * as a holder for these helpers.
 */
public abstract class DeviceScanHelper {

    /**
     * Percent-encodes one query value as UTF-8; for example "a b&c" becomes "a+b%26c". Every Java
     * runtime must support UTF-8, so the empty-string catch branch is only a fallback and does not
     * normally run.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Dispatches one scan result by prefix. "giigle..." codes add hosts, locks, 4G, SG or LoRa
     * devices. "JUJIANGADD/RF_..." codes add RF devices. "remoteAuth" and "ADD_BLE" open screens.
     * Any other text not starting with "RF_RGH" is tried as a JSON share code. Network replies
     * come back through fragment.mHandler, and each request also receives the string
     * "HomeDeviceFragment".
     */
    public static void handleScanResult(HomeDeviceFragment fragment, String value) {
        // Null or empty input returns here without any toast, unlike the unmatched-prefix cases
        // further down.
        if (TextUtils.isEmpty(value)) return;

        // Every "giigle" form shares this outer branch. A value that starts with "giigle" but
        // matches none of the sub-prefixes falls through to the scan-fail toast at the end of the
        // branch.
        if (value.startsWith("giigle")) {
            if (value.startsWith("giigleaddhost")) {
                // Splitting on "/" leaves the device number last. For example,
                // "giigleaddhost/rola/81A0" gives ["giigleaddhost","rola","81A0"]. More than two
                // parts are required so that both the kind in ls[1] and the number can be read.
                String[] ls = value.split("/");
                if (ls.length > 2) {
                    String deviceType;
                    // The "rola" kind picks a LoRa host type from the start of the number: "81A0"
                    // gives LORA_HOST, "F5..." gives XH_LR005, and anything else gives
                    // LORA_GSM_HOST. Every other kind goes to requestDeviceInfo with only the last
                    // segment.
                    if (TextUtils.equals(ls[1], "rola")) {
                        if (ls[ls.length - 1].startsWith("81")) {
                            deviceType = "LORA_HOST";
                        } else if (ls[ls.length - 1].startsWith("F5")) {
                            deviceType = "XH_LR005";
                        } else {
                            deviceType = "LORA_GSM_HOST";
                        }
                        // The loading dialog opens before the add request starts and is not
                        // dismissed anywhere in this method.
                        fragment.showLoadingDialog(fragment.getResources().getString(R.string.txt_wifi_ble_adding1));
                        // Only two arguments come from the scan: the deviceType chosen above and
                        // the last path segment as the host number. The rest come from the
                        // fragment's session fields.
                        ApiRequests.addLoraHost(38, 39, fragment.getActivity(), fragment.mHandler, fragment.userId, fragment.token, deviceType, ls[ls.length - 1], "", "HomeDeviceFragment");
                    } else {
                        fragment.requestDeviceInfo(ls[ls.length - 1]);
                    }
                } else {
                    // A value with two or fewer segments, such as "giigleaddhost/81A0", cannot
                    // carry both a kind and a number, so it is rejected as a failed scan.
                    fragment.showToast(fragment.getString(R.string.device_set_txt_scan_fail));
                }
            } else if (value.startsWith("giigleaddlock")) {
                // Lock codes are not parsed here. The whole scanned text goes to
                // QrCodeScanRunnable, which is posted through mHandler.
                fragment.mHandler.post(new QrCodeScanRunnable(fragment, value));
            } else if (value.startsWith("giigleadd4G")) {
                String[] ls = value.split("/");
                if (ls.length > 0) {
                    // Only the last segment is used as the device number. A value with no "/"
                    // produces a one-element array, so the whole string becomes the number.
                    String deviceNo = ls[ls.length - 1];
                    try {
                        // Adds the 4G device by number, using the "DEVICENO" mode string. Any
                        // exception thrown while building or sending the request is caught and
                        // dropped, so no message appears in that case.
                        ApiRequests.addGsmDevice(
                                38, 39, fragment.getActivity(), fragment.mHandler, fragment.userId, fragment.token,
                                deviceNo, "DEVICENO", "", "HomeDeviceFragment"
                        );
                    } catch (Exception ignored) {}
                } else {
                    fragment.showToast(fragment.getString(R.string.device_set_txt_scan_fail));
                }
            } else if (value.startsWith("giigleaddhost")) {
                String[] ls = value.split("/");
                if (ls.length > 0) {
                    fragment.requestDeviceInfo(ls[ls.length - 1]);
                } else {
                    fragment.showToast(fragment.getActivity().getString(R.string.device_set_txt_scan_fail));
                }
            } else if (value.startsWith("giigleaddSG")) {
                String[] parts = value.split("/");
                // SG codes need exactly three segments (kind and number); any other count returns
                // silently. For example, "giigleaddSG/CAT1/123" gives kind CAT1 and number 123.
                if (parts == null || parts.length != 3) {
                    return;
                }
                String deviceNo = parts[2];
                // CAT1 devices are looked up by the split number through queryUserDevice instead
                // of being added directly.
                if (TextUtils.equals("CAT1", parts[1])) {
                    ApiRequests.queryUserDevice(fragment.getActivity(), fragment.token, fragment.userId, deviceNo, fragment.mHandler, 1, "HomeDeviceFragment");
                } else {
                    // Every kind other than CAT1 is added directly. The full scanned text is sent
                    // as the QR code, not the split number.
                    ApiRequests.addWifiDeviceByQrCode(
                            fragment.getActivity(), fragment.token, fragment.userId, "", "QRCODE", value, "", fragment.mHandler, 111, 35, "HomeDeviceFragment"
                    );
                }

            } else if (value.startsWith("giigleadddevice")) {
                String[] parts = value.split("/");
                // A code with at least four segments whose second segment is "0035" is handled as
                // a LORA_WC device and must go to an XH LoRa host. Every other "giigleadddevice"
                // code is handled as LORA_BD and uses the ordinary LoRa host list.
                if (parts.length >= 4 && TextUtils.equals(parts[1], "0035")) {
                    // With no XH hosts loaded, the user is told to add one first. With several,
                    // the user picks one in LoraHostListActivity. With exactly one, the device is
                    // added to that host straight away.
                    if (AppConstants.XHloraHostList != null && AppConstants.XHloraHostList.size() > 0) {
                        if (AppConstants.XHloraHostList.size() > 1) {
                            // The picker receives the whole scanned text as "seriaNumber" and the
                            // flag "intetnType" = "addDevice". These key spellings must match the
                            // ones the picker reads.
                            Intent intent = new Intent(fragment.getActivity(), LoraHostListActivity.class);
                            intent.putExtra("deviceType", "LORA_WC");
                            intent.putExtra("seriaNumber", value);
                            intent.putExtra("intetnType", "addDevice");
                            fragment.getActivity().startActivity(intent);
                        } else {
                            fragment.showLoadingDialog(fragment.getResources().getString(R.string.txt_wifi_ble_adding1));
                            // Adds to the only XH host, using its id and the whole scanned text.
                            // The loading dialog opened just before is not closed in this method.
                            ApiRequests.addLoraDevice(48, 39, fragment.getActivity(), fragment.mHandler, fragment.userId, AppConstants.XHloraHostList.get(0).getId(), fragment.token, "", value, "HomeDeviceFragment");
                        }
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.please_add_xh005));
                    }
                } else {
                    // The LORA_BD route follows the same zero/one/many host logic as above, but
                    // uses AppConstants.loraHostList and a different message for the no-host case.
                    if (AppConstants.loraHostList != null && AppConstants.loraHostList.size() > 0) {
                        if (AppConstants.loraHostList.size() > 1) {
                            // This picker intent carries no "intetnType" extra, unlike the LORA_WC
                            // picker above.
                            Intent intent = new Intent(fragment.getActivity(), LoraHostListActivity.class);
                            intent.putExtra("deviceType", "LORA_BD");
                            intent.putExtra("seriaNumber", value);
                            fragment.getActivity().startActivity(intent);
                        } else {
                            // No loading dialog is shown on this single-host path, unlike the
                            // LORA_WC single-host path.
                            ApiRequests.addLoraDevice(38, 39, fragment.getActivity(), fragment.mHandler, fragment.userId, AppConstants.loraHostList.get(0).getId(), fragment.token, "", value, "HomeDeviceFragment");
                        }
                    } else {
                        fragment.showToast(fragment.getResources().getString(R.string.add_device_txt_pls_add_host));
                    }
                }
            } else {
                // Reached for any "giigle" text whose sub-prefix is not one of the forms handled
                // above, for example "giiglefoo".
                fragment.showToast(fragment.getActivity().getString(R.string.device_set_txt_scan_fail));
            }
        } else if (value.startsWith("JUJIANGADD/RF_RGH")) {
            // RF_RGH hosts scanned in the JUJIANGADD form are looked up by their last segment. For
            // example, "JUJIANGADD/RF_RGH/X9" requests info for X9.
            String[] ls = value.split("/");
            if (ls.length > 0) {
                fragment.requestDeviceInfo(ls[ls.length - 1]);
            } else {
                fragment.showToast(fragment.getActivity().getString(R.string.device_set_txt_scan_fail));
            }
        } else if (value.startsWith("JUJIANGADD/RF_ROW") ||
                value.startsWith("JUJIANGADD/RF_RSW") ||
                value.startsWith("JUJIANGADD/RF_WS")) {

            String[] ls = value.split("/");
            String deviceType = null;
            String deviceNo = null;
            // Expects exactly "JUJIANGADD/<type>/<number>". With any other segment count,
            // deviceType and deviceNo stay null. Android's JSONObject.put removes a key whose
            // value is null, so those two fields would be absent from the body built below.
            if (ls.length == 3) {
                deviceType = ls[1];
                deviceNo = ls[2];
            }

            // RF gateways cannot take these devices, so only the other RF hosts are offered
            AppConstants.rfHostListTwo.clear();
            // rfHostListTwo was just cleared, so after this copy it holds exactly the current
            // rfHostList. Hosts from earlier scans therefore do not pile up in this shared static
            // list.
            AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
            // Entries are removed through the iterator so the list can shrink while it is walked
            // without a ConcurrentModificationException.
            Iterator<DeviceInfo> iterator = AppConstants.rfHostListTwo.iterator();
            while (iterator.hasNext()) {
                DeviceInfo item = iterator.next();
                if (TextUtils.equals(item.getDeviceType(), "RF_GH")) {
                    iterator.remove();
                }
            }

            // With no eligible host the device has nowhere to go, so the user sees the RF host
            // prompt and no request is sent.
            if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                fragment.showToast(fragment.getResources().getString(R.string.device_add_txt_msg_rfrgh));
            } else {
                if (AppConstants.rfHostListTwo.size() == 1) {
                    // With one eligible host the device is added directly. For
                    // "JUJIANGADD/RF_ROW/ABC" and a host whose id is 5, the body has hostId 5,
                    // deviceType "RF_ROW", the current userId and deviceNo "ABC".
                    Long hostId = AppConstants.rfHostListTwo.get(0).getId();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("hostId", hostId);
                        jsonObject.put("deviceType", deviceType);
                        jsonObject.put("userId", fragment.userId);
                        jsonObject.put("deviceNo", deviceNo);
                        ApiRequests.postJsonRequest(fragment.userId, fragment.token, fragment.mHandler, fragment.getActivity(), "rfDevice/addRfDevice", 0, 1, jsonObject.toString(), "HomeDeviceFragment");
                    } catch (Exception e) {
                        // Reached only if building the JSON body or starting the request throws.
                        // The parse-error string is sent through mHandler rather than shown
                        // directly.
                        CommonUtils.sendHandlerMessage(fragment.mHandler, fragment.getActivity().getString(R.string.json_parse_error), 1);
                    }
                } else if (AppConstants.rfHostListTwo.size() > 1) {
                    // With several eligible hosts, the choice moves to RfHostListActivity. That
                    // screen receives only the device type, under "type"; the scanned device
                    // number is not put in the intent.
                    Intent intent = new Intent(fragment.getActivity(), RfHostListActivity.class);
                    intent.putExtra("type", deviceType);
                    fragment.getActivity().startActivity(intent);
                }
            }
        } else {
            // Text that begins with "RF_RGH" without the JUJIANGADD prefix is dropped here, with
            // no action and no message.
            if (!value.startsWith("RF_RGH")) {
                if (value.startsWith("remoteAuth")) {
                    String[] ls = value.split("/");
                    // Expects "remoteAuth/<randomCode>/<verificationCode>". Any other segment
                    // count does nothing and shows nothing.
                    if (ls.length == 3) {
                        Bundle bundle = new Bundle();
                        String language = MultiLanguageUtil.getLanguageCode();
                        // One timeStamp value feeds both the signature and the timeStamp
                        // parameter, so the signature is computed over the exact value that is
                        // sent.
                        long timeStamp = CryptoUtils.getTimeStamp();
                        // Only the two scanned codes pass through encodeQueryValue. userId, token
                        // and language are appended as they are, so they must already be valid in
                        // a query string.
                        String url = "https://203.0.113.10/xhouse/static/work.html" +
                                "?saasCode=JUJIANG" +
                                "&signature=" + CryptoUtils.getSignature(timeStamp) +
                                "&timeStamp=" + timeStamp +
                                "&platformCode=sylator" +
                                "&userId=" + fragment.userId +
                                "&token=" + fragment.token +
                                "&language=" + language +
                                "&randomCode=" + encodeQueryValue(ls[1]) +
                                "&verificationCode=" + encodeQueryValue(ls[2]);
                        // The page title and URL travel as the "web_title" and "web_url" entries
                        // of the bundle attached to the intent.
                        bundle.putString("web_title", fragment.getString(R.string.ble_smart_set));
                        bundle.putString("web_url", url);
                        Intent intent = new Intent(fragment.mActivity, WebViewJsActivity.class);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                    }
                } else if (value.startsWith("ADD_BLE")) {
                    Intent intent = new Intent(fragment.getActivity(), AddDeviceActivity.class);
                    String[] ls = value.split("/");
                    // Expects "ADD_BLE/<deviceType>/<bleName>". For example,
                    // "ADD_BLE/BLUETOOTH_AW08/AW08-1" opens AddDeviceActivity with deviceType
                    // BLUETOOTH_AW08, bleName AW08-1 and isScanAdd true. With any other shape the
                    // prepared intent is never started.
                    if (ls != null && ls.length == 3) {
                        intent.putExtra("bleName", ls[2]);
                        intent.putExtra("isScanAdd", true);
                        intent.putExtra("deviceType", ls[1]);
                        fragment.startActivity(intent);
                    }
                } else {
                    // Anything not matched above is treated as a JSON share code. Plain text that
                    // is not JSON ends in handleShareCode's rescan toast.
                    handleShareCode(fragment, value);
                }

            }
        }
    }

    /**
     * Starts the detail screen for a device according to its type and returns true. It returns
     * false without starting anything when the type is not handled, leaving the fallback to the
     * caller. The type must be non-null, because each branch calls equals on it. Branches are
     * checked top to bottom and the first match wins. Extra keys vary between screens (for example
     * "alias" versus "deviceAlias", and "device_type" versus "deviceType"), so each branch's keys
     * must match what its own activity reads.
     */
    public static boolean openDeviceDetail(BaseActivity activity, DeviceInfo device, Gson gson) {
        if (device.getDeviceType().equals("RF_GH")) {
            // RF gateways receive only their id and type, under the camelCase key "deviceType".
            Intent intent = new Intent(activity, RfGatewayHostActivity.class);
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("deviceType", device.getDeviceType());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("RF_RGH") || device.getDeviceType().equals("RF_HOST")) {
            // RF_RGH and RF_HOST share one screen and pass the type under "device_type". The
            // XH_LR005 and LoRa host branches further down do the same.
            Intent intent = new Intent(activity, RfRghHostDetailActivity.class);
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("device_type", device.getDeviceType());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("RF_RC") || device.getDeviceType().equals("RF_LRC")) {
            Intent intent = new Intent(activity, RfRemoteDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("RF_ROW") || device.getDeviceType().equals("RF_RSW")) {
            Intent intent = new Intent(activity, RfRghDeviceDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("LORA_WC")) {
            // LORA_WC is the only LoRa end-device type with a screen of its own. It also receives
            // its host id as "loraHostId", its device number and the primary-user flag; the other
            // LoRa devices at the end of the method send none of these.
            Intent intent = new Intent(activity, LoraWCDeviceDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("loraHostId", device.getHostId());
            intent.putExtra("alias", device.getDeviceAlias());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("XH_LR005")) {
            Intent intent = new Intent(activity, XH_LR005HostDetailActivity.class);
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("device_type", device.getDeviceType());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("RF_WS")) {
            Intent intent = new Intent(activity, RfSenceDeviceDetailActivity.class);
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("alias", device.getDeviceAlias());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("RF_ONE_LCP") ||
                device.getDeviceType().equals("RF_TWO_LCP") ||
                device.getDeviceType().equals("RF_THREE_LCP") ||
                device.getDeviceType().equals("RF_DP") ||
                device.getDeviceType().equals("RF_CC") ||
                device.getDeviceType().equals("RF_OW") ||
                device.getDeviceType().equals("RF_SW") ||
                device.getDeviceType().equals("RF_SDC") ||
                device.getDeviceType().equals("RF_ODC") ||
                device.getDeviceType().equals("RF_SS")) {

            // A device not yet in use goes through the add guide first
            if (device.getIsUse() != null && device.getIsUse() == 0) {
                // An isUse of null counts as in use, so only an explicit 0 opens the guide. The
                // guide gets the device type and isMain 0, but no device id.
                Intent intent = new Intent(activity, AddDeviceGuideActivity.class);
                intent.putExtra("deviceType", device.getDeviceType());
                intent.putExtra("isMain", 0);
                activity.startActivity(intent);
            } else {
                // In-use light panels and RF_DP share LightControlPanelActivity, and the remaining
                // RF types in this group use RfDeviceDetailActivity. Neither screen is given the
                // device id, only the type.
                if (device.getDeviceType().equals("RF_ONE_LCP") ||
                        device.getDeviceType().equals("RF_TWO_LCP") ||
                        device.getDeviceType().equals("RF_THREE_LCP") ||
                        device.getDeviceType().equals("RF_DP")) {
                    Intent intent = new Intent(activity, LightControlPanelActivity.class);
                    intent.putExtra("deviceType", device.getDeviceType());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, RfDeviceDetailActivity.class);
                    intent.putExtra("deviceType", device.getDeviceType());
                    activity.startActivity(intent);
                }
            }
        } else if (device.getDeviceType().equals("BLUETOOTH_CAMERA")) {
            // Bluetooth screens get the device properties serialized by the caller's Gson as
            // "keyJson". Gson writes a null properties value as the text "null", so this extra is
            // present even when the device has no properties.
            Intent intent = new Intent(activity, BleCameraDetailActivity.class);
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("ZIGBEE_ONE_LCP")) {
            // The Zigbee panel and socket screens receive only the device type, no id.
            Intent intent = new Intent(activity, LightOneZbActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("ZIGBEE_TWO_LCP") || device.getDeviceType().equals("ZIGBEE_THREE_LCP")) {
            Intent intent = new Intent(activity, LightTwoOrThreeZbActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("ZIGBEE_SS")) {
            Intent intent = new Intent(activity, SocketZigbeeActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFI_SS") ||
                device.getDeviceType().equals("WIFI_SS86") ||
                device.getDeviceType().equals("WIFI_SSUS") ||
                device.getDeviceType().equals("WIFI_SSMINI")) {

            // All four WiFi socket variants share one screen and are told apart by the
            // "deviceType" extra.
            Intent intent = new Intent(activity, WifiSocketDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);

        } else if (device.getDeviceType().equals("WIFI_ONE_LCP") ||
                device.getDeviceType().equals("WIFI_TWO_LCP") ||
                device.getDeviceType().equals("WIFI_THREE_LCP")) {

            // WiFi light panels get the alias under "deviceAlias", while the RF host and LoRa
            // screens use "alias".
            Intent intent = new Intent(activity, WifiLcpDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("SMART_LOCK") ||
                device.getDeviceType().equals("BLUETOOTH_CONTROL")) {

            // The intent starts without a target class and the inner branches set it. Because this
            // branch is entered only for SMART_LOCK or BLUETOOTH_CONTROL, one of the two inner
            // branches always sets the class before startActivity.
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());

            if (device.getDeviceType().equals("BLUETOOTH_CONTROL")) {
                // The Bluetooth screen gets its id as "bluetoothDeviceId", plus the MAC as
                // "address", while the lock screen below gets its id as "smartLockId".
                intent.setClass(activity, Ble4DetailActivity.class);
                intent.putExtra("address", device.getMac());
                intent.putExtra("name", device.getDeviceName());
                intent.putExtra("alias", device.getDeviceAlias());
                intent.putExtra("keyJson", gson.toJson(device.getProperties()));
                intent.putExtra("status", device.getStatus());
                intent.putExtra("bluetoothDeviceId", device.getId());
            } else if (device.getDeviceType().equals("SMART_LOCK")) {
                intent.setClass(activity, LockDetailActivity.class);
                intent.putExtra("smartLockId", device.getId());
            }
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("BLUETOOTH_CONTROL_092") ||
                device.getDeviceType().equals("BLUETOOTH_092BLE1") ||
                device.getDeviceType().equals("BLUETOOTH_SM18BLE")) {

            // These three Bluetooth control types also pass the primary-user flag and the validity
            // window. The plain BLUETOOTH_CONTROL branch above does not pass them.
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());

            intent.setClass(activity, Ble092DetailActivity.class);
            activity.startActivity(intent);

        } else if (device.getDeviceType().equals("BLUETOOTH_AW08")) {
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            // AW08 sends the same extras as the 092 group, plus its device number under "bleCode".
            intent.putExtra("bleCode", device.getDeviceNo());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.setClass(activity, BleAW08DetailActivity.class);
            activity.startActivity(intent);

        } else if (device.getDeviceType().equals("BLUETOOTH_BleTKM")) {
            // BleTKM sends no primary-user flag and no validity window, unlike the other Bluetooth
            // branches around it.
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.setClass(activity, BleTKMDetailActivity.class);
            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFI_CONTROL")) {
            Intent intent = new Intent(activity, WifiControlDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("firmwareVersion", device.firmwareVersion);
            // "properties" is added only when the device has properties, unlike the Bluetooth
            // "keyJson" extra. The receiving screen can therefore find this extra absent.
            if (device.getProperties() != null) {
                intent.putExtra("properties", gson.toJson(device.getProperties()));
            }
            intent.putExtra("status", device.getStatus());
            activity.startActivity(intent);
        } else if(device.getDeviceType().equals("WIFI_S6_PRO")) {
            // WIFI_S6_PRO sends the same extras as WIFI_CONTROL, plus the primary-user flag.
            Intent intent = new Intent(activity, XH_S6_DetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("firmwareVersion", device.firmwareVersion);
            if (device.getProperties() != null) {
                intent.putExtra("properties", gson.toJson(device.getProperties()));
            }
            intent.putExtra("status", device.getStatus());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFI_ROLLING_DOOR")) {
            Intent intent = new Intent(activity, WifiRollingDoorDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("BLUETOOTH_RD")) {
            // The Bluetooth rolling door uses the same extras as the 092 group, but opens its own
            // screen.
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.setClass(activity, BleRooringDoorDetailActivity.class);
            activity.startActivity(intent);
        }
        else if (device.getDeviceType().equals("BLUETOOTH_EGB18") ||
                device.getDeviceType().equals("BLUETOOTH_EGA14")) {
            // EGB18 and EGA14 send the id twice, as "bluetoothDeviceId" and as "deviceId". The
            // door branches below, down to WIFIANDBLE_EGC, do the same.
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.putExtra("deviceId", device.getId());
            intent.setClass(activity, BleSmartDoorDetailActivity.class);
            activity.startActivity(intent);
        }
        else if (device.getDeviceType().equals("BLUETOOTH_EGA17")) {
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            // EGA17 differs from EGB18 and EGA14 only in also sending deviceNo, and in its target
            // screen.
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.putExtra("deviceId", device.getId());
            intent.setClass(activity, BleSmartDoorEga17DetailActivity.class);
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFIANDBLE_EGE") ||
                device.getDeviceType().equals("WIFIANDBLE_EGB18") ||
                device.getDeviceType().equals("WIFIANDBLE_EGA15") ||
                device.getDeviceType().equals("WIFIANDBLE_EGA13") ||
                device.getDeviceType().equals("WIFIANDBLE_EGB") ||
                device.getDeviceType().equals("WIFIANDBLE_PGB") ||
                device.getDeviceType().equals("WIFIANDBLE_EGA") ||
                device.getDeviceType().equals("WIFIANDBLE_PGA")) {

            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.putExtra("deviceId", device.getId());
            // All eight WIFIANDBLE types carry the same extras; only the class differs. PGB and
            // PGA open NewWifiBleSmartDoorDetailActivity, EGE opens WifiBleEGEDetailActivity, and
            // the other five open WifiBleSmartDoorDetailActivity.
            if (device.getDeviceType().equals("WIFIANDBLE_PGB") ||
                    device.getDeviceType().equals("WIFIANDBLE_PGA")) {
                intent.setClass(activity, NewWifiBleSmartDoorDetailActivity.class);
            } else if (device.getDeviceType().equals("WIFIANDBLE_EGE")) {
                intent.setClass(activity, WifiBleEGEDetailActivity.class);
            } else {
                intent.setClass(activity, WifiBleSmartDoorDetailActivity.class);
            }
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("CAT1_EGA") ||
                device.getDeviceType().equals("CAT1_PGA") ||
                device.getDeviceType().equals("CAT1_EGA15") ||
                device.getDeviceType().equals("CAT1_EGB") ||
                device.getDeviceType().equals("CAT1_PGB") ||
                device.getDeviceType().equals("CAT1_EGB18")) {

            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());
            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.putExtra("deviceId", device.getId());
            // Of the six CAT1 types, PGB and PGA open New4GSmartDoorDetailActivity and the other
            // four open CatSmartDoorDetailActivity, with identical extras.
            if (device.getDeviceType().equals("CAT1_PGB") || device.getDeviceType().equals("CAT1_PGA")) {

                intent.setClass(activity, New4GSmartDoorDetailActivity.class);
            } else {
                intent.setClass(activity, CatSmartDoorDetailActivity.class);
            }
            activity.startActivity(intent);

        }
        else if (device.getDeviceType().equals("RF_BLE_EGA") ||
                device.getDeviceType().equals("RF_BLE_EGB")) {

            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            // RF-Bluetooth doors additionally pass the id of the RF host they belong to, as
            // "hostId".
            intent.putExtra("hostId", device.getHostId());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.putExtra("deviceId", device.getId());
            intent.setClass(activity, RfBleSmartDoorDetailActivity.class);
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFI_REMOTE_CONTROL") ||
                device.getDeviceType().equals("WIFI_RC_MINI")) {

            // Both WiFi remote types share the pro screen and also send the device number.
            Intent intent = new Intent(activity, WifiControlProDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("deviceNo", device.getDeviceNo());
            activity.startActivity(intent);

        } else if (device.getDeviceType().equals("WIFIANDBLE_EGC")) {
            // EGC sends the full door extras set but has its own screen, separate from the other
            // WIFIANDBLE types.
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("primaryUser", device.getPrimaryUser());
            intent.putExtra("validStartTime", device.getValidStartTime());
            intent.putExtra("validEndTime", device.getValidEndTime());

            intent.putExtra("address", device.getMac());
            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            intent.putExtra("status", device.getStatus());
            intent.putExtra("bluetoothDeviceId", device.getId());
            intent.putExtra("deviceId", device.getId());
            intent.setClass(activity, WifiBleEGCDetailActivity.class);
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("PARK")) {
            Intent intent = new Intent();
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("primaryUser", device.getPrimaryUser());

            intent.putExtra("name", device.getDeviceName());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("keyJson", gson.toJson(device.getProperties()));
            // PARK sends "deviceId" as a String built by concatenation, while the other branches
            // put getId() directly, so its screen must read the id with the String getter.
            intent.putExtra("deviceId", "" + device.getId());
            intent.setClass(activity, PartEGCActivity.class);
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("GSM_SMART_GATE") ||
                device.getDeviceType().equals("WIFI_SMART_GATE")) {
            // GSM and WiFi smart gates share one screen and are told apart by "deviceType".
            Intent intent = new Intent(activity, WifiAndGsmDoorDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);

        } else if (device.getDeviceType().equals("GSM_CONTROL")) {
            Intent intent = new Intent(activity, GsmDeviceDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFI_TRANSPONDER")) {
            Intent intent = new Intent(activity, WifiRemoteRelayActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);

        } else if (device.getDeviceType().equals("WIFI_SM18_03")) {
            Intent intent = new Intent(activity, WifiRfBleControlDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("deviceNo", device.getDeviceNo());
            // The device model is sent under the key "mode", here and in the WIFI_SM05_02 branch
            // below.
            intent.putExtra("mode", device.getModel());
            if (device.getProperties() != null) {
                intent.putExtra("properties", gson.toJson(device.getProperties()));
            }
            intent.putExtra("status", device.getStatus());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFI_SM05_02")) {
            Intent intent = new Intent(activity, WifiSM05W02DetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("deviceNo", device.getDeviceNo());
            intent.putExtra("mode", device.getModel());
            if (device.getProperties() != null) {
                intent.putExtra("properties", gson.toJson(device.getProperties()));
            }
            intent.putExtra("status", device.getStatus());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("WIFI_RF_CONTROL")) {
            Intent intent = new Intent(activity, WifiRfControlDetailActivity.class);
            intent.putExtra("deviceType", device.getDeviceType());
            intent.putExtra("deviceAlias", device.getDeviceAlias());
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("NB_LOCK")) {
            Intent intent = new Intent(activity, NbLockDetailActivity.class);
            intent.putExtra("deviceId", device.getId());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("CAMERA")) {
            // Cameras are split by model. "XM" and "XM_RF" open DevMonitorActivity with the full
            // extras. Any other model, including null, opens CameraGwDetailOneActivity with only
            // id, brand and alias.
            if ("XM".equals(device.getModel()) || "XM_RF".equals(device.getModel())) {
                Intent intent = new Intent(activity, DevMonitorActivity.class);
                intent.putExtra("deviceId", device.getId());
                intent.putExtra("brand", device.getBrand());
                intent.putExtra("deviceNo", device.getDeviceNo());
                intent.putExtra("alias", device.getDeviceAlias());
                intent.putExtra("deviceType", device.getDeviceType());
                intent.putExtra("primaryUser", device.getPrimaryUser());
                if (device.getProperties() != null) {
                    intent.putExtra("properties", gson.toJson(device.getProperties()));
                }
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, CameraGwDetailOneActivity.class);
                intent.putExtra("deviceId", device.getId());
                intent.putExtra("brand", device.getBrand());
                intent.putExtra("alias", device.getDeviceAlias());
                activity.startActivity(intent);
            }
        } else if (device.getDeviceType().equals("LORA_HOST") || device.getDeviceType().equals("LORA_GSM_HOST")) {
            // Both LoRa host types open LoraHostDetailActivity and pass the type under
            // "device_type", matching the RF host branch.
            Intent intent = new Intent(activity, LoraHostDetailActivity.class);
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("alias", device.getDeviceAlias());
            intent.putExtra("device_type", device.getDeviceType());
            activity.startActivity(intent);
        } else if (device.getDeviceType().equals("LORA_DM") ||
                device.getDeviceType().equals("LORA_BD") ||
                device.getDeviceType().equals("LORA_AH") ||
                TextUtils.equals(device.getDeviceType(), "LORA_JS_SM18L") ||
                device.getDeviceType().equals("LORA_EB") ||
                device.getDeviceType().equals("LORA_IC") ||
                device.getDeviceType().equals("LORA_SA")) {
            // The LoRa end devices listed here share one screen that needs only the id and alias.
            Intent intent = new Intent(activity, LoraDeviceDetailActivity.class);
            intent.putExtra("deviceId", device.getId());
            intent.putExtra("alias", device.getDeviceAlias());
            activity.startActivity(intent);
        } else {
            // Unknown types return before the final true, so the caller can tell that no screen
            // was opened.
            return false;
        }
        return true;
    }

    /**
     * Reads value as a JSON share code and accepts the share named by its "deviceType". Most types
     * post a runnable through fragment.mHandler with ids and options taken from the JSON. LoRa and
     * XM camera shares call ApiRequests directly, and JW camera shares go through HttpSend. The
     * expiry check runs first. Malformed JSON, or a missing key read with a get method, raises
     * JSONException and shows the rescan toast. A missing or unknown deviceType gives an empty or
     * unmatched string, so nothing happens.
     */
    public static void handleShareCode(final HomeDeviceFragment fragment, String value) {
        // One Gson instance is used by every branch to map the same text onto ShareRfDevices,
        // ShareDeviceVo or ShareLoraDevice.
        Gson gson = new Gson();

        try {
            JSONObject jsonObject = new JSONObject(value);
            String deviceType = jsonObject.optString("deviceType");
            // The time check comes before any type is examined, so an expired code is refused
            // whatever it shares.
            if (TimeUtils2.isTimeOut(jsonObject.optString("time"))) {
                fragment.showToast(fragment.getString(R.string.add_device_txt_time_out));
                return;
            }

            // RF, Zigbee and RF-Bluetooth shares are all accepted the same way here, even though
            // openDeviceDetail sends them to different screens.
            if (deviceType.equals("RF_GH") || deviceType.equals("RF_RGH") ||
                    deviceType.equals("RF_HOST") || deviceType.equals("RF_RC") ||
                    deviceType.equals("RF_ONE_LCP") || deviceType.equals("RF_TWO_LCP") ||
                    deviceType.equals("RF_THREE_LCP") || deviceType.equals("RF_DP") ||
                    deviceType.equals("RF_CC") || deviceType.equals("RF_OW") ||
                    deviceType.equals("RF_RSW") || deviceType.equals("RF_ROW") ||
                    deviceType.equals("RF_WS") || deviceType.equals("RF_SW") ||
                    deviceType.equals("RF_SDC") || deviceType.equals("RF_ODC") ||
                    deviceType.equals("RF_SS") || deviceType.equals("RF_LRC") ||
                    deviceType.equals("ZIGBEE_ONE_LCP") || deviceType.equals("ZIGBEE_TWO_LCP") ||
                    deviceType.equals("ZIGBEE_THREE_LCP") ||
                    deviceType.equals("ZIGBEE_SS") ||
                    deviceType.equals("RF_BLE_EGA") || deviceType.equals("RF_BLE_EGB")) {

                ShareRfDevices shareRfDevices = (ShareRfDevices) gson.fromJson(value, ShareRfDevices.class);
                // userId is overwritten with the current user before the object is serialized
                // again, so params carries the receiver's id. hostId, deviceId and the validity
                // window are read separately from the raw JSON and handed to RfDeviceShareRunnable
                // as well.
                shareRfDevices.setUserId(fragment.userId);
                String params = gson.toJson(shareRfDevices);
                String hostId = jsonObject.optString("hostId");
                String deviceId = jsonObject.optString("deviceId");
                String validEndTime = jsonObject.optString("validEndTime");
                String validStartTime = jsonObject.optString("validStartTime");
                fragment.mHandler.post(new RfDeviceShareRunnable(deviceType, hostId, fragment, deviceId, validStartTime, validEndTime, params));
            } else if (deviceType.equals("RF_GH_TRANSFER")) {
                ShareRfDevices shareRfDevices = (ShareRfDevices) gson.fromJson(value, ShareRfDevices.class);
                // A gateway transfer sets the current user as both userId and the new primary user
                // before the JSON goes to ChangePrimaryUserRunnable.
                shareRfDevices.setUserId(fragment.userId);
                shareRfDevices.setNewPrimaryUserId(fragment.userId);
                String params = gson.toJson(shareRfDevices);
                fragment.mHandler.post(new ChangePrimaryUserRunnable(fragment, params));
            } else if (deviceType.equals("DEVICE_TRANSFER")
                    || deviceType.equals("LORA_TRANSFER")) {
                ShareRfDevices shareRfDevices = (ShareRfDevices) gson.fromJson(value, ShareRfDevices.class);
                shareRfDevices.setUserId(fragment.userId);
                shareRfDevices.setNewPrimaryUserId(fragment.userId);
                gson.toJson(shareRfDevices);
                // Generic and LoRa transfers pass the previous primary user and the device id from
                // the mapped object, together with the share's own deviceType.
                Long oldPrimaryUserId = shareRfDevices.getOldPrimaryUserId();
                String deviceId = shareRfDevices.getDeviceId();
                fragment.mHandler.post(new TransferDeviceRunnable(fragment, oldPrimaryUserId, deviceType, deviceId));

            }
            else if (deviceType.equals("SMART_LOCK")) {

                // getLong throws JSONException when smartLockId is missing or not numeric, which
                // ends in the rescan toast.
                Long smartLockId = jsonObject.getLong("smartLockId");
                fragment.mHandler.post(new SmartLockSyncRunnable(fragment, smartLockId));

            }
            else if (deviceType.equals("BLUETOOTH_CAMERA") ||
                    deviceType.equals("BLUETOOTH_RD") ||
                    deviceType.equals("BLUETOOTH_CONTROL") ||
                    deviceType.equals("BLUETOOTH_AW08") ||
                    deviceType.equals("BLUETOOTH_092BLE1") ||
                    deviceType.equals("BLUETOOTH_SM18BLE") ||
                    deviceType.equals("BLUETOOTH_CONTROL_092") ||
                    deviceType.equals("BLUETOOTH_BleTKM") ||
                    deviceType.equals("BLUETOOTH_EGB18") ||
                    deviceType.equals("BLUETOOTH_EGA14") ||
                    deviceType.equals("BLUETOOTH_EGA17") ||
                    deviceType.equals("WIFIANDBLE_EGC") ||
                    deviceType.equals("PARK")) {

                // Older share codes carry "deviceId" instead of "bluetoothDeviceId"
                long bluetoothDeviceId = jsonObject.optLong("bluetoothDeviceId");
                // optLong returns 0 for a missing key, so 0 serves as the "absent" test. If both
                // keys are missing, 0 is passed on as the id.
                if (bluetoothDeviceId == 0) {
                    bluetoothDeviceId = jsonObject.optLong("deviceId");
                }
                String validEndTime = jsonObject.optString("validEndTime");
                String validStartTime = jsonObject.optString("validStartTime");
                // The validity window is passed as the raw strings from the JSON; a missing one
                // becomes an empty string.
                fragment.mHandler.post(new ShareBluetoothDeviceRunnable(fragment, bluetoothDeviceId, validStartTime, validEndTime));
            } else if (deviceType.equals("WIFI_CONTROL")
                    || deviceType.equals("WIFI_SS")
                    || deviceType.equals("WIFI_SS86")
                    || deviceType.equals("WIFI_SSMINI")
                    || deviceType.equals("WIFI_SSUS")
                    || deviceType.equals("WIFI_THREE_LCP")
                    || deviceType.equals("WIFI_ONE_LCP")
                    || deviceType.equals("WIFI_TWO_LCP")
                    || deviceType.equals("WIFI_REMOTE_CONTROL")
                    || deviceType.equals("WIFI_RC_MINI")
                    || deviceType.equals("WIFI_RF_CONTROL")
                    || deviceType.equals("WIFI_ROLLING_DOOR")
                    || deviceType.equals("WIFI_SM05_02")
                    || deviceType.equals("WIFIANDBLE_EGE")
                    || deviceType.equals("WIFIANDBLE_EGB18")
                    || deviceType.equals("WIFIANDBLE_EGA13")
                    || deviceType.equals("WIFIANDBLE_EGA15")
                    || deviceType.equals("WIFIANDBLE_EGB")
                    || deviceType.equals("WIFIANDBLE_PGB")
                    || deviceType.equals("WIFIANDBLE_EGA")
                    || deviceType.equals("WIFIANDBLE_PGA")
                    || deviceType.equals("WIFI_TRANSPONDER")
                    || deviceType.equals("WIFI_SM18_03")
                    || deviceType.equals("WIFI_S6_PRO")
                    || deviceType.equals("CAT1_EGB18")
                    || deviceType.equals("CAT1_EGB")
                    || deviceType.equals("CAT1_PGB")
                    || deviceType.equals("CAT1_PGA")
                    || deviceType.equals("CAT1_EGA") || deviceType.equals("CAT1_EGA15")) {

                String wifiDeviceId = jsonObject.optString("wifiDeviceId");
                // As with the Bluetooth shares, the id falls back from "wifiDeviceId" to
                // "deviceId". optString returns an empty string for a missing key, so if both are
                // missing the id is empty.
                if (TextUtils.isEmpty(wifiDeviceId)) wifiDeviceId = jsonObject.optString("deviceId");
                // Within the WiFi group there are three cases. WIFIANDBLE_EGE shares menu codes
                // without a validity window. The listed lock types and WIFI_S6_PRO share menu
                // codes with a window. All remaining types pass only type and id to
                // WifiConnectRunnable.
                if (TextUtils.equals(deviceType, "WIFIANDBLE_EGE")) {
                    ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(value, ShareDeviceVo.class);
                    List<String> menuCodes = null;
                    // menuCodes stays null when the share carries no menu list, so the task
                    // receives null rather than an empty list.
                    if (shareDeviceVo.getMenuCodeList() != null) {
                        menuCodes = shareDeviceVo.getMenuCodeList();
                    }
                    fragment.mHandler.post(new SendMenuCodesTask(fragment, wifiDeviceId, menuCodes));
                } else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") ||
                        TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") ||
                        TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ||
                        TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") ||
                        TextUtils.equals(deviceType, "WIFIANDBLE_EGB") ||
                        TextUtils.equals(deviceType, "CAT1_EGB") ||
                        TextUtils.equals(deviceType, "CAT1_EGB18") ||
                        TextUtils.equals(deviceType, "CAT1_EGA15") ||
                        TextUtils.equals(deviceType, "CAT1_EGA") ||
                        TextUtils.equals(deviceType, "WIFIANDBLE_PGA") ||
                        TextUtils.equals(deviceType, "WIFIANDBLE_PGB") ||
                        deviceType.equals("WIFI_S6_PRO") ||

                        TextUtils.equals(deviceType, "CAT1_PGB") ||
                        TextUtils.equals(deviceType, "CAT1_PGA")) {
                    // The validity window comes from the raw JSON, while the menu codes come from
                    // the Gson-mapped ShareDeviceVo parsed from the same text.
                    String validEndTime = jsonObject.optString("validEndTime");
                    String validStartTime = jsonObject.optString("validStartTime");

                    ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(value, ShareDeviceVo.class);
                    List<String> menuCodes = null;
                    if (shareDeviceVo.getMenuCodeList() != null) {
                        menuCodes = shareDeviceVo.getMenuCodeList();
                    }
                    fragment.mHandler.post(new SendTimedMenuCodesTask(fragment, wifiDeviceId, menuCodes, validStartTime, validEndTime));
                } else {
                    // The remaining WiFi types, for example WIFI_SS, WIFI_ONE_LCP and
                    // WIFI_REMOTE_CONTROL, accept the share with only their type and id.
                    fragment.mHandler.post(new WifiConnectRunnable(deviceType, fragment, wifiDeviceId));
                }
            } else if (deviceType.equals("LORA_HOST") ||
                    deviceType.equals("LORA_GSM_HOST") ||
                    deviceType.equals("XH_LR005")) {
                // A host share sends the host id, the shared device ids and the menu codes in one
                // request.
                ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(value, ShareLoraDevice.class);
                ApiRequests.shareLoraDeviceWithMenus(fragment.getActivity(), fragment.token, fragment.userId, shareLoraDevice.getLoraHostId(), shareLoraDevice.getLoraDeviceIds(), shareLoraDevice.getMenuCodeList(), fragment.mHandler, "HomeDeviceFragment");
            } else if (deviceType.equals("LORA_DM") ||
                    deviceType.equals("LORA_BD") ||
                    deviceType.equals("LORA_AH") ||
                    TextUtils.equals(deviceType, "LORA_JS_SM18L") ||
                    deviceType.equals("LORA_EB") ||
                    deviceType.equals("LORA_IC") ||
                    deviceType.equals("LORA_SA") ||
                    deviceType.equals("LORA_WC")) {
                ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(value, ShareLoraDevice.class);
                // A device share that maps to null or lists no device ids sends nothing and shows
                // nothing.
                if (shareLoraDevice != null && shareLoraDevice.getLoraDeviceIds() != null && shareLoraDevice.getLoraDeviceIds().size() > 0) {
                    ApiRequests.shareLoraDevice(fragment.getActivity(), fragment.mHandler, fragment.userId, shareLoraDevice.getLoraHostId(), fragment.token, "HomeDeviceFragment", shareLoraDevice.getLoraDeviceIds());
                }
            } else if (deviceType.equals("GSM_SMART_GATE") ||
                    deviceType.equals("WIFI_SMART_GATE")) {
                String wifiDeviceId = jsonObject.optString("wifiDeviceId");
                if (TextUtils.isEmpty(wifiDeviceId)) wifiDeviceId = jsonObject.optString("deviceId");
                // Smart gates use the same id fallback as the WiFi group and are handled by
                // DeviceQueryRunnable.
                fragment.mHandler.post(new DeviceQueryRunnable(fragment, wifiDeviceId));
            }
            else if (deviceType.equals("GSM_CONTROL")) {
                // getLong throws JSONException when gsmDeviceId or userId is missing or not
                // numeric, so such a code ends in the rescan toast.
                Long gsmDeviceId = jsonObject.getLong("gsmDeviceId");
                jsonObject.getLong("userId");
                ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(value, ShareDeviceVo.class);

                List<String> menuCodes = null;
                if (shareDeviceVo.getMenuCodeList() != null) {
                    menuCodes = shareDeviceVo.getMenuCodeList();
                }
                fragment.mHandler.post(new HomeDeviceRequestRunnable(fragment, gsmDeviceId, menuCodes));
            } else if (deviceType.equals("CAMERA")) {
                // brand is required, because getString throws when it is absent. Only the JW and
                // JW_RF brands are handled; other brands are ignored without a message.
                String brand = jsonObject.getString("brand");
                if (brand.equals("JW") || brand.equals("JW_RF")) {
                    Long cameraId = jsonObject.getLong("cameraId");
                    // With a camera-service user id already saved in fragment.sp, the shared
                    // device info is fetched straight away. It uses the invite code read from the
                    // key spelled "inviceCode" and the current time in milliseconds as a string.
                    String saveGwellId = fragment.sp.getString("gwellUserId", "");
                    if (saveGwellId != null && !"".equals(saveGwellId)) {
                        String inviteCode = jsonObject.optString("inviceCode");
                        HttpSend.getInstance().getSharedDeviceInfo(inviteCode, System.currentTimeMillis() + "", new CameraSharedInfoListener(fragment, cameraId));

                    } else {
                        // Not yet logged in to the camera service: log in first, then accept the share
                        fragment.getActivity().getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
                        fragment.sp.edit();
                        try {
                            // The login passes the user id saved in fragment.sp for three of its
                            // arguments. ThirdLoginListener receives the whole share JSON and the
                            // camera id. The two checked exceptions are only printed, so a failure
                            // here shows nothing to the user.
                            HttpSend.getInstance().ThirdLogin2("1",
                                    fragment.sp.getString("userId", ""), fragment.sp.getString("userId", ""), "YOUR_THIRD_LOGIN_PASSWORD", "0", "2",
                                    fragment.sp.getString("userId", ""), "", new ThirdLoginListener(fragment, jsonObject, cameraId));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (deviceType.equals("NB_LOCK")) {

                // getLong throws when nbDeviceId is missing or not numeric, giving the rescan
                // toast.
                Long nbDeviceId = jsonObject.getLong("nbDeviceId");
                fragment.mHandler.post(new NbDeviceActionRunnable(fragment, nbDeviceId));
            } else if (deviceType.equals("CAMERA_XM")) {
                String deviceId = jsonObject.optString("deviceId");
                jsonObject.optString("devId");
                jsonObject.optString("devName");
                jsonObject.optString("devUserName");
                jsonObject.optString("devPassword");
                jsonObject.optInt("devType");
                jsonObject.optString("shareUserId");

                // The share id is recorded on the fragment as cameraShareId before the request is
                // issued, and it is sent as a String.
                fragment.cameraShareId = deviceId;
                ApiRequests.shareCamera(fragment.getActivity(), fragment.mHandler, fragment.userId, fragment.token, "" + deviceId, "HomeDeviceFragment");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Shown for invalid JSON, and for a required key that is missing or has the wrong
            // type.
            fragment.showToast(fragment.getActivity().getString(R.string.add_device_txt_f_rescan));
        }
    }
}
