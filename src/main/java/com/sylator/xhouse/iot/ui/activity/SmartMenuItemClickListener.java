package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class SmartMenuItemClickListener implements ItemClickListener {
    final NewWifiBleSmartDoorDetailActivity activity;

    public SmartMenuItemClickListener(NewWifiBleSmartDoorDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onItemClick(View view, int position) {
        String sss = activity.smartMeunList.get(position).substring(0, 2);
        switch (sss) {
            case "01": {
                Intent intent = new Intent(activity, BatteryVoltageActivity.class);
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
            case "05": {
                Intent intent0 = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent0.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent0.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent0.putExtra("hasBleControl", activity.hasBleControl);
                intent0.putExtra("", activity.bleId);
                intent0.putExtra("statusType", 4);
                intent0.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent0);
                break;
            }
            case "07": {
                Intent intent2 = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent2.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent2.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent2.putExtra("hasBleControl", activity.hasBleControl);
                intent2.putExtra("", activity.bleId);
                intent2.putExtra("statusType", 5);
                intent2.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent2);
                break;
            }
            case "08":
            case "09": {
                Intent intent3 = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent3.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent3.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent3.putExtra("hasBleControl", activity.hasBleControl);
                intent3.putExtra("", activity.bleId);
                intent3.putExtra("statusType", 6);
                intent3.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent3);
                break;
            }
            case "10": {
                Intent intent1 = new Intent(activity, SmartDeviceStatusRecordActivity.class);
                intent1.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent1.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent1.putExtra("hasBleControl", activity.hasBleControl);
                intent1.putExtra("", activity.bleId);
                intent1.putExtra("statusType", 9);
                intent1.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent1);
                break;
            }
            case "11": {
                Intent intent4 = new Intent(activity, BatteryVoltageActivity.class);
                intent4.putExtra("deviceId", NewWifiBleSmartDoorDetailActivity.getDeviceId(activity));
                intent4.putExtra("deviceType", NewWifiBleSmartDoorDetailActivity.getDeviceType(activity));
                intent4.putExtra("hasBleControl", activity.hasBleControl);
                intent4.putExtra("", activity.bleId);
                intent4.putExtra("", activity.bleCode);
                intent4.putExtra("statusType", 8);
                intent4.putExtra("deviceNo", NewWifiBleSmartDoorDetailActivity.getDeviceNo(activity));
                activity.startActivity(intent4);
                break;
            }
        }
    }
}
