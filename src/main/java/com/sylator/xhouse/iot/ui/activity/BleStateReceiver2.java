/*
 * Receives Bluetooth, device-scan and screen broadcasts for Ble4DetailActivity and reacts to each
 * by action name. A scan result whose name matches the target fills in its address and starts a
 * delayed connect. Data received from the device is logged and passed to the activity's handler
 * with code 6. Adapter on/off changes update the activity's Bluetooth state. Screen-off schedules
 * a delayed task while screen-on marks the screen as on.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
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

public final class BleStateReceiver2 extends BroadcastReceiver {
	final Ble4DetailActivity owner;
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Action names are compared ignoring case.
		if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
			String bleName = intent.getStringExtra("name");
			String add = intent.getStringExtra("address");
			intent.getIntExtra("rssi", 0);
			// The scanned address is taken only when the name matches, a periodic connect task is
			// set, and no address is stored yet. Later results for the same name are then ignored.
			if(bleName.equals(Ble4DetailActivity.getBleName(owner))&&Ble4DetailActivity.getPeriodicConnectTask(owner)!=null&&(Ble4DetailActivity.getAddress(owner)==null||Ble4DetailActivity.getAddress(owner).equals(""))){
				Ble4DetailActivity.setAddress(owner, add);
				// Scanning stops before the delayed connect is posted.
				BleManager.getInstance().stopScan();
                owner.postDelayedConnect();
            }
		}else if(intent.getAction().equalsIgnoreCase("action.connected.one.device")||intent.getAction().equalsIgnoreCase("action.stop.connect")){
                
        }else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String money = intent.getStringExtra("message");
            CameraLogUtils.logConcatError("接收数据", money, "接收的数据");
            // Logs the time in ms since owner.stimel.
            CameraLogUtils.logLongDebug(System.currentTimeMillis()-owner.stimel, "", ((BaseActivity)owner).TAG, new StringBuilder("总耗时"));
            // The message text goes to the activity's handler as code 6, so it is processed on
            // that handler's thread.
            CommonUtils.sendHandlerMessage(Ble4DetailActivity.getHandler(owner),money, 6);
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity)owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // BluetoothAdapter.ERROR is the fallback when the extra is absent; it falls to default
            // and does nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (blueState) {
                case BluetoothAdapter.STATE_OFF:
                    // On STATE_OFF the activity is marked closed and its connection reset, the
                    // status text is shown, and the controller is released.
                    owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                    Ble4DetailActivity.setBleIsOpen(owner, false);
                    Ble4DetailActivity.resetConnect(owner);
                    owner.tvBluetoothStatus.setText(owner.getString(R.string.lock_or_bluetooth_txt_off));
                    owner.releaseController();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    Ble4DetailActivity.setBleIsOpen(owner, true);
                   // On STATE_ON only the flag and the connect dialog change; the turning states
                   // are ignored.
                   owner.showConnectDialog();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                default:
                    break;
            }
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            owner.isScreenOn = true;
            Log.e("息屏","亮");
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            // isScreenOn is cleared before the 15 s delayed task is posted; a SCREEN_ON arriving
            // within that time sets it back to true.
            owner.isScreenOn = false;
            Handler handler = new Handler();
            handler.postDelayed(new FinishIfScreenOffRunnable(this), 15000);
        }
	}

	public BleStateReceiver2(Ble4DetailActivity owner) {
		super();
		this.owner = owner;
	}
}
