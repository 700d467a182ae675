/*
 * Fills the camera-recognition settings screen from device data already held by
 * BleCamreaRecognizeActivity. It hex-decodes the text after a 24-character prefix, keeps the
 * decoded JSON, and reads the vehicle_identify_setup object into the activity's integer fields.
 * Those fields then drive switch icons, paired radio buttons and text labels. Because it sets
 * views, it has to run on the Android main thread, and any failure along the way is caught inside
 * run().
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;

import org.json.JSONObject;

import codec.HexCodec;

public final class VehicleSettingsLoader implements Runnable {
    final BleCamreaRecognizeActivity outer;
    public VehicleSettingsLoader(BleCamreaRecognizeActivity outer) {
        this.outer = outer;
    }
    @Override
    public void run() {
        // A getDeviceData shorter than 24 characters makes substring throw, and the catch below
        // absorbs it.
        try {
            // decode the payload that follows the first 24 characters of the device data
            String substring = HexCodec.hexToString(outer.getDeviceData.substring(24, outer.getDeviceData.length()));
            // The flag and the dialog dismissal come before JSON parsing, so they take effect even
            // when the decoded text is not valid JSON; deviceTypeJson likewise keeps the raw
            // decoded text in that case.
            outer.beggetdevicedata = 2;
            Log.e("getdatastr", substring);
            outer.hindProDialog();
            outer.deviceTypeJson = substring;
            JSONObject jsonObject = new JSONObject(substring);
            // getJSONObject throws if the key is absent or not an object, while optInt yields 0
            // for a missing or non-numeric key, so absent settings read as 0.
            JSONObject veh_identify_setup = jsonObject.getJSONObject("vehicle_identify_setup");
            outer.veh_enable = veh_identify_setup.optInt("veh_enable");
            outer.veh_InvalidLprLevel = veh_identify_setup.optInt("veh_InvalidLprLevel");
            outer.noreport_abnormal = veh_identify_setup.optInt("noreport_abnormal");
            outer.veh_usetype = veh_identify_setup.optInt("veh_usetype");
            outer.noplate_snap = veh_identify_setup.optInt("noplate_snap");
            outer.veh_vsEnd = veh_identify_setup.optInt("veh_vsEnd");
            outer.invalid_level = veh_identify_setup.optInt("invalid_level");
            outer.snap_cp_mode = veh_identify_setup.optInt("snap_cp_mode");
            outer.plate_direction = veh_identify_setup.optInt("plate_direction");
            outer.plate_interval = veh_identify_setup.optInt("plate_interval");
            outer.plate_realtime_show = veh_identify_setup.optInt("plate_realtime_show");
            // Any nonzero value counts as enabled; for example, veh_enable 5 shows the open icon.
            if (outer.veh_enable == 0) {
                outer.img_counterfeiting_open.setImageResource(R.mipmap.close);
            } else {
                outer.img_counterfeiting_open.setImageResource(R.mipmap.open);
            }
            if (outer.veh_vsEnd == 0) {
                outer.img_rear_set.setImageResource(R.mipmap.close);
            } else {
                outer.img_rear_set.setImageResource(R.mipmap.open);
            }
            // Only 0 and 1 are mapped, so a value such as 2 leaves both radio buttons as they
            // were; the two pairs below follow the same rule.
            if (outer.snap_cp_mode == 0) {
                outer.radio8.setChecked(true);
                outer.radio9.setChecked(false);
            } else if (outer.snap_cp_mode == 1) {
                outer.radio8.setChecked(false);
                outer.radio9.setChecked(true);
            }
            if (outer.noreport_abnormal == 0) {
                outer.radio1.setChecked(true);
                outer.radio2.setChecked(false);
            } else if (outer.noreport_abnormal == 1) {
                outer.radio1.setChecked(false);
                outer.radio2.setChecked(true);
            }
            if (outer.veh_usetype == 0) {
                outer.radio3.setChecked(true);
                outer.radio4.setChecked(false);
            } else if (outer.veh_usetype == 1) {
                outer.radio3.setChecked(false);
                outer.radio4.setChecked(true);
            }
            // For example, plate_interval 5 shows 5S, and a missing key shows 0S.
            outer.tv_recog_interval.setText(outer.plate_interval + "S");
            // Levels 1 to 3 map to low, middle and high; 0, including a missing key, leaves the
            // label unchanged.
            if (outer.invalid_level == 1) {
                outer.tv_blecamera_recog_captue_err.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_low));
            } else if (outer.invalid_level == 2) {
                outer.tv_blecamera_recog_captue_err.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_middle));
            } else if (outer.invalid_level == 3) {
                outer.tv_blecamera_recog_captue_err.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_high));
            }
            // This level uses a two-step scale, so 0 (also the missing-key result) shows low and 1
            // shows high.
            if (outer.veh_InvalidLprLevel == 0) {
                outer.tv_recog_counterfeit_level.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_low));
            } else if (outer.veh_InvalidLprLevel == 1) {
                outer.tv_recog_counterfeit_level.setText(outer.getResources().getString(R.string.camera_alarm_sensitivity_high));
            }
            // Directions 0 and 2 both display the first direction string and 1 the second; other
            // values leave the label as it is.
            if (outer.plate_direction == 0) {
                outer.tv_blecamera_recog_captue_direction.setText(outer.getResources().getString(R.string.blecamera_recog_captue_direction1));
            } else if (outer.plate_direction == 1) {
                outer.tv_blecamera_recog_captue_direction.setText(outer.getResources().getString(R.string.blecamera_recog_captue_direction2));
            } else if (outer.plate_direction == 2) {
                outer.tv_blecamera_recog_captue_direction.setText(outer.getResources().getString(R.string.blecamera_recog_captue_direction1));
            }
        } catch (Exception e) {
            // Any decode, parse or view error is logged and run() returns normally.
            Log.e("getdatastr", "failed to load vehicle settings", e);
        }
    }
}
