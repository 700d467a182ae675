/*
 * Opens the screen for a tapped entry in the smart device menu. The first two characters of the
 * tapped entry in the activity's smartMeunList form a code. A first switch maps the code to a
 * branch index, and a second switch builds an Intent for that branch. Codes 01, 02 and 04 open
 * BatteryVoltageActivity, 03 opens SmartSetHealthActivity, and 05, 07, 08, 09 and 10 open
 * SmartDeviceStatusRecordActivity; every other code does nothing. Each Intent copies the device
 * id, type, BLE fields and device number from the activity, and most add an integer statusType.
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
    public final void onItemClick(View view, int i) {
        // Position i indexes smartMeunList directly, and each entry must be at least two
        // characters long, or substring throws StringIndexOutOfBoundsException.
        String substring = this.activity.smartMeunList.get(i).substring(0, 2);
        // Map the two-digit menu code to a branch index
        char c = 65535;
        // Switching on hashCode narrows the choice cheaply, and equals then confirms it, since
        // different strings can share a hash; for "01" the hash is 48 * 31 + 49 = 1537. c starts
        // at 65535, which no case below uses, so an unmatched code reaches default.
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
            // "09" shares index 6 with "08", so both open the status record screen with statusType
            // 6, while "06" has no case and falls to default.
            case 1545:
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
        // Each branch returns right after startActivity, so one tap opens at most one screen; the
        // activity itself serves as the Context, so no new-task flag is needed.
        switch (c) {
            case 0:
                // Code "01" opens the battery screen with statusType 2; the battery branches also
                // pass bleCode.
                Intent intent = new Intent(this.activity, BatteryVoltageActivity.class);
                intent.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent.putExtra("deviceType", this.activity.deviceType);
                intent.putExtra("hasBleControl", this.activity.hasBleControl);
                intent.putExtra("bleCode", this.activity.bleCode);
                intent.putExtra("bleId", this.activity.bleId);
                intent.putExtra("statusType", 2);
                intent.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent);
                return;
            case 1:
                // Code "02" opens the same battery screen with the same extras as "01", but with
                // statusType 3.
                Intent intent2 = new Intent(this.activity, BatteryVoltageActivity.class);
                intent2.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent2.putExtra("deviceType", this.activity.deviceType);
                intent2.putExtra("hasBleControl", this.activity.hasBleControl);
                intent2.putExtra("bleId", this.activity.bleId);
                intent2.putExtra("bleCode", this.activity.bleCode);
                intent2.putExtra("statusType", 3);
                intent2.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent2);
                return;
            case 2:
                // Code "03" opens the health settings screen with the device and BLE extras,
                // including bleCode, and no statusType.
                Intent intent3 = new Intent(this.activity, SmartSetHealthActivity.class);
                intent3.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent3.putExtra("deviceType", this.activity.deviceType);
                intent3.putExtra("hasBleControl", this.activity.hasBleControl);
                intent3.putExtra("bleId", this.activity.bleId);
                intent3.putExtra("hasBleControl", this.activity.hasBleControl);
                intent3.putExtra("bleCode", this.activity.bleCode);
                intent3.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent3);
                return;
            case 3:
                // Code "04" opens the battery screen with statusType 1, so the statusType values
                // do not follow the code order.
                Intent intent4 = new Intent(this.activity, BatteryVoltageActivity.class);
                intent4.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent4.putExtra("deviceType", this.activity.deviceType);
                intent4.putExtra("hasBleControl", this.activity.hasBleControl);
                intent4.putExtra("bleId", this.activity.bleId);
                intent4.putExtra("bleCode", this.activity.bleCode);
                intent4.putExtra("statusType", 1);
                intent4.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent4);
                return;
            case 4:
                // Code "05" opens the status record screen with statusType 4; the status record
                // branches pass no bleCode.
                Intent intent5 = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                intent5.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent5.putExtra("deviceType", this.activity.deviceType);
                intent5.putExtra("hasBleControl", this.activity.hasBleControl);
                intent5.putExtra("bleId", this.activity.bleId);
                intent5.putExtra("statusType", 4);
                intent5.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent5);
                return;
            case 5:
                // Code "07" opens the status record screen with statusType 5.
                Intent intent6 = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                intent6.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent6.putExtra("deviceType", this.activity.deviceType);
                intent6.putExtra("hasBleControl", this.activity.hasBleControl);
                intent6.putExtra("bleId", this.activity.bleId);
                intent6.putExtra("statusType", 5);
                intent6.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent6);
                return;
            case 6:
                // Codes "08" and "09" open the status record screen with statusType 6.
                Intent intent7 = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                intent7.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent7.putExtra("deviceType", this.activity.deviceType);
                intent7.putExtra("hasBleControl", this.activity.hasBleControl);
                intent7.putExtra("bleId", this.activity.bleId);
                intent7.putExtra("statusType", 6);
                intent7.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent7);
                return;
            case 7:
                // Code "10" opens the status record screen with statusType 9, skipping the values
                // 7 and 8.
                Intent intent8 = new Intent(this.activity, SmartDeviceStatusRecordActivity.class);
                intent8.putExtra("deviceId", SmartdeviceMenuActivity.getDeviceId(this.activity));
                intent8.putExtra("deviceType", this.activity.deviceType);
                intent8.putExtra("hasBleControl", this.activity.hasBleControl);
                intent8.putExtra("bleId", this.activity.bleId);
                intent8.putExtra("statusType", 9);
                intent8.putExtra("deviceNo", this.activity.deviceNo);
                this.activity.startActivity(intent8);
                return;
            default:
                return;
        }
    }
}
