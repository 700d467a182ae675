/*
 * Routes clicks inside a remote-button row by the clicked view's id. The icon opens the image
 * picker with the button's icon, name and switch label, and the name opens a confirm dialog.
 * Delete and unbind views open a delete dialog in mode 1 or 3, and the group views open
 * AddGsmDeviceActivity for a WIFI_TRANSPONDER. Ids matching none of these do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;
import com.sylator.xhouse.iot.gsm.AddGsmDeviceActivity;

public final class RemoteButtonItemClickListener implements ItemClickListener {

    final WifiRemoteButtonListActivity owner;

    public RemoteButtonItemClickListener(WifiRemoteButtonListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View itemView, int position) {
        // The row is fetched by position before the id checks, so position must lie within the
        // activity's group list even for ids that are then ignored.
        RemoteControButtonVo remoteControButtonVo = WifiRemoteButtonListActivity.getGroupVoList(owner).get(position);
        int viewId = itemView.getId();
        if (viewId == R.id.img_remote_button_icon) {
            Intent intent = new Intent(owner, WifiRelayButtonImgSelectActivity.class);
            intent.putExtra("remoteId", owner.remoteId);
            intent.putExtra("buttonIcon", remoteControButtonVo.getButtonIcon());
            intent.putExtra("buttonName", remoteControButtonVo.getButtonName());
            intent.putExtra("switchLabel", remoteControButtonVo.getSwitchLabel());
            owner.startActivity(intent);
        } else if (viewId == R.id.tv_item_name) {
            WifiRemoteButtonListActivity.showConfirmDialog(owner, remoteControButtonVo.getButtonName(), remoteControButtonVo.getButtonIcon(), remoteControButtonVo.getSwitchLabel());
        } else if (viewId == R.id.layout_user_delete || viewId == R.id.img_remote_button_del) {
            WifiRemoteButtonListActivity.showDeleteDialog(owner, 1, remoteControButtonVo.getSwitchLabel());
        } else if (viewId == R.id.btn_unbind) {
            // Unbind passes the sensor id turned into text, while delete in mode 1 passes the
            // switch label.
            WifiRemoteButtonListActivity.showDeleteDialog(owner, 3, remoteControButtonVo.getSensorId() + "");
        } else if (viewId == R.id.layout_group_item || viewId == R.id.tv_item_group_devices) {
            Intent intentgroup = new Intent(owner, AddGsmDeviceActivity.class);
            intentgroup.putExtra("remoteId", owner.remoteId);
            // When isCustomRC is 1, the switch label is fixed to Switch_1 instead of the row's own
            // label.
            if (owner.isCustomRC == 1) {
                intentgroup.putExtra("switchLabel", "Switch_1");
            } else {
                intentgroup.putExtra("switchLabel", remoteControButtonVo.getSwitchLabel());
            }
            intentgroup.putExtra("deviceId", owner.deviceId);
            intentgroup.putExtra("id", remoteControButtonVo.getSensorId());
            intentgroup.putExtra("deviceType", "WIFI_TRANSPONDER");

            owner.startActivity(intentgroup);
        }

    }
}
