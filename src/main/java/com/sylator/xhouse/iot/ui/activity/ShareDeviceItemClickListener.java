/*
 * Toggles a device's selection in the share-device list when a row is clicked. The adapter's
 * isSelected map entry at that position is flipped and the row is redrawn. The device at the same
 * position in the activity's rf info list is then added to or removed from the selected list. The
 * right title button switches to the cancel-all label once every device is selected, and back to
 * the select-all label on any deselection.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceVo;

public final class ShareDeviceItemClickListener implements ItemClickListener {
  final ShareDeviceListActivity outer;

  public ShareDeviceItemClickListener(ShareDeviceListActivity activity) {
    this.outer = activity;
  }
  
  @Override
  public final void onItemClick(View view, int position) {
    // Toggle the selection state of the clicked device
    if (!Boolean.TRUE.equals((ShareDeviceListActivity.getShareRfListAdapter(this.outer)).isSelected.get(position))) {
      (ShareDeviceListActivity.getShareRfListAdapter(this.outer)).isSelected.put(position, Boolean.valueOf(true));
      // A position with no map entry counts as unselected, since Boolean.TRUE.equals(null) is
      // false.
      ShareDeviceListActivity.getShareRfListAdapter(this.outer).notifyItemChanged(position);
      ShareDeviceListActivity.getSelectRfDatas(this.outer).add((RfDeviceVo)ShareDeviceListActivity.getRfInfos(this.outer).get(position));
      // The sizes are compared directly; with 5 devices, the fifth selection makes 5 == 5 and
      // switches the label.
      if (ShareDeviceListActivity.getSelectRfDatas(this.outer).size() == ShareDeviceListActivity.getRfInfos(this.outer).size())
        ShareDeviceListActivity.getTitleBtnRight(this.outer).setText(this.outer.getResources().getString(R.string.canel_all_choose)); 
    } else {
      (ShareDeviceListActivity.getShareRfListAdapter(this.outer)).isSelected.put(position, Boolean.valueOf(false));
      ShareDeviceListActivity.getShareRfListAdapter(this.outer).notifyItemChanged(position);
      // List.remove(Object) drops the first element equal to the device at this position.
      ShareDeviceListActivity.getSelectRfDatas(this.outer).remove(ShareDeviceListActivity.getRfInfos(this.outer).get(position));
      // Any deselection means not all devices are selected, so the label reverts without a size
      // check.
      ShareDeviceListActivity.getTitleBtnRight(this.outer).setText(this.outer.getResources().getString(R.string.camera_allchoose));
    } 
  }
}
