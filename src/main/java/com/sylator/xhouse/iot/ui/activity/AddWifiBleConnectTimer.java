/*
 * Runs a 10-second connect timeout for the BLE device-setup screen that launches a new scan task
 * roughly every 3 seconds while the activity is not connected. When time runs out without a
 * connection, it shows a timeout toast and the disconnect dialog and stops the BLE scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class AddWifiBleConnectTimer extends CountDownTimer {
	 final AddWifiDeviceSetBLEActivity activity;

    public AddWifiBleConnectTimer(AddWifiDeviceSetBLEActivity activity) {
		super(10000, 3000);
		this.activity = activity;
	}
//1、超时间
//2、间隔时间
//countDownInterval 表示间隔 millisInFuture 表示总的时间，
//单位都 是ms。

	@Override
    public void onFinish() {//计时完毕时触发
		// A null timer on the activity makes both callbacks do nothing, so clearing that reference
		// silences this timer.
		if (AddWifiDeviceSetBLEActivity.getConnectTimer(activity) == null) {
			return;
		}
		if(!activity.isConnect){
			
			
		activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
		
		AddWifiDeviceSetBLEActivity.showDeConnectDialog(activity);
		
		BleManager.getInstance().stopScan();
		
		}
    }
    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示

    	Log.d(((BaseActivity) activity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), activity.num, ":时间: ", millisUntilFinished));
    	
    	// num counts ticks and appears only in the log line above.
    	activity.num =activity.num+1;
    	
    	// 每隔3s扫描一次
    	if (AddWifiDeviceSetBLEActivity.getConnectTimer(activity) == null) {
			return;
		}
    	
		if(!activity.isConnect){
			// Each tick starts a fresh task, so a slow scan can overlap the next one.
			new BleScanTask2(activity).execute(new Void[0]);
		}
    }
}
