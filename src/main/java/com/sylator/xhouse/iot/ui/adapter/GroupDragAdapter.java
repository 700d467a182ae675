/*
 * Binds GroupVo entries to rows from item_my_group, held by GroupDragHolder, and shows each
 * group's name and device count. Each holder is given this adapter and the ItemMoveListener passed
 * to the constructor.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupVo;

import java.util.List;

public final class GroupDragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupVo> list;

    private ItemMoveListener mRecycleClick;

    /**
     * Static, so one value is shared by every instance of this adapter rather than kept per list.
     */
    public static boolean isSelect;

    private Context mContext;

    public SparseArray<Integer> show = new SparseArray<>();

    public GroupDragAdapter(ItemMoveListener recycleClick, List<GroupVo> datas, Context context){
        this.list = datas;
        this.mRecycleClick = recycleClick;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_my_group, parent, false);
        return new GroupDragHolder(this, view, mRecycleClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupDragHolder gHolder = (GroupDragHolder) holder;
        try {
            gHolder.tvItemName.setText(list.get(position).getName());
            // The count is turned into text by appending an empty string, and "0" is the fallback
            // passed to valueOrDefault. An exception while binding is caught, and the row keeps
            // whatever text it had before.
            String count = CommonUtils.valueOrDefault(list.get(position).getDeviceCount() + "","0");
            gHolder.tvItemGroupDevices.setText(count);
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only swaps the list reference; the caller has to notify the adapter before RecyclerView will
     * rebind the rows with the new data.
     */
    public void setData(List<GroupVo> data) {
        this.list = data;
    }


}
