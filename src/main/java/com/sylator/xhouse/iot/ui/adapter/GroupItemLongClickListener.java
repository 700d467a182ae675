/*
 * Long-click handler for a group row. It forwards the view and the position captured at bind time
 * to onItemLongClick of the LogGroupAdapter listener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class GroupItemLongClickListener implements View.OnLongClickListener {
    final LogGroupAdapter adapter;
    final int position;

    public GroupItemLongClickListener(LogGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        LoraLogParentInfoAdapter.OnItemClickListener clickListener = LogGroupAdapter.getItemClickListener(this.adapter);
        int i = this.position;
        clickListener.onItemLongClick(v, i);
        // Returning true marks the long press as consumed, so Android does not fire a plain click
        // after it.
        return true;
    }
}
