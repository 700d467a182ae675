/*
 * For any button of the NFC dialog, calls clearNfcPromptShowing on the activity and then finishes
 * it; which button was pressed is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class NfcSetDialogClickListener
		implements DialogInterface.OnClickListener {
	final NfcSetActivity activity;

	public NfcSetDialogClickListener(final NfcSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(final DialogInterface dialogInterface,
			final int which) {
		NfcSetActivity.clearNfcPromptShowing(this.activity);
		this.activity.finish();
	}
}
