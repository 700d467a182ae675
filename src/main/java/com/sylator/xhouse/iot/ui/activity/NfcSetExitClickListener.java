/*
 * Click handler that leaves the NFC setup screen by closing its dialog, returning to MainActivity
 * and finishing the setup activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class NfcSetExitClickListener implements View.OnClickListener {
	
	final NfcSetActivity nfcSetActivity;
	
	public NfcSetExitClickListener(NfcSetActivity nfcSetActivity) {
		this.nfcSetActivity = nfcSetActivity;
	}
	
    @Override
    public final void onClick(View v) {
        this.nfcSetActivity.dismissCurrentDialog();
        Intent intent = new Intent(this.nfcSetActivity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and removes activities above it
        // instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.nfcSetActivity.startActivity(intent);
        this.nfcSetActivity.finish();
    }
}
