/*
 * Lists RF devices as checkable rows for sharing, using the ShareDeviceListViewHolder and the
 * item_share_remote_list layout, with an alias, a device number and a type image. Its own static
 * isSelected map holds one Boolean per row position and is reset to all false when the adapter is
 * built. Taps on the row or its checkbox pass the holder's current position to the listener. A
 * checkbox tap then redraws all rows from the map.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.ShareDeviceListViewHolder;

import java.util.HashMap;
import java.util.List;

public class ShareRfListAdapter extends RecyclerView.Adapter<ShareDeviceListViewHolder> {

    /**
     * All instances of this class share this map, and each new adapter replaces it. Entries cover
     * only the positions present when init last ran, so init must be run again after the list
     * grows.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public ShareRfListAdapter(Context context, List<RfDeviceVo> deviceList) {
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
    private List<RfDeviceVo> deviceList;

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

        RfDeviceVo deviceInfo = deviceList.get(position);
        // Logs the device type of each row at error level on every bind.
        Log.e("ssdeviceTipe",deviceInfo.getDeviceType() + "sss");

        holder.tvRemoteName.setText(deviceInfo.getDeviceAlias());
        holder.tvRemoteNo.setText(deviceInfo.getDeviceNo());

        // The checkbox state is read from the map, not from the view, so a recycled holder shows
        // the right state for its new position.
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
