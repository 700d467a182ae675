/*
 * Bridges a tap inside one group's inner image grid to PhotoGroupAdapter's two-index callback,
 * pairing the group position fixed at bind time with the child position the image adapter reports.
 */
package com.sylator.xhouse.iot.photos;

public final class ItemClickForwarder implements ImageListAdapter$OnItemClick {
    final PhotoGroupAdapter groupAdapter;
    final int position;

    public ItemClickForwarder(final PhotoGroupAdapter groupAdapter, final int position) {
        this.groupAdapter = groupAdapter;
        this.position = position;
    }

    @Override
    public void SetOnitemClick(final int childPosition) {
        this.groupAdapter.onclick.SetOnitemClick(this.position, childPosition);
    }
}
