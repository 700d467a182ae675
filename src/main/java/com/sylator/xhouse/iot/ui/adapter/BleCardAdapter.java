/*
 * Lists BLE cards in a RecyclerView, showing each card's number in a CardDeleteHolder row. Each
 * holder receives the item click listener held by the adapter at the moment the holder is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.holder.CardDeleteHolder;

import java.util.List;

public final class BleCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener onItemClickListener;
    private Context context;
    private List<BleCardListVo> datas;
    private int thisPosition;

    public BleCardAdapter(Context context, List<BleCardListVo> userlist) {
        this.context = context;
        this.datas = userlist;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so outside changes to it show up in this count, but the
        // view refreshes only when notified.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardDeleteHolder cardDeleteholder = (CardDeleteHolder) holder;
        BleCardListVo vo = this.datas.get(position);
        cardDeleteholder.tv_card_name.setText(vo.getCardNo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ble092_card, parent, false);
        // Passing the listener here means setOnItemClickListener only reaches holders created
        // after it is called.
        RecyclerView.ViewHolder holder = new CardDeleteHolder(view, onItemClickListener);
        return holder;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }
}
