/*
 * Lists brand names as plain text rows, one string per row. The click listener is passed to each
 * holder when it is created, so it must be set before rows are first built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.BrandViewHolder;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandViewHolder> {

    private Context context;

    private List<String> datas;

    private OnItemClickListener onItemClickListener;
    private int thisPosition;

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with no parent drops the layout's own width and height, so the next line sets
        // full width and content height by hand.
        View view = View.inflate(context, R.layout.item_band, null);
        //指定条目的宽高
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BrandViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        // The row text is the brand string itself, shown unchanged.
        holder.tvBand.setText(datas.get(position));

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public BrandAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * 添加点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
