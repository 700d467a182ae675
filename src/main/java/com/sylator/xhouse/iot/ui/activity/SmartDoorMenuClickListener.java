/*
 * Turns a tap on the smart door menu into the start of a detail screen. The first two characters
 * of the tapped menu string act as a code. Each known code opens BatteryVoltageActivity,
 * SmartSetHealthActivity or SmartDeviceStatusRecordActivity with the device id, type, number and
 * Bluetooth fields. Most also add a statusType number that differs by code, and codes without a
 * case, such as "06", do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class SmartDoorMenuClickListener implements ItemClickListener {
    /**
     * Supplies the menu strings, the device fields and the context for every Intent started here.
     */
    final New4GSmartDoorDetailActivity activity;

    public SmartDoorMenuClickListener(New4GSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // position indexes smartMeunList directly, so it must be within the list's range.
        String menu = activity.smartMeunList.get(position);
        // The code is the first two characters, so "03Health" gives "03"; a string shorter than
        // two characters throws StringIndexOutOfBoundsException.
        String code = menu.substring(0, 2);
        // Codes 01, 02, 04 and 11 open the battery screen with statusType 2, 3, 1 and 8. Codes 05,
        // 07, 08 or 09, and 10 open the status record screen with 4, 5, 6 and 9. Code 03 opens the
        // health settings screen with no statusType.
        switch (code) {
            // Opens the battery screen with statusType 2 and includes bleCode, as every battery
            // branch does.
            case "01":
                Intent intent = new Intent(activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleCode", activity.bleCode);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("statusType", 2);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // Sends the same extras as code 01, but with statusType 3.
            case "02":
                intent = new Intent(activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("bleCode", activity.bleCode);
                intent.putExtra("statusType", 3);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // This is the only branch without a statusType; it targets SmartSetHealthActivity and
            // also passes bleCode.
            case "03":
                intent = new Intent(activity, SmartSetHealthActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleCode", activity.bleCode);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // Opens the battery screen with statusType 1.
            case "04":
                intent = new Intent(activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("bleCode", activity.bleCode);
                intent.putExtra("statusType", 1);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // The status record branches carry no bleCode, and this one sends statusType 4.
            case "05":
                intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("statusType", 4);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // Opens the status record screen with statusType 5.
            case "07":
                intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("statusType", 5);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // Codes 08 and 09 share one branch, so both send statusType 6.
            case "08":
            case "09":
                intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("statusType", 6);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // Opens the status record screen with statusType 9.
            case "10":
                intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("statusType", 9);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            // Opens the battery screen with statusType 8 and passes bleCode.
            case "11":
                intent = new Intent(activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", New4GSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", New4GSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("bleId", activity.bleId);
                intent.putExtra("bleCode", activity.bleCode);
                intent.putExtra("statusType", 8);
                intent.putExtra("deviceNo", New4GSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
        }
    }
}
