/*
 * Binds GroupVo entries to rows from item_my_group, held by GroupListHolder, and shows each
 * group's name and device count. Clicks go through the ItemClickListener that each holder
 * receives, together with this adapter, when the holder is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupVo;

import java.util.List;

public final class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupVo> datas;

    private Context mContext;

    /**
     * Captured by each holder at creation, so setOnItemClickListener must run before the first
     * layout to reach every row.
     */
    private ItemClickListener onItemClickListener;

    public GroupListAdapter(Context context, List<GroupVo> datas){
        this.datas = datas;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_my_group, parent, false);
        return new GroupListHolder(this, view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupListHolder gHolder = (GroupListHolder) holder;
        try {
            gHolder.tvItemName.setText(datas.get(position).getName());
            // The count becomes text through string concatenation, with "0" as the fallback for
            // valueOrDefault. An exception during binding is caught and leaves the row's earlier
            // text in place.
            String count = CommonUtils.valueOrDefault(datas.get(position).getDeviceCount() + "","0");
            gHolder.tvItemGroupDevices.setText(count);
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces only the list reference; nothing is rebound until the caller notifies the adapter.
     */
    public void setData(List<GroupVo> data) {
        this.datas = data;
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
