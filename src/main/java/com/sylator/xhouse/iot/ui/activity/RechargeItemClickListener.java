/*
 * Marks a tapped payment package as checked, sets the owning activity's type to 3, then redraws
 * both this adapter and the activity's package adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   final PayPackageAdapter adapter;
   final RechargeCenterActivity host;

   public RechargeItemClickListener(PayPackageAdapter adapter, RechargeCenterActivity activity) {
      this.adapter = adapter;
      this.host = activity;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
      // The position is stored before notifyDataSetChanged so the redraw shows the new check.
      PayPackageAdapter.setCheckPosition(this.adapter, position);
      this.adapter.activity.type = 3;
      this.adapter.notifyDataSetChanged();
      RechargeCenterActivity.getPayPackageAdapter(this.adapter.activity).notifyDataSetChanged();
   }
}
