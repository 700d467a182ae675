/*
 * Turns each Message's what code into UI, BLE and server actions on the owning
 * WifiBleFirmwareUpdatesActivity, whose public fields hold the state the cases share. Code 0
 * stores the server's version JSON in owner.jsonresult and refreshes the BLE and Wi-Fi rows. It
 * then sends a 2E BLE command and, once, uploads a SET_MENU object. Code 88 and the 2E branch of
 * code 6 decode a BLE version reported by the device. Only when it differs from the server's
 * current one do they redo that refresh from the stored jsonresult, so code 0 must be handled
 * first. Code 6 also feeds firmware chunks from owner.hash; the other codes show results, tear
 * down or log out.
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

import codec.HexCodec;
import app.constants.AppConstants;
import format.HexStringUtils;
import util.PrefsUtils;
import versioning.VersionUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own. Every case reads or writes owner's fields and the static AppConstants
 * fields, so a flag such as isUpdating or showing that one message sets is seen by the next
 * message.
 */
public final class ActivityHandler extends Handler {

    /**
     * The activity that every case acts on. It is used as the Context for toasts, as the holder of
     * all views and as the store for version, status and progress fields.
     */
    private final WifiBleFirmwareUpdatesActivity owner;

    /**
     * Uses Handler's implicit no-argument constructor, which binds to the Looper of the calling
     * thread, so it must be built on a thread that has one. handleMessage then runs on that
     * thread, and because every branch changes views, that has to be the thread that owns them.
     */
    public ActivityHandler(WifiBleFirmwareUpdatesActivity activity) {
        owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {

            // Shows the failure text from msg.obj and clears both the upgrading flag and the
            // dialog-shown flag. The error path of case 0 posts this code, with an exception
            // message, to owner.getHandler().
            case 1:
                String returndata1 = (String) msg.obj;
                Toast.makeText(owner, returndata1, Toast.LENGTH_SHORT).show();
                owner.isUpdating = false;
                owner.showing = false;
                owner.dismissDialog();
                break;
            // Marks an upgrade as started. The Wi-Fi update button, when present, is locked with
            // the in-progress label and the pressed background, then a warning toast, the progress
            // dialog and the countdown follow.
            case 2:
                if (owner.getTvUpdate() != null) {
                    owner.getTvUpdate().setEnabled(false);
                    owner.getTvUpdate().setText(R.string.rf_device_set_txt_during_upgrade);
                    owner.getTvUpdate().setBackgroundResource(R.drawable.btn_onclick_press_shape);
                }
                String returnwifiData = (String) msg.obj;

                owner.showWarningToast(owner.getString(R.string.firmware_updates_txt_start_up));
                owner.isUpdating = true;
                Log.e("隐藏", "显示44");
                owner.showProDialog(owner.getString(R.string.firmvare_update_txt_firmvare_update));
                owner.startTimeCount();
                // showing is set after showProDialog so that the status checks in cases 0, 88 and
                // 6 do not open a second progress dialog while this one is up.
                owner.showing = true;
                break;

            // Asks for device info again and closes any open dialog; the completion paths below
            // make the same requestDeviceInfo call.
            case 14:
                owner.requestDeviceInfo();
                owner.dismissDialog();

                break;
            // Codes 17 and 7 both stop the upgrade, close connectDialog if it exists, clear
            // startNow, drop the BLE link and dismiss the dialog. Because 17 runs on into 7, a
            // code 17 message performs that sequence twice and shows an error toast followed by a
            // fail toast.
            case 17:
                owner.stopUpgrade();
                // connectDialog can be null when no connection dialog was ever created, so it is
                // checked before dismiss.
                if (owner.connectDialog != null) {
                    owner.connectDialog.dismiss();
                }
                owner.startNow = false;
                owner.showErrorToast(owner.getString(R.string.update_fail));
                owner.disconnectBleController();
                owner.dismissDialog();
                // no break: continues with the handling of case 7
            case 7:
                owner.stopUpgrade();
                if (owner.connectDialog != null) {
                    owner.connectDialog.dismiss();
                }
                owner.startNow = false;
                owner.showFailToast(owner.getString(R.string.update_fail));
                owner.disconnectBleController();
                owner.dismissDialog();
                break;

            // msg.obj is a JSON string whose result field holds a hex string. A result of 10
            // characters or fewer is skipped without changing anything.
            case 88:
                String data88 = (String) msg.obj;
                // Only a failure to parse this outer JSON reaches the RuntimeException at the end
                // of the case. Parse errors in the decoded payload are caught by the inner catch
                // and only logged.
                try {
                    JSONObject outerJson = new JSONObject(data88);
                    String result = outerJson.optString("result");
                    if (result.length() > 10) {
                        // The first 10 characters are skipped, and the rest is hex-decoded into
                        // text that must itself be JSON carrying a version field.
                        String substring10 = result.substring(10);
                        String data = HexCodec.hexToString(substring10);
                        Log.e("接收的数据111", "接收数据111".concat(data));
                        try {
                            JSONObject jsonObject = new JSONObject(data);

                            // owner.bleVersion is overwritten before the comparison below, so it
                            // holds the device's value even when the handler returns early.
                            owner.bleVersion = jsonObject.optString("version");

                            // Drops one leading v or V so the value lines up with the server's
                            // format, for example "v1.2.3" becomes "1.2.3".
                            if (owner.bleVersion.startsWith("v")|| owner.bleVersion.startsWith("V")) {
                                owner.bleVersion= owner.bleVersion.substring(1);
                            }
                            // Reads the server JSON that case 0 stored in owner.jsonresult. This
                            // step relies on a code 0 message having been handled earlier.
                            JSONObject jsonresult = owner.jsonresult.getJSONObject("result");

                            String wifi = jsonresult.optString("wifi");
                            String ble = jsonresult.optString("ble");

                            // Gson maps the ble JSON text to UpgradeVersionInfoVo. Only the BLE
                            // block is needed for the early-return check, and the Wi-Fi block is
                            // parsed after it.
                            UpgradeVersionInfoVo bleupgradeVersionInfoVo = (UpgradeVersionInfoVo) owner.getGson().fromJson(ble, UpgradeVersionInfoVo.class);
                            String currentBleVersion = bleupgradeVersionInfoVo.getCurrentVersion();

                            // When the device's BLE version equals the server's current BLE
                            // version, nothing is refreshed. The handler returns at once and skips
                            // the countdown, the UI refresh and super.handleMessage.
                            if (TextUtils.equals(owner.bleVersion, currentBleVersion)) {
                                return;
                            }

                            UpgradeVersionInfoVo wifiupgradeVersionInfoVo = (UpgradeVersionInfoVo) owner.getGson().fromJson(wifi, UpgradeVersionInfoVo.class);
                            String currentWifiVersion = wifiupgradeVersionInfoVo.getCurrentVersion();

                            // From here the refresh mirrors case 0 with two differences.
                            // owner.bleVersion keeps the device-reported value instead of the
                            // server's current BLE version, and the countdown is restarted
                            // unconditionally below.
                            owner.wifiVersion = wifiupgradeVersionInfoVo.getCurrentVersion();
                            //最新的版本号
                            owner.setLatestBleVersion(bleupgradeVersionInfoVo.getLatestVersion());
                            owner.setLatestWifiVersion(wifiupgradeVersionInfoVo.getLatestVersion());

                            //描述
                            String bleDesc = bleupgradeVersionInfoVo.getDescription();
                            String wifiDesc = wifiupgradeVersionInfoVo.getDescription();

                            // path takes showUrl from ble.upgradePackageVO only when that object
                            // exists; otherwise the previous path is kept.
                            if (ble != null) {
                                JSONObject jsonObject1 = new JSONObject(ble);
                                JSONObject upgradePackageVO = jsonObject1.optJSONObject("upgradePackageVO");
                                if (upgradePackageVO != null) {
                                    owner.path = upgradePackageVO.optString("showUrl");
                                }
                                Log.e("path=====", owner.path + "???");

                            }
                            if (wifi != null) {

                                JSONObject jsonObject2 = new JSONObject(wifi);
                                // upgradeStatus comes from the wifi block. optInt yields 0 when
                                // the key is absent, and the value 1 is treated below as an
                                // upgrade in progress.
                                owner.status = jsonObject2.optInt("upgradeStatus");

                                Log.e("status=====", owner.status + "???");
                            }

                            // Passes the versions through CommonUtils.valueOrDefault. Versions
                            // fall back to "", and each latest version falls back to the server's
                            // current version, so the comparisons below get a second operand.
                            owner.bleVersion = CommonUtils.valueOrDefault(owner.bleVersion, "");
                            owner.wifiVersion = CommonUtils.valueOrDefault(owner.wifiVersion, "");
                            owner.setLatestBleVersion(CommonUtils.valueOrDefault(owner.getLatestBleVersion(), bleupgradeVersionInfoVo.getCurrentVersion()));
                            owner.setLatestWifiVersion(CommonUtils.valueOrDefault(owner.getLatestWifiVersion(), wifiupgradeVersionInfoVo.getCurrentVersion()));

                            String bleDeses = CommonUtils.valueOrDefault(bleDesc, "");
                            String wifiDesces = CommonUtils.valueOrDefault(wifiDesc, "");

                            // Restarts the countdown on every refresh that gets past the
                            // equal-version return.
                            owner.startTimeCount();

                            // UPDATA_VERSION takes whichever version is non-empty, or both joined
                            // by "、" when both are set, so "1.2" and "3.4" give "1.2、3.4".
                            // TextUtils.isEmpty treats null and "" alike.
                            if (TextUtils.isEmpty(owner.bleVersion)) {
                                AppConstants.UPDATA_VERSION = owner.wifiVersion;

                            } else if (TextUtils.isEmpty(owner.wifiVersion)) {
                                AppConstants.UPDATA_VERSION = owner.bleVersion;

                            } else {
                                AppConstants.UPDATA_VERSION = owner.bleVersion + "、" + owner.wifiVersion;

                            }
                            // The combined version string goes both into the static AppConstants
                            // field and into the version-name view.
                            owner.getTvVersionName().setText(AppConstants.UPDATA_VERSION);
                            Log.e("222aaaaaa", owner.bleVersion + owner.wifiVersion + owner.getDeviceInfo().getId());
                            // The notification toggle is stored per combination of the server's
                            // current BLE version, its current Wi-Fi version and the device id,
                            // joined without separators. For example "1.0", "2.0" and 42 give the
                            // key "1.02.042". A missing entry defaults to 0, which selects the
                            // close icon, and the stored value must be an Integer for the cast to
                            // succeed.
                            boolean notifyOn = (((Integer) PrefsUtils.getPreference(owner, 0, currentBleVersion + currentWifiVersion + owner.getDeviceInfo().getId())).intValue()) == 0;
                            if (notifyOn) {
                                owner.getImgNotify().setImageResource(R.mipmap.close);
                            } else {
                                owner.getImgNotify().setImageResource(R.mipmap.open);
                            }
                            // isBleNew stays true unless the first branch runs, and that branch
                            // runs only when isSameVersion reports the two BLE versions as
                            // different and the BLE update button exists.
                            boolean isBleNew = true;
                            // The BLE row counts as having a newer release when one exists or when the
                            // BLE update button is absent.
                            if (!VersionUtils.isSameVersion(currentBleVersion, owner.getLatestBleVersion()) && null != owner.getTvUpdateBle()) {
                                // When the versions differ, the BLE update button is hidden but
                                // keeps its space (INVISIBLE) and the current version is written
                                // into the row. Otherwise the button is shown.
                                owner.getTvUpdateBle().setVisibility(View.INVISIBLE);
                                owner.getLlBle().setVisibility(View.VISIBLE);
                                owner.getTvCurrentVersionBle().setText(currentBleVersion);
                                isBleNew = false;
                            } else {
                                owner.getLlBle().setVisibility(View.VISIBLE);
                                owner.getTvUpdateBle().setVisibility(View.VISIBLE);
                            }
                            boolean isWifiNew = true;
                            // Same rule for Wi-Fi, except that the Wi-Fi row is left untouched for
                            // device type WIFIANDBLE_EGC.
                            if (!VersionUtils.isSameVersion(currentWifiVersion, owner.getLatestWifiVersion()) && null != owner.getTvUpdate()) {
                                owner.getTvUpdate().setVisibility(View.INVISIBLE);
                                if (!TextUtils.equals("WIFIANDBLE_EGC", owner.getDeviceType())) {
                                    owner.getLlWifi().setVisibility(View.VISIBLE);
                                }
                                owner.getTvCurrentVersion().setText(currentWifiVersion);
                                isWifiNew = false;

                            } else {
                                isWifiNew = true;
                                if (!TextUtils.equals("WIFIANDBLE_EGC", owner.getDeviceType())) {
                                    owner.getLlWifi().setVisibility(View.VISIBLE);
                                }
                                owner.getTvUpdate().setVisibility(View.VISIBLE);
                            }
                            // k counts modules with a newer release. UPDATA_LEVEL
                            // becomes 1 when at least one has one, and 0 only when neither
                            // has. Both branches leave the same two layouts visible.
                            int k = 0;

                            // Example: if the BLE pair is reported different (isBleNew false) and
                            // the Wi-Fi pair equal (isWifiNew true), k = 1 and UPDATA_LEVEL
                            // becomes 1. Only when both pairs are reported different, each with
                            // its button present, is k = 0 and UPDATA_LEVEL 0.
                            if (isBleNew) {
                                k++;
                            }

                            if (isWifiNew) {
                                k++;
                            }
                            Log.e("k..",  k + "");
                            if (k > 0)  {
                                owner.getLlUpdateMessage().setVisibility(View.VISIBLE);
                                owner.getLlUpdateMessageBle().setVisibility(View.GONE);

                                AppConstants.UPDATA_LEVEL = 1;

                            } else {
                                AppConstants.UPDATA_LEVEL = 0;

                                owner.getLlUpdateMessage().setVisibility(View.VISIBLE);
                                owner.getLlUpdateMessageBle().setVisibility(View.GONE);
                            }
                            Log.e("status。。。。。==", owner.status +"==" +owner.showing);
                            // The status has three outcomes. upgradeStatus 1, with the Wi-Fi
                            // button present, enters or keeps the upgrading state. Otherwise a
                            // still-set isUpdating means an upgrade has just ended. Otherwise the
                            // screen returns to idle.
                            if (owner.status != null && owner.status == 1 && owner.getTvUpdate() != null) {
                                //正在升级中
                                owner.isUpdating = true;
                                owner.getTvUpdate().setText(R.string.rf_device_set_txt_during_upgrade);
                                owner.getTvUpdate().setBackgroundResource(R.drawable.btn_onclick_press_shape);
                                // showing prevents a second progress dialog when repeated
                                // refreshes keep reporting status 1, while the countdown is
                                // restarted each time.
                                if (!owner.showing) {
                                    owner.showProDialog(owner.getString(R.string.firmvare_update_txt_firmvare_update));
                                    owner.showing = true;
                                }
                                owner.startTimeCount();

                            } else if (owner.isUpdating) {
                                // Completion path: clears isUpdating and showing, dismisses the
                                // dialog, re-enables the button, hides the Wi-Fi row and calls
                                // requestDeviceInfo.
                                Log.e("更新完成", "更新完成");
                                owner.isUpdating = false;
                                owner.dismissDialog();
                                owner.showing = false;
                                owner.getTvUpdate().setEnabled(true);
                                owner.getLlWifi().setVisibility(View.GONE);
                                owner.requestDeviceInfo();
                            } else {
                                // Idle path: restores the update-now label and the normal
                                // background, cancels the countdown if one exists, and unlocks the
                                // button.
                                owner.getTvUpdate().setText(R.string.firmware_updates_txt_update_now);
                                owner.getTvUpdate().setBackgroundResource(R.drawable.btn_onclick_shape);
                                if (owner.getTimeCount() != null) {
                                    owner.getTimeCount().cancel();
                                }
                                owner.dismissDialog();
                                owner.getTvUpdate().setEnabled(true);
                            }

                            // These text views are rewritten after the branches, so they show the
                            // server's current and latest versions even where a branch above
                            // already set the current one.
                            if (owner.getTvCurrentVersion() != null && owner.getTvNewVersion() != null) {
                                owner.getTvCurrentVersion().setText(currentWifiVersion);
                                owner.getTvNewVersion().setText(owner.getLatestWifiVersion());
                            }
                            if (owner.getTvCurrentVersionBle() != null && owner.getTvNewVersionBle() != null) {
                                owner.getTvCurrentVersionBle().setText(currentBleVersion);
                                owner.getTvNewVersionBle().setText(owner.getLatestBleVersion());
                            }
                            // An empty description leaves the previous text in place. Otherwise
                            // each ";" becomes a line break, so "Fix A;Fix B" shows on two lines.
                            if (!"".equals(bleDeses)) {
                                if(owner.getTvUpdateMessageBle()!=null){
                                    bleDeses = bleDeses.replaceAll(";","\n");
                                    owner.getTvUpdateMessageBle().setText(bleDeses);
                                }

                            }
                            if (!"".equals(wifiDesces)) {
                                if(owner.getTvUpdateMessage()!=null){
                                    wifiDesces = wifiDesces.replaceAll(";","\n");
                                    owner.getTvUpdateMessage().setText(wifiDesces);
                                }

                            }
                        } catch (JSONException e) {
                            // Payload parse failures are only logged, and any owner fields set
                            // before the failure keep their new values.
                            e.printStackTrace();
                            // 处理 JSON 解析异常
                        }
                    }
                } catch (JSONException e) {
                    // A malformed outer message string is rethrown unchecked out of handleMessage.
                    throw new RuntimeException(e);
                }
                break;
            // msg.obj is the server's version response. Storing it in owner.jsonresult is what
            // case 88 and the 2E branch of case 6 read later.
            case 0:
                String returndata0 = (String) msg.obj;
                try {
                    // Assigned before the nested lookups, so a response that parses but lacks the
                    // expected fields is still kept for later messages.
                    owner.jsonresult = new JSONObject(returndata0);

                    // j is tallied like k in case 88, but it is incremented inside the else
                    // branches below instead of through separate flags.
                    int j = 0;
                    JSONObject jsonresult = owner.jsonresult.getJSONObject("result");

                    String wifi = jsonresult.optString("wifi");
                    String ble = jsonresult.optString("ble");

                    // Both blocks are parsed before any version is read. The flow then matches
                    // case 88, without the device-version override, the early return or the
                    // unconditional countdown restart.
                    UpgradeVersionInfoVo wifiupgradeVersionInfoVo = (UpgradeVersionInfoVo) owner.getGson().fromJson(wifi, UpgradeVersionInfoVo.class);
                    UpgradeVersionInfoVo bleupgradeVersionInfoVo = (UpgradeVersionInfoVo) owner.getGson().fromJson(ble, UpgradeVersionInfoVo.class);
                    String currentBleVersion = bleupgradeVersionInfoVo.getCurrentVersion();

                    String currentWifiVersion = wifiupgradeVersionInfoVo.getCurrentVersion();
                    // Unlike cases 88 and 6, both owner versions come from the server's
                    // currentVersion fields here.
                    owner.bleVersion = bleupgradeVersionInfoVo.getCurrentVersion();
                    owner.wifiVersion = wifiupgradeVersionInfoVo.getCurrentVersion();
                    //最新的版本号
                    owner.setLatestBleVersion(bleupgradeVersionInfoVo.getLatestVersion());
                    owner.setLatestWifiVersion(wifiupgradeVersionInfoVo.getLatestVersion());

                    //描述
                    String bleDesc = bleupgradeVersionInfoVo.getDescription();
                    String wifiDesc = wifiupgradeVersionInfoVo.getDescription();

                    if (ble != null) {
                        JSONObject jsonObject1 = new JSONObject(ble);
                        JSONObject upgradePackageVO = jsonObject1.optJSONObject("upgradePackageVO");
                        if (upgradePackageVO != null) {
                            owner.path = upgradePackageVO.optString("showUrl");
                        }
                        Log.e("path=====",owner.path +"???");
                    }
                    if (wifi != null) {

                        JSONObject jsonObject2 = new JSONObject(wifi);
                        owner.status = jsonObject2.optInt("upgradeStatus");

                        Log.e("status=====",owner.status +"???");
                    }

                    owner.bleVersion = CommonUtils.valueOrDefault(owner.bleVersion, "");
                    owner.wifiVersion = CommonUtils.valueOrDefault(owner.wifiVersion, "");
                    owner.setLatestBleVersion(CommonUtils.valueOrDefault(owner.getLatestBleVersion(), bleupgradeVersionInfoVo.getCurrentVersion()));
                    owner.setLatestWifiVersion(CommonUtils.valueOrDefault(owner.getLatestWifiVersion(), wifiupgradeVersionInfoVo.getCurrentVersion()));

                    String bleDeses = CommonUtils.valueOrDefault(bleDesc, "");
                    String wifiDesces = CommonUtils.valueOrDefault(wifiDesc, "");


                    if (TextUtils.isEmpty(owner.bleVersion)) {
                        AppConstants.UPDATA_VERSION = owner.wifiVersion;

                    } else if (TextUtils.isEmpty(owner.wifiVersion)) {
                        AppConstants.UPDATA_VERSION = owner.bleVersion;

                    } else {
                        AppConstants.UPDATA_VERSION = owner.bleVersion + "、" + owner.wifiVersion;

                    }
                    owner.getTvVersionName().setText(AppConstants.UPDATA_VERSION);
                    Log.e("111aaaaaa", owner.bleVersion + owner.wifiVersion + owner.getDeviceInfo().getId());
                    // Here the preference key uses owner.bleVersion and owner.wifiVersion after
                    // normalisation. These equal the server's current versions unless a version
                    // was null and became "".
                    boolean notifyOn = (((Integer) PrefsUtils.getPreference(owner, 0, owner.bleVersion + owner.wifiVersion + owner.getDeviceInfo().getId())).intValue()) == 0;
                    if (notifyOn) {
                        owner.getImgNotify().setImageResource(R.mipmap.close);
                    } else {
                        owner.getImgNotify().setImageResource(R.mipmap.open);
                    }

                    // j is incremented in each else branch, which runs when isSameVersion reports
                    // the pair as equal or the update button is missing.
                    if (!VersionUtils.isSameVersion(currentBleVersion, owner.getLatestBleVersion()) && null != owner.getTvUpdateBle()) {
                        owner.getTvUpdateBle().setVisibility(View.INVISIBLE);
                        owner.getLlBle().setVisibility(View.VISIBLE);
                        owner.getTvCurrentVersionBle().setText(currentBleVersion);

                    } else {
                        owner.getLlBle().setVisibility(View.VISIBLE);
                        owner.getTvUpdateBle().setVisibility(View.VISIBLE);
                        // j counts modules with a newer release, with the same rule and
                        // the same UPDATA_LEVEL outcome as k in cases 88 and 6.
                        j++;
                    }

                    if (!VersionUtils.isSameVersion(currentWifiVersion, owner.getLatestWifiVersion()) && null != owner.getTvUpdate()) {
                        owner.getTvUpdate().setVisibility(View.INVISIBLE);
                        if (!TextUtils.equals("WIFIANDBLE_EGC", owner.getDeviceType())) {
                            owner.getLlWifi().setVisibility(View.VISIBLE);
                        }
                        owner.getTvCurrentVersion().setText(currentWifiVersion);

                    } else {
                        j++;
                        if (!TextUtils.equals("WIFIANDBLE_EGC", owner.getDeviceType())) {
                            owner.getLlWifi().setVisibility(View.VISIBLE);
                        }
                        owner.getTvUpdate().setVisibility(View.VISIBLE);
                    }


                    Log.e("k..", j + "");
                    if (j > 0) {
                        owner.getLlUpdateMessage().setVisibility(View.VISIBLE);
                        owner.getLlUpdateMessageBle().setVisibility(View.GONE);

                        AppConstants.UPDATA_LEVEL = 1;

                    } else {
                        AppConstants.UPDATA_LEVEL = 0;

                        owner.getLlUpdateMessage().setVisibility(View.VISIBLE);
                        owner.getLlUpdateMessageBle().setVisibility(View.GONE);

                    }
                    Log.e("status。。。。。==", owner.status +"==" +owner.showing);
                    // Same three-way status handling as case 88, but this case starts the
                    // countdown only inside the status-1 branch.
                    if (owner.status != null && owner.status == 1 && owner.getTvUpdate() != null) {
                        //正在升级中
                        owner.isUpdating = true;
                        owner.getTvUpdate().setText(R.string.rf_device_set_txt_during_upgrade);
                        owner.getTvUpdate().setBackgroundResource(R.drawable.btn_onclick_press_shape);
                        if (!owner.showing) {
                            owner.showProDialog(owner.getString(R.string.firmvare_update_txt_firmvare_update));
                            owner.showing = true;
                        }
                        owner.startTimeCount();

                    } else if (owner.isUpdating) {
                        Log.e("更新完成", "更新完成");
                        owner.isUpdating = false;
                        owner.dismissDialog();
                        owner.showing = false;
                        owner.getTvUpdate().setEnabled(true);
                        owner.getLlWifi().setVisibility(View.GONE);
                        owner.requestDeviceInfo();
                    } else {
                        owner.getTvUpdate().setText(R.string.firmware_updates_txt_update_now);
                        owner.getTvUpdate().setBackgroundResource(R.drawable.btn_onclick_shape);
                        if (owner.getTimeCount() != null) {
                            owner.getTimeCount().cancel();
                        }
                        owner.dismissDialog();
                        owner.getTvUpdate().setEnabled(true);
                    }

                    if (owner.getTvCurrentVersion() != null && owner.getTvNewVersion() != null) {
                        owner.getTvCurrentVersion().setText(currentWifiVersion);
                        owner.getTvNewVersion().setText(owner.getLatestWifiVersion());
                    }
                    if (owner.getTvCurrentVersionBle() != null && owner.getTvNewVersionBle() != null) {
                        owner.getTvCurrentVersionBle().setText(currentBleVersion);
                        owner.getTvNewVersionBle().setText(owner.getLatestBleVersion());
                    }
                    if (!"".equals(bleDeses)) {
                        if(owner.getTvUpdateMessageBle()!=null){
                            bleDeses = bleDeses.replaceAll(";","\n");
                            owner.getTvUpdateMessageBle().setText(bleDeses);
                        }

                    }
                    if (!"".equals(wifiDesces)) {
                        if(owner.getTvUpdateMessage()!=null){
                            wifiDesces = wifiDesces.replaceAll(";","\n");
                            owner.getTvUpdateMessage().setText(wifiDesces);
                        }

                    }
                } catch (Exception e) {
                    // Any exception during the refresh dismisses the dialog, posts code 1 with the
                    // exception message via owner.getHandler() and returns. In that case neither
                    // the BLE command nor the SET_MENU upload below happens.
                    e.printStackTrace();
                    owner.dismissDialog();
                    CommonUtils.sendHandlerMessage(owner.getHandler(), e.getMessage(), 1);
                    return;
                }

                // After a successful refresh, sends a 2E command when owner holds BLE control and
                // has an id. An 8-character id goes through CommonUtils.spaceHexPairs and follows
                // "2E" directly, while any other id follows "2E " unchanged. Case 6 decodes a
                // version from hex strings that start with 2E.
                if (owner.hasBleControl && !TextUtils.isEmpty(owner.bleId)) {
                    if (owner.bleId.length() == 8) {
                        owner.sendBleCommand("2E" + CommonUtils.spaceHexPairs(owner.bleId));

                    } else {
                        owner.sendBleCommand("2E " + owner.bleId);
                    }
                }
                // 只需要在跳转到此页面时发送一次

                if (owner.isFirst) {
                    // isFirst is cleared before the payload is built, so this upload is attempted
                    // at most once, even if building it throws.
                    owner.isFirst = false;
                    String id = "";
                    // id stays "" when bleId is empty, which gives the value "2E". An 8-character
                    // id is used as-is, and any other id passes through
                    // VersionUtils.formatAddress.
                    if (!TextUtils.isEmpty(owner.bleId)) {
                        if (owner.bleId.length() == 8) {
                            id = owner.bleId;
                        } else {
                            id = VersionUtils.formatAddress(owner.bleId);
                        }

                    }

                    try {
                        // Payload shape: {"type":"SET_MENU","object":{"value":"2E<id>"}}, handed
                        // to owner.uploadJson. Unlike the BLE command above, it does not depend on
                        // hasBleControl.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "SET_MENU");

                        JSONObject objectMap = new JSONObject();
                        objectMap.put("value", "2E" + id.trim());
                        jsonObject.put("object", objectMap);

                        owner.uploadJson(jsonObject);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            // Shows the text from msg.obj, re-enables the update button and dismisses the dialog.
            case 3:
                String returndata = (String) msg.obj;
                Toast.makeText(owner, returndata, Toast.LENGTH_SHORT).show();
                owner.getTvUpdate().setEnabled(true);
                owner.dismissDialog();

                break;
            // msg.obj is a hex string dispatched by its prefix. 0F, AA and FF are matched in
            // either letter case, then "40" plus the id, then 2E or 2e.
            case 6:
                String ble16 = (String) msg.obj;
                try {
                    // id is bleId with its spaces removed, so "A1 B2 C3 D4" becomes "A1B2C3D4" for
                    // the 40-prefix test. With no bleId, the test is just "40".
                    String id = "";
                    if (!TextUtils.isEmpty(owner.bleId)) {
                        id = owner.bleId.replace(" ", "");
                    }

                    // A null or empty string does nothing and ends at break.
                    if (ble16 != null && !"".equals(ble16)) {
                        if (ble16.startsWith("0F") || ble16.startsWith("0f")) {
                            owner.dismissDialog();

                            owner.showNoticeToast(owner.getResources().getString(R.string.update_fail));
                        } else if (ble16.startsWith("AA") || ble16.startsWith("aa")) {
                            owner.dismissDialog();
                        } else if (ble16.startsWith("FF") || ble16.startsWith("ff")) {
                            owner.dismissDialog();
                            if (NetworkUtil.getNetworkType(owner) != -1) {
                                Long userId = WifiBleFirmwareUpdatesActivity.getUserId(owner);
                                String token = owner.getToken();
                                Long deviceId = owner.getDeviceInfo().getId();
                                ApiRequests.reportUpgradeStatus(8, 19, owner, owner.getHandler(), userId, deviceId, token, ((BaseActivity) owner).TAG);
                            }

                        } else {
                            // Progress frames. The "40" and id prefix is matched case-sensitively,
                            // and nothing happens unless the string has at least 14 characters.
                            if (ble16.startsWith("40" + id)) {

                                if (ble16.length() >= 14) {
                                    // Characters 10 to 13 are read as one index n, at that fixed
                                    // offset whatever the length of the id, so "40A1B2C3D40003"
                                    // gives n = 3. Any n above 0 other than 65535 counts as
                                    // progress, 0 means completion and 65535 means failure.
                                    String hex = ble16.substring(10, 14);


                                    if (CommonUtils.hexToInt(hex) > 0 && CommonUtils.hexToInt(hex) != 65535) {
                                        //表示在升级中
                                        owner.isBleupIng = true;

                                        // The percentage is 100.0 divided by the chunk count,
                                        // times n, truncated and capped at 100. With 200 chunks
                                        // and n = 3, 1.5 becomes 1%. With an empty hash the
                                        // division gives infinity, the int cast gives
                                        // Integer.MAX_VALUE and the cap shows 100%.
                                        int progress = (int) (100.0 / owner.hash.size() * CommonUtils.hexToInt(hex));
                                        if(progress>=100){
                                            progress =100;
                                        }

                                        Log.e("hexStringToAlgorism",progress+ "");
                                        owner.showProgressmsg(owner.getString(R.string.firmvare_update_txt_firmvare_update)+ progress+ "%");

                                        // n counts from 1. Chunk n-1 of owner.hash is hex-encoded,
                                        // spaced with CommonUtils.formatHexSpaced and sent
                                        // together with n. An index greater than hash.size() + 1
                                        // gets an empty payload instead.
                                        if (CommonUtils.hexToInt(hex) <= owner.hash.size() + 1) {
                                            String s = HexCodec.bytesToHex(owner.hash.get(CommonUtils.hexToInt(hex) - 1));

                                            Log.e("string", CommonUtils.formatHexSpaced(s));

                                            owner.sendBleData(CommonUtils.hexToInt(hex), CommonUtils.formatHexSpaced(s));
                                        } else {
                                            owner.sendBleData(CommonUtils.hexToInt(hex), "");
                                        }


                                    } else if (CommonUtils.hexToInt(hex) == 0) {
                                        //表示升级完成
                                        owner.isBleupIng = false;
                                        // Completion resets the BLE upgrade state and
                                        // UPDATA_LEVEL, hides the BLE row, restarts the countdown
                                        // and dismisses the dialog before the updateType
                                        // follow-up.
                                        owner.showStatusToast(owner.getResources().getString(R.string.update_txt_success));

                                        AppConstants.UPDATA_LEVEL = 0;
                                        owner.getLlBle().setVisibility(View.GONE);

                                        owner.startTimeCount();

                                        owner.dismissDialog();
                                        Log.e("当前版本", owner.updateType + "");
                                        // updateType 3 and 4 call ApiRequests.sendDeviceUpgrade
                                        // with the owner's token, user id and device id.
                                        // updateType 1 only dismisses and clears isUpdating, and
                                        // any other value does nothing further.
                                        switch (owner.updateType) {
                                            case 3:
                                            case 4:
                                                Handler handler = owner.getHandler();
                                                String token = owner.getToken();
                                                long userId = WifiBleFirmwareUpdatesActivity.getUserId(owner);
                                                Long deviceId = owner.getDeviceInfo().getId();
                                                owner.getDeviceModel();
                                                ApiRequests.sendDeviceUpgrade(owner, handler, token, userId, deviceId, ((BaseActivity) owner).TAG);
                                                break;

                                            case 1:
                                                owner.dismissDialog();
                                                owner.isUpdating = false;
                                                break;
                                        }

                                    } else if (CommonUtils.hexToInt(hex) == 65535) {
                                        //表示升级失败
                                        owner.isBleupIng = false;
                                        // 65535 ends the BLE upgrade state, dismisses the dialog
                                        // and shows a failure toast.
                                        owner.dismissDialog();
                                        owner.showMessageToast(owner.getResources().getString(R.string.update_fail));
                                    }
                                }
                            } else if (ble16.startsWith("2E") || ble16.startsWith("2e")) {
                                // Same layout as the result field in case 88: the characters after
                                // index 10 are hex-decoded into a JSON version payload. The
                                // refresh that follows matches case 88 step for step, including
                                // the early return on an equal BLE version.
                                if (ble16.length() > 10) {
                                    String substring10 = ble16.substring(10);
                                    // 解析出固件版本号
                                    String data = HexCodec.hexToString(substring10);
                                    Log.e("接收的数据111", "接收数据111".concat(data));
                                    try {
                                        JSONObject jsonObject = new JSONObject(data);

                                        // As in case 88, owner.bleVersion takes the device's value
                                        // before the comparison, whatever the outcome.
                                        owner.bleVersion = jsonObject.optString("version");

                                        if (owner.bleVersion.startsWith("v")|| owner.bleVersion.startsWith("V")) {
                                            owner.bleVersion= owner.bleVersion.substring(1);
                                        }
                                        // Reads the server JSON that case 0 stored, so a 2E reply
                                        // handled before any code 0 message has nothing to compare
                                        // against.
                                        JSONObject jsonresult = owner.jsonresult.getJSONObject("result");

                                        String wifi = jsonresult.optString("wifi");
                                        String ble2 = jsonresult.optString("ble");

                                        UpgradeVersionInfoVo bleupgradeVersionInfoVo = (UpgradeVersionInfoVo) owner.getGson().fromJson(ble2, UpgradeVersionInfoVo.class);
                                        String currentBleVersion = bleupgradeVersionInfoVo.getCurrentVersion();

                                        // Equal versions return here and leave the rest of the
                                        // screen as it was, and the outer catch is not involved.
                                        if (TextUtils.equals(owner.bleVersion, currentBleVersion)) {
                                            return;
                                        }

                                        UpgradeVersionInfoVo wifiupgradeVersionInfoVo = (UpgradeVersionInfoVo) owner.getGson().fromJson(wifi, UpgradeVersionInfoVo.class);
                                        String currentWifiVersion = wifiupgradeVersionInfoVo.getCurrentVersion();

                                        owner.wifiVersion = wifiupgradeVersionInfoVo.getCurrentVersion();
                                        owner.setLatestBleVersion(bleupgradeVersionInfoVo.getLatestVersion());
                                        owner.setLatestWifiVersion(wifiupgradeVersionInfoVo.getLatestVersion());
                                        //描述
                                        String bleDesc = bleupgradeVersionInfoVo.getDescription();
                                        String wifiDesc = wifiupgradeVersionInfoVo.getDescription();

                                        if (ble2 != null) {
                                            JSONObject jsonObject1 = new JSONObject(ble2);
                                            JSONObject upgradePackageVO = jsonObject1.optJSONObject("upgradePackageVO");
                                            if (upgradePackageVO != null) {
                                                owner.path = upgradePackageVO.optString("showUrl");
                                            }
                                            Log.e("path=====", owner.path + "???");

                                        }
                                        if (wifi != null) {

                                            JSONObject jsonObject2 = new JSONObject(wifi);
                                            owner.status = jsonObject2.optInt("upgradeStatus");

                                            Log.e("status=====", owner.status + "???");
                                        }

                                        owner.bleVersion = CommonUtils.valueOrDefault(owner.bleVersion, "");
                                        owner.wifiVersion = CommonUtils.valueOrDefault(owner.wifiVersion, "");
                                        owner.setLatestBleVersion(CommonUtils.valueOrDefault(owner.getLatestBleVersion(), bleupgradeVersionInfoVo.getCurrentVersion()));
                                        owner.setLatestWifiVersion(CommonUtils.valueOrDefault(owner.getLatestWifiVersion(), wifiupgradeVersionInfoVo.getCurrentVersion()));

                                        String bleDeses = CommonUtils.valueOrDefault(bleDesc, "");
                                        String wifiDesces = CommonUtils.valueOrDefault(wifiDesc, "");

                                        // The countdown restarts here on every refresh that passed
                                        // the equality check, as in case 88.
                                        owner.startTimeCount();

                                        if (TextUtils.isEmpty(owner.bleVersion)) {
                                            AppConstants.UPDATA_VERSION = owner.wifiVersion;

                                        } else if (TextUtils.isEmpty(owner.wifiVersion)) {
                                            AppConstants.UPDATA_VERSION = owner.bleVersion;

                                        } else {
                                            AppConstants.UPDATA_VERSION = owner.bleVersion + "、" + owner.wifiVersion;

                                        }
                                        owner.getTvVersionName().setText(AppConstants.UPDATA_VERSION);
                                        Log.e("333aaaaaa", currentBleVersion + currentWifiVersion + owner.getDeviceInfo().getId());
                                        // Preference key built from the server's current versions
                                        // and the device id, matching case 88 rather than case 0.
                                        boolean notifyOn = (((Integer) PrefsUtils.getPreference(owner, 0, currentBleVersion + currentWifiVersion + owner.getDeviceInfo().getId())).intValue()) == 0;
                                        if (notifyOn) {
                                            owner.getImgNotify().setImageResource(R.mipmap.close);
                                        } else {
                                            owner.getImgNotify().setImageResource(R.mipmap.open);
                                        }
                                        boolean isBleNew = true;

                                        if (!VersionUtils.isSameVersion(currentBleVersion, owner.getLatestBleVersion()) && null != owner.getTvUpdateBle()) {
                                            owner.getTvUpdateBle().setVisibility(View.INVISIBLE);
                                            owner.getLlBle().setVisibility(View.VISIBLE);
                                            owner.getTvCurrentVersionBle().setText(currentBleVersion);
                                            isBleNew = false;

                                        } else {
                                            owner.getLlBle().setVisibility(View.VISIBLE);
                                            owner.getTvUpdateBle().setVisibility(View.VISIBLE);
                                        }
                                        boolean isWifiNew = true;
                                        if (!VersionUtils.isSameVersion(currentWifiVersion, owner.getLatestWifiVersion()) && null != owner.getTvUpdate()) {
                                            owner.getTvUpdate().setVisibility(View.INVISIBLE);
                                            if (!TextUtils.equals("WIFIANDBLE_EGC", owner.getDeviceType())) {
                                                owner.getLlWifi().setVisibility(View.VISIBLE);
                                            }
                                            owner.getTvCurrentVersion().setText(currentWifiVersion);
                                            isWifiNew = false;

                                        } else {
                                            isWifiNew = true;
                                            if (!TextUtils.equals("WIFIANDBLE_EGC", owner.getDeviceType())) {
                                                owner.getLlWifi().setVisibility(View.VISIBLE);
                                            }
                                            owner.getTvUpdate().setVisibility(View.VISIBLE);
                                        }


                                        int k = 0;

                                        if (isBleNew) {
                                            k++;
                                        }

                                        if (isWifiNew) {
                                            k++;
                                        }
                                        Log.e("k..",  k + "");
                                        if (k > 0)  {
                                            owner.getLlUpdateMessage().setVisibility(View.VISIBLE);
                                            owner.getLlUpdateMessageBle().setVisibility(View.GONE);

                                            AppConstants.UPDATA_LEVEL = 1;

                                        } else {
                                            AppConstants.UPDATA_LEVEL = 0;

                                            owner.getLlUpdateMessage().setVisibility(View.VISIBLE);
                                            owner.getLlUpdateMessageBle().setVisibility(View.GONE);
                                        }
                                        Log.e("status。。。。。==", owner.status +"==" +owner.showing);
                                        // Status handling identical to case 88: upgrading, just
                                        // finished, or idle.
                                        if (owner.status != null && owner.status == 1 && owner.getTvUpdate() != null) {
                                            //正在升级中
                                            owner.isUpdating = true;
                                            owner.getTvUpdate().setText(R.string.rf_device_set_txt_during_upgrade);
                                            owner.getTvUpdate().setBackgroundResource(R.drawable.btn_onclick_press_shape);
                                            if (!owner.showing) {
                                                owner.showProDialog(owner.getString(R.string.firmvare_update_txt_firmvare_update));
                                                owner.showing = true;
                                            }
                                            owner.startTimeCount();

                                        } else if (owner.isUpdating) {
                                            Log.e("更新完成", "更新完成");
                                            owner.isUpdating = false;
                                            owner.dismissDialog();
                                            owner.showing = false;
                                            owner.getTvUpdate().setEnabled(true);
                                            owner.getLlWifi().setVisibility(View.GONE);
                                            owner.requestDeviceInfo();
                                        } else {
                                            owner.getTvUpdate().setText(R.string.firmware_updates_txt_update_now);
                                            owner.getTvUpdate().setBackgroundResource(R.drawable.btn_onclick_shape);
                                            if (owner.getTimeCount() != null) {
                                                owner.getTimeCount().cancel();
                                            }
                                            owner.dismissDialog();
                                            owner.getTvUpdate().setEnabled(true);
                                        }

                                        if (owner.getTvCurrentVersion() != null && owner.getTvNewVersion() != null) {
                                            owner.getTvCurrentVersion().setText(currentWifiVersion);
                                            owner.getTvNewVersion().setText(owner.getLatestWifiVersion());
                                        }
                                        if (owner.getTvCurrentVersionBle() != null && owner.getTvNewVersionBle() != null) {
                                            owner.getTvCurrentVersionBle().setText(currentBleVersion);
                                            owner.getTvNewVersionBle().setText(owner.getLatestBleVersion());
                                        }
                                        if (!"".equals(bleDeses)) {
                                            if(owner.getTvUpdateMessageBle()!=null){
                                                bleDeses = bleDeses.replaceAll(";","\n");
                                                owner.getTvUpdateMessageBle().setText(bleDeses);
                                            }

                                        }
                                        if (!"".equals(wifiDesces)) {
                                            if(owner.getTvUpdateMessage()!=null){
                                                wifiDesces = wifiDesces.replaceAll(";","\n");
                                                owner.getTvUpdateMessage().setText(wifiDesces);
                                            }

                                        }
                                    } catch (JSONException e) {
                                        // Payload parse errors are logged and the case ends at
                                        // break, unlike the outer catch, which returns.
                                        e.printStackTrace();
                                        // 处理 JSON 解析异常
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other exception in case 6 is logged with a tag from
                    // HexStringUtils.format(TAG, "error111", builder) and the exception text.
                    // Handling then returns without calling super.handleMessage.
                    StringBuilder stringBuilder = new StringBuilder();
                    Log.e(HexStringUtils.format(((BaseActivity) owner).TAG, "error111",stringBuilder ),e.toString());
                    return;
                }
                break;

            // Session end: shows the logged-out text, blanks the stored userId and token, commits
            // them, and only then calls CommonUtils.logout.
            case 10000123:
                String error = (String) msg.obj;
                Toast.makeText(owner, owner.getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                owner.getEditor().putString("userId", "");
                owner.getEditor().putString("token", "");
                owner.getEditor().commit();
                CommonUtils.logout(owner);
                break;
            default:
                break;


        }
        // Reached only by messages that did not return early; the base Handler implementation does
        // nothing with the message.
        super.handleMessage(msg);
    }
}
