/*
 * Runnable that shows a long, centred toast saying profile information could not be retrieved and
 * asking the user to log in again; it uses the application context of the callback's activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.Gravity;
import android.widget.Toast;

public final class ProfileErrorToastTask implements Runnable {

	final AmazonProfileCallback callback;

	public ProfileErrorToastTask(AmazonProfileCallback amazonProfileCallback){
	    this.callback = amazonProfileCallback;
    }

	@Override
	public void run() {
		Toast error = Toast.makeText(callback.activity.getApplicationContext(), "Error " +
				"retrieving profile information.\n" +
                "Please log in again", Toast.LENGTH_LONG);
		error.setGravity(Gravity.CENTER, 0, 0);
		error.show();
	}
}
