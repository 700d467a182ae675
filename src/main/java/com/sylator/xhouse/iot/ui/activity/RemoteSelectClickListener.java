/*
 * Click listener bound to one list position that applies the remote type mode at that index.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class RemoteSelectClickListener implements View.OnClickListener {
    final SetRemoteSelectActivity owner;
    final int index;

    public RemoteSelectClickListener(SetRemoteSelectActivity setRemoteSelectActivity,
                                     int position) {
        owner = setRemoteSelectActivity;
        // The index is fixed at construction and must be within getRemoteTypeModes(), otherwise
        // the click throws ArrayIndexOutOfBoundsException.
        index = position;
    }

    @Override
    public void onClick(View view) {
        owner.updateSelectedMode(SetRemoteSelectActivity.getRemoteTypeModes()[index]);
    }
}
