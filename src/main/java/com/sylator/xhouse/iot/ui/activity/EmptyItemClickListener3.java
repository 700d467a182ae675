/*
 * Click listener for BindRemortDMActivity that ignores every click.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class EmptyItemClickListener3 implements ItemClickListener {
    final BindRemortDMActivity owner;

    public EmptyItemClickListener3(BindRemortDMActivity owner) {
        this.owner = owner;
    }

    /**
     * Intentionally ignores clicks; the position is not used.
     */
    @Override
    public final void onItemClick(View view, int position) {
    }
}
