package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceCardListVo;

/**
 * Handles clicks on a card row: delete, or select a row.
 */
public final class DeviceCardItemClickListener implements ItemClickListener {
    final DeviceCardListHandler handler;

    public DeviceCardItemClickListener(DeviceCardListHandler deviceCardListHandler) {
        this.handler = deviceCardListHandler;
    }

    @Override
    public final void onItemClick(View view, int i) {
        // The clicked position is stored first, even for clicks that end up doing nothing.
        DeviceCardListActivity.setSelectedPosition(this.handler.activity, i);
        if (view.getId() == R.id.layout_user_delete) {
            // Deletes the card at the clicked position in the activity's list, so i must be a
            // valid index.
            DeviceCardListActivity.deleteCard(this.handler.activity, (DeviceCardListVo) DeviceCardListActivity.getCardList(this.handler.activity).get(i));
        } else {
            // Clicks outside the item row, or on the current card, stop here.
            if (view.getId() != R.id.layout_user_item || DeviceCardListActivity.getCurrentCardId(this.handler.activity) == ((DeviceCardListVo) DeviceCardListActivity.getCardList(this.handler.activity).get(i)).getId()) {
                return;
            }
            DeviceCardListActivity.getCurrentCardId(this.handler.activity).equals(((DeviceCardListVo) DeviceCardListActivity.getCardList(this.handler.activity).get(i)).getId());
        }
    }
}
