/*
 * Runnable that does nothing when run.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class EmptyRunnableSecond implements Runnable {
	final BleCamreaRecognizeReceiver owner;
	@Override
	public final void run() {
	}

	public EmptyRunnableSecond(BleCamreaRecognizeReceiver owner) {
		this.owner = owner;
	}
}
