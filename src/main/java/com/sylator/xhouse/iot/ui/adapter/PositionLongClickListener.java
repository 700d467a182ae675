/*
 * Forwards a long press on an operation-log group row to the OperateLogAdapter item listener's
 * onItemLongClick, along with the row position captured at bind time.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class PositionLongClickListener
        implements View.OnLongClickListener {
    final OperateLogAdapter adapter;
    final int position;

    public PositionLongClickListener(OperateLogAdapter logAdapter, int position) {
        this.adapter = logAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        OperateLogAdapter.getOnItemClickListener(adapter).onItemLongClick(v, position);
        // Returning true marks the long click as consumed.
        return true;

    }
}
