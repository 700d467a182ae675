/*
 * Forwards a long press inside one group's image grid to the group adapter's onLongClick as (group
 * position, child position); onLongClick must be set before a long press arrives.
 */
package com.sylator.xhouse.iot.photos;

public final class ItemLongClickForwarder implements ImageListAdapter$OnLongItemClick {
    final PhotoGroupAdapter groupAdapter;
    final int position;

    public ItemLongClickForwarder(final PhotoGroupAdapter groupAdapter, final int position) {
        this.groupAdapter = groupAdapter;
        this.position = position;
    }

    @Override
    public void OnLongItemClick(final int childPosition) {
        this.groupAdapter.onLongClick.OnLongItemClick(this.position, childPosition);
    }
}
