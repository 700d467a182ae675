/*
 * Reacts to broadcasts for the owning activity by matching the intent action, ignoring case,
 * against a fixed set of strings. A scan result named with the "@QY" prefix is taken only while a
 * connect timer exists and no address is stored. A connect broadcast marks the activity connected,
 * cancels the timer and closes open dialogs, while a stop-connect broadcast only clears the
 * connected flag. Adapter state changes switch the open and connected flags, and screen-off posts
 * a delayed runnable.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;

import format.LogFormatter;

public final class BleCamerCardNoReceiver extends BroadcastReceiver
{

    final BleCamerCardNoActivity this$0;

    public BleCamerCardNoReceiver(BleCamerCardNoActivity blecamercardnoactivity)
    {
        this$0 = blecamercardnoactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list"))
        {
            String s1 = intent.getStringExtra("name");
            String s = intent.getStringExtra("address");
            int i = intent.getIntExtra("rssi", 0);
            // The address is stored before scanning stops and a reconnect is scheduled, so later
            // scan results fail the empty-address check and are ignored.
            if (s1.startsWith("@QY") && BleCamerCardNoActivity.getConnectTimer(this$0) != null && (BleCamerCardNoActivity.getAddress(this$0) == null || "".equals(BleCamerCardNoActivity.getAddress(this$0))))
            {
                BleCamerCardNoActivity.setAddress(this$0, s);
                BleController.getInstance().stopScan();
                this$0.scheduleReconnect();
            }
        } else
        if (intent.getAction().equalsIgnoreCase("action.connected.one.device"))
        {
            this$0.showToastShort(this$0.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            BleCamerCardNoActivity.onConnected(this$0);
            BleCamerCardNoActivity.setConnect(this$0, true);
            Log.d(((BaseActivity) this$0).TAG, "receivedData: message\u6CA1\u6709\u88AB\u62E6\u622A");
            // The connect timer is cancelled once connected so it does not go on running after a
            // link exists.
            this$0.cancelConnectTimer();
            // Each dialog is null-checked because it may not exist yet; the disconnect dialog is
            // closed only when it is showing.
            if (BleCamerCardNoActivity.getConnectDialog(this$0) != null)
            {
                BleCamerCardNoActivity.getConnectDialog(this$0).dismiss();
            }
            if (BleCamerCardNoActivity.getDialogDeConnectd(this$0) != null && BleCamerCardNoActivity.getDialogDeConnectd(this$0).isShowing())
            {
                BleCamerCardNoActivity.getDialogDeConnectd(this$0).dismiss();
                BleCamerCardNoActivity.getDialogDeConnectd(this$0).cancel();
            }
            Log.e(LogFormatter.buildTag(((BaseActivity) this$0).TAG, "\u84DD\u7259\u8FDE\u63A5", new StringBuilder()), (new StringBuilder()).append("\u914D\u5BF9\u6210\u529F\uFF1Aaddress\uFF1A").append(BleCamerCardNoActivity.getAddress(this$0)).append("==").append(System.currentTimeMillis()).toString());
        } else
        if (intent.getAction().equalsIgnoreCase("action.stop.connect"))
        {
            Log.e("\u84DD\u7259\u8FDE\u63A5", "\u8fde\u63a5\u5df2\u65ad\u5f00");
            BleCamerCardNoActivity.setConnect(this$0, false);
            Log.d(((BaseActivity) this$0).TAG, "\u84dd\u7259\u72b6\u6001: ACTION_ACL_CONNECTED");
        } else
		if( intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED") )
        {
			// Integer.MIN_VALUE as the default sends a missing extra to the default case, which
			// does nothing. 10 and 12 are BluetoothAdapter.STATE_OFF and STATE_ON; the turning-on
			// and turning-off states are ignored.
			int i = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0x80000000);
			switch(i)
			{
			default:
				break;
			case 10:
				this$0.showToastShort(this$0.getString(R.string.lock_or_bluetooth_txt_off));

                // Both flags are cleared before disconnectBle runs.
                BleCamerCardNoActivity.setBleIsOpen(this$0, false);
				BleCamerCardNoActivity.setConnect(this$0, false);
                this$0.disconnectBle();
				break;

			case 12:
                BleCamerCardNoActivity.setBleIsOpen(this$0, true);
                // Turning the adapter on only marks it open and shows the connect dialog; no
                // connection starts here.
                this$0.showConnectDialog();
				break;
			}
        } else if(intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")){

            Log.e("息屏","亮");

        }else if(intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {

            // new Handler() binds to the calling thread's Looper, and the runnable runs 15 seconds
            // later.
            new Handler().postDelayed(new EmptyCallbackRunnable(this), 15000);

        }
    }
}
