/*
 * Shows shareable devices as checkable rows, each with an alias, a device number and a type image.
 * Check state lives in the static isSelected map from row position to Boolean, filled with false
 * for every position when the adapter is built. Because the map is static, all instances share it
 * and each new adapter replaces it. Taps on the row or the checkbox report the holder's current
 * position to the listener. A checkbox tap then rebinds all rows from the map.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.ShareDeviceListViewHolder;

import java.util.HashMap;
import java.util.List;

public class ShareDeviceListAdapter extends RecyclerView.Adapter<ShareDeviceListViewHolder> {

    /**
     * Keys run from 0 to the list size at the last init. A bound position without a key would
     * unbox a null, so init must be run again if the list grows.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public ShareDeviceListAdapter(Context context, List<DeviceInfo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
        init();
    }

    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < deviceList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    private OnItemClickListener onItemClickListener;

    private Context context;
    private List<DeviceInfo> deviceList;

    @NonNull
    @Override
    public ShareDeviceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_share_remote_list,null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        ShareDeviceListViewHolder viewHolder = new ShareDeviceListViewHolder(root, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareDeviceListViewHolder holder, int position) {

        DeviceInfo deviceInfo = deviceList.get(position);

        holder.tvRemoteName.setText(deviceInfo.getDeviceAlias());
        // The concatenation turns the value into text whatever its type, and a null number shows
        // as "null".
        holder.tvRemoteNo.setText(deviceInfo.getDeviceNo()+"");

        // Both the checked and selected states come from the map, so after each rebind the
        // checkbox shows what isSelected holds, not the view's own toggle.
        holder.checkBox.setChecked(isSelected.get(position));
        holder.checkBox.setSelected(isSelected.get(position));
        holder.imgDevice.setImageResource(Utils.getImgByDeviceType(deviceInfo.getDeviceType()));

        // 为条目和CheckBox添加点击监听
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                    notifyDataSetChanged(); // 更新RecyclerView
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
