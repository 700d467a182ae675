/*
 * When run, checks the isreceive flag on the dialog listener's owner and, if it is still false,
 * writes an error log entry; otherwise it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveCheckRunnable implements Runnable {

	final Ble092DialogClickListener ble092DialogClickListener;

	public ReceiveCheckRunnable(Ble092DialogClickListener ble092DialogClickListener) {
		this.ble092DialogClickListener = ble092DialogClickListener;
	}

	@Override
	public void run() {
		if (!ble092DialogClickListener.owner.isreceive) {
			Log.e("错误回调", "错误回调错误回调错误回调" + "ss");
		}
	}
}
