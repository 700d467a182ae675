/*
 * Sends command 32 to the door over whichever channel the activity reports. With hasBleControl
 * set, it sends "32 " plus the trimmed bleId through sendBleCommand. Otherwise it sends "32" plus
 * the trimmed bleCode through sendSetMenu.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NewWifiBleSmartDoorSendRunnable implements Runnable {
    final NewWifiBleSmartDoorDetailActivity activity;

    public NewWifiBleSmartDoorSendRunnable(NewWifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity = this.activity;
        if (newWifiBleSmartDoorDetailActivity.hasBleControl) {
            StringBuilder stringBuilder = new StringBuilder();
            // The BLE form keeps a space after 32. For example, a bleId of " AB " produces "32
            // AB".
            stringBuilder.append("32 ");
            stringBuilder.append(this.activity.bleId.trim());
            newWifiBleSmartDoorDetailActivity.sendBleCommand(stringBuilder.toString());
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The menu form has no separator. For example, a bleCode of "0A" produces "320A".
        stringBuilder.append("32");
        stringBuilder.append(this.activity.bleCode.trim());
        newWifiBleSmartDoorDetailActivity.sendSetMenu(stringBuilder.toString());
    }
}
