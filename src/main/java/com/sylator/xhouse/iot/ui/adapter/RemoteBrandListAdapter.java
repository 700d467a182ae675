/*
 * Shows RemoteBrandVo entries as numbered rows with a logo, name, frequency and a check box whose
 * state comes from the static isSelected map keyed by position. The constructor fills the map with
 * false for each index, and each bind reads the box state back from it. Row taps and check box
 * taps both go to the same listener with the row's current adapter position; a check box tap also
 * redraws every row so the boxes reflect the map.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RemoteBrandVo;
import com.sylator.xhouse.iot.ui.adapter.holder.ShareDeviceListViewHolder;

import java.util.HashMap;
import java.util.List;

public class RemoteBrandListAdapter extends RecyclerView.Adapter<ShareDeviceListViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<RemoteBrandVo> deviceList;
    /**
     * Static, so all instances share it; each new adapter or call to init replaces it.
     */
    public static HashMap<Integer, Boolean> isSelected;   //选中项的集合

    public RemoteBrandListAdapter(Context context, List<RemoteBrandVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
        init();
    }

    //集合全部置为false
    public void init() {
        isSelected = new HashMap<>();
        // One false entry per index from 0 to size minus 1; onBindViewHolder unboxes the value, so
        // every bound position needs an entry here.
        for (int i = 0; i < deviceList.size(); i++) {
            isSelected.put(i, false);
        }

    }


    @Override
    public ShareDeviceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set explicitly to fill the row width.
        View view = View.inflate(context, R.layout.item_remote_brand_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ShareDeviceListViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ShareDeviceListViewHolder holder, int position) {

        RemoteBrandVo data = deviceList.get(position);
        // Position 0 with name "X" shows as "1.X".
        holder.tvRemoteName.setText((position + 1) + "."+data.getName());
        holder.tvRemoteNo.setText(data.getFrequency());
        holder.checkBox.setChecked(isSelected.get(position));

        // Utils.getWifiRElayBrand maps the logo value to a drawable resource.
        holder.imgDevice.setImageResource(Utils.getWifiRElayBrand(data.getLogo()));

        // Handlers are attached only if a listener was set before this bind.
        if (onItemClickListener != null) {
            //条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so it reflects the row's current
                    // place, not the bind-time position.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());

                }
            });
            //checkbox点击事件
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                    // Rebinding every row redraws each check box from isSelected.
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }


    //条目点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
