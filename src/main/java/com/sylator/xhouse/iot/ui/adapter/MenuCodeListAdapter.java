/*
 * Shows a checkable list of menu codes, with each display name produced by Utils.getMenuCodeName.
 * It reuses the share-device row holder and hides the number and image views. Checked state lives
 * in a static map keyed by position, which init fills with false and binding reads back. This
 * class writes only false into the map; check changes are left to the click listener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.ui.adapter.holder.ShareDeviceListViewHolder;

import java.util.HashMap;
import java.util.List;

public class MenuCodeListAdapter extends RecyclerView.Adapter<ShareDeviceListViewHolder> {

    private Context context;
    private List<String> deviceList;
    private OnItemClickListener onItemClickListener;
    /**
     * Static, so every instance shares one map. Constructing another adapter resets it for all of
     * them.
     */
    public static HashMap<Integer, Boolean> isSelected;


    public MenuCodeListAdapter(Context context, List<String> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
        init();
    }

    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        // One entry per current index. init must be run again whenever the list size changes,
        // because binding unboxes the entry for each position.
        for (int i = 0; i < deviceList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public ShareDeviceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.item_share_menucode_list, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ShareDeviceListViewHolder(v, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ShareDeviceListViewHolder holder, int position) {
        holder.tvRemoteName.setText(Utils.getMenuCodeName(context,deviceList.get(position)));
        // Both the checked and the selected state mirror the map entry for this position.
        holder.checkBox.setChecked(isSelected.get(position));
        holder.checkBox.setSelected(isSelected.get(position));

        holder.tvRemoteNo.setVisibility(View.GONE);
        holder.imgDevice.setVisibility(View.GONE);

        // 添加监听器
        if (null != onItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter position when the click happens, not when the row was
                    // bound, so the position stays correct after items move.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                    // After the listener runs, every row is rebound so each checkbox reflects the
                    // current map.
                    notifyDataSetChanged();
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
