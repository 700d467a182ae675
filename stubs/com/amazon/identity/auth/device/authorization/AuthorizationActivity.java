package com.amazon.identity.auth.device.authorization;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the sign-in SDK's older browser return screen (AuthorizationActivity). No sign-in
 * server is reached here, so nothing comes back to it; it closes at once.
 */
public class AuthorizationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
