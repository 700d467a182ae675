/*
 * Item-click listener for the sub-user card list that opens the activity's delete dialog for the
 * clicked card; clicks on any other view are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;

public final class DelCardItemClickListener implements ItemClickListener {

    // $FF: synthetic field
    final Ble092SubUserDetailHandler subUserDetailHandler;

    public DelCardItemClickListener(Ble092SubUserDetailHandler subUserDetailHandler) {
        this.subUserDetailHandler = subUserDetailHandler;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.del_card) {
            // position indexes the activity's card list directly, so it must be within that list's
            // range.
            Ble092SubUserDetailActivity.showDeleteDialog(this.subUserDetailHandler.activity, (BleCardListVo)Ble092SubUserDetailActivity.getCardList(this.subUserDetailHandler.activity).get(position));
        }

    }

}
