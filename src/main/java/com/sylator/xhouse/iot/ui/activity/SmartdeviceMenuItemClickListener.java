/*
 * Opens a detail screen when an entry of the smart-device menu is tapped, chosen by the first two
 * characters of the smartMeunList entry at that position. A first switch turns that code into a
 * branch index. A second switch builds an Intent for BatteryVoltageActivity,
 * SmartSetHealthActivity or SmartDeviceStatusRecordActivity and copies the device id, type, BLE
 * fields and device number from the activity. The statusType extra tells apart the branches that
 * share a target screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class SmartdeviceMenuItemClickListener implements ItemClickListener {
    final SmartdeviceMenuActivity activity;

    public SmartdeviceMenuItemClickListener(SmartdeviceMenuActivity smartdeviceMenuActivity) {
        this.activity = smartdeviceMenuActivity;
    }

    @Override // com.sylator.xhouse.iot.common.callback.ItemClickListener
    public final void onItemClick(View view, int position) {
        // Each entry must have at least two characters, since substring(0, 2) throws otherwise,
        // and position must be within the list's size.
        String substring = this.activity.smartMeunList.get(position).substring(0, 2);
        // Map the two-digit menu code to a branch index
        char c = 65535;
        // The hash only narrows the candidates and equals confirms the match, since different
        // strings can share a hash. For example, "01" hashes to 48 * 31 + 49 = 1537 and "10" to 49
        // * 31 + 48 = 1567.
        switch (substring.hashCode()) {
            case 1537:
                if (substring.equals("01")) {
                    c = 0;
                    break;
                }
                break;
            case 1538:
                if (substring.equals("02")) {
                    c = 1;
                    break;
                }
                break;
            case 1539:
                if (substring.equals("03")) {
                    c = 2;
                    break;
                }
                break;
            case 1540:
                if (substring.equals("04")) {
                    c = 3;
                    break;
                }
                break;
            case 1541:
                if (substring.equals("05")) {
                    c = 4;
                    break;
                }
                break;
            case 1543:
                if (substring.equals("07")) {
                    c = 5;
                    break;
                }
                break;
            case 1544:
                if (substring.equals("08")) {
                    c = 6;
                    break;
                }
                break;
            case 1545:
                // Codes "08" and "09" both map to branch 6, so both open the same record screen
                // with statusType 6.
                if (substring.equals("09")) {
                    c = 6;
                    break;
                }
                break;
            case 1567:
                if (substring.equals("10")) {
                    c = 7;
                    break;
                }
                break;
        }
        switch (c) {
            // Branches 0, 1 and 3 all open BatteryVoltageActivity with the same extras and differ
            // only in statusType: "01" sends 2, "02" sends 3 and "04" sends 1.
            case 0:
                Intent intent = new Intent(this.activity, BatteryVoltageActivity.class);
                // deviceId comes from the activity's static accessor, while the other values are
                // read straight from its fields.
                intent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent.putExtra("deviceType", this.activity.deviceType);
                intent.putExtra("hasBleControl", this.activity.hasBleControl);
                intent.putExtra("bleCode", this.activity.bleCode);
                intent.putExtra("bleId", this.activity.bleId);
                intent.putExtra("statusType", 2);
                intent.putExtra("deviceNo", this.activity.deviceNo);
                // Each branch returns right after startActivity, so a tap opens at most one
                // screen.
                this.activity.startActivity(intent);
                return;
            case 1:
                Intent temperatureIntent = new Intent(this.activity, BatteryVoltageActivity.class);
                temperatureIntent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                temperatureIntent.putExtra("deviceType", this.activity.deviceType);
                temperatureIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                temperatureIntent.putExtra("bleId", this.activity.bleId);
                temperatureIntent.putExtra("bleCode", this.activity.bleCode);
                temperatureIntent.putExtra("statusType", 3);
                temperatureIntent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(temperatureIntent);
                return;
            case 2:
                // Code "03" opens SmartSetHealthActivity and sends no statusType extra.
                Intent healthIntent = new Intent(this.activity, SmartSetHealthActivity.class);
                healthIntent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                healthIntent.putExtra("deviceType", this.activity.deviceType);
                healthIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                healthIntent.putExtra("bleId", this.activity.bleId);
                healthIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                healthIntent.putExtra("bleCode", this.activity.bleCode);
                healthIntent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(healthIntent);
                return;
            case 3:
                Intent powerStatusIntent = new Intent(this.activity, BatteryVoltageActivity.class);
                powerStatusIntent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                powerStatusIntent.putExtra("deviceType", this.activity.deviceType);
                powerStatusIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                powerStatusIntent.putExtra("bleId", this.activity.bleId);
                powerStatusIntent.putExtra("bleCode", this.activity.bleCode);
                powerStatusIntent.putExtra("statusType", 1);
                powerStatusIntent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(powerStatusIntent);
                return;
            // Branches 4 to 7 open SmartDeviceStatusRecordActivity and send no bleCode extra.
            // Codes "05", "07", "08" or "09" and "10" send statusType 4, 5, 6 and 9.
            case 4:
                Intent airStatusIntent = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                airStatusIntent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                airStatusIntent.putExtra("deviceType", this.activity.deviceType);
                airStatusIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                airStatusIntent.putExtra("bleId", this.activity.bleId);
                airStatusIntent.putExtra("statusType", 4);
                airStatusIntent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(airStatusIntent);
                return;
            case 5:
                Intent doorStatusIntent = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                doorStatusIntent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                doorStatusIntent.putExtra("deviceType", this.activity.deviceType);
                doorStatusIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                doorStatusIntent.putExtra("bleId", this.activity.bleId);
                doorStatusIntent.putExtra("statusType", 5);
                doorStatusIntent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(doorStatusIntent);
                return;
            case 6:
                Intent motorStatusIntent = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                motorStatusIntent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                motorStatusIntent.putExtra("deviceType", this.activity.deviceType);
                motorStatusIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                motorStatusIntent.putExtra("bleId", this.activity.bleId);
                motorStatusIntent.putExtra("statusType", 6);
                motorStatusIntent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(motorStatusIntent);
                return;
            case 7:
                Intent sceneRecordIntent = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                sceneRecordIntent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                sceneRecordIntent.putExtra("deviceType", this.activity.deviceType);
                sceneRecordIntent.putExtra("hasBleControl", this.activity.hasBleControl);
                sceneRecordIntent.putExtra("bleId", this.activity.bleId);
                // Code "10" sends 9 here, so statusType does not follow the branch index.
                sceneRecordIntent.putExtra("statusType", 9);
                sceneRecordIntent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(sceneRecordIntent);
                return;
            // Reached when c is still 65535, for example for code "06" (hash 1542) or any code
            // with no case, so the tap has no effect.
            default:
                return;
        }
    }
}
