/*
 * If the activity's hasBleControl is true, sends the command "2f " followed by its trimmed bleId;
 * otherwise does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class WifiBleSendRunnable implements Runnable {
	
	final WifiBleEGEDetailActivity outer;

	public WifiBleSendRunnable(WifiBleEGEDetailActivity activity) {
		this.outer = activity;
	}

	@Override
	public void run() {
		if (outer.hasBleControl) {
			String command = "2f " + outer.bleId.trim();
			outer.sendCommand(command);
		}
	}

}
