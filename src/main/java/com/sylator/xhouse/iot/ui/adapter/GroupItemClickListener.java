/*
 * Click handler for one group row. It forwards the view and the row position captured at bind time
 * to the LogGroupAdapter listener, which it looks up when the click happens.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class GroupItemClickListener implements View.OnClickListener {
    final LogGroupAdapter adapter;
    final int position;

    public GroupItemClickListener(LogGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LogGroupAdapter.getItemClickListener(this.adapter).onItemClick(v, this.position);
    }
}
