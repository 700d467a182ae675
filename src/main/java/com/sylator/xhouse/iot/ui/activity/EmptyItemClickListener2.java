/*
 * Item click listener that holds a CardLogParseTask but ignores every click.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class EmptyItemClickListener2 implements ItemClickListener {
    final CardLogParseTask task;

    public EmptyItemClickListener2(CardLogParseTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
