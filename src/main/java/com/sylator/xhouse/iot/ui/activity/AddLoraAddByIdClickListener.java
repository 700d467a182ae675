/*
 * Handles the "add by ID" button for a LoRa device. It ignores taps while an earlier add is still
 * marked in progress and rejects an empty serial field. Otherwise it marks the activity busy,
 * schedules a DismissProgressRunnable for two seconds later and starts the add with the trimmed
 * text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class AddLoraAddByIdClickListener implements View.OnClickListener {
    final AddLora_WC_DeviceActivity addLoraWcDeviceActivity;

    public AddLoraAddByIdClickListener(AddLora_WC_DeviceActivity addLora_WC_DeviceActivity) {
        this.addLoraWcDeviceActivity = addLora_WC_DeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity's isClick flag blocks repeat taps; it is set below and stays set until
        // other code clears it.
        if (AddLora_WC_DeviceActivity.getIsClick(addLoraWcDeviceActivity)) {
            return;
        }
        // The emptiness check runs on the raw text, while the value sent below is trimmed.
        if (TextUtils.isEmpty(addLoraWcDeviceActivity.tvAddremind.getText().toString())) {
            addLoraWcDeviceActivity.showToastShort(addLoraWcDeviceActivity.getString(R.string.add_rf_txt_seria_number_unnull));
            return;
        }
        AddLora_WC_DeviceActivity.setIsClick(addLoraWcDeviceActivity, true);
        // A Handler made here uses the looper of the calling UI thread, so the runnable runs on
        // the main thread after 2000 ms.
        new Handler().postDelayed(new DismissProgressRunnable(this), 2000L);
        // The flag is set before addBySerialOrId runs, so that call and its callbacks can see the
        // add came from this button.
        addLoraWcDeviceActivity.isAddByID = true;
        addLoraWcDeviceActivity.addBySerialOrId(addLoraWcDeviceActivity.tvAddremind.getText().toString().trim());
    }
}
