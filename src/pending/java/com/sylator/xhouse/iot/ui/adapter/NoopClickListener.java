/*
 * A click handler whose onClick does nothing; it keeps the DoorPanelAdapter passed to its
 * constructor.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {

    final DoorPanelAdapter doorPanelAdapter;

    public NoopClickListener(DoorPanelAdapter doorPanelAdapter) {
        this.doorPanelAdapter = doorPanelAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
