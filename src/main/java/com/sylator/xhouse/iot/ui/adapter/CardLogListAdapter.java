/*
 * Shows a list of card or plate log records. Each row shows the upper-cased plate number, the
 * registration time, and an in or out label chosen from the record's direction. The click listener
 * is passed into each holder when it is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.CardLogData;
import com.sylator.xhouse.iot.ui.adapter.holder.RfCardHolder;

import java.util.List;

public final class CardLogListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CardLogData> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;

    public CardLogListAdapter(Context context, List<CardLogData> list) {
        this.context = context;
        this.datas = list;
    }

    public final void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        // The list must not be null, because its size is read directly.
        return this.datas.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RfCardHolder rfCardHolder = (RfCardHolder) holder;
        CardLogData cardLogData = this.datas.get(position);
        rfCardHolder.tv_data.setText("");
        // platenum must be non-null, or toUpperCase throws while binding.
        rfCardHolder.tv_rf_card_name.setText(cardLogData.platenum.toUpperCase() + "");
        rfCardHolder.tv_data.setText(cardLogData.regTime);
        // TextUtils.equals handles null, so a null or any value other than exactly "in" (for
        // example "IN" or "out") shows the out label.
        if (TextUtils.equals(cardLogData.inout, "in")) {
            rfCardHolder.tv_rf_user_name.setText(this.context.getResources().getString(R.string.ble_camer_open_in));
        } else {
            rfCardHolder.tv_rf_user_name.setText(this.context.getResources().getString(R.string.ble_camer_open_out));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_cardlog_list, viewGroup, false);
        // Holders keep the listener given at creation, so the listener should be set before the
        // list first lays out.
        return new RfCardHolder(inflate, this.onItemClickListener);
    }

    /**
     * Shows the given records; the count the caller passes is the list's size, which getItemCount
     * already reads from the list.
     */
    public final void setListAndNum(List<CardLogData> list, int num) {
        // Only the reference is swapped. Rows change after the caller notifies the adapter.
        this.datas = list;
    }
}
