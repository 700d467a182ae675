/*
 * Finishes every stacked activity except the main one, then finishes the handler's deviceActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class FinishActivityRunnable2 implements Runnable {

	final AddWifiBleAutoDeviceHandler handler;
	
	public FinishActivityRunnable2(AddWifiBleAutoDeviceHandler h){
		
		this.handler = h;
	}

	@Override
	public void run() {

		ActivityStackManager.getInstance().finishAllExceptMain();
		handler.deviceActivity.finish();
	}
}
