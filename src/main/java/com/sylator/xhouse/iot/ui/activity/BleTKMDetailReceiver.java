/*
 * Receives broadcasts for a BLE device detail screen and dispatches on the action string, compared
 * case-insensitively, to update BleTKMDetailActivity through its static accessors. A scan result
 * that matches the expected name stores the address, stops scanning and schedules a connect. A
 * connect success updates the status text, cancels the connect timer and closes the open dialogs.
 * Incoming messages go to the activity's handler. Adapter state changes and screen on or off set
 * the open, connected and shown flags. Because the branches form an else-if chain, each call
 * handles at most one action.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import format.LogFormatter;

/**
 * Actions that match none of the tested strings fall through the whole chain and change nothing.
 */
public final class BleTKMDetailReceiver extends BroadcastReceiver {
    final BleTKMDetailActivity activity;

    public BleTKMDetailReceiver(BleTKMDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // The scanned device is ours and no address is known yet: remember it and connect
            if (name.equals(BleTKMDetailActivity.getBleName(activity)) && BleTKMDetailActivity.getBleDevice(activity) != null && (BleTKMDetailActivity.getBleAddress(activity) == null || "".equals(BleTKMDetailActivity.getBleAddress(activity)))) {
                BleTKMDetailActivity.setBleAddress(activity, address);
                BleManager.getInstance().stopScan();
                // The scan is stopped before the connect is scheduled, so the delayed connect does
                // not start while a scan is still running.
                activity.scheduleDelayedConnect();
            }
        } else
        if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            BleTKMDetailActivity.getTvBluetoothStatus(activity).setText(activity.getString(R.string.lock_or_bluetooth_txt_status) + activity.getString(R.string.lock_or_bluetooth_txt_on));
            BleTKMDetailActivity.getTvBluetoothStatus(activity).setTextColor(activity.getResources().getColor(R.color.green));
            // The activity's connect hook runs before the connected flag is set, so that hook
            // still sees the flag as false.
            BleTKMDetailActivity.onDeviceConnected(activity);
            BleTKMDetailActivity.setBleConnected(activity, true);
            Log.d(activity.TAG, "receivedData: message\u6ca1\u6709\u88ab\u62e6\u622a");
            // The timer is cancelled here so that a connect timeout cannot fire after the link is
            // already up.
            activity.cancelConnectTimer();
            if (BleTKMDetailActivity.getConnectDialog(activity) != null) {
                BleTKMDetailActivity.getConnectDialog(activity).dismiss();
            }
            // The disconnect dialog is closed only while it is showing, so a dialog that was
            // created but never shown is left alone.
            if (BleTKMDetailActivity.getDialogDeConnectd(activity) != null && BleTKMDetailActivity.getDialogDeConnectd(activity).isShowing()) {
                BleTKMDetailActivity.getDialogDeConnectd(activity).dismiss();
                BleTKMDetailActivity.getDialogDeConnectd(activity).cancel();
            }
            StringBuilder stringbuilder = new StringBuilder();
            Log.e(LogFormatter.formatTag(activity.TAG, "\u84dd\u7259\u8fde\u63a5", stringbuilder), "\u914d\u5bf9\u6210\u529f\uff1aaddress\uff1a" + BleTKMDetailActivity.getBleAddress(activity) + "==" + System.currentTimeMillis());
        } else
        if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00");
            // Only the flag is cleared here; the status text is not changed, unlike in the adapter
            // STATE_OFF case.
            BleTKMDetailActivity.setBleConnected(activity, false);
        } else
        if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String message = intent.getStringExtra("message");
            CameraLogUtils.logConcatError("\u63a5\u6536\u6570\u636e", message, "\u63a5\u6536\u7684\u6570\u636e");
            // Logs the time elapsed since activity.stimel, so the measurement is only meaningful
            // if stimel was set when the request was sent.
            CameraLogUtils.logLongDebug(System.currentTimeMillis() - activity.stimel, "", activity.TAG, new StringBuilder("\u603b\u8017\u65f6"));
            // The raw message string is passed on with the code 6 through the activity's handler.
            CommonUtils.sendHandlerMessage(BleTKMDetailActivity.getHandler(activity), message, 6);
        } else
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(activity.TAG, "\u84dd\u7259\u72b6\u6001: ACTION_ACL_CONNECTED");
        } else
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing extra yields Integer.MIN_VALUE and lands in default; transitional states
            // such as STATE_TURNING_ON also return without any change.
            switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE)) {
            case BluetoothAdapter.STATE_ON:
                BleTKMDetailActivity.setBleIsOpen(activity, true);
                break;

            // Turning the adapter off clears both the open flag and the connected flag, resets the
            // status text with white colouring and releases the controller.
            case BluetoothAdapter.STATE_OFF:
                activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
                BleTKMDetailActivity.setBleIsOpen(activity, false);
                BleTKMDetailActivity.setBleConnected(activity, false);
                BleTKMDetailActivity.getTvBluetoothStatus(activity).setText(activity.getString(R.string.lock_or_bluetooth_txt_status) + activity.getString(R.string.lock_or_bluetooth_txt_off) );
                BleTKMDetailActivity.getTvBluetoothStatus(activity).setTextColor(activity.getResources().getColor(R.color.white));
                activity.releaseController();
                break;

            default:
                // Returning here has the same effect as break, because nothing follows the chain.
                return;
            }
        } else
        if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            Log.e("息屏", "亮");
            // The adapter is marked open and the link reopened only if the adapter is enabled.
            BleTKMDetailActivity.setShow(activity, true);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                BleTKMDetailActivity.setBleIsOpen(activity, true);
                BleTKMDetailActivity.onScreenOn(activity);
            }
        } else
        if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            // The screen-off branch always clears the shown flag and releases the controller,
            // whatever the adapter state.
            BleTKMDetailActivity.setShow(activity, false);
            activity.releaseController();
            Log.e("息屏", "暗");
        }
        return;
    }
}
