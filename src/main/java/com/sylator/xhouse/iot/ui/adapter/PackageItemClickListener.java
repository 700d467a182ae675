/*
 * Handles taps on a PayPackageAdapter2 card. A free package ignores the tap; any other passes the
 * row's current adapter position to selectPackage, which checks the range and the amount again.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public final class PackageItemClickListener implements View.OnClickListener {
    final BaseViewHolder val$helper;
    final boolean val$isFree;
    final PayPackageAdapter2 adapter;

    public PackageItemClickListener(PayPackageAdapter2 adapter, boolean isFree, BaseViewHolder helper) {
        this.adapter = adapter;
        val$isFree = isFree;
        val$helper = helper;
    }

    @Override
    public final void onClick(View view) {
        // isFree was captured when the row was bound, and the listener is replaced on each bind,
        // so it matches the item now shown.
        if (!val$isFree) {
            PayPackageAdapter2.selectPackage(adapter, val$helper.getAdapterPosition());
        }

    }
}
