/*
 * Runnable that stores a LoginAuthCallback reference and does nothing when run.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class UiNoOpRunnable implements Runnable {
	
	final LoginAuthCallback outer;

	public UiNoOpRunnable(LoginAuthCallback callback) {
		this.outer = callback;
	}
	
	@Override
	public void run() {
	}
}
