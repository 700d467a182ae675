/*
 * Turns messages posted to an Android Handler into screen updates and protocol steps for a
 * Bluetooth firmware upgrade screen. Each message's what code picks a branch: a server reply with
 * version details, upgrade start, result or error notices, hex notifications from the device,
 * session expiry, or a connection failure. Every branch reads and writes fields and static
 * accessors of the owning BleFirmwareUpdatesActivity, so the activity's views and state are the
 * shared state. During an upgrade the device reports which packet it wants next, and the handler
 * replies with that entry from the owner's hash list through sendFirmwareData, which drives the
 * transfer until the device reports success or failure.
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

import org.json.JSONException;
import org.json.JSONObject;

import format.HexStringUtils;
import util.LoadingDialog2;
import util.PrefsUtils;
import app.constants.AppConstants;

/**
 * Built with the no-argument Handler constructor, so messages run on the looper of the thread that
 * creates it; the view calls below need that to be the main thread.
 */
public final class FirmwareUpdateHandler3 extends Handler {

    /**
     * Activity whose views, flags and helpers every branch touches; the handler keeps no state of
     * its own.
     */
    final BleFirmwareUpdatesActivity owner;

    public FirmwareUpdateHandler3(BleFirmwareUpdatesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Branches that hit an exception return early and so skip the super call at the end.
        switch (msg.what) {
            // Server reply as a JSON string; getString and getJSONObject throw when a key is
            // missing, which lands in the catch below, while optInt gives 0 for a missing
            // upgradeStatus.
            case 0:

                String result1;
                result1 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result1);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                    String currentVersion = jsonObject1.getString("currentVersion");
                    String latestVersion1 = jsonObject1.getString("latestVersion");
                    BleFirmwareUpdatesActivity.setLatestVersion(this.owner, latestVersion1);
                    String description = jsonObject1.getString("description");
                    int upgradeStatus = jsonObject1.optInt("upgradeStatus");
                    JSONObject upgradePackageVO = jsonObject1.getJSONObject("upgradePackageVO");
                    // showUrl is stored on the owner for later use; optString yields an empty
                    // string rather than failing if it is absent.
                    this.owner.path = upgradePackageVO.optString("showUrl");
                    Log.e("path=====", this.owner.path + "???");
                    currentVersion = CommonUtils.valueOrDefault(currentVersion, "");
                    // If the server's latest version is empty it falls back to the current
                    // version, so the comparison below reports nothing newer.
                    BleFirmwareUpdatesActivity.setLatestVersion(owner, CommonUtils.valueOrDefault(BleFirmwareUpdatesActivity.getLatestVersion(owner), currentVersion));
                    description = CommonUtils.valueOrDefault(description, "");

                    owner.tvVersionName.setText("");
                    // The notify switch icon comes from a stored integer keyed by latest version
                    // plus device id, defaulting to 0; for example version "1.2" and id "5" give
                    // the key "1.25".
                    if ((Integer) PrefsUtils.getPreference(this.owner, 0, BleFirmwareUpdatesActivity.getLatestVersion(owner) + BleFirmwareUpdatesActivity.getDeviceInfo(this.owner).getId()) == 0) {
                        this.owner.imgNotify.setImageResource(R.mipmap.close);
                    } else {
                        this.owner.imgNotify.setImageResource(R.mipmap.open);
                    }

                    Log.e("sssdsd", protocol.BleProtocolHelper.isNewerVersion(currentVersion, BleFirmwareUpdatesActivity.getLatestVersion(owner)) + "");
                    // No newer version shows the up-to-date layout and sets the global
                    // UPDATA_LEVEL to 0; a newer version sets it to 1 and shows the new-version
                    // layout.
                    if (!protocol.BleProtocolHelper.isNewerVersion(currentVersion, BleFirmwareUpdatesActivity.getLatestVersion(owner)) && this.owner.tvUpdate != null) {
                        this.owner.tvUpdate.setVisibility(View.INVISIBLE);
                        this.owner.layoutVersionExistNew.setVisibility(View.GONE);
                        this.owner.layoutVersionIsLast.setVisibility(View.VISIBLE);
                        this.owner.hindProDialog();
                        this.owner.tvVersionName.setText(currentVersion);
                        AppConstants.UPDATA_LEVEL = 0;
                    } else {

                        AppConstants.UPDATA_LEVEL = 1;
                        this.owner.layoutVersionExistNew.setVisibility(View.VISIBLE);
                        this.owner.layoutVersionIsLast.setVisibility(View.GONE);
                    }


                    // Status 1 means an upgrade is already running, so the button shows the
                    // in-progress text and the progress dialog opens at most once, guarded by the
                    // showing flag.
                    if (upgradeStatus == 1 && this.owner.tvUpdate != null) {
                        BleFirmwareUpdatesActivity.setUpdating(owner, true);
                        this.owner.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
                        this.owner.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);
                        if (!BleFirmwareUpdatesActivity.isShowing(owner)) {
                            this.owner.showProDialog(this.owner.getString(R.string.firmvare_update_txt_firmvare_update));
                            BleFirmwareUpdatesActivity.setShowing(owner, true);
                        }
                    }
                    if (this.owner.tvCurrentVersion != null && this.owner.tvNewVersion != null) {
                        this.owner.tvCurrentVersion.setText(currentVersion);
                        this.owner.tvNewVersion.setText(BleFirmwareUpdatesActivity.getLatestVersion(owner));
                    }
                    // Both ASCII and full-width semicolons split the description into lines, so
                    // "fix A;fix B" is shown on two lines.
                    if (!"".equals(description) && this.owner.tvUpdateMessage != null) {
                        String description_format = description.replaceAll(";", "\n").replaceAll("；", "\n");
                        this.owner.tvUpdateMessage.setText(description_format);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.owner.hindProDialog();
                    // The failure text is handed to the owner's handler with code 1 through
                    // CommonUtils.sendHandlerMessage.
                    CommonUtils.sendHandlerMessage(BleFirmwareUpdatesActivity.getHandler(owner), e.getMessage(), 1);
                    return;
                }
                break;
            // Reports a message and clears the updating and showing flags, so a later status-1
            // reply can open the dialog again.
            case 1:
                result1 = (String) msg.obj;
                Toast.makeText(this.owner, result1, Toast.LENGTH_SHORT).show();
                BleFirmwareUpdatesActivity.setUpdating(owner, false);
                BleFirmwareUpdatesActivity.setShowing(owner, false);
                break;
            // Upgrade accepted: the button is disabled and restyled, and the updating and showing
            // flags are set together with opening the dialog.
            case 2:
                if (this.owner.tvUpdate != null) {
                    this.owner.tvUpdate.setEnabled(false);
                    this.owner.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
                    this.owner.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);

                }
                result1 = (String) msg.obj;
                this.owner.showToastShort(this.owner.getString(R.string.firmware_updates_txt_start_up));
                BleFirmwareUpdatesActivity.setUpdating(owner, true);
                Log.e("隐藏", "显示44");
                this.owner.showProDialog(this.owner.getString(R.string.firmvare_update_txt_firmvare_update));
                BleFirmwareUpdatesActivity.setShowing(owner, true);
                break;
            // Shows the message and enables the upgrade button again.
            case 3:
                result1 = (String) msg.obj;
                Toast.makeText(this.owner, result1, Toast.LENGTH_SHORT).show();
                this.owner.tvUpdate.setEnabled(true);

                break;
            // Hex text from the device; the first byte picks the meaning: 0F is a failure, AA only
            // closes the dialog, FF deletes the device record, a 40 frame is progress, and 2E
            // carries JSON.
            case 6:
                result1 = (String) msg.obj;
                try {
                    String macStr = "";
                    if (!TextUtils.isEmpty(this.owner.bleId)) {
                        // Spaces are removed from the Bluetooth id so it can match the hex prefix
                        // of progress frames.
                        macStr = this.owner.bleId.replace(" ", "");
                    }

                    if (result1 != null && !"".equals(result1)) {
                        if ((!result1.startsWith("0F") && !result1.startsWith("0f"))) {
                            if ((!result1.startsWith("AA") && !result1.startsWith("aa"))) {
                                if (result1.startsWith("FF") || result1.startsWith("ff")) {
                                    this.owner.hindProDialog();
                                    // The delete request is sent only when NetworkUtil reports a
                                    // network type other than -1; the request carries codes 8 and
                                    // 19.
                                    if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                        ApiRequests.deleteBluetoothDevice(8, 19, this.owner, BleFirmwareUpdatesActivity.getHandler(owner), BleFirmwareUpdatesActivity.getUserId(owner), BleFirmwareUpdatesActivity.getDeviceInfo(this.owner).getId(), BleFirmwareUpdatesActivity.getToken(owner), ((BaseActivity) this.owner).TAG);
                                    }

                                } else if (result1.startsWith("40" + macStr)) {
                                    String currentByteStr;
                                    // Hex characters 10 to 13 hold a 16-bit packet number: values
                                    // from 1 to 0xfffe request a packet, 0 means success and
                                    // 0xffff means failure.
                                    if (result1.length() >= 14) {
                                        currentByteStr = result1.substring(10, 14);
                                        if (CommonUtils.hexToInt(currentByteStr) > 0 && CommonUtils.hexToInt(currentByteStr) != 0xffff) {
                                            double currentByte = CommonUtils.hexToInt(currentByteStr);
                                            double count = this.owner.hash.size();
                                            double bai = 100;
                                            // Percentage is 100 divided by the packet count times
                                            // the requested number; with 200 packets and a request
                                            // for 50 this gives 25, and the value is capped at
                                            // 100.
                                            int changjing = (int) (bai / count * currentByte);
                                            if (changjing >= 100) {
                                                changjing = 100;
                                            }
                                            Log.e("hexStringToAlgorism", "" + changjing);
                                            String strs = this.owner.getString(R.string.firmvare_update_txt_firmvare_update) + changjing + "%";

                                            if (this.owner.dialog != null) {
                                                LoadingDialog2.setMessage(strs);
                                            }
                                            // The device counts packets from 1, so number n sends
                                            // entry n-1 of the hash list as spaced hex; larger
                                            // numbers are answered with an empty payload.
                                            if (CommonUtils.hexToInt(currentByteStr) <= this.owner.hash.size() + 1) {
                                                String mainCmd = codec.HexCodec.bytesToHex(this.owner.hash.get(CommonUtils.hexToInt(currentByteStr) - 1));
                                                Log.e("string", CommonUtils.formatHexSpaced(mainCmd));
                                                this.owner.sendFirmwareData(CommonUtils.hexToInt(currentByteStr), CommonUtils.formatHexSpaced(mainCmd));
                                            } else {
                                                this.owner.sendFirmwareData(CommonUtils.hexToInt(currentByteStr), "");
                                            }

                                        } else if (CommonUtils.hexToInt(currentByteStr) == 0) {
                                            this.owner.showToastShort(this.owner.getResources().getString(R.string.update_txt_success));
                                            AppConstants.UPDATA_VERSION = BleFirmwareUpdatesActivity.getLatestVersion(owner);
                                            AppConstants.UPDATA_LEVEL = 0;
                                            this.owner.tvUpdate.setVisibility(View.INVISIBLE);
                                            this.owner.layoutVersionExistNew.setVisibility(View.GONE);
                                            this.owner.layoutVersionIsLast.setVisibility(View.VISIBLE);
                                            this.owner.tvVersionName.setText(BleFirmwareUpdatesActivity.getLatestVersion(this.owner));
                                            BleFirmwareUpdatesActivity.requestFirmwareUpdate(owner);
                                            this.owner.hindProDialog();
                                        } else if (CommonUtils.hexToInt(currentByteStr) == 0xffff) {
                                            this.owner.hindProDialog();
                                            this.owner.showToastShort(this.owner.getResources().getString(R.string.update_fail));
                                        }
                                    }


                                } else if (result1.startsWith("2E") || result1.startsWith("2e")) {
                                    // The JSON text starts after the first 10 hex characters and
                                    // is decoded from hex into a string first.
                                    if (result1.length() > 10) {
                                        String jsonString = result1.substring(10);
                                        String reslt = codec.HexCodec.hexToString(jsonString);
                                        Log.e("接收的数据111", "接收数据111".concat(reslt));
                                        try {
                                            org.json.JSONObject dataJson = new org.json.JSONObject(reslt);
                                            this.owner.version = dataJson.optString("version");
                                            // A leading v or V is removed, so "v2.0.1" becomes
                                            // "2.0.1"; a missing key gives an empty string, which
                                            // passes this check unchanged.
                                            if (this.owner.version.startsWith("v") || this.owner.version.startsWith("V")) {
                                                this.owner.version = this.owner.version.substring(1);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                this.owner.hindProDialog();
                            }
                        } else {
                            this.owner.hindProDialog();
                            this.owner.showToastShort(this.owner.getResources().getString(R.string.update_fail));

                        }
                    }

                } catch (Exception e) {
                    Log.e(HexStringUtils.concat(((BaseActivity) this.owner).TAG, "error111", new StringBuilder()), e.toString());
                    this.owner.hindProDialog();
                    this.owner.showToastShort(this.owner.getResources().getString(R.string.update_fail));
                    return;
                }
                break;
            // Session expired: the stored user id and token are cleared and committed before
            // CommonUtils.logout runs.
            case 10000123:
                result1 = (String) msg.obj;
                Toast.makeText(this.owner, this.owner.getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                BleFirmwareUpdatesActivity.getEditor(owner).putString("userId", "");
                BleFirmwareUpdatesActivity.getEditor(owner).putString("token", "");
                BleFirmwareUpdatesActivity.getEditor(owner).commit();
                CommonUtils.logout(this.owner);
                break;
            // Connection failed: the connect timer is stopped first, then the connect dialog and
            // the controller are released and the first-connected state is cleared.
            case 17:
                this.owner.cancelConnectTimer();
                if (BleFirmwareUpdatesActivity.getConnectDialog(owner) != null) {
                    BleFirmwareUpdatesActivity.getConnectDialog(owner).dismiss();
                }
                BleFirmwareUpdatesActivity.clearFirstConnected(owner);
                this.owner.showToastShort(this.owner.getString(R.string.update_fail));
                BleFirmwareUpdatesActivity.closeController(owner);
                this.owner.hindProDialog();
                break;
        }
        super.handleMessage(msg);
    }
}
