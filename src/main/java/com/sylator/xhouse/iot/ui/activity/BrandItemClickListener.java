/*
 * Handles a tap on a remote-brand list item by turning the adapter's selection map into the tapped
 * choice and recording that brand's id (as a string) and position on the activity. It walks every
 * brand, marks true each index whose id equals the tapped item's id and false the rest, then
 * refreshes the list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.RemoteBrandAdapter;

public final class BrandItemClickListener implements ItemClickListener{
    final ChooseRemoteBrandHandler handler;

    public BrandItemClickListener(ChooseRemoteBrandHandler chooseRemoteBrandHandler){
        this.handler = chooseRemoteBrandHandler;
    }

    @Override
    public void onItemClick(View view, int position) {
        for (int i = 0; i < ChooseRemortBrandActivity.getBrandDatas(handler.activity).size(); i++) {
            // Ids are compared, not positions, so every brand sharing the tapped id is marked
            // selected. For example, tapping position 2 with id 7 also selects any other entry
            // with id 7.
            if (ChooseRemortBrandActivity.getBrandDatas(handler.activity).get(i).getId() == ChooseRemortBrandActivity.getBrandDatas(handler.activity).get(position).getId()) {
                Log.e("getBrandId()", ChooseRemortBrandActivity.getBrandDatas(handler.activity).get(position).getId() + "");
                RemoteBrandAdapter.isSelected.put(i, true);
                handler.activity.brandId = ChooseRemortBrandActivity.getBrandDatas(handler.activity).get(position).getId()+"";
                handler.activity.choosePosition = position;
            } else {
                RemoteBrandAdapter.isSelected.put(i, false);
            }
        }
        ChooseRemortBrandActivity.getRemoteBrandListAdapter(handler.activity).notifyDataSetChanged();
    }
}
