/*
 * Refreshes the recharge screen's selected-package view whenever the package adapter reports a
 * selection. The position and item passed in are not read here; updateSelectedPackageView gets
 * only the screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.PayPackageEntity;
import com.sylator.xhouse.iot.ui.adapter.PayPackageAdapter.OnPackageSelectedListener;

public final class PackageSelectedListener implements OnPackageSelectedListener {
    public PackageSelectedListener(ShareRechargeActivity activity) {
        this.owner = activity;
    }
    private final ShareRechargeActivity owner;

    @Override
    public final void onPackageSelected(int position, PayPackageEntity item) {
        ShareRechargeActivity.updateSelectedPackageView(owner);
    }
}
