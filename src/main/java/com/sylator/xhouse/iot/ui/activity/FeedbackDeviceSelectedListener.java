package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Keeps the feedback screen's deviceId in step with the device spinner. deviceIds is aligned with
 * the spinner positions, so position 0, the placeholder, gives an empty id.
 */
public final class FeedbackDeviceSelectedListener implements AdapterView.OnItemSelectedListener {
    final FeedbackMessageHandler handler;
    final List deviceIds;

    public FeedbackDeviceSelectedListener(FeedbackMessageHandler feedbackMessageHandler, List deviceIds) {
        this.handler = feedbackMessageHandler;
        this.deviceIds = deviceIds;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.handler.owner.deviceId = (String) this.deviceIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
