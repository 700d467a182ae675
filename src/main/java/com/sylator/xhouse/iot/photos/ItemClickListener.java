/*
 * Click listener for one grid cell that passes the position it was created with to the adapter's
 * onclick callback, which must be set before any tap.
 */
package com.sylator.xhouse.iot.photos;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final int position;

    public ItemClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        adapter.onclick.SetOnitemClick(position);
    }
}
