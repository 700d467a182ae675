/*
 * Opens the screen for a tapped entry in the smart menu, chosen by the entry's first two
 * characters. Most codes open BatteryVoltageActivity or SmartDeviceStatusRecordActivity and differ
 * only in the statusType number they pass; code "03" opens SmartSetHealthActivity. Every launch
 * carries the device id, type and number from the activity's static accessors, plus its
 * hasBleControl flag. Codes outside the listed cases, such as "06", do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class SmartMenuItemClickListener implements ItemClickListener {
    /**
     * Detail activity supplying the menu list, device identifiers, BLE fields and the context used
     * to start each screen.
     */
    final NewWifiBleSmartDoorDetailActivity activity;

    public SmartMenuItemClickListener(NewWifiBleSmartDoorDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Each menu entry must have at least two characters, or substring throws; for example an
        // entry starting "07" takes the "07" branch.
        String menuCode = activity.smartMeunList.get(position).substring(0, 2);
        switch (menuCode) {
            // Battery-screen codes map to statusType values that do not follow the code order:
            // "01" sends 2, "02" sends 3, "04" sends 1 and "11" sends 8.
            case "01": {
                Intent intent = new Intent(activity, BatteryVoltageActivity.class);
                // The target screens read these extras by key name, so a key spelled differently
                // here would reach them as missing.
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleCode);
                intent.putExtra("", activity.bleId);
                intent.putExtra("statusType", 2);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            case "02": {
                Intent intent = new Intent(activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("", activity.bleCode);
                intent.putExtra("statusType", 3);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            // "03" is the only case that opens the health settings screen, and it sends no
            // statusType.
            case "03": {
                Intent intent = new Intent(activity, SmartSetHealthActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleCode);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            case "04": {
                Intent intent = new Intent(activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("", activity.bleCode);
                intent.putExtra("statusType", 1);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            // The status-record screen receives no bleCode; its statusType is 4 for "05", 5 for
            // "07", 6 for "08" and "09", and 9 for "10".
            case "05": {
                Intent intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("statusType", 4);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            case "07": {
                Intent intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("statusType", 5);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            // "08" and "09" share one branch and open the same screen with the same statusType 6.
            case "08":
            case "09": {
                Intent intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("statusType", 6);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            // "10" passes statusType 9, so the value does not follow the code.
            case "10": {
                Intent intent = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("statusType", 9);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
            case "11": {
                Intent intent = new Intent(activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent.putExtra("hasBleControl", activity.hasBleControl);
                intent.putExtra("", activity.bleId);
                intent.putExtra("", activity.bleCode);
                intent.putExtra("statusType", 8);
                intent.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
