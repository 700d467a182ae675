/*
 * Toggles menu codes in the share list when a row is tapped. Selection state is kept in the static
 * DeviceSelectAdapter.isSelected map. The chosen codes go into the activity's selectDatas, taken
 * from menuCodeList at the tapped position. After each change the row is redrawn, and the title
 * button shows the cancel-all text once every code is chosen, or the select-all text after any
 * removal.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.DeviceSelectAdapter;

public final class ShareMenuItemClickListener
  implements ItemClickListener
{
  final ShareMenuCodeListActivity activity;
  
  public ShareMenuItemClickListener(ShareMenuCodeListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(View view, int position)
  {
    // For these gate device types, row 0 can be marked but is never added to selectDatas and never
    // unmarked. Every other type toggles every row the same way.
    if ((TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_PGA")) || (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_PGB")) || (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGA")) || (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGB18")) || (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGB")) || (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGA15")) || (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGA13")) || (TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(activity), "WIFIANDBLE_EGB18")))
    {
      // the first item cannot be added to or removed from the selection
      if (!DeviceSelectAdapter.isSelected.get(position))
      {
        DeviceSelectAdapter.isSelected.put(position, Boolean.TRUE);
        ShareMenuCodeListActivity.getShareDeviceListAdapter(activity).notifyItemChanged(position);
        if (position != 0)
        {
          // The code at the same position in menuCodeList is appended, so that list must follow
          // the adapter's row order.
          ShareMenuCodeListActivity.getSelectDatas(activity).add((String)ShareMenuCodeListActivity.getMenuCodeList(activity).get(position));
          // The button changes to the cancel-all text only when selectDatas holds as many codes as
          // menuCodeList.
          if (ShareMenuCodeListActivity.getSelectDatas(activity).size() == ShareMenuCodeListActivity.getMenuCodeList(activity).size()) {
            activity.titleBtnRight.setText(activity.getResources().getString(R.string.canel_all_choose));
          }
        }
      }
      else if (position != 0)
      {
        DeviceSelectAdapter.isSelected.put(position, Boolean.valueOf(false));
        ShareMenuCodeListActivity.getShareDeviceListAdapter(activity).notifyItemChanged(position);
        // Removal is by value, so the first equal string in selectDatas is removed; any deselect
        // resets the button to the select-all text.
        ShareMenuCodeListActivity.getSelectDatas(activity).remove(ShareMenuCodeListActivity.getMenuCodeList(activity).get(position));
        activity.titleBtnRight.setText(activity.getResources().getString(R.string.camera_allchoose));
      }
    }
    else
    {
      if (!DeviceSelectAdapter.isSelected.get(position))
      {
        DeviceSelectAdapter.isSelected.put(position, Boolean.TRUE);
        ShareMenuCodeListActivity.getShareDeviceListAdapter(activity).notifyItemChanged(position);
        ShareMenuCodeListActivity.getSelectDatas(activity).add((String)ShareMenuCodeListActivity.getMenuCodeList(activity).get(position));
        if (ShareMenuCodeListActivity.getSelectDatas(activity).size() == ShareMenuCodeListActivity.getMenuCodeList(activity).size()) {
          activity.titleBtnRight.setText(activity.getResources().getString(R.string.canel_all_choose));
        }
      }
      else
      {
        DeviceSelectAdapter.isSelected.put(position, Boolean.valueOf(false));
        ShareMenuCodeListActivity.getShareDeviceListAdapter(activity).notifyItemChanged(position);
        ShareMenuCodeListActivity.getSelectDatas(activity).remove(ShareMenuCodeListActivity.getMenuCodeList(activity).get(position));
        activity.titleBtnRight.setText(activity.getResources().getString(R.string.camera_allchoose));
      }
    }
  }
}
