/*
 * Watches a BLE connection attempt for the card and password list activity, checking every 2
 * seconds over a 6-second window. While unconnected, each tick runs BleCardPwdScanTask if no
 * address is known, or schedules a connect check if one is. Once the manager reports a connection,
 * it calls cancelConnectTimer, dismisses the dialogs and resumes a pending delete or sync.
 * onFinish reports a timeout and stops scanning only if the attempt is still unconnected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectCountDownTimer4 extends CountDownTimer {
	final Ble092CardPwdListActivity owner;
	@Override
	public final void onFinish() {
		// The timeout is handled only when a connection object exists and the manager is still not
		// connected.
		if(Ble092CardPwdListActivity.getBleConnection(owner)==null||Ble092CardPwdListActivity.getBleManager(owner).isConnected())return;
		owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
		Ble092CardPwdListActivity.handleConnectTimeout(owner);
		BleManager.getInstance().stopScan();
	}
	@Override
	public final void onTick(long millisUntilFinished) {
		Log.d(((BaseActivity)owner).TAG,cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(),owner.num,":时间: ",millisUntilFinished));
		// num counts ticks and is also written into the connect log below.
		owner.num++;
		if(Ble092CardPwdListActivity.getBleConnection(owner)==null)return;
		Log.e("isConnectBle",""+Ble092CardPwdListActivity.getBleManager(owner).isConnected());
		if(!Ble092CardPwdListActivity.getBleManager(owner).isConnected()){
			if(Ble092CardPwdListActivity.getAddress(owner)==null||Ble092CardPwdListActivity.getAddress(owner).equals("")){
				new BleCardPwdScanTask(owner).execute(new Void[0]);
			}else{
				debuglog.BleCommandIdWriter.appendIntAndLog(new StringBuilder("调用了connetStart:-----------01 :"),owner.num,((BaseActivity)owner).TAG);
				Log.e("address==", Ble092CardPwdListActivity.getAddress(owner));
				Log.e("bleName==", Ble092CardPwdListActivity.getBleName(owner));
				owner.scheduleConnectCheck();
			}
		}else{
			owner.cancelConnectTimer();
			if(Ble092CardPwdListActivity.getLoadingDialog(owner)!=null) Ble092CardPwdListActivity.getLoadingDialog(owner).dismiss();
			if(Ble092CardPwdListActivity.getConnectDialog(owner)!=null&&Ble092CardPwdListActivity.getConnectDialog(owner).isShowing()){
				Ble092CardPwdListActivity.getConnectDialog(owner).dismiss();
				Ble092CardPwdListActivity.getConnectDialog(owner).cancel();
			}
			// A pending delete is checked before a pending sync, so it wins if both are set; each
			// flag is cleared when used, so its dialog opens only once.
			if(owner.isSHowDel){
				owner.isSHowDel=false;
				owner.hasBleControl=true;
				owner.hindProDialog();
				owner.showDeleteDialog(owner.delList);
			}else if(owner.isSHowSycn){
				owner.isSHowSycn=false;
				owner.hasBleControl=true;
				owner.hindProDialog();
				Ble092CardPwdListActivity.prepareSync(owner);
				owner.showSyncDialog();
			}
		}
	}
	public BleConnectCountDownTimer4(Ble092CardPwdListActivity owner) {
		// The countdown lasts 6000 ms in total and ticks every 2000 ms.
		super(6000, 2000);
		this.owner = owner;
	}
}
