/*
 * Handles taps in the card list. Every tap records the tapped position on the list activity. A tap
 * on the delete area opens the dialog for that card. A tap on the row itself does nothing further
 * when that card is already the current one.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceCardListVo;

public final class DeviceCardItemClickListener implements OnItemClickListener {
    final DeviceCardListHandler handler;

    public DeviceCardItemClickListener(DeviceCardListHandler deviceCardListHandler) {
        this.handler = deviceCardListHandler;
    }

    @Override
    public final void onItemClick(View view, int i) {
        DeviceCardListActivity.setSelectUserPosition(this.handler.owner, i);
        if (view.getId() == R.id.layout_user_delete) {
            DeviceCardListActivity.showCardDialog(this.handler.owner, (DeviceCardListVo) DeviceCardListActivity.getCardList(this.handler.owner).get(i));
        } else {
            // Taps on any other view end here as well.
            if (view.getId() != R.id.layout_user_item || DeviceCardListActivity.getCurrentCardId(this.handler.owner) == ((DeviceCardListVo) DeviceCardListActivity.getCardList(this.handler.owner).get(i)).getId()) {
                return;
            }
            DeviceCardListActivity.getCurrentCardId(this.handler.owner).equals(((DeviceCardListVo) DeviceCardListActivity.getCardList(this.handler.owner).get(i)).getId());
        }
    }
}
