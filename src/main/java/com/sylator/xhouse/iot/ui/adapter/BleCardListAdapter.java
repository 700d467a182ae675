/*
 * Lists BLE card numbers in a RecyclerView, each row built as a drag-holder row that carries an
 * unbind button. setData swaps in a new list and rebinds every row. The click listener must be set
 * before rows are created, because it is handed to each holder when the holder is built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;

import java.util.List;

public final class BleCardListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<BleCardListVo> datas;
    public SparseArray<Integer> show = new SparseArray();
    public boolean isSelect = false;
    private ItemClickListener onItemClickListener;

    public BleCardListAdapter(Context mContext, List devList) {
        this.datas = devList;
        this.mContext = mContext;
    }


    @Override
    public final int getItemCount() {
        Log.e("datas...", "" + datas.size());
        return datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder below, which always
        // builds this type.
        BindKepadListAdapter$GroupDragHolder holder1 = (BindKepadListAdapter$GroupDragHolder) holder;
        // Any exception while filling the row is caught and ignored, so a failing entry leaves the
        // row showing whatever it showed before.
        try {
            holder1.tvItemName.setText(datas.get(position).getCardNo());//设置名称
            holder1.btn_unbind.setText(mContext.getResources().getString(R.string.wifi_remote_unbind));

        } catch (Exception e) {
        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_barrier_list, parent, false);

        return new BindKepadListAdapter$GroupDragHolder(BleCardListAdapter.this, inflate, onItemClickListener);
    }


    /**
     * The list is replaced by reference and notifyDataSetChanged rebinds all rows.
     */
    public final void setData(List Datas) {
        this.datas = Datas;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
