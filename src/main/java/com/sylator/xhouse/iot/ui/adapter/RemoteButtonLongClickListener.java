/*
 * Puts the remote button list into edit mode on a long press by setting the adapter's isSelect
 * flag and redrawing every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class RemoteButtonLongClickListener implements View.OnLongClickListener {
    final RemoteButtonAdapter adapter;

    public RemoteButtonLongClickListener(RemoteButtonAdapter remoteButtonAdapter) {
        adapter = remoteButtonAdapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The flag is only ever set to true here; leaving edit mode is done elsewhere.
        adapter.isSelect = true;
        adapter.notifyDataSetChanged();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
