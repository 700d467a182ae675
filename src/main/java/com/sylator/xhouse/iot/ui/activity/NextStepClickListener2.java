/*
 * Moves from the second AP setup step to the third when the read checkbox is ticked. With the box
 * unticked, a click does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class NextStepClickListener2 implements View.OnClickListener {
    final AddWifiDeviceSecondApActivity activity;

    public NextStepClickListener2(AddWifiDeviceSecondApActivity addWifiDeviceSecondApActivity) {
        this.activity = addWifiDeviceSecondApActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (activity.isReadCheckBox.isChecked()) {
            AddWifiDeviceSecondApActivity addWifiDeviceSecondApActivity = activity;
            Intent intent = new Intent(addWifiDeviceSecondApActivity, AddWifiDeviceThreeApActivity.class);
            // The device type and type are copied into the intent, so the next screen receives the
            // same values this screen holds.
            intent.putExtra("deviceType", AddWifiDeviceSecondApActivity.getDeviceType(activity));
            intent.putExtra("type", addWifiDeviceSecondApActivity.type);
            addWifiDeviceSecondApActivity.startActivity(intent);
        }
    }
}
