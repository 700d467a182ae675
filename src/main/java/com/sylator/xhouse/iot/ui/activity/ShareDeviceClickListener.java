/*
 * Toggles the selection of a device row in the share device list. Selecting marks the position in
 * the adapter's isSelected map, redraws that row and adds the device to the activity's selection
 * list. Deselecting does the reverse. The title's right button text is switched between "select
 * all" and "cancel all" to match.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;

public final class ShareDeviceClickListener implements ItemClickListener {
    final ShareDeviceListActivity shareDeviceListActivity;

    public ShareDeviceClickListener(ShareDeviceListActivity shareDeviceListActivity) {
        this.shareDeviceListActivity = shareDeviceListActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The stored flag is unboxed, so every position shown must already have an entry in
        // isSelected.
        boolean aBoolean = ShareDeviceListActivity.getShareDeviceListAdapter(shareDeviceListActivity).isSelected.get(position);
        if (!aBoolean) {
            ShareDeviceListActivity.getShareDeviceListAdapter(shareDeviceListActivity).isSelected.put(position, true);
            // notifyItemChanged redraws only this row instead of the whole list.
            ShareDeviceListActivity.getShareDeviceListAdapter(shareDeviceListActivity).notifyItemChanged(position);
            ShareDeviceListActivity.getSelectDatas(shareDeviceListActivity).add((DeviceInfo) ShareDeviceListActivity.getDeviceInfos(shareDeviceListActivity).get(position));
            // The button switches to "cancel all" only once the selection count equals the device
            // count; with 3 devices, after the third selection 3 == 3.
            if (ShareDeviceListActivity.getSelectDatas(shareDeviceListActivity).size() == ShareDeviceListActivity.getDeviceInfos(shareDeviceListActivity).size()) {
                ShareDeviceListActivity.getTitleBtnRight(shareDeviceListActivity).setText(shareDeviceListActivity.getResources().getString(R.string.canel_all_choose));
            }
        } else {
            ShareDeviceListActivity.getShareDeviceListAdapter(shareDeviceListActivity).isSelected.put(position, false);
            ShareDeviceListActivity.getShareDeviceListAdapter(shareDeviceListActivity).notifyItemChanged(position);
            // remove uses DeviceInfo equality to find the same object that was added when the row
            // was selected.
            ShareDeviceListActivity.getSelectDatas(shareDeviceListActivity).remove(ShareDeviceListActivity.getDeviceInfos(shareDeviceListActivity).get(position));
            // Any single deselection means not all devices are selected, so the text goes straight
            // back to "select all".
            ShareDeviceListActivity.getTitleBtnRight(shareDeviceListActivity).setText(shareDeviceListActivity.getResources().getString(R.string.camera_allchoose));
        }
    }
}
