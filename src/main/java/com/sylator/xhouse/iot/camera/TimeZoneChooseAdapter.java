/*
 * chosen is the only mutable state: binds read it to place the check mark, and row clicks
 * overwrite it. The list is held by reference, so changes to it show only after the caller
 * notifies the adapter.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

import java.util.List;

/**
 * One-choice list of texts (time zones, times, video types). The row whose text equals the chosen
 * one shows the check mark; a tap makes that row the chosen one and tells the listener its index.
 */
public class TimeZoneChooseAdapter extends RecyclerView.Adapter<TimeZoneChooseAdapter.ViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<String> list;
    /**
     * Matched by equals, so duplicate texts all show the check, and a null or absent text shows
     * none.
     */
    private String chosen;
    private OnitemClick onitemClick;

    public TimeZoneChooseAdapter(Context context, int layoutId, List<String> list, String chosen) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
        this.chosen = chosen;
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String text = list.get(position);
        holder.tvName.setText(text);
        // INVISIBLE, unlike GONE, keeps the mark's space in the layout.
        holder.imgChoose.setVisibility(text.equals(chosen) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is not notified here, so the mark moves only when rows are rebound,
                // for example by the listener calling notifyDataSetChanged.
                chosen = text;
                if (onitemClick != null) {
                    // The index is the position from this row's last bind.
                    onitemClick.onitemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnitemClick {
        void onitemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView imgChoose;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgChoose = (ImageView) itemView.findViewById(R.id.img_choose);
        }
    }
}
