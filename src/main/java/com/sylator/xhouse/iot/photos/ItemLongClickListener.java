/*
 * Long-click listener for one grid cell that passes its fixed position to the adapter's
 * onLongClick callback, which must be set before any long press.
 */
package com.sylator.xhouse.iot.photos;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    final ImageAdapter adapter;
    final int position;

    public ItemLongClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.onLongClick.OnLongItemClick(position);
        // Returning false leaves the long press unconsumed, so the view still performs a normal
        // click when the finger lifts.
        return false;
    }
}
