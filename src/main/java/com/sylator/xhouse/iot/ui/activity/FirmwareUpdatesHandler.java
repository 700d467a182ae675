/*
 * Main-thread handler that turns firmware server replies into the update screen's state. Code 0
 * parses a version-status reply: it compares the current and latest versions, switches between the
 * "latest" and "new version" layouts, and drives the update button, countdown and progress dialog.
 * Codes 1 and 3 report failures, code 2 marks an upgrade as started, and 10000123 clears stored
 * credentials and logs out. The activity's updating and showing flags carry state from one status
 * reply to the next. That lets a later reply with upgradeStatus 0 show the success toast once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import util.PrefsUtils;

public final class FirmwareUpdatesHandler extends Handler {

    /**
     * Owning activity; its views are touched directly, and its private state is reached through
     * static accessors.
     */
    final FirmwareUpdatesActivity this$0;

    @Override
    public final void handleMessage(Message message) {
        String s;
        String failMsg;
        String upgradeReply;
        switch (message.what) {

        case 0:
            s = (String) message.obj;
            try {
                JSONObject jsonObject = new JSONObject(s).getJSONObject("result");

                String currentVersion = jsonObject.getString("currentVersion");
                FirmwareUpdatesActivity.setLatestVersion(this$0, jsonObject.getString("latestVersion"));
                String description = jsonObject.getString("description");
                // optInt yields 0 when the key is absent, so a reply without upgradeStatus counts
                // as finished.
                int upgradeStatus = jsonObject.optInt("upgradeStatus"); //0: finish, 1: running
                currentVersion = CommonUtils.valueOrDefault(currentVersion, "0");
                // When the server sends no usable latest version, it falls back to the current
                // version, so both versions compare as the same value.
                FirmwareUpdatesActivity.setLatestVersion(this$0,
                        CommonUtils.valueOrDefault(FirmwareUpdatesActivity.getLatestVersion(this$0), currentVersion));
                description = CommonUtils.valueOrDefault(description, "");

                // Clearing updating here makes the success toast fire only once, on the first
                // finished reply after an upgrade was running.
                if (FirmwareUpdatesActivity.isUpdating(this$0) && upgradeStatus == 0) {
                    FirmwareUpdatesActivity.setUpdating(this$0, false);
                    this$0.showToastShort(this$0.getString(R.string.update_txt_success));
                }

                this$0.tvVersionName.setText("");

                // The key is the latest version text joined directly to the device id. For
                // example, version 1.2.3 and device 42 give "1.2.342", so the notify setting is
                // stored per version and device, and 0 (the default) shows the closed icon.
                String prefKey = FirmwareUpdatesActivity.getLatestVersion(this$0)
                        + FirmwareUpdatesActivity.getDevice(this$0).getId();
                int notifyFlag = ((Integer) PrefsUtils.getPreference(this$0, Integer.valueOf(0), prefKey)).intValue();
                if (notifyFlag == 0) {
                    this$0.imgNotify.setImageResource(R.mipmap.close);
                } else {
                    this$0.imgNotify.setImageResource(R.mipmap.open);
                }

                Log.e("sssdsd", (BleProtocolHelper.isUpdateAvailable(currentVersion, FirmwareUpdatesActivity.getLatestVersion(this$0))) + "");
                // When tvUpdate is null, this falls into the else branch even if no update exists.
                if (!(BleProtocolHelper.isUpdateAvailable(currentVersion, FirmwareUpdatesActivity.getLatestVersion(this$0))) && (this$0.tvUpdate != null)) {
                    this$0.tvUpdate.setVisibility(View.INVISIBLE);
                    this$0.layoutVersionExistNew.setVisibility(View.GONE);
                    this$0.layoutVersionIsLast.setVisibility(View.VISIBLE);
                    this$0.hindProDialog();
                    this$0.tvVersionName.setText(currentVersion);
                    AppConstants.UPDATA_LEVEL = 0;
                    AppConstants.UPDATA_VERSION = currentVersion;
                } else {
                    AppConstants.UPDATA_LEVEL = 1;
                    if (FirmwareUpdatesActivity.getTimeCount(this$0) != null) {
                        FirmwareUpdatesActivity.getTimeCount(this$0).cancel();
                    }
                    this$0.layoutVersionIsLast.setVisibility(View.GONE);
                    this$0.layoutVersionExistNew.setVisibility(View.VISIBLE);
                }


                // An upgrade is still running and the versions still differ. The button is locked,
                // the countdown runs, and the showing flag guards against opening a second
                // progress dialog.
                if (upgradeStatus == 1 && this$0.tvUpdate != null && BleProtocolHelper.isUpdateAvailable(currentVersion, FirmwareUpdatesActivity.getLatestVersion(this$0))) {
                    FirmwareUpdatesActivity.setUpdating(this$0, true);
                    this$0.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
                    this$0.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);
                    FirmwareUpdatesActivity.startCountDown(this$0);
                    if (!FirmwareUpdatesActivity.isShowing(this$0)) {
                        this$0.showProDialog(this$0.getString(R.string.firmvare_update_txt_firmvare_update));
                        FirmwareUpdatesActivity.setShowing(this$0, true);
                    }
                } else {
                    // Reaching this with updating still true means upgradeStatus was not 0,
                    // because that case cleared the flag above. For example, status 1 arrives
                    // while the versions already match; the follow-up runnable is then posted
                    // after 2000 ms and the button is re-enabled.
                    if (FirmwareUpdatesActivity.isUpdating(this$0)) {
                        this$0.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
                        this$0.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);
                        FirmwareUpdatesActivity.getHandler(this$0).postDelayed(new FirmwareUpdateRunnable2(this), 2000L);
                        FirmwareUpdatesActivity.setUpdating(this$0, false);
                        this$0.hindProDialog();
                        FirmwareUpdatesActivity.setShowing(this$0, false);
                        this$0.tvUpdate.setEnabled(true);
                    } else {
                        this$0.tvUpdate.setText(R.string.firmware_updates_txt_update_now);
                        this$0.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_shape);
                        if (FirmwareUpdatesActivity.getTimeCount(this$0) != null) {
                            FirmwareUpdatesActivity.getTimeCount(this$0).cancel();
                        }
                        this$0.hindProDialog();
                        this$0.tvUpdate.setEnabled(true);
                    }
                }


                if (this$0.tvCurrentVersion != null && this$0.tvNewVersion != null) {
                    this$0.tvCurrentVersion.setText(currentVersion);
                    this$0.tvNewVersion.setText(FirmwareUpdatesActivity.getLatestVersion(this$0));
                }

                // Both ASCII and full-width semicolons become line breaks, so "fix A;fix B" shows
                // on two lines.
                if (!"".equals(description) && this$0.tvUpdateMessage != null) {
                    String strInfo = description.replaceAll(";", "\n");
                    strInfo = strInfo.replaceAll("；", "\n");
                    this$0.tvUpdateMessage.setText(strInfo);
                }
            } catch (Exception e) {
                // A parse or missing-key error hides the dialog and is re-sent as code 1 carrying
                // the exception text. The return skips super.handleMessage.
                e.printStackTrace();
                this$0.hindProDialog();
                CommonUtils.sendHandlerMessage(FirmwareUpdatesActivity.getHandler(this$0), e.getMessage(), 1);
                return;
            }
            break;

        case 1:
            failMsg = (String) message.obj;
            Toast.makeText(this$0, failMsg, Toast.LENGTH_SHORT).show();
            // Resets both flags, so the next status reply is treated as if no upgrade was in
            // progress.
            FirmwareUpdatesActivity.setUpdating(this$0, false);
            FirmwareUpdatesActivity.setShowing(this$0, false);
            break;


        // The upgrade request was accepted: the button is disabled and shows the in-progress text,
        // then the progress dialog and countdown start.
        case 2:
            hindProDialogAndDisableUpdate();
            upgradeReply = (String) message.obj;
            this$0.showToastShort(this$0.getString(R.string.firmware_updates_txt_start_up));
            FirmwareUpdatesActivity.setUpdating(this$0, true);
            this$0.showProDialog(this$0.getString(R.string.firmvare_update_txt_firmvare_update));
            FirmwareUpdatesActivity.setShowing(this$0, true);
            FirmwareUpdatesActivity.startCountDown(this$0);

            break;

        case 3:
            this$0.hindProDialog();
            String errorMessage = (String) message.obj;
            Toast.makeText(this$0, errorMessage, Toast.LENGTH_SHORT).show();
            // Re-enables the button that case 2 disabled, so the user can retry.
            this$0.tvUpdate.setEnabled(true);

            break;


        // Session-invalid code: userId and token are blanked and committed before logging out.
        case 10000123:
            s = (String) message.obj;
            Toast.makeText(this$0, this$0.getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
            FirmwareUpdatesActivity.getEditor(this$0).putString("userId", "");
            FirmwareUpdatesActivity.getEditor(this$0).putString("token", "");
            FirmwareUpdatesActivity.getEditor(this$0).commit();
            CommonUtils.logout(this$0);
            break;
        }
        super.handleMessage(message);
    }

    /**
     * Shared by case 2; the null check on tvUpdate matches the null guards used in case 0.
     */
    private void hindProDialogAndDisableUpdate() {
        this$0.hindProDialog();

        if (this$0.tvUpdate != null) {
            this$0.tvUpdate.setEnabled(false);
            this$0.tvUpdate.setText(R.string.rf_device_set_txt_during_upgrade);
            this$0.tvUpdate.setBackgroundResource(R.drawable.btn_onclick_press_shape);
        }
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so this must be
     * built on the UI thread.
     */
    public FirmwareUpdatesHandler(FirmwareUpdatesActivity firmwareUpdatesActivity) {
        super();
        this$0 = firmwareUpdatesActivity;
    }
}
