/*
 * Reacts to a tap on a pay-package row. It marks that position as checked in the adapter and
 * stores the index as the owner activity's type. It then redraws both this adapter and the owner's
 * add-package adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeTypeClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PayPackageAdapter2 payPackageAdapter;
    final RechargeCenterActivity rechargeActivity;

    public RechargeTypeClickListener(PayPackageAdapter2 payPackageAdapter2, RechargeCenterActivity rechargeCenterActivity) {
        this.payPackageAdapter = payPackageAdapter2;
        this.rechargeActivity = rechargeCenterActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        PayPackageAdapter2.setCheckPosition(this.payPackageAdapter, i);
        // The type is the raw row index, so tapping the third row sets type to 2.
        this.payPackageAdapter.owner.type = i;
        this.payPackageAdapter.notifyDataSetChanged();
        RechargeCenterActivity.getAddPackageAdapter(this.payPackageAdapter.owner).notifyDataSetChanged();
    }
}
