/*
 * Drives the Bluetooth connection of the holiday settings screen from broadcasts. A device-list
 * update whose name matches the target lock, while a connect timer exists and no address is known
 * yet, stores the address, stops scanning and starts connecting after 300 ms. Connect,
 * stop-connect and adapter on/off broadcasts update the activity's connection and Bluetooth flags
 * and dialogs. Received lock messages are logged with their elapsed time and passed to the
 * activity's handler as message 6.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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

public final class SmartSetReceiver extends BroadcastReceiver {
	final SmartSetHolidayActivity smartSetHolidayActivity;

	public SmartSetReceiver(SmartSetHolidayActivity smartSetHolidayActivity) {
		this.smartSetHolidayActivity = smartSetHolidayActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
			String name = intent.getStringExtra("name");
			String address = intent.getStringExtra("address");
			int rssi = intent.getIntExtra("rssi", 0);

			if (name.equals(SmartSetHolidayActivity.getBleName(smartSetHolidayActivity))) {//判断是不是要连接的设备
				// A null timer means no connection attempt is pending, so matching scan results
				// are ignored.
				if (SmartSetHolidayActivity.getConnectTimer(smartSetHolidayActivity) == null) return;
				// Only the first address found is kept; later scan results for the same name do
				// nothing once it is set.
				if (SmartSetHolidayActivity.getAddress(smartSetHolidayActivity) == null || "".equals(SmartSetHolidayActivity.getAddress(smartSetHolidayActivity))) {
					SmartSetHolidayActivity.setAddress(smartSetHolidayActivity, address);
					// Scanning is stopped before the delayed connect, since the address is now
					// known.
					BleManager.getInstance().stopScan();//停止扫描

					// The Handler is created on the thread calling onReceive, so the connect task
					// runs there 300 ms later.
					new Handler().postDelayed(new SmartSetHolidayRunnable(smartSetHolidayActivity), 300);
				}
			}
		} else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {//设备连接成功
			smartSetHolidayActivity.showToastShort(smartSetHolidayActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
			SmartSetHolidayActivity.clearFirstConnected(smartSetHolidayActivity);

			// The connected flag is set before the timer is cancelled, so the state already reads
			// connected when the timer stops.
			SmartSetHolidayActivity.setIsConnect(smartSetHolidayActivity, true);//设置连接状态为true
			smartSetHolidayActivity.cancelConnectTimer();//取消连接时的定时器

			if (SmartSetHolidayActivity.getConnectDialog(smartSetHolidayActivity) != null) {
				SmartSetHolidayActivity.getConnectDialog(smartSetHolidayActivity).dismiss();
			}

			// The disconnected dialog is closed only if it exists and is showing, so a
			// lost-connection prompt goes away once the link is back.
			if (SmartSetHolidayActivity.getDialogDeConnectd(smartSetHolidayActivity) != null && SmartSetHolidayActivity.getDialogDeConnectd(smartSetHolidayActivity).isShowing()) {//断开的提示框如果是显示的就关闭
				SmartSetHolidayActivity.getDialogDeConnectd(smartSetHolidayActivity).dismiss();
				SmartSetHolidayActivity.getDialogDeConnectd(smartSetHolidayActivity).cancel();
			}
		} else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {//停止连接或连接失败
			SmartSetHolidayActivity.setIsConnect(smartSetHolidayActivity, false);//连接状态设置为false
		} else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {//收到信息，信息处理
			String msg = intent.getStringExtra("message");
			StringBuilder builder = new StringBuilder("总耗时");
			// The time is measured from stimel, the moment the connection request was sent.
			CameraLogUtils.logLongDebug(System.currentTimeMillis() - smartSetHolidayActivity.stimel, "", ((BaseActivity) smartSetHolidayActivity).TAG, builder);
			// what 6 tells the activity's handler the message is a reply from the lock.
			CommonUtils.sendHandlerMessage(smartSetHolidayActivity.mHandler, msg, 6);
		} else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {//蓝牙ACL连接建立
			Log.d(((BaseActivity) smartSetHolidayActivity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
		} else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {//蓝牙的开关状态
			// A missing state extra yields BluetoothAdapter.ERROR, which matches neither branch
			// and is ignored.
			int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
			if (blueState == BluetoothAdapter.STATE_OFF) {
				smartSetHolidayActivity.showToastShort(smartSetHolidayActivity.getString(R.string.lock_or_bluetooth_txt_off));
				// Turning Bluetooth off marks it closed and disconnected before the controller is
				// closed.
				SmartSetHolidayActivity.setBleIsOpen(smartSetHolidayActivity, false);
				SmartSetHolidayActivity.setIsConnect(smartSetHolidayActivity, false);//设置连接断开
				SmartSetHolidayActivity.closeController(smartSetHolidayActivity);
			} else if (blueState == BluetoothAdapter.STATE_ON) {
				//标记蓝牙已经打开
				SmartSetHolidayActivity.setBleIsOpen(smartSetHolidayActivity, true);
			}
		}
	}
}
