/*
 * Turns Bluetooth broadcasts for the password/card screen into changes on the owning activity's
 * connection state. A scan hit that matches the target name, while the connect timer runs and no
 * address is stored, saves the address, stops scanning and schedules a connect. A connected
 * broadcast records the first connection, cancels the timer and closes both dialogs, and a stop
 * broadcast clears the connected flag. Incoming messages go to the activity handler, and adapter
 * power changes update the Bluetooth-open flag.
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
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class BleAddPwdCardReceiver extends BroadcastReceiver {
    final Ble092AddPwdCardActivity owner;

    public BleAddPwdCardReceiver(Ble092AddPwdCardActivity activity) {
        owner = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getAction() is dereferenced directly, so every delivered intent must carry an action.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // Only the first matching scan hit counts, because once the address is non-empty this
            // condition fails for later results; the name extra is dereferenced without a null
            // check.
            if (name.equals(Ble092AddPwdCardActivity.getBleName(owner)) && Ble092AddPwdCardActivity.getConnectTimer(owner) != null && (Ble092AddPwdCardActivity.getAddress(owner) == null || "".equals(Ble092AddPwdCardActivity.getAddress(owner)))) {
                Ble092AddPwdCardActivity.setAddress(owner, address);
                BleManager.getInstance().stopScan();
                // The connect is posted 300 ms later on a Handler bound to the current thread's
                // Looper rather than run inline.
                new Handler().postDelayed(new Ble092ConnectRunnable(owner), 300L);
            }

        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            Ble092AddPwdCardActivity.setFirstConnected(owner);
            Ble092AddPwdCardActivity.setIsConnect(owner, true);
            owner.cancelConnectTimer();
            if (Ble092AddPwdCardActivity.getConnectDialog(owner) != null) {
                Ble092AddPwdCardActivity.getConnectDialog(owner).dismiss();
            }

            // The disconnected dialog is closed only when it exists and is currently showing.
            if (Ble092AddPwdCardActivity.getDialogDeConnectd(owner) != null && Ble092AddPwdCardActivity.getDialogDeConnectd(owner).isShowing()) {
                Ble092AddPwdCardActivity.getDialogDeConnectd(owner).dismiss();
                Ble092AddPwdCardActivity.getDialogDeConnectd(owner).cancel();
            }

        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Ble092AddPwdCardActivity.setIsConnect(owner, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String receivedMessage = intent.getStringExtra("message");
            String tag = ((BaseActivity) owner).TAG;
            StringBuilder builder = new StringBuilder("总耗时");
            // Passes the time elapsed since stimel, in milliseconds from currentTimeMillis, to the
            // logging helper under the activity's tag.
            CameraLogUtils.logLongDebug(System.currentTimeMillis() - owner.stimel, "", tag, builder);
            // The raw message text is sent to the activity's handler as message code 6.
            CommonUtils.sendHandlerMessage(owner.mHandler, receivedMessage, 6);
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // With Integer.MIN_VALUE as the default, a missing state extra matches neither branch
            // below.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            // 10 and 12 are BluetoothAdapter.STATE_OFF and STATE_ON, so the turning-on and
            // turning-off states fall through with no effect.
            if (state == 10) {
                owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                Ble092AddPwdCardActivity.setBleIsOpen(owner, false);
                Ble092AddPwdCardActivity.setIsConnect(owner, false);
                Ble092AddPwdCardActivity.stopBleController(owner);
            } else if (state == 12) {
                Ble092AddPwdCardActivity.setBleIsOpen(owner, true);
            }
        }
    }
}
