/*
 * Applies a tap in the LoRa device chooser. Every row whose device number equals the tapped row's
 * is marked true in the adapter's selection map and the rest are cleared. The tapped device's
 * number and alias are recorded on the owning activity, and then the list redraws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class LoraDeviceItemClickListener implements ItemClickListener {

    final ChooseLoraDeviceListHandler activity;

    public LoraDeviceItemClickListener(ChooseLoraDeviceListHandler activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into this same list, since every pass reads it.
        for (int i = 0; i < ChooseLoraDeviceListActivity.getRfInfos(activity.owner).size(); i++) {
            // TextUtils.equals treats two nulls as equal, so rows with no number match a tapped
            // row with no number, and rows sharing a number end up selected together.
            if (TextUtils.equals(ChooseLoraDeviceListActivity.getRfInfos(activity.owner).get(i).getDeviceNo(), ChooseLoraDeviceListActivity.getRfInfos(activity.owner).get(position).getDeviceNo())) {
                ChooseLoraDeviceListActivity.getShareRfListAdapter(activity.owner).isSelected.put(i, true);

                activity.owner.chooseDeviceNo = ChooseLoraDeviceListActivity.getRfInfos(activity.owner).get(position).getDeviceNo();
                activity.owner.deviceAlias = ChooseLoraDeviceListActivity.getRfInfos(activity.owner).get(position).getDeviceAlias();
                Log.e(activity.owner.deviceAlias + "sss", "asasas");
            } else {
                ChooseLoraDeviceListActivity.getShareRfListAdapter(activity.owner).isSelected.put(i, false);
            }
        }
        // The list is refreshed once after the loop rather than once per row.
        ChooseLoraDeviceListActivity.getShareRfListAdapter(activity.owner).notifyDataSetChanged();
    }
}
