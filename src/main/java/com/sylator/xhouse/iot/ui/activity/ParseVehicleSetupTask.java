/*
 * Decodes the hex device data held by BleDiscriminateActivity into text. When the text looks like
 * a complete JSON object, it stores it on the activity, hides the progress dialog and sets the two
 * radio buttons and the two quad views from vehicle_identify_setup.snap_cp_mode. It reads and
 * writes the activity's fields and views directly and keeps no state of its own.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import firmware.update.HexUtils;

public final class ParseVehicleSetupTask implements Runnable {
    final BleDiscriminateActivity activity;

    @Override
    public final void run() {
        try {
            // The first 24 hex characters are skipped before decoding. A shorter string makes
            // substring throw, and the catch below handles it.
            String getdatastr = HexUtils.hexToString(this.activity.getDeviceData.substring(24));
            // Only text that starts with { and ends with } is used. For example, a payload cut off
            // before its closing brace leaves beggetdevicedata and the views unchanged.
            if (getdatastr.startsWith("{") && getdatastr.substring(getdatastr.length() - 1, getdatastr.length()).startsWith("}")) {
                // beggetdevicedata is set and the dialog hidden before parsing, so both change
                // even if the JSON then fails to parse.
                this.activity.beggetdevicedata = 2;
                Log.e("getdatastr", getdatastr);
                this.activity.hindProDialog();
                this.activity.deviceTypeJson = getdatastr;
                // optInt yields 0 when snap_cp_mode is absent, so a missing value selects the
                // first layout. A missing vehicle_identify_setup object makes getJSONObject throw
                // instead.
                int vehicleIdentifySetup = (new JSONObject(getdatastr)).getJSONObject("vehicle_identify_setup").optInt("snap_cp_mode");
                Log.e("snapCpMode。。", "" + vehicleIdentifySetup);
                // 0 checks radio8 and shows quad view 1. Any other value, for example 1, checks
                // radio9 and shows the first quad view.
                if (vehicleIdentifySetup == 0) {
                    BleDiscriminateActivity.getRadio8(this.activity).setChecked(true);
                    BleDiscriminateActivity.getRadio9(this.activity).setChecked(false);
                    // Exactly one of the two quad views is
                    // shown.
                    BleDiscriminateActivity.getQuadView(this.activity).setVisibility(View.GONE);
                    BleDiscriminateActivity.getQuadView1(this.activity).setVisibility(View.VISIBLE);
                } else {
                    BleDiscriminateActivity.getRadio8(this.activity).setChecked(false);
                    BleDiscriminateActivity.getRadio9(this.activity).setChecked(true);
                    BleDiscriminateActivity.getQuadView(this.activity).setVisibility(View.VISIBLE);
                    BleDiscriminateActivity.getQuadView1(this.activity).setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Any decode or parse error is logged and run() returns normally.
            Log.e("getdatastr", "failed to load vehicle setup", e);
        }
    }

    public ParseVehicleSetupTask(BleDiscriminateActivity activity) {
        this.activity = activity;
    }
}
