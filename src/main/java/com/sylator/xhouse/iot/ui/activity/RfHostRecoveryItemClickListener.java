/*
 * Selects a row in the RF host recovery list, reaching the activity through handler.activity. It
 * tells the adapter which position is chosen, redraws the list and stores the matching DeviceInfo
 * as the activity's current device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;

public final class RfHostRecoveryItemClickListener
    implements ItemClickListener {
   final RfHostRecoveryHandler handler;

   public RfHostRecoveryItemClickListener(RfHostRecoveryHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onItemClick(View view, int position) {
      // The position is set before notifyDataSetChanged so the redraw already shows the new
      // selection.
      RfHostRecoveryActivity.getRfHostrecoveryListAdapter(handler.activity).setThisPosition(position);
      RfHostRecoveryActivity.getRfHostrecoveryListAdapter(handler.activity).notifyDataSetChanged();
      RfHostRecoveryActivity activity = handler.activity;
      // position indexes the device list directly, so it must match the adapter's order, and the
      // element must be a DeviceInfo or the cast throws.
      RfHostRecoveryActivity.setCurrRfDeviceVo(activity, (DeviceInfo) (RfHostRecoveryActivity.getDeviceList(activity).get(position)));
   }
}
