/*
 * Listens for broadcasts on behalf of the battery-voltage screen and updates that screen's
 * connection state. A scan hit whose name matches the screen's BLE name while a connect timer runs
 * records the address, stops scanning and schedules the voltage read task. A connected broadcast
 * marks the screen connected, cancels the timer and closes its dialogs, while a stop-connect
 * broadcast clears the connected flag. Incoming messages are logged with the time since the
 * screen's stimel and handed to its handler. Bluetooth adapter on/off changes update the screen's
 * open flag, and off also disconnects the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.BuilderLog;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class BatteryReceiver extends BroadcastReceiver {
    final BatteryVoltageActivity owner;

    public BatteryReceiver(BatteryVoltageActivity batteryVoltageActivity) {
        this.owner = batteryVoltageActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Actions are compared ignoring case; an action matching none of the branches falls
        // through with no effect.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String stringExtra = intent.getStringExtra("address");
            // The signal strength extra is read but its value is not kept.
            intent.getIntExtra("rssi", 0);
            // Only the first matching hit during a running connect attempt is taken: once an
            // address is stored, later hits for the same name are ignored.
            if (name.equals(BatteryVoltageActivity.getBleName(owner)) && BatteryVoltageActivity.getConnectTimer(owner) != null &&
                    (BatteryVoltageActivity.getAddress(owner) == null || "".equals(BatteryVoltageActivity.getAddress(owner)))) {
                BatteryVoltageActivity.setAddress(owner, stringExtra);
                BleManager.getInstance().stopScan();
                // The read task runs 300 ms after the scan is stopped, on the looper of the thread
                // running onReceive.
                new Handler().postDelayed(new BatteryVoltageReadTask(owner), 300L);
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            BatteryVoltageActivity.clearFirstConnected(owner);
            BatteryVoltageActivity.setConnect(owner, true);
            owner.cancelConnectTimer();
            if (BatteryVoltageActivity.getConnectDialog(owner) != null) {
                BatteryVoltageActivity.getConnectDialog(owner).dismiss();
            }
            // With no disconnect dialog, or one that is not showing, handling ends here.
            if (BatteryVoltageActivity.getDialogDeConnectd(owner) == null || !BatteryVoltageActivity.getDialogDeConnectd(owner).isShowing()) {
                return;
            }
            BatteryVoltageActivity.getDialogDeConnectd(owner).dismiss();
            BatteryVoltageActivity.getDialogDeConnectd(owner).cancel();
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            BatteryVoltageActivity.setConnect(owner, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String stringExtra2 = intent.getStringExtra("message");
            String tag = ((BaseActivity) owner).TAG;
            StringBuilder builder = new StringBuilder("总耗时");
            // Logs the milliseconds elapsed since the screen's stimel, after the label set in the
            // builder above.
            BuilderLog.appendAndLog(System.currentTimeMillis() - owner.stimel, "", tag, builder);
            // The raw message text reaches the screen's handler as message code 6.
            CommonUtils.sendHandlerMessage(BatteryVoltageActivity.getHandler(owner), stringExtra2, 6);
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (!intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
        } else {
            // Defaults to Integer.MIN_VALUE so a missing state extra matches neither 10
            // (STATE_OFF) nor 12 (STATE_ON) and changes nothing; transitional states are ignored
            // as well.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (intExtra == 10) {
                owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                BatteryVoltageActivity.setBleIsOpen(owner, false);
                BatteryVoltageActivity.setConnect(owner, false);
                BatteryVoltageActivity.disconnectController(owner);
            } else if (intExtra != 12) {
            } else {
                BatteryVoltageActivity.setBleIsOpen(owner, true);
            }
        }
    }
}
