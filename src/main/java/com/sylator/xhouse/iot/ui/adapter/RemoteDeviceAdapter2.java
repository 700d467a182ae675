/*
 * Shows the buttons of a remote control as tiles. Each tile has the button's name and an icon
 * chosen from the button icon and its status. For controls whose isCustomRC is not 1, a
 * low-battery icon appears when the battery status is "0". A static isSelected map, keyed by
 * position and filled with false at construction, is shared by every instance of this class.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;
import com.sylator.xhouse.iot.ui.adapter.holder.ButtonDeviceHolder;

import java.util.HashMap;
import java.util.List;

public final class RemoteDeviceAdapter2 extends RecyclerView.Adapter {
    private ItemClickListener onItemClickListener;

    private List<RemoteControButtonVo> deviceList;

    private Context context;
    /**
     * Static, so building a new adapter resets the map for all users of the class.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private Integer isCustomRC;


    public RemoteDeviceAdapter2(FragmentActivity activity, List list,Integer isCustomRC) {
        deviceList = list;
        context = activity;
        this.isCustomRC=isCustomRC;
        // Gets one false entry per position, from 0 to size minus 1. An empty list leaves the map
        // empty.
        isSelected = new HashMap<>();
        for (int i = 0; i < deviceList.size(); i++) {
            isSelected.put(i, Boolean.FALSE);
        }
    }

    /**
     * Replaces the list and redraws, but does not resize or reset isSelected.
     */
    public void setData(List list) {
        deviceList = list;
        notifyDataSetChanged();
    }


    public int getItemCount() {
        return deviceList.size();
    }



    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ButtonDeviceHolder buttonDeviceHolder = (ButtonDeviceHolder) holder;
        buttonDeviceHolder.tvName.setText(deviceList.get(position).getButtonName());
        // The status string is turned into an int by HexUtils.toInt and passed with the icon to
        // pick the drawable.
        buttonDeviceHolder.img_button.setImageResource(CommonUtils.getDoorIcon(deviceList.get( position ).getButtonIcon(), firmware.update.HexUtils.toInt(deviceList.get( position ).getStatus())));
        // When isCustomRC is 1 the battery icon's visibility is not touched, so a recycled tile
        // keeps its earlier state.
        if (isCustomRC.intValue() != 1){
            if (TextUtils.equals(deviceList.get( position ).getBatteryStatus(), "0")){
                buttonDeviceHolder.img_battery.setVisibility(View.VISIBLE);
            }else {
                buttonDeviceHolder.img_battery.setVisibility(View.GONE);
            }
        }


    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params, so they are set explicitly
        // to MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        View inflate = View.inflate(context, R.layout.item_wifi_remote,null);
        inflate.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2));
        return new ButtonDeviceHolder(inflate,onItemClickListener);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }
}
