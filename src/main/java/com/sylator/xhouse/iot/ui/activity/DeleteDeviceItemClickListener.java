/*
 * Handles taps on rows of the RF device delete list. It records the tapped position on the host
 * activity first. When the tap lands on the delete layout, it opens a confirmation dialog for the
 * device at that index.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceVo;

public final class DeleteDeviceItemClickListener implements ItemClickListener {
    final RfDeleteDeviceHandler handler;

    public DeleteDeviceItemClickListener(RfDeleteDeviceHandler rfDeleteDeviceHandler) {
        this.handler = rfDeleteDeviceHandler;
    }

    @Override
    public final void onItemClick(View view, int i) {
        RfDeleteDeviceListActivity.setSelectPosition(this.handler.host, i);
        if (view.getId() == R.id.layout_device_delete) {
            // The dialog mode depends on this comparison: 0 when the child user id equals the user
            // id, 1 otherwise. Both modes pass the device at the tapped index, so the index must
            // be inside the host's device list.
            if (RfDeleteDeviceListActivity.getChildUserId(this.handler.host) == RfDeleteDeviceListActivity.getUserId(this.handler.host)) {
                this.handler.host.showConfirmDialog(0, (RfDeviceVo) RfDeleteDeviceListActivity.getRfDeviceVoList(this.handler.host).get(i));
            } else {
                this.handler.host.showConfirmDialog(1, (RfDeviceVo) RfDeleteDeviceListActivity.getRfDeviceVoList(this.handler.host).get(i));
            }
        } else {
            view.getId();
        }
    }
}
