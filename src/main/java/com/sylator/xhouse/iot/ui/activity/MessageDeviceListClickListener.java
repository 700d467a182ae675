/*
 * Opens the message device list screen when the bound view is tapped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class MessageDeviceListClickListener implements View.OnClickListener {
    final MessageAllActivity owner;

    public MessageDeviceListClickListener(MessageAllActivity messageAllActivity) {
        owner = messageAllActivity;
    }

    @Override
    public void onClick(View view) {
        // An explicit intent with no extras, so the target screen gets no data from this listener.
        Intent intent = new Intent(owner, MessageDeviceListActivity.class);
        owner.startActivity(intent);
    }
}
