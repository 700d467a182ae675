/*
 * Handles a tap on a row of the GSM number recovery list. It marks the tapped position as selected
 * in the activity's adapter, redraws the list, and stores the matching DeviceInfo as the
 * activity's current device, reaching the activity through the handler's outer reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;

public final class GsmItemClickListener implements ItemClickListener {
    final GsmNumberRecoveryHandler gsmNumberRecoveryHandler;

    public GsmItemClickListener(GsmNumberRecoveryHandler gsmNumberRecoveryHandler) {
        this.gsmNumberRecoveryHandler = gsmNumberRecoveryHandler;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter keeps a single selected position, so this replaces any earlier choice before
        // the redraw below.
        GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(gsmNumberRecoveryHandler.outer).setThisPosition(position);
        GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(gsmNumberRecoveryHandler.outer).notifyDataSetChanged();
        // The position indexes the activity's device list directly, so the adapter rows and that
        // list must stay in the same order and length.
        GsmNumberRecoveryActivity.setCurrRfDeviceVo(gsmNumberRecoveryHandler.outer, (DeviceInfo) GsmNumberRecoveryActivity.getDeviceInfoList(gsmNumberRecoveryHandler.outer).get(position));
    }
}
