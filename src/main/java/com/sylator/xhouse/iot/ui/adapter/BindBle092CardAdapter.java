/*
 * Shows BLE card numbers in a RecyclerView, one text per row taken from getCardNo of the item at
 * that position. The list passed in is read directly, so changes to it show once the caller
 * notifies the adapter. The click listener is handed to each holder when it is created, so it has
 * to be set before the first rows are built. thisPosition is only stored and read back through its
 * accessors.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.holder.BindUserListDetailHolder;

import java.util.List;

public class BindBle092CardAdapter extends RecyclerView.Adapter<BindUserListDetailHolder> {

    private Context context;
    private List<BleCardListVo> datas;

    private OnItemClickListener onItemClickListener;

    private int thisPosition;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public BindBle092CardAdapter(Context context, List<BleCardListVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BindUserListDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the XML layout params
        // without adding the view to the parent twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ble092_card, parent, false);
        return new BindUserListDetailHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BindUserListDetailHolder holder, int position) {
        BleCardListVo bindUserVo = datas.get(position);

        holder.tv_card_name.setText(bindUserVo.getCardNo());

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
