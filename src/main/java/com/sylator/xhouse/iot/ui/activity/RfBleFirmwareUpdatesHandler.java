/*
 * Handles messages posted to the firmware-update screen and applies them to the
 * RfBleFirmwareUpdatesActivity held in owner, reading and writing its fields directly or through
 * its static accessors. Code 0 parses a server reply into BLE version info, a download path and
 * the screen layout, and sets the screen to its upgrading, finished or idle state. Code 6 parses
 * hex replies from the BLE device and, for each packet number the device reports, sends the
 * matching firmware packet from owner.hash and updates the progress text. The other codes start or
 * stop the upgrading state, report failures, refresh the info or log the user out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;

import org.json.JSONException;
import org.json.JSONObject;

import format.LogFormatter;
import util.PrefsUtils;
import app.constants.AppConstants;

/**
 * Every case works on the single activity passed in, so the handler is only usable with the
 * activity that created it.
 */
public final class RfBleFirmwareUpdatesHandler extends Handler {

    final RfBleFirmwareUpdatesActivity owner;

    public RfBleFirmwareUpdatesHandler(RfBleFirmwareUpdatesActivity activity) {
        this.owner = activity;
    }

    /**
     * For codes 0, 1, 2, 3, 6 and 10000123, msg.obj is cast to String; in case 0 the cast comes
     * before the try, so a non-String obj throws out of this method.
     */
    @Override
    public final void handleMessage(Message msg) {
        String resultString;

        // Unknown codes fall through to default and only reach super.handleMessage.
        switch(msg.what) {
            case 0:
                resultString = (String) msg.obj;

                try {
                    JSONObject jsonObj = new JSONObject(resultString);
                    JSONObject resultJson = jsonObj.getJSONObject("result");
                    // The "ble" object is kept as raw text so it can be parsed twice: by Gson into
                    // UpgradeVersionInfoVo and again by JSONObject for the nested
                    // upgradePackageVO. A missing "result" makes getJSONObject throw, which ends
                    // in the catch below.
                    String gatewayJson = resultJson.optString("ble");
                    UpgradeVersionInfoVo info = (UpgradeVersionInfoVo) RfBleFirmwareUpdatesActivity.getGson(owner).fromJson(gatewayJson, UpgradeVersionInfoVo.class);
                    String deviceVersion = info.getCurrentVersion();
                    this.owner.bleVersion = info.getCurrentVersion();
                    RfBleFirmwareUpdatesActivity.setLatestBleVersion(this.owner, info.getLatestVersion());
                    String updateMessage = info.getDescription();
                    String path;
                    if(gatewayJson != null) {
                        JSONObject gObj = new JSONObject(gatewayJson);
                        // If upgradePackageVO is absent, owner.path keeps whatever value it held
                        // before.
                        JSONObject upgradePackageVo = gObj.optJSONObject("upgradePackageVO");
                        if(upgradePackageVo != null) {
                            path = upgradePackageVo.optString("showUrl");
                            this.owner.path = path;
                        }

                        Log.e("path=====", this.owner.path + "???");
                    }

                    // From here on, code that compares versions reads the defaulted values rather
                    // than the raw Gson fields, except deviceVersion, which still holds the raw
                    // current version.
                    this.owner.bleVersion = CommonUtils.valueOrDefault(this.owner.bleVersion, "0");
                    // A missing latest version falls back through valueOrDefault to the device's
                    // current version.
                    RfBleFirmwareUpdatesActivity.setLatestBleVersion(owner, CommonUtils.valueOrDefault(RfBleFirmwareUpdatesActivity.getLatestBleVersion(owner), info.getCurrentVersion()));
                    updateMessage = CommonUtils.valueOrDefault(updateMessage, "");
                    Log.e("bleversion", this.owner.bleVersion);
                    // Publishes the version in a static field, so it outlives this screen.
                    AppConstants.UPDATA_VERSION = this.owner.bleVersion;
                    RfBleFirmwareUpdatesActivity.getTvVersionName(this.owner).setText("");
                    // The preference key joins latest BLE version, latest Wi-Fi version and device
                    // id as text, e.g. "1.2" + "3.4" + id 57 gives "1.23.457". Any new version
                    // therefore gives a new key, which reads the default 0 and shows the close
                    // icon.
                    String preKey = RfBleFirmwareUpdatesActivity.getLatestBleVersion(owner) + RfBleFirmwareUpdatesActivity.getLatestWifiVersion(owner) + RfBleFirmwareUpdatesActivity.getDeviceInfo(owner).getId();
                    int e = Integer.valueOf(((Integer)PrefsUtils.getPreference(this.owner, Integer.valueOf(0), preKey)).intValue());
                    if(e == 0) {
                        RfBleFirmwareUpdatesActivity.getImgNotify(owner).setImageResource(R.mipmap.close);
                    } else {
                        RfBleFirmwareUpdatesActivity.getImgNotify(owner).setImageResource(R.mipmap.open);
                    }

                    // jj is 1 when a newer BLE version exists or when tvUpdateBle is null; both of
                    // these take the else branch, which shows the BLE layout.
                    int jj;
                    if(!LogFormatter.hasNewVersion(deviceVersion, RfBleFirmwareUpdatesActivity.getLatestBleVersion(owner)) && RfBleFirmwareUpdatesActivity.getTvUpdateBle(owner) != null) {
                        RfBleFirmwareUpdatesActivity.getTvUpdateBle(owner).setVisibility(View.INVISIBLE);
                        RfBleFirmwareUpdatesActivity.getLlBle(owner).setVisibility(View.GONE);
                        RfBleFirmwareUpdatesActivity.getTvCurrentVersionBle(owner).setText(deviceVersion);
                        jj = 0;
                    } else {
                        RfBleFirmwareUpdatesActivity.getLlBle(owner).setVisibility(View.VISIBLE);
                        if(RfBleFirmwareUpdatesActivity.getTvUpdateBle(owner) != null) {
                            RfBleFirmwareUpdatesActivity.getTvUpdateBle(owner).setVisibility(View.VISIBLE);
                        }
                        jj = 1;
                    }

                    Log.e("k..", "" + jj);
                    // UPDATA_LEVEL mirrors which of the two version layouts is visible: 1 for "new
                    // version exists", 0 for "latest".
                    if(jj > 0) {
                        RfBleFirmwareUpdatesActivity.getLayoutVersionExistNew(owner).setVisibility(View.VISIBLE);
                        RfBleFirmwareUpdatesActivity.getLayoutVersionIsLast(owner).setVisibility(View.GONE);
                        AppConstants.UPDATA_LEVEL = 1;
                    } else {
                        AppConstants.UPDATA_LEVEL = 0;
                        RfBleFirmwareUpdatesActivity.getLayoutVersionExistNew(owner).setVisibility(View.GONE);
                        RfBleFirmwareUpdatesActivity.getLayoutVersionIsLast(owner).setVisibility(View.VISIBLE);
                    }

                    // 检查状态
                    Log.e("status。。。。。==", this.owner.status + "==" + RfBleFirmwareUpdatesActivity.isShowing(owner));
                    // Three outcomes. A status of 1 puts the screen in its upgrading state.
                    // Failing that, if the updating flag is still set, the upgrade is taken as
                    // finished: all flags are reset and the firmware info is requested again.
                    // Otherwise the button returns to "update now".
                    if(this.owner.status != null && this.owner.status.intValue() == 1 && RfBleFirmwareUpdatesActivity.getTvUpdate(owner) != null) {
                        RfBleFirmwareUpdatesActivity.setUpdating(owner, true);
                        RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setText(R.string.rf_device_set_txt_during_upgrade);
                        RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setBackgroundResource(R.drawable.btn_onclick_press_shape);
                        // The showing flag makes sure repeated replies with status 1 open the
                        // progress dialog only once.
                        if(!RfBleFirmwareUpdatesActivity.isShowing(owner)) {
                            this.owner.showProDialog(this.owner.getString(R.string.firmvare_update_txt_firmvare_update));
                            RfBleFirmwareUpdatesActivity.setShowing(owner, true);
                        }
                        RfBleFirmwareUpdatesActivity.startTimeCount(owner);
                    } else if(RfBleFirmwareUpdatesActivity.isUpdating(owner)) {
                        Log.e("更新完成", "更新完成");
                        RfBleFirmwareUpdatesActivity.setUpdating(owner, false);
                        this.owner.hindProDialog();
                        RfBleFirmwareUpdatesActivity.setShowing(owner, false);
                        RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setEnabled(true);
                        RfBleFirmwareUpdatesActivity.getLlWifi(owner).setVisibility(View.GONE);
                        this.owner.requestFirmwareInfo();
                    } else {
                        RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setText(R.string.firmware_updates_txt_update_now);
                        RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setBackgroundResource(R.drawable.btn_onclick_shape);
                        // The time count is cancelled only if one was created.
                        if(RfBleFirmwareUpdatesActivity.getTimeCount(owner) != null) {
                            RfBleFirmwareUpdatesActivity.getTimeCount(owner).cancel();
                        }

                        this.owner.hindProDialog();
                        RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setEnabled(true);
                    }

                    if(RfBleFirmwareUpdatesActivity.getTvCurrentVersionBle(owner) != null && RfBleFirmwareUpdatesActivity.getTvNewVersionBle(owner) != null) {
                        RfBleFirmwareUpdatesActivity.getTvCurrentVersionBle(owner).setText(deviceVersion);
                        RfBleFirmwareUpdatesActivity.getTvNewVersionBle(owner).setText(RfBleFirmwareUpdatesActivity.getLatestBleVersion(owner));
                    }

                    // The description separates its items with semicolons; "Fix A;Fix B" is shown
                    // as two lines.
                    if(!"".equals(updateMessage) && RfBleFirmwareUpdatesActivity.getTvUpdateMessageBle(owner) != null) {
                        updateMessage = updateMessage.replaceAll(";", "\n");
                        RfBleFirmwareUpdatesActivity.getTvUpdateMessageBle(owner).setText(updateMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.owner.hindProDialog();
                    CommonUtils.sendHandlerMessage(RfBleFirmwareUpdatesActivity.getHandler(owner), e.getMessage(), 1);
                    return;
                }
                break;
            case 1:
                // Error path: shows the text and clears both the updating and showing flags, so a
                // later reply with status 1 can open the dialog again.
                resultString = (String)msg.obj;
                Toast.makeText(this.owner, resultString, Toast.LENGTH_SHORT).show();
                RfBleFirmwareUpdatesActivity.setUpdating(owner, false);
                RfBleFirmwareUpdatesActivity.setShowing(owner, false);
                this.owner.hindProDialog();
                break;
            case 2:
                // Marks the upgrade as started. The button is disabled so it can't be pressed
                // twice, and showing is set after the dialog opens so case 0 won't open it again.
                if (RfBleFirmwareUpdatesActivity.getTvUpdate(owner) != null) {
                    RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setEnabled(false);
                    RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setText(R.string.rf_device_set_txt_during_upgrade);
                    RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setBackgroundResource(R.drawable.btn_onclick_press_shape);
                }
                resultString = (String) msg.obj;
                RfBleFirmwareUpdatesActivity.showToastShortMessage3(owner, owner.getString(R.string.firmware_updates_txt_start_up));
                RfBleFirmwareUpdatesActivity.setUpdating(owner, true);
                Log.e("隐藏", "显示44");
                owner.showProDialog(owner.getString(R.string.firmvare_update_txt_firmvare_update));
                RfBleFirmwareUpdatesActivity.startTimeCount(owner);
                RfBleFirmwareUpdatesActivity.setShowing(owner, true);
                break;
            case 3:
                // Unlike case 1, this leaves the updating and showing flags untouched and only
                // re-enables the button.
                resultString = (String)msg.obj;
                Toast.makeText(this.owner, resultString, Toast.LENGTH_SHORT).show();
                RfBleFirmwareUpdatesActivity.getTvUpdate(owner).setEnabled(true);
                this.owner.hindProDialog();
                break;
            case 6:
                resultString = (String)msg.obj;
                try {
                    // Spaces are removed from the stored BLE id so it can be matched inside the
                    // unspaced hex reply, e.g. "A1 B2" becomes "A1B2".
                    String bleIdHex = !TextUtils.isEmpty(this.owner.bleId)?this.owner.bleId.replace(" ", ""):"";
                    if(resultString != null && !"".equals(resultString)) {
                        // The checks on "0F", "AA" and "FF" ignore letter case. The "40" + id
                        // prefix is matched exactly as the id is stored.
                        if(!resultString.startsWith("0F") && !resultString.startsWith("0f")) {
                            if(!resultString.startsWith("AA") && !resultString.startsWith("aa")) {
                                if(!resultString.startsWith("FF") && !resultString.startsWith("ff")) {
                                    if(resultString.startsWith("40" + bleIdHex)) {
                                        // The four hex digits at index 10 to 13 are the packet
                                        // number the device asks for. 0 means success, 0xFFFF
                                        // (65535) means failure, and any value in between asks for
                                        // that packet.
                                        if(resultString.length() >= 14) {
                                            resultString = resultString.substring(10, 14);
                                            if(CommonUtils.hexToInt(resultString) > 0 && CommonUtils.hexToInt(resultString) != '\uffff') {
                                                this.owner.isBleupIng = true;
                                                // Progress is 100 / packet count × requested number,
                                                // computed in double, e.g. 50 packets and request 3
                                                // give 2.0 × 3 = 6%. With an empty hash the division
                                                // gives Infinity, which casts to Integer.MAX_VALUE
                                                // and is then capped to 100.
                                                int jj1 = (int)((double) 100/this.owner.hash.size() * (double) CommonUtils.hexToInt(resultString));

                                                if(jj1>=100){
                                                    jj1 = 100;
                                                }
                                                Log.e("hexStringToAlgorism", "" + jj1);
                                                this.owner.showProgressmsg(this.owner.getString(R.string.firmvare_update_txt_firmvare_update) + jj1 + "%");
                                                if(CommonUtils.hexToInt(resultString) <= this.owner.hash.size() + 1) {
                                                    // hash is keyed from 1 and packet 1 is the start
                                                    // frame, so packet n carries key n - 1, up to
                                                    // hash.size() + 1 for the last key.
                                                    String string = codec.HexCodec.toHexString(this.owner.hash.get(CommonUtils.hexToInt(resultString) - 1));
                                                    Log.e("string", CommonUtils.formatHexSpaced(string));
                                                    this.owner.sendBleFrame(CommonUtils.hexToInt(resultString), CommonUtils.formatHexSpaced(string));
                                                } else {
                                                    // For a packet number past hash.size() + 1, the same
                                                    // number is answered with an empty payload.
                                                    this.owner.sendBleFrame(CommonUtils.hexToInt(resultString), "");
                                                }
                                            } else if(CommonUtils.hexToInt(resultString) == 0) {
                                                // 更新成功
                                                this.owner.isBleupIng = false;
                                                RfBleFirmwareUpdatesActivity.showToastShortMessage5(owner, this.owner.getResources().getString(R.string.update_txt_success));
                                                AppConstants.UPDATA_LEVEL = 0;
                                                RfBleFirmwareUpdatesActivity.getLlBle(owner).setVisibility(View.GONE);
                                                RfBleFirmwareUpdatesActivity.hideBleUpdateViews(owner);
                                                this.owner.hindProDialog();
                                                Log.e("当前版本", "" + this.owner.updateType);
                                                // Update types 3 and 4 report the finished upgrade
                                                // to the server. Type 1 only clears the updating
                                                // flag.
                                                if(this.owner.updateType == 3 || this.owner.updateType == 4) {
                                                    RfBleFirmwareUpdatesActivity.getCurrDeviceType(owner);
                                                    ApiRequests.sendDeviceUpgrade(this.owner, RfBleFirmwareUpdatesActivity.getHandler(owner), RfBleFirmwareUpdatesActivity.getToken(owner), RfBleFirmwareUpdatesActivity.getUserId(owner), RfBleFirmwareUpdatesActivity.getDeviceInfo(owner).getId(), ((BaseActivity) this.owner).TAG);
                                                } else if(this.owner.updateType == 1) {
                                                    this.owner.hindProDialog();
                                                    RfBleFirmwareUpdatesActivity.setUpdating(owner, false);
                                                }
                                            } else if(CommonUtils.hexToInt(resultString) == '\uffff') {
                                                // 更新失败
                                                this.owner.isBleupIng = false;
                                                this.owner.hindProDialog();
                                                RfBleFirmwareUpdatesActivity.showToastShortMessage6(owner, this.owner.getResources().getString(R.string.update_fail));
                                            }
                                        }
                                    } else if((resultString.startsWith("2E") || resultString.startsWith("2e")) && resultString.length() > 10) {
                                        resultString = codec.HexCodec.hexToString(resultString.substring(10));
                                        Log.e("接收的数据111", "接收数据111".concat(resultString));
                                        try {
                                            JSONObject versionJson = new JSONObject(resultString);
                                            this.owner.bleVersion = versionJson.optString("version");
                                            // optString returns "" when "version" is missing, so
                                            // startsWith can't throw here.
                                            if(this.owner.bleVersion.startsWith("v") || this.owner.bleVersion.startsWith("V")) {
                                                this.owner.bleVersion = this.owner.bleVersion.substring(1);
                                            }
                                        } catch (JSONException jsonException) {
                                            jsonException.printStackTrace();
                                        }
                                    }
                                } else {
                                    // An "FF" reply hides the dialog and, only when a network is
                                    // available, asks the server to delete this Bluetooth device.
                                    this.owner.hindProDialog();
                                    if(NetworkUtil.getNetworkType(this.owner) != -1) {
                                        ApiRequests.deleteBluetoothDevice(8, 19, this.owner, RfBleFirmwareUpdatesActivity.getHandler(owner), RfBleFirmwareUpdatesActivity.getUserId(owner), RfBleFirmwareUpdatesActivity.getDeviceInfo(owner).getId(), RfBleFirmwareUpdatesActivity.getToken(owner), ((BaseActivity) this.owner).TAG);
                                    }
                                }
                            } else {
                                // An "AA" reply only hides the progress dialog.
                                this.owner.hindProDialog();
                            }
                        } else {
                            // A "0F" reply is shown as an update failure.
                            this.owner.hindProDialog();
                            RfBleFirmwareUpdatesActivity.showToastShortMessage4(owner, this.owner.getResources().getString(R.string.update_fail));
                        }
                    }
                } catch (Exception e) {
                    // Errors here are only logged, and the return skips super.handleMessage.
                    Log.e(((BaseActivity) owner).TAG + "error111", e.toString());
                    return;
                }
                break;
            case 7:
                // Connection failure: stops the connect timer and dismisses the connect dialog if
                // one exists. It then marks the device as not first connected and releases the
                // controller, so a new connection starts from scratch.
                owner.cancelConnectTimer();
                if (RfBleFirmwareUpdatesActivity.getConnectDialog(owner) != null) {
                    RfBleFirmwareUpdatesActivity.getConnectDialog(owner).dismiss();
                }
                RfBleFirmwareUpdatesActivity.markNotFirstConnected(owner);
                RfBleFirmwareUpdatesActivity.showToastShortMessage2(owner, owner.getString(R.string.update_fail));
                owner.releaseController();
                owner.hindProDialog();
                break;
            case 14:
                // Asks for the firmware info again and hides the progress dialog.
                owner.requestFirmwareInfo();
                owner.hindProDialog();
                break;
            case 17:
                // Same steps as case 7; only the toast helper differs.
                owner.cancelConnectTimer();
                if (RfBleFirmwareUpdatesActivity.getConnectDialog(owner) != null) {
                    RfBleFirmwareUpdatesActivity.getConnectDialog(owner).dismiss();
                }
                RfBleFirmwareUpdatesActivity.markNotFirstConnected(owner);
                RfBleFirmwareUpdatesActivity.showToastShortMessage1(owner, owner.getString(R.string.update_fail));
                owner.releaseController();
                owner.hindProDialog();
                break;
            case 10000123:
                resultString = (String) msg.obj;
                Toast.makeText(this.owner, this.owner.getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                // Blanks the stored userId and token. commit writes them synchronously, before
                // CommonUtils.logout runs.
                RfBleFirmwareUpdatesActivity.getEdt(owner).putString("userId", "");
                RfBleFirmwareUpdatesActivity.getEdt(owner).putString("token", "");
                RfBleFirmwareUpdatesActivity.getEdt(owner).commit();
                CommonUtils.logout(owner);
                break;
            default:
                break;
        }
        // Reached after every case except the early returns from the two catch blocks. Handler's
        // own handleMessage does nothing by default.
        super.handleMessage(msg);
    }
}
