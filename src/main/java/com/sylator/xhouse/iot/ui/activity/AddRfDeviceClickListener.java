package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

public final class AddRfDeviceClickListener implements OnClickListener {
    final AddRfDeviceActivity activity;

    public AddRfDeviceClickListener(AddRfDeviceActivity addRfDeviceActivity) {
        this.activity = addRfDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
