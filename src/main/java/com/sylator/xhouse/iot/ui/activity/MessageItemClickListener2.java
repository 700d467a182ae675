/*
 * Handles taps on message list rows. A tap on the delete area removes the row at the tapped
 * position from the data list and animates its removal, while a tap on the item area opens
 * MessageDetailActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import format.LogFormatter;

public final class MessageItemClickListener2 implements ItemClickListener {
    final MessageListActivity activity;

    public MessageItemClickListener2(MessageListActivity messageListActivity) {
        this.activity = messageListActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (view.getId() == R.id.layout_msg_delete) {
            MessageListActivity messageListActivity = this.activity;
            String message = LogFormatter.format(position, "home_delete_device");
            int state = MessageListActivity.state;
            messageListActivity.showToastShort(message);
            // The row is removed from the backing list before notifyItemRemoved, so the adapter
            // already sees the smaller size when it shifts the rows below.
            MessageListActivity.getDatas(this.activity).remove(position);
            MessageListActivity.getAdapter(this.activity).notifyItemRemoved(position);
        } else if (view.getId() == R.id.layout_msg_item) {
            Intent intent = new Intent(this.activity, MessageDetailActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
