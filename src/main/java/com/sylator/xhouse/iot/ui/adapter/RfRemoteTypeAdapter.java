/*
 * Lists RfRCModelVo names as type rows and highlights one of them: the row whose index equals
 * thisPosition gets the first background color, and every other row gets the second.
 * setThisPosition only stores the index, so the caller must notify the adapter before the
 * highlight moves. Holders get the click listener when they are created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfRCModelVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteTypeViewHolder;

import java.util.List;

public final class RfRemoteTypeAdapter extends RecyclerView.Adapter {
    private List<RfRCModelVo> datas;

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private ItemClickListener onItemClickListener;

    private Context context;

    /**
     * Null means no row is highlighted.
     */
    private Integer thisPosition;

    public RfRemoteTypeAdapter(Context context, List<RfRCModelVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setThisPosition(Integer thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RemoteTypeViewHolder holder = (RemoteTypeViewHolder) viewHolder;
        holder.tvType.setText(datas.get(i).getName());
        // The null check comes first because i == thisPosition unboxes the Integer. With
        // thisPosition 2, row 2 is highlighted and rows 0, 1 and 3 get the default color. Both
        // branches set a color, so recycled rows reset.
        if(null!=thisPosition && i == thisPosition){
            holder.tvType.setBackgroundColor(Color.parseColor("#EC921A"));
        }else {
            holder.tvType.setBackgroundColor(Color.parseColor("#BFBFBF"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so MATCH_PARENT width and WRAP_CONTENT height are set
        // explicitly.
        View v = View.inflate(context, R.layout.item_rf_remote_type, null);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        return new RemoteTypeViewHolder(v, onItemClickListener);
    }

}
