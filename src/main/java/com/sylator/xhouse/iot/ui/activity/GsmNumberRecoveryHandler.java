/*
 * Processes replies posted to the GSM number recovery screen's handler, keyed by msg.what, and
 * writes results back into the activity through its static accessors. A device-list reply (6) is
 * parsed with Gson and filtered to drop the current device. The result is shown through a
 * RecoveryDeviceAdapter that is built once and only refreshed afterwards. A recovery reply (12)
 * branches on its result string. Error codes reset the recovery flag, hide the progress dialog and
 * toast the text carried in msg.obj, and code 10000123 wipes the stored session and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.RecoveryDeviceAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class GsmNumberRecoveryHandler extends Handler {
    /**
     * Activity whose fields and views every branch reads and updates, mostly through its static
     * accessors.
     */
    final GsmNumberRecoveryActivity outer;

    public GsmNumberRecoveryHandler(GsmNumberRecoveryActivity outer) {
        this.outer = outer;
    }

    /**
     * For every handled code msg.obj is cast to String; codes not listed here only reach the base
     * call at the end.
     */
    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 6) {
            String response = (String) msg.obj;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The value is unused, but getString throws when "code" is absent, so such a reply
                // goes to the catch block instead of being parsed.
                jsonObject.getString("code");
                String result = jsonObject.getJSONObject("result").getString("deviceInfos");
                // An empty device string ends handling here, leaving the earlier list and adapter
                // as they were.
                if (result == null || "".equals(result)) {
                    return;
                }
                Type type = new DeviceListType(this).getType();
                GsmNumberRecoveryActivity gsmNumberRecoveryActivity = this.outer;
                // Replaces the activity's full parsed list; the displayed list is built from it
                // below.
                GsmNumberRecoveryActivity.setDeviceInfoList(gsmNumberRecoveryActivity, (List) GsmNumberRecoveryActivity.getGson(gsmNumberRecoveryActivity).fromJson(result, type));
                // The list is emptied for each reply, so candidates from an earlier reply never
                // pile up.
                if (GsmNumberRecoveryActivity.getDeviceList(this.outer) == null) {
                    GsmNumberRecoveryActivity.setDeviceList(this.outer, new ArrayList());
                } else {
                    GsmNumberRecoveryActivity.getDeviceList(this.outer).clear();
                }
                if (GsmNumberRecoveryActivity.getDeviceInfoList(this.outer) != null) {
                    for (int j = 0; j < GsmNumberRecoveryActivity.getDeviceInfoList(this.outer).size(); j++) {
                        // Both ids are turned into strings before comparing; e.g. with deviceId 42
                        // and parsed ids 42 and 7, only device 7 is added.
                        if (!TextUtils.equals(((DeviceInfo) GsmNumberRecoveryActivity.getDeviceInfoList(this.outer).get(j)).getId() + "", this.outer.deviceId + "")) {
                            GsmNumberRecoveryActivity.getDeviceList(this.outer).add((DeviceInfo) GsmNumberRecoveryActivity.getDeviceInfoList(this.outer).get(j));
                        }
                    }
                    // Without the recycler view the list is still filled, but nothing is bound or
                    // refreshed.
                    if (GsmNumberRecoveryActivity.getRecycleRfList(this.outer) != null) {
                        Log.e("deviceInfoList", GsmNumberRecoveryActivity.getDeviceInfoList(this.outer).size() + "");
                        // The first reply creates the adapter over deviceList and attaches it;
                        // later replies only notify it, since the non-null list was cleared and
                        // refilled in place above.
                        if (GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(this.outer) == null) {
                            GsmNumberRecoveryActivity gsmNumberRecoveryActivity2 = this.outer;
                            GsmNumberRecoveryActivity.setRfHostrecoveryListAdapter(gsmNumberRecoveryActivity2, new RecoveryDeviceAdapter(this.outer, GsmNumberRecoveryActivity.getDeviceList(gsmNumberRecoveryActivity2)));
                            GsmNumberRecoveryActivity.getRecycleRfList(this.outer).setAdapter(GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(this.outer));
                        } else {
                            GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(this.outer).notifyDataSetChanged();
                        }
                        // The click listener is set again on every reply that reaches this point.
                        GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(this.outer).setOnItemClickListener(new GsmItemClickListener(this));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Fragment", e.toString());
                CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), "Fragment");
                // On a bad reply the shown list is emptied, but only when both the adapter and the
                // list already exist.
                if (GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(this.outer) == null || GsmNumberRecoveryActivity.getDeviceList(this.outer) == null) {
                    return;
                }
                GsmNumberRecoveryActivity.getDeviceList(this.outer).clear();
                GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(this.outer).notifyDataSetChanged();
                return;
            }
        } else if (what == 12) {
            String response = (String) msg.obj;
            try {
                JSONObject object = new JSONObject(response);
                object.getString("code");
                String recoveryResult = object.getString("result");
                // Result "0" means the recovery failed: the dialog closes, a failure toast shows
                // and the flag resets.
                if (TextUtils.equals(recoveryResult, "0")) {
                    this.outer.hindProDialog();
                    this.outer.showToastShort("\u8fc1\u79fb\u5931\u8d25");
                    GsmNumberRecoveryActivity.setRecovery(this.outer, false);
                } else if (TextUtils.equals(recoveryResult, "1")) {
                    GsmNumberRecoveryActivity.setRecovery(this.outer, false);
                    GsmNumberRecoveryActivity gsmNumberRecoveryActivity4 = this.outer;
                    gsmNumberRecoveryActivity4.showToastShort(gsmNumberRecoveryActivity4.getResources().getString(R.string.rf_host_recovery_success));
                    this.outer.finish();
                } else if (TextUtils.equals(recoveryResult, "2")) {
                    GsmNumberRecoveryActivity.setRecovery(this.outer, true);
                    this.outer.hindProDialog();
                    if (!GsmNumberRecoveryActivity.isShowing(this.outer)) {
                        GsmNumberRecoveryActivity.markShowing(this.outer);
                    }
                } else {
                    GsmNumberRecoveryActivity.setRecovery(this.outer, false);
                    this.outer.hindProDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                GsmNumberRecoveryActivity.setRecovery(this.outer, false);
                this.outer.hindProDialog();
                return;
            }
        } else if (what == 13) {
            // Codes 13, 11 and 7 all carry an error text in msg.obj and undo the in-progress state
            // the same way.
            String errorMsg = (String) msg.obj;
            GsmNumberRecoveryActivity.setRecovery(this.outer, false);
            this.outer.hindProDialog();
            this.outer.showToastShort(errorMsg);
        } else if (what == 10) {
            // Code 10 reports the transfer as done and finishes the activity.
            GsmNumberRecoveryActivity gsmNumberRecoveryActivity5 = this.outer;
            gsmNumberRecoveryActivity5.showToastShort(gsmNumberRecoveryActivity5.getResources().getString(R.string.gsm_transfeed));
            this.outer.finish();
            this.outer.hindProDialog();
        } else if (what == 11) {
            String errorMsg = (String) msg.obj;
            GsmNumberRecoveryActivity.setRecovery(this.outer, false);
            this.outer.hindProDialog();
            this.outer.showToastShort(errorMsg);
        } else if (what == 10000123) {
            String errorMsg = (String) msg.obj;
            this.outer.showToastShort(errorMsg);
            // The token and userId are blanked and written with commit, which writes
            // synchronously, so they are stored before logout runs.
            SharedPreferences.Editor editor = GsmNumberRecoveryActivity.getSp(this.outer).edit();
            editor.putString("token", "");
            editor.putString("userId", "");
            editor.commit();
            CommonUtils.logout(this.outer);
        } else if (what == 7) {
            String errorMsg = (String) msg.obj;
            this.outer.showToastShort(errorMsg);
            this.outer.hindProDialog();
            GsmNumberRecoveryActivity.setRecovery(this.outer, false);
        }
        // The returns inside the branches for code 6 and inside the catch of code 12 skip this
        // call; every other path reaches it.
        super.handleMessage(msg);
    }
}
