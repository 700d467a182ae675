package com.sylator.xhouse.iot.ui.activity;

/**
 * Running it does nothing; it only holds the owner reference.
 */
public final class EmptyRunnable implements Runnable {
	final RunnableHostCallback owner;
	@Override
	public final void run() {
	}

	public EmptyRunnable(RunnableHostCallback owner) {
		this.owner = owner;
	}
}
