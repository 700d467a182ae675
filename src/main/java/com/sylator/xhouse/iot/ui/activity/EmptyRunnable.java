/*
 * Runnable that does nothing when run.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class EmptyRunnable implements Runnable {
	final BleCameraDetailReceiver owner;
	@Override
	public final void run() {
	}

	public EmptyRunnable(BleCameraDetailReceiver owner) {
		this.owner = owner;
	}
}
