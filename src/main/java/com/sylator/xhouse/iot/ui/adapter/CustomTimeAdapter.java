/*
 * Lists custom time strings, one per row, each labelled with a string resource followed by the
 * one-based row number. The click listener is handed to each holder at creation, so it should be
 * set before the list first lays out.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.UserTimeHolder;

import java.util.List;

public final class CustomTimeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;

    public CustomTimeAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserTimeHolder userTimeHolder = (UserTimeHolder) holder;
        userTimeHolder.tv_time.setText(datas.get(i));
        // The label number is position plus one, so row 0 reads as entry 1 and row 2 as entry 3.
        // The text is plain concatenation with no separator.
        userTimeHolder.tv_name.setText(context.getResources().getString(R.string.cuntom_timename) + (i+1));
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent with attachToRoot false keeps the layout's own params
        // without adding the view to the parent; the RecyclerView attaches it itself.
        View view = inflater. inflate(R.layout.item_cunstmize_timer, parent, false);
        return  new UserTimeHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
