/*
 * Click handler that opens AddGsmSmartDeviceActivity from Defined1Activity with a deviceType extra
 * of GSM_SMART_GATE, then closes Defined1Activity.
 */
package com.sylator.xhouse.iot.ui.views;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.gsm.AddGsmSmartDeviceActivity;

public final class Defined1GsmClickListener implements View.OnClickListener {
    final Defined1Activity defined1Activity;

    public Defined1GsmClickListener(Defined1Activity defined1Activity) {
        this.defined1Activity=defined1Activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent=new Intent(defined1Activity, AddGsmSmartDeviceActivity.class);
        intent.putExtra("deviceType", "GSM_SMART_GATE");
        defined1Activity.startActivity(intent);
        // Finishing after startActivity drops Defined1Activity from the back stack, so pressing
        // back does not return here.
        defined1Activity.finish();
    }
}
