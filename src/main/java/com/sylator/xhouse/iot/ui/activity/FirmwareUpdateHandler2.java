/*
 * Routes each message posted to the firmware update screen by its msg.what code and applies the
 * result to the CatFirmwareUpdatesActivity it was built with. Code 0 parses the server's version
 * JSON into wifi and ble UpgradeVersionInfoVo objects. It stores the current and latest versions,
 * the package path and the upgrade status on the activity, redraws the version rows and, when BLE
 * control is on, asks the device for its own version with a 2E command. Code 6 reads the device's
 * replies: it sends firmware packets one by one from the activity's hash list, and when a reply
 * carries the device version it repeats the code-0 redraw. Code 6's version branch reads
 * catActivity.jsonresult, which only code 0 sets, so a code-0 message has to be handled before it.
 * The other codes show toasts, open or close the progress dialog, set the isUpdating and isShowing
 * flags, or on logout blank the stored credentials.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;

import org.json.JSONException;
import org.json.JSONObject;

import util.PrefsUtils;
import app.constants.AppConstants;

/**
 * [CatFirmwareUpdatesActivity 的 Handler 实现]
 *
 * 作用：
 * 1. 解析接口返回的 wifi / ble 版本信息并刷新界面
 * 2. 处理固件升级状态（开始、失败、完成）
 * 3. 处理 BLE 固件分包传输的设备应答
 */
public final class FirmwareUpdateHandler2 extends Handler {

    /**
     * Activity whose views, version fields and flags the cases read and write directly; nothing
     * here checks whether it is still showing.
     */
    final CatFirmwareUpdatesActivity catActivity;

    /**
     * [构造器]
     * 传入当前 Activity，用于交互和状态控制。
     *
     * @param activity CatFirmwareUpdatesActivity
     */
    public FirmwareUpdateHandler2(CatFirmwareUpdatesActivity activity) {
        // Handler's no-argument constructor, called implicitly here, binds to the Looper of the
        // constructing thread, so messages are handled on that thread and may touch the activity's
        // views there.
        this.catActivity = activity;
    }

    /**
     * [消息处理主逻辑]
     * 按 msg.what 分别处理版本信息、升级状态与 BLE 数据应答。
     */
    @Override
    public void handleMessage(Message msg) {
        // Cases that need a payload cast msg.obj to String. Case 17 falls through into case 7, and
        // unknown codes reach default and do nothing besides the super call.
        switch (msg.what) {

            // ---------------------------------------------------------
            // 设备版本信息返回
            // ---------------------------------------------------------
            case 0: {
                // The cast sits outside the try below, so a non-String payload throws
                // ClassCastException out of handleMessage instead of reaching the code-1 error
                // path.
                String returnData = (String) msg.obj;
                try {
                    // The whole response is kept on the activity because the device-version branch
                    // of case 6 later re-reads the same wifi and ble sections from it.
                    catActivity.jsonresult = new JSONObject(returnData);
                    // getJSONObject throws JSONException when "result" is missing or is not an
                    // object, and that jumps to the catch, which reports the error as code 1.
                    JSONObject json = catActivity.jsonresult.getJSONObject("result");

                    // 解析 wifi / ble 版本
                    String wifi = json.optString("wifi");
                    // optString returns an empty string, never null, for a missing key, so the
                    // null checks further down always pass.
                    String ble  = json.optString("ble");

                    // vo1 is built from the wifi section and vo2 from the ble section; the local
                    // variable names below follow that split, not their wording.
                    UpgradeVersionInfoVo vo1 = (UpgradeVersionInfoVo) catActivity.getGson().fromJson(wifi, UpgradeVersionInfoVo.class);
                    UpgradeVersionInfoVo vo2 = (UpgradeVersionInfoVo) catActivity.getGson().fromJson(ble, UpgradeVersionInfoVo.class);

                    // currentVersionWifiNew is read from vo2, the ble section, and it fills the
                    // BLE row and the BLE comparison; currentVersionWifi is read from vo1.
                    String currentVersionWifiNew = vo2.getCurrentVersion();
                    String currentVersionWifi    = vo1.getCurrentVersion();

                    // 更新内部版本缓存
                    catActivity.bleVersion  = vo2.getCurrentVersion();
                    // bleVersion and wifiVersion hold the server's current versions until case 6
                    // replaces bleVersion with the one the device reports.
                    catActivity.wifiVersion = vo1.getCurrentVersion();
                    // Latest versions are stored as returned here and are passed through
                    // valueOrDefault again further down, with the current version as the fallback.
                    catActivity.setLatestBleVersion(vo2.getLatestVersion());
                    catActivity.setLatestWifiVersion(vo1.getLatestVersion());

                    // The descriptions become the release-note texts at the end of this case.
                    String bleUpdateMessage  = vo2.getDescription();
                    String wifiUpdateMessage = vo1.getDescription();

                    // 解析固件升级包路径
                    if (ble != null) {
                        // Because optString never gives null, this block always runs. Section text
                        // that is not a JSON object makes the constructor throw into the outer
                        // catch.
                        JSONObject j = new JSONObject(ble);
                        JSONObject upgradePackageVO = j.optJSONObject("upgradePackageVO");
                        if (upgradePackageVO != null) {
                            // showUrl from the ble section's upgradePackageVO becomes the
                            // activity's package path; when that object is absent, the earlier
                            // path stays in place.
                            catActivity.path = upgradePackageVO.optString("showUrl");
                        }
                        Log.e("path=====", catActivity.path + "???");
                    }

                    // 解析升级状态
                    if (wifi != null) {
                        JSONObject j = new JSONObject(wifi);
                        // upgradeStatus from the wifi section, 0 when the key is missing, selects
                        // the branch further down where status 1 puts the screen into its
                        // upgrading state.
                        catActivity.status = j.optInt("upgradeStatus");
                        Log.e("status=====", catActivity.status + "???");
                    }

                    // 版本号为空时使用默认值
                    catActivity.bleVersion  = CommonUtils.valueOrDefault(catActivity.bleVersion, "");
                    catActivity.wifiVersion = CommonUtils.valueOrDefault(catActivity.wifiVersion, "");

                    // Where valueOrDefault falls back, the latest version becomes the current one,
                    // and the BLE and WiFi checks below then compare a version with itself.
                    catActivity.setLatestBleVersion(
                            CommonUtils.valueOrDefault(catActivity.getLatestBleVersion(), vo2.getCurrentVersion()));
                    catActivity.setLatestWifiVersion(
                            CommonUtils.valueOrDefault(catActivity.getLatestWifiVersion(), vo1.getCurrentVersion()));

                    // These strings are compared with "" at the end of this case to decide whether
                    // the release notes are shown.
                    bleUpdateMessage  = CommonUtils.valueOrDefault(bleUpdateMessage, "");
                    wifiUpdateMessage = CommonUtils.valueOrDefault(wifiUpdateMessage, "");

                    // The header joins both versions. For example, bleVersion "1.2" and
                    // wifiVersion "3.4" give "1.2、3.4", while an empty BLE version shows only the
                    // wifi one. The value is also kept in the static AppConstants.UPDATA_VERSION
                    // for other screens.
                    if (TextUtils.isEmpty(catActivity.bleVersion)) {
                        AppConstants.UPDATA_VERSION = catActivity.wifiVersion;
                    } else if (TextUtils.isEmpty(catActivity.wifiVersion)) {
                        AppConstants.UPDATA_VERSION = catActivity.bleVersion;
                    } else {
                        AppConstants.UPDATA_VERSION =
                                catActivity.bleVersion + "、" + catActivity.wifiVersion;
                    }

                    // 更新显示
                    catActivity.tvVersionName.setText(AppConstants.UPDATA_VERSION);

                    // 自动升级开关
                    String tag = catActivity.getLatestBleVersion()
                            + catActivity.getLatestWifiVersion()
                            + catActivity.deviceInfo.getId();

                    // The preference key joins the latest BLE version, the latest WiFi version and
                    // the device id. For example, "1.3" + "2.0" + "42" gives "1.32.042", so each
                    // combination of releases per device reads its own stored switch value, with 0
                    // passed as the default.
                    int autoUpdate = (int) PrefsUtils.getPreference(catActivity, 0, tag);
                    // A stored 0 shows the closed icon; any other value shows the open one.
                    if (autoUpdate == 0) {
                        catActivity.imgNotify.setImageResource(R.mipmap.close);
                    } else {
                        catActivity.imgNotify.setImageResource(R.mipmap.open);
                    }

                    // k counts components with a newer release: BLE adds 1 and
                    // WiFi adds 1, so k ranges from 0 to 2. A null tvUpdateBle or tvUpdate also
                    // lands in the counting branch.
                    int k;

                    // ---------------- BLE 升级判断 ----------------
                    if (!protocol.BleProtocolHelper.isSameVersion(currentVersionWifiNew, catActivity.getLatestBleVersion())
                            && catActivity.tvUpdateBle != null) {

                        catActivity.tvUpdateBle.setVisibility(View.INVISIBLE);
                        catActivity.llBle.setVisibility(View.VISIBLE);
                        catActivity.tvCurrentVersionBle.setText(currentVersionWifiNew);
                        // This branch runs when the BLE current version differs from the latest
                        // and tvUpdateBle exists; it shows the BLE row with its current version,
                        // keeps the update button invisible and leaves k at 0.
                        k = 0;

                    } else {
                        catActivity.llBle.setVisibility(View.VISIBLE);
                        catActivity.tvUpdateBle.setVisibility(View.VISIBLE);
                        // This branch runs when the versions match or tvUpdateBle is null; it sets
                        // k to 1 and makes the button visible.
                        k = 1;
                    }

                    // ---------------- WiFi 升级判断 ----------------
                    if (!protocol.BleProtocolHelper.isSameVersion(currentVersionWifi, catActivity.getLatestWifiVersion())
                            && catActivity.tvUpdate != null) {

                        catActivity.tvUpdate.setVisibility(View.INVISIBLE);

                        // For device type WIFIANDBLE_EGC the WiFi row is never made visible here,
                        // in either branch.
                        if (!TextUtils.equals("WIFIANDBLE_EGC", catActivity.getDeviceType())) {
                            catActivity.llWifi.setVisibility(View.VISIBLE);
                        }
                        catActivity.tvCurrentVersion.setText(currentVersionWifi);

                    } else {
                        // k is raised when the WiFi versions match or tvUpdate is null. For
                        // example, BLE differing and WiFi matching gives k = 1, both matching
                        // gives 2, and both differing gives 0.
                        k++;
                        if (!TextUtils.equals("WIFIANDBLE_EGC", catActivity.getDeviceType())) {
                            catActivity.llWifi.setVisibility(View.VISIBLE);
                        }
                        catActivity.tvUpdate.setVisibility(View.VISIBLE);
                    }

                    Log.e("k..", k + "");

                    // UPDATA_LEVEL is 1 when at least one component has a newer release and
                    // 0 when neither has. The two layouts end up in the same state either way.
                    if (k > 0) {
                        // UPDATA_LEVEL is a static shared with other code; case 6 also sets it
                        // back to 0 when a BLE transfer finishes.
                        catActivity.layoutVersionExistNew.setVisibility(View.VISIBLE);
                        catActivity.layoutVersionIsLast.setVisibility(View.GONE);
                        AppConstants.UPDATA_LEVEL = 1;
                    } else {
                        AppConstants.UPDATA_LEVEL = 0;
                        catActivity.layoutVersionExistNew.setVisibility(View.VISIBLE);
                        catActivity.layoutVersionIsLast.setVisibility(View.GONE);
                    }

                    Log.e("status。。。。。==", catActivity.status + "==" + catActivity.getIsShowing());

                    // 升级状态
                    if (catActivity.status != null && catActivity.status == 1
                            && catActivity.tvUpdate != null) {

                        // Status 1 from the server marks the activity as updating. The WiFi button
                        // is relabelled only when updata is 1, and the isShowing flag keeps the
                        // dialog from opening a second time on repeated reports.
                        catActivity.setIsUpdating(true);
                        if (catActivity.updata == 1) {
                            catActivity.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
                            catActivity.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);
                        }

                        if (!catActivity.getIsShowing()) {
                            catActivity.showProDialog(catActivity.getString(R.string.firmvare_update_txt_firmvare_update));
                            catActivity.setIsShowing(true);
                        }
                        // The timer is started on every status-1 report, not only on the first
                        // one.
                        catActivity.startTimeCount();

                    } else {
                        // A status other than 1 while isUpdating is still set counts as a finished
                        // upgrade. The code shows success, clears both flags, re-enables the
                        // button, hides the WiFi row and asks for version info again through
                        // requestVersionInfo.
                        if (catActivity.getIsUpdating()) {
                            Log.e("更新完成", "更新完成");
                            catActivity.showSuccessToast(catActivity.getResources().getString(R.string.update_txt_success));
                            catActivity.setIsUpdating(false);
                            catActivity.dismissProDialog();
                            catActivity.setIsShowing(false);
                            catActivity.tvUpdate.setEnabled(true);
                            catActivity.llWifi.setVisibility(View.GONE);
                            catActivity.requestVersionInfo();
                        } else {
                            // With no upgrade running, the button goes back to its idle update-now
                            // look and any running timer is cancelled, so a stale countdown cannot
                            // fire later.
                            catActivity.tvUpdate.setText(R.string.firmware_updates_txt_update_now);
                            catActivity.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_shape);

                            if (catActivity.getTimeCount() != null)
                                catActivity.getTimeCount().cancel();

                            catActivity.dismissProDialog();
                            catActivity.tvUpdate.setEnabled(true);
                        }
                    }

                    // 更新版本号文字
                    if (catActivity.tvCurrentVersion != null && catActivity.tvNewVersion != null) {
                        // These lines set the current-version texts again and add the latest
                        // versions. Each pair of views is checked for null first.
                        catActivity.tvCurrentVersion.setText(currentVersionWifi);
                        catActivity.tvNewVersion.setText(catActivity.getLatestWifiVersion());
                    }

                    if (catActivity.tvCurrentVersionBle != null && catActivity.tvNewVersionBle != null) {
                        catActivity.tvCurrentVersionBle.setText(currentVersionWifiNew);
                        catActivity.tvNewVersionBle.setText(catActivity.getLatestBleVersion());
                    }

                    // 展示更新描述
                    if (!"".equals(wifiUpdateMessage) && catActivity.tvUpdateMessage != null)
                        catActivity.tvUpdateMessage.setText(wifiUpdateMessage.replaceAll(";", "\n"));

                    // Semicolons in a description become line breaks, so "Fix A;Fix B" shows on
                    // two lines; an empty description leaves the earlier text in place.
                    if (!"".equals(bleUpdateMessage) && catActivity.tvUpdateMessageBle != null)
                        catActivity.tvUpdateMessageBle.setText(bleUpdateMessage.replaceAll(";", "\n"));

                } catch (Exception e) {
                    // Any failure while parsing or updating views ends here. The dialog is closed
                    // and the exception text is passed with code 1 to
                    // CommonUtils.sendHandlerMessage for the activity's handler.
                    e.printStackTrace();
                    catActivity.dismissProDialog();
                    CommonUtils.sendHandlerMessage(catActivity.getHandler(), e.getMessage(), 1);
                    // Returning skips both the BLE version query below and super.handleMessage.
                    return;
                }

                // 通过蓝牙向设备查询版本
                if (catActivity.hasBleControl && !TextUtils.isEmpty(catActivity.bleId)) {
                    // An 8-character BLE id goes through spaceHexPairs before it is appended to
                    // the 2E command; an id of any other length is appended unchanged after one
                    // space. The device's reply, which starts with 2E, is handled in case 6.
                    if (catActivity.bleId.length() == 8) {
                        catActivity.sendCommand("2E" + CommonUtils.spaceHexPairs(catActivity.bleId));
                    } else {
                        catActivity.sendCommand("2E" + " " + catActivity.bleId);
                    }
                }
                break;
            }

            // ---------------------------------------------------------
            // 提示消息并重置升级状态
            // ---------------------------------------------------------
            case 1: {
                // Shared error path: msg.obj is shown as a toast.
                String resultMsg = (String) msg.obj;
                Toast.makeText(catActivity, resultMsg, Toast.LENGTH_SHORT).show();
                // Clearing isShowing lets the next status-1 report in case 0 open the progress
                // dialog again.
                catActivity.setIsUpdating(false);
                catActivity.setIsShowing(false);
                catActivity.dismissProDialog();
                break;
            }

            // ---------------------------------------------------------
            // WiFi 升级已开始
            // ---------------------------------------------------------
            case 2: {
                // The WiFi upgrade has started. The button is disabled and relabelled before the
                // dialog opens.
                if (catActivity.tvUpdate != null) {
                    catActivity.tvUpdate.setEnabled(false);
                    catActivity.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
                    catActivity.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);
                }

                String resultMsg = (String) msg.obj;
                catActivity.showStartToast(catActivity.getString(R.string.firmware_updates_txt_start_up));

                // Setting isUpdating here means the next code-0 report without status 1 is treated
                // as completion. Setting isShowing stops case 0 from opening a second dialog.
                catActivity.setIsUpdating(true);
                Log.e("隐藏", "显示44");
                catActivity.showProDialog(catActivity.getString(R.string.firmvare_update_txt_firmvare_update));
                catActivity.startTimeCount();
                catActivity.setIsShowing(true);
                break;
            }

            // 升级请求失败
            case 3: {
                // The upgrade request failed. The button is re-enabled so the user can try again,
                // while isUpdating and isShowing keep their values.
                String resultMsg = (String) msg.obj;
                Toast.makeText(catActivity, resultMsg, Toast.LENGTH_SHORT).show();
                catActivity.tvUpdate.setEnabled(true);
                catActivity.dismissProDialog();
                break;
            }

            // ---------------------------------------------------------
            // BLE 升级已开始
            // ---------------------------------------------------------
            case 5: {
                // The BLE upgrade has started. The button is relabelled only when updata is 2,
                // just as case 0 relabels the WiFi button only when updata is 1.
                if (catActivity.tvUpdateBle != null) {
                    catActivity.tvUpdateBle.setEnabled(false);

                    if (catActivity.updata == 2) {
                        catActivity.tvUpdateBle.setText(R.string.rf_device_set_txt_during_upgrade);
                        catActivity.tvUpdateBle.setBackgroundResource(R.drawable.btn_onclick_press_shape);
                    }
                }

                String resultMsg = (String) msg.obj;
                catActivity.showWarningToast(catActivity.getString(R.string.firmware_updates_txt_start_up));

                // The dialog, timer and flags are set in the same way as for the WiFi start in
                // case 2.
                catActivity.setIsUpdating(true);
                catActivity.showProDialog(catActivity.getString(R.string.firmvare_update_txt_firmvare_update));
                catActivity.startTimeCount();
                catActivity.setIsShowing(true);
                break;
            }

            // ---------------------------------------------------------
            // BLE 设备应答
            // ---------------------------------------------------------
            case 6: {
                // For code 6, msg.obj is a JSON string whose "result" field holds the device's hex
                // reply; a payload that fails to parse falls to the outer catch.
                String data = (String) msg.obj;
                try {
                    String result = new JSONObject(data).optString("result");

                    // Spaces are removed from the stored BLE id so it can be compared with the
                    // unspaced reply. For example, "A1 B2" becomes "A1B2"; an empty id leaves the
                    // prefix check as plain "40".
                    String bleid = !TextUtils.isEmpty(catActivity.bleId) ? catActivity.bleId.replace(" ", "") : "";

                    // optString never returns null, so only an empty result skips all the
                    // branches.
                    if (result != null && !"".equals(result)) {

                        // Each letter prefix is checked in upper and lower case. 0F closes the
                        // dialog and shows a BLE failure toast.
                        if (result.startsWith("0F") || result.startsWith("0f")) {
                            catActivity.dismissProDialog();
                            catActivity.showBleFailToast(catActivity.getResources().getString(R.string.update_fail));

                        } else if (result.startsWith("AA") || result.startsWith("aa")) {
                            // An AA reply only closes the dialog.
                            catActivity.dismissProDialog();

                        } else if (result.startsWith("FF") || result.startsWith("ff")) {
                            // An FF reply closes the dialog and, when NetworkUtil reports a
                            // network type other than -1, calls deleteBluetoothDevice with the
                            // user id, device id and token.
                            catActivity.dismissProDialog();

                            if (NetworkUtil.getNetworkType(catActivity) != -1) {
                                ApiRequests.deleteBluetoothDevice(8, 19, catActivity,
                                        catActivity.getHandler(),
                                        CatFirmwareUpdatesActivity.getUserId(catActivity),
                                        catActivity.deviceInfo.getId(),
                                        catActivity.getToken(),
                                        catActivity.TAG);
                            }

                        } else if (result.startsWith("40" + bleid)) {

                            // 分包请求：字符 10..14 为设备请求的包序号
                            if (result.length() >= 14) {
                                // A packet request must be at least 14 characters long. Characters
                                // 10 to 13 (the end index is exclusive) hold a four-digit hex
                                // packet number; for example "0003" is 3, "0000" gives the
                                // completion branch and "FFFF", which is 65535, gives the error
                                // branch.
                                String result_ = result.substring(10, 14);

                                if (CommonUtils.hexToInt(result_) > 0 && CommonUtils.hexToInt(result_) != 65535) {
                                    // ---- 继续升级数据传输 ----
                                    catActivity.isBleupIng = true;
                                    // Progress is the requested packet's share of the hash list.
                                    // For example, request 50 of 200 packets gives 100.0 / 200 *
                                    // 50 = 25, shown as 25%. The cast truncates and the value is
                                    // capped at 100.
                                    int j = (int) (100.0 / catActivity.hash.size() * (CommonUtils.hexToInt(result_)));
                                    if (j >= 100) j = 100;

                                    Log.e("hexStringToAlgorism", j + "");
                                    catActivity.showProgressmsg(
                                            catActivity.getString(R.string.firmvare_update_txt_firmvare_update) + j + "%");

                                    // Packet numbers start at 1, so request n sends hash entry n -
                                    // 1 as spaced hex through sendBlePacket; numbers above the
                                    // bound get an empty payload.
                                    if (CommonUtils.hexToInt(result_) <= catActivity.hash.size() + 1) {
                                        String string = codec.HexCodec.bytesToHex(catActivity.hash.get(CommonUtils.hexToInt(result_) - 1));
                                        Log.e("string", CommonUtils.formatHexSpaced(string));
                                        catActivity.sendBlePacket(CommonUtils.hexToInt(result_), CommonUtils.formatHexSpaced(string));
                                    } else {
                                        catActivity.sendBlePacket(CommonUtils.hexToInt(result_), "");
                                    }

                                } else if (CommonUtils.hexToInt(result_) == 0) {
                                    // 升级完成
                                    catActivity.isBleupIng = false;
                                    // Packet number 0 ends the transfer. The code shows success,
                                    // resets the shared UPDATA_LEVEL, hides the BLE row and passes
                                    // the latest BLE version to sendDeviceRequest.
                                    catActivity.showResultToast(catActivity.getResources()
                                            .getString(R.string.update_txt_success));
                                    AppConstants.UPDATA_LEVEL = 0;

                                    catActivity.llBle.setVisibility(View.GONE);
                                    catActivity.sendDeviceRequest(catActivity.getLatestBleVersion());

                                    catActivity.dismissProDialog();
                                    Log.e("当前版本", catActivity.updateType + "");

                                    // For updateType 3 or 4, the device type is read again and
                                    // sendDeviceUpgrade is posted next. For updateType 1, the
                                    // updating flag is cleared; other types leave it set.
                                    if (catActivity.updateType == 3 || catActivity.updateType == 4) {
                                        catActivity.getCurrDeviceType();
                                        ApiRequests.sendDeviceUpgrade(catActivity,
                                                catActivity.getHandler(), catActivity.getToken(), CatFirmwareUpdatesActivity.getUserId(catActivity),
                                                catActivity.deviceInfo.getId(),
                                                catActivity.TAG);
                                    } else if (catActivity.updateType == 1) {
                                        catActivity.dismissProDialog();
                                        catActivity.setIsUpdating(false);
                                    }
                                } else if (CommonUtils.hexToInt(result_) == 65535) {
                                    // 升级错误
                                    catActivity.isBleupIng = false;
                                    catActivity.dismissProDialog();
                                    catActivity.showPromptToast(
                                            catActivity.getResources().getString(R.string.update_fail));
                                }
                            }

                        } else if (result.startsWith("2E") || result.startsWith("2e")) {

                            // 设备返回的版本 JSON
                            if (result.length() > 10) {
                                // A 2E reply must be longer than 10 characters. Everything after
                                // them is hex text that HexCodec.hexToString decodes into a JSON
                                // string holding the device's version.
                                String data16 = result.substring(10);
                                String dataStr = codec.HexCodec.hexToString(data16);
                                Log.e("接收的数据111", "接收数据111".concat(dataStr));

                                try {
                                    JSONObject jsonObject = new JSONObject(dataStr);
                                    catActivity.bleVersion = jsonObject.optString("version");

                                    // A leading v or V is removed, so "V1.2.3" becomes "1.2.3"
                                    // before it is compared with the server's current BLE version.
                                    if (catActivity.bleVersion.startsWith("v") || catActivity.bleVersion.startsWith("V")) {
                                        catActivity.bleVersion = catActivity.bleVersion.substring(1);
                                    }

                                    // This line reads the response saved by case 0; if case 0
                                    // never ran, jsonresult is null and the exception goes to the
                                    // outer catch.
                                    JSONObject json = catActivity.jsonresult.getJSONObject("result");
                                    String wifi = json.optString("wifi");
                                    String ble  = json.optString("ble");

                                    UpgradeVersionInfoVo bleVo = (UpgradeVersionInfoVo) catActivity.getGson().fromJson(ble, UpgradeVersionInfoVo.class);
                                    String currentVersionBle = bleVo.getCurrentVersion();

                                    // 设备版本与服务端一致时不再刷新
                                    if (TextUtils.equals(catActivity.bleVersion, currentVersionBle)) {
                                        return;
                                    }

                                    // From here the case-0 parse and redraw are repeated. The
                                    // difference is that bleVersion now holds the device's
                                    // version, while the BLE row and comparison use the server's
                                    // current version in currentVersionBle.
                                    UpgradeVersionInfoVo wifiVo = (UpgradeVersionInfoVo) catActivity.getGson().fromJson(wifi, UpgradeVersionInfoVo.class);
                                    String currentVersionWifi = wifiVo.getCurrentVersion();
                                    catActivity.wifiVersion = wifiVo.getCurrentVersion();
                                    catActivity.setLatestBleVersion(bleVo.getLatestVersion());
                                    catActivity.setLatestWifiVersion(wifiVo.getLatestVersion());

                                    String bleUpdateMessage  = bleVo.getDescription();
                                    String wifiUpdateMessage = wifiVo.getDescription();

                                    if (ble != null) {
                                        JSONObject j = new JSONObject(ble);
                                        JSONObject upgradePackageVO = j.optJSONObject("upgradePackageVO");
                                        if (upgradePackageVO != null) {
                                            catActivity.path = upgradePackageVO.optString("showUrl");
                                        }
                                        Log.e("path=====", catActivity.path + "???");
                                    }

                                    if (wifi != null) {
                                        JSONObject j = new JSONObject(wifi);
                                        catActivity.status = j.optInt("upgradeStatus");
                                        Log.e("status=====", catActivity.status + "???");
                                    }

                                    catActivity.bleVersion  = CommonUtils.valueOrDefault(catActivity.bleVersion, "");
                                    catActivity.wifiVersion = CommonUtils.valueOrDefault(catActivity.wifiVersion, "");

                                    catActivity.setLatestBleVersion(
                                            CommonUtils.valueOrDefault(catActivity.getLatestBleVersion(), bleVo.getCurrentVersion()));
                                    catActivity.setLatestWifiVersion(
                                            CommonUtils.valueOrDefault(catActivity.getLatestWifiVersion(), wifiVo.getCurrentVersion()));

                                    bleUpdateMessage  = CommonUtils.valueOrDefault(bleUpdateMessage, "");
                                    wifiUpdateMessage = CommonUtils.valueOrDefault(wifiUpdateMessage, "");

                                    // Here the device-reported version goes to sendDeviceRequest,
                                    // whereas a finished transfer in the packet branch sends the
                                    // latest BLE version.
                                    catActivity.sendDeviceRequest(catActivity.bleVersion);

                                    // The header now joins the device's BLE version with the
                                    // server's wifi version, using the same rule and separator as
                                    // case 0.
                                    if (TextUtils.isEmpty(catActivity.bleVersion)) {
                                        AppConstants.UPDATA_VERSION = catActivity.wifiVersion;
                                    } else if (TextUtils.isEmpty(catActivity.wifiVersion)) {
                                        AppConstants.UPDATA_VERSION = catActivity.bleVersion;
                                    } else {
                                        AppConstants.UPDATA_VERSION =
                                                catActivity.bleVersion + "、" + catActivity.wifiVersion;
                                    }

                                    catActivity.tvVersionName.setText(AppConstants.UPDATA_VERSION);

                                    // 自动升级开关
                                    String tag = catActivity.getLatestBleVersion()
                                            + catActivity.getLatestWifiVersion()
                                            + catActivity.deviceInfo.getId();

                                    // Same per-release, per-device preference key as in case 0, so
                                    // both paths show the same switch state.
                                    int autoUpdate = (int) PrefsUtils.getPreference(catActivity, 0, tag);
                                    if (autoUpdate == 0) {
                                        catActivity.imgNotify.setImageResource(R.mipmap.close);
                                    } else {
                                        catActivity.imgNotify.setImageResource(R.mipmap.open);
                                    }

                                    int k;

                                    // The k counting, the button visibility and UPDATA_LEVEL
                                    // follow the same rules as case 0.
                                    if (!protocol.BleProtocolHelper.isSameVersion(currentVersionBle, catActivity.getLatestBleVersion())
                                            && catActivity.tvUpdateBle != null) {
                                        catActivity.tvUpdateBle.setVisibility(View.INVISIBLE);
                                        catActivity.llBle.setVisibility(View.VISIBLE);
                                        catActivity.tvCurrentVersionBle.setText(currentVersionBle);
                                        k = 0;
                                    } else {
                                        catActivity.llBle.setVisibility(View.VISIBLE);
                                        catActivity.tvUpdateBle.setVisibility(View.VISIBLE);
                                        k = 1;
                                    }

                                    if (!protocol.BleProtocolHelper.isSameVersion(currentVersionWifi, catActivity.getLatestWifiVersion())
                                            && catActivity.tvUpdate != null) {
                                        catActivity.tvUpdate.setVisibility(View.INVISIBLE);
                                        if (!TextUtils.equals("WIFIANDBLE_EGC", catActivity.getDeviceType())) {
                                            catActivity.llWifi.setVisibility(View.VISIBLE);
                                        }
                                        catActivity.tvCurrentVersion.setText(currentVersionWifi);
                                    } else {
                                        k++;
                                        if (!TextUtils.equals("WIFIANDBLE_EGC", catActivity.getDeviceType())) {
                                            catActivity.llWifi.setVisibility(View.VISIBLE);
                                        }
                                        catActivity.tvUpdate.setVisibility(View.VISIBLE);
                                    }

                                    Log.e("k..", k + "");

                                    if (k > 0) {
                                        catActivity.layoutVersionExistNew.setVisibility(View.VISIBLE);
                                        catActivity.layoutVersionIsLast.setVisibility(View.GONE);
                                        AppConstants.UPDATA_LEVEL = 1;
                                    } else {
                                        AppConstants.UPDATA_LEVEL = 0;
                                        catActivity.layoutVersionExistNew.setVisibility(View.VISIBLE);
                                        catActivity.layoutVersionIsLast.setVisibility(View.GONE);
                                    }

                                    Log.e("status。。。。。==", catActivity.status + "==" + catActivity.getIsShowing());

                                    // Unlike case 0, the WiFi button is relabelled whenever status
                                    // is 1, whatever the value of updata.
                                    if (catActivity.status != null && catActivity.status == 1
                                            && catActivity.tvUpdate != null) {

                                        catActivity.setIsUpdating(true);
                                        catActivity.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
                                        catActivity.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);

                                        if (!catActivity.getIsShowing()) {
                                            catActivity.showProDialog(catActivity.getString(R.string.firmvare_update_txt_firmvare_update));
                                            catActivity.setIsShowing(true);
                                        }
                                        catActivity.startTimeCount();

                                    } else if (catActivity.getIsUpdating()) {
                                        Log.e("更新完成", "更新完成");
                                        catActivity.setIsUpdating(false);
                                        catActivity.dismissProDialog();
                                        catActivity.setIsShowing(false);
                                        catActivity.tvUpdate.setEnabled(true);
                                        catActivity.llWifi.setVisibility(View.GONE);
                                        catActivity.showInfoToast(catActivity.getResources().getString(R.string.update_txt_success));
                                        catActivity.requestVersionInfo();
                                    } else {
                                        // The idle state matches case 0: the button is reset, the
                                        // timer is cancelled and the dialog is closed.
                                        catActivity.tvUpdate.setText(R.string.firmware_updates_txt_update_now);
                                        catActivity.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_shape);

                                        if (catActivity.getTimeCount() != null)
                                            catActivity.getTimeCount().cancel();

                                        catActivity.dismissProDialog();
                                        catActivity.tvUpdate.setEnabled(true);
                                    }

                                    if (catActivity.tvCurrentVersion != null && catActivity.tvNewVersion != null) {
                                        catActivity.tvCurrentVersion.setText(currentVersionWifi);
                                        catActivity.tvNewVersion.setText(catActivity.getLatestWifiVersion());
                                    }

                                    if (catActivity.tvCurrentVersionBle != null && catActivity.tvNewVersionBle != null) {
                                        catActivity.tvCurrentVersionBle.setText(currentVersionBle);
                                        catActivity.tvNewVersionBle.setText(catActivity.getLatestBleVersion());
                                    }

                                    if (!"".equals(wifiUpdateMessage) && catActivity.tvUpdateMessage != null)
                                        catActivity.tvUpdateMessage.setText(wifiUpdateMessage.replaceAll(";", "\n"));

                                    if (!"".equals(bleUpdateMessage) && catActivity.tvUpdateMessageBle != null)
                                        catActivity.tvUpdateMessageBle.setText(bleUpdateMessage.replaceAll(";", "\n"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every other failure in code 6, such as an unparsable payload or a missing
                    // saved response, is only logged, with a message built by
                    // HexStringUtils.formatMessage; the return skips super.handleMessage.
                    StringBuilder builder = new StringBuilder();
                    Log.e(format.HexStringUtils.formatMessage(catActivity.TAG, "error111", builder), e.toString());
                    return;
                }
                break;
            }

            // Code 14 asks for fresh version info and closes the dialog.
            case 14: {
                catActivity.requestVersionInfo();
                catActivity.dismissProDialog();
                break;
            }

            // 升级失败（继续执行 case 7 的处理）
            case 17: {
                // Code 17 shows its own failure toast and closes the dialog, then falls through to
                // case 7, so two failure toasts appear and the dialog is dismissed twice.
                catActivity.showUpdateFailToast(catActivity.getString(R.string.update_fail));
                catActivity.dismissProDialog();
            }
            // fall through

            case 7: {
                // stopUpdate runs before the failure toast and the dismissal.
                catActivity.stopUpdate();
                catActivity.showFailToast(catActivity.getString(R.string.update_fail));
                catActivity.dismissProDialog();
                break;
            }

            // 退出登录
            case 10000123: {
                // On logout, userId and token are overwritten with empty strings and committed
                // before CommonUtils.logout runs.
                String data = (String) msg.obj;
                Toast.makeText(catActivity, catActivity.getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                catActivity.getEdt().putString("userId", "");
                catActivity.getEdt().putString("token", "");
                catActivity.getEdt().commit();
                CommonUtils.logout(catActivity);
                break;
            }

            default:
                break;
        }

        // Handler's default handleMessage does nothing. It is reached after every break, but not
        // after the early returns in case 0's catch or in case 6.
        super.handleMessage(msg);
    }
}
