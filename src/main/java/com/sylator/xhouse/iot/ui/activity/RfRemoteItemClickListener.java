/*
 * On an item click, stores the RfRCModelVo at that position as the AddRFRemoteActivity's selected
 * type. It then passes the position to the adapter and redraws every row so the highlight moves.
 * The position must be a valid index into the activity's data list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfRCModelVo;

public final class RfRemoteItemClickListener implements ItemClickListener {
   final RfRemoteResultHandler outer;

   public RfRemoteItemClickListener(RfRemoteResultHandler handler) {
      this.outer = handler;
   }

   @Override
   public final void onItemClick(View view, int position) {
      AddRFRemoteActivity.setSelectType(this.outer.activity, (RfRCModelVo)AddRFRemoteActivity.getDatas(this.outer.activity).get(position));
      AddRFRemoteActivity.getAdapter(this.outer.activity).setThisPosition(position);
      AddRFRemoteActivity.getAdapter(this.outer.activity).notifyDataSetChanged();
   }
}
