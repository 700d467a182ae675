/*
 * Click handler for MessageAllActivity that opens MessageListActivity with an explicit intent
 * carrying no extras; the current screen is not finished, so it stays on the back stack.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class MessageAllClickListener2 implements View.OnClickListener {
    final MessageAllActivity activity;

    public MessageAllClickListener2(MessageAllActivity messageAllActivity) {
        this.activity = messageAllActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, MessageListActivity.class);
        this.activity.startActivity(intent);
    }
}
