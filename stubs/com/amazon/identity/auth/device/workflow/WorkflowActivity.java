package com.amazon.identity.auth.device.workflow;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the sign-in SDK's browser return screen (WorkflowActivity). No sign-in server is
 * reached here, so nothing comes back to it; it closes at once.
 */
public class WorkflowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
