/*
 * Takes a date chosen in a picker, shows it on the BLE camera settings screen, and sends it to the
 * camera. The activity's year to sec fields are filled from the yyyyMMddHHmmss form of the date.
 * They are combined with its stored time zone, NTP and Enabled fields into a JSON config, which is
 * framed into a hex packet and handed to sendCommand.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.ui.dialog.UserTimePickerView;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import codec.HexCodec;
import protocol.BleProtocolHelper;
import util.DateUtils;

public final class CameraTimeSelectListener implements UserTimePickerView.OnTimeSelectListener {
    final BleCameraSetActivity activity;

    public CameraTimeSelectListener(BleCameraSetActivity bleCameraSetActivity) {
        this.activity = bleCameraSetActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        BleCameraSetActivity.getTvTime(activity).setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        String formatDate = DateUtils.formatDate(date, "yyyyMMddHHmmss");
        // Offsets [0,4), [4,6), [6,8), [8,10), [10,12) and [12,14) give the year, month, day,
        // hour, minute and second. If formatting gives null or another length, the fields keep
        // their old values and those old values are still sent.
        if (formatDate != null && formatDate.length() == 14) {
            activity.year = ActivityCommandHelper.parseSubstringInt(0, 4, formatDate);
            activity.month = ActivityCommandHelper.parseSubstringInt(4, 6, formatDate);
            activity.day = ActivityCommandHelper.parseSubstringInt(6, 8, formatDate);
            activity.hour = ActivityCommandHelper.parseSubstringInt(8, 10, formatDate);
            activity.min = ActivityCommandHelper.parseSubstringInt(10, 12, formatDate);
            activity.sec = ActivityCommandHelper.parseSubstringInt(12, 14, formatDate);
        }
        try {
            JSONObject timeConfig = new JSONObject();
            timeConfig.put("time_zone", activity.time_zone);
            timeConfig.put("year", activity.year);
            timeConfig.put("month", activity.month);
            timeConfig.put("day", activity.day);
            timeConfig.put("hour", activity.hour);
            timeConfig.put("min", activity.min);
            timeConfig.put("sec", activity.sec);
            timeConfig.put("NTPEnabled", activity.NTPEnabled);
            timeConfig.put("NTPServer", activity.NTPServer);
            timeConfig.put("Port", activity.Port);
            timeConfig.put("Enabled", activity.Enabled);
            // The hex is joined in this order: the "QYZN" bytes, a length prefix taken from the
            // JSON text, 41025 in little-endian hex, the fixed "1a000100", and the JSON bytes.
            // Both toString calls render the same object.
            activity.sendCommand(BleProtocolHelper.buildPacket(HexCodec.bytesToHexUpper("QYZN".getBytes()) + HexCodec.getLengthPrefix(timeConfig.toString()) + HexCodec.toLittleEndianHex(41025) + "1a000100" + HexCodec.bytesToHexUpper(timeConfig.toString().getBytes())));
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, because the listener method cannot
            // declare it.
            throw new RuntimeException(e);
        }
    }
}
