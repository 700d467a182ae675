/*
 * Reports the end of an NFC write to the activity: with no error it shows step 6, otherwise step 5
 * with the error text.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NfcResultRunnable implements Runnable {
	
	final NfcWriteTask outer;
	final String error;

	public NfcResultRunnable(NfcWriteTask task, String s) {
		this.outer = task;
		this.error = s;
	}

	@Override
	public void run() {
		if (error == null) {
			outer.activity.showStep(6, null);
		} else {
			outer.activity.showStep(5, error);
		}
	}
}
