/*
 * Handles taps inside message-list rows by view id. The delete area removes the row at position i
 * from the activity's data list and notifies the adapter. The row body opens MessageDetailActivity
 * without extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import format.HexStringUtils;

public final class MessageItemClickListener implements ItemClickListener {
    final MessageDeviceListActivity activity;

    public MessageItemClickListener(MessageDeviceListActivity messageDeviceListActivity) {
        this.activity = messageDeviceListActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (view.getId() == R.id.layout_msg_delete) {
            BaseActivity baseActivity = this.activity;
            String e = HexStringUtils.concat(i, "home_delete_device");
            int unused = MessageDeviceListActivity.DEFAULT_VALUE;
            baseActivity.showToastShort(e);
            // The list is changed before notifyItemRemoved so the adapter's item count already
            // matches. i must be a valid index, or remove throws IndexOutOfBoundsException.
            MessageDeviceListActivity.getDatas(this.activity).remove(i);
            MessageDeviceListActivity.getAdapter(this.activity).notifyItemRemoved(i);
        } else if (view.getId() == R.id.layout_msg_item) {
            this.activity.startActivity(new Intent(this.activity, MessageDetailActivity.class));
        }
    }
}
