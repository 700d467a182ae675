package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * Single selection by device number in the LoRa device list.
 */
public final class LoraDeviceItemClickListener implements ItemClickListener {

    final ChooseLoraDeviceListHandler activity;

    public LoraDeviceItemClickListener(ChooseLoraDeviceListHandler activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every row whose deviceNo equals the tapped row's is marked selected, so duplicates stay
        // selected together. TextUtils.equals also matches two nulls.
        for (int i = 0; i < ChooseLoraDeviceListActivity.getDeviceList(activity.activity).size(); i++) {
            if (TextUtils.equals(ChooseLoraDeviceListActivity.getDeviceList(activity.activity).get(i).getDeviceNo(), ChooseLoraDeviceListActivity.getDeviceList(activity.activity).get(position).getDeviceNo())) {
                ChooseLoraDeviceListActivity.getAdapter(activity.activity).isSelected.put(i, true);

                activity.activity.chooseDeviceNo = ChooseLoraDeviceListActivity.getDeviceList(activity.activity).get(position).getDeviceNo();
                activity.activity.deviceAlias = ChooseLoraDeviceListActivity.getDeviceList(activity.activity).get(position).getDeviceAlias();
                Log.e(activity.activity.deviceAlias + "sss", "asasas");
            } else {
                ChooseLoraDeviceListActivity.getAdapter(activity.activity).isSelected.put(i, false);
            }
        }
        // One refresh after all flags are set.
        ChooseLoraDeviceListActivity.getAdapter(activity.activity).notifyDataSetChanged();
    }
}
