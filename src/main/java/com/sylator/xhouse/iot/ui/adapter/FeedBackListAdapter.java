/*
 * Binds feedback entries into rows that show a status label, the message text, the creation time
 * and a red unread marker. The item click listener is passed to each holder when the holder is
 * created, so it must be set before rows are first built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.FeedBackListVo;
import com.sylator.xhouse.iot.ui.adapter.holder.FeedbackItemViewHolder;

import java.util.List;

public final class FeedBackListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FeedBackListVo> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;

    public FeedBackListAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    public final int getItemCount() {
        return this.datas.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedbackItemViewHolder holder = (FeedbackItemViewHolder)viewHolder;
        // A null status takes the same branch as any value other than 1 and shows the second
        // status text.
        if (this.datas.get(position).status != null && this.datas.get(position).status == 1) {
            holder.tv_no.setText(this.context.getResources().getString(R.string.device_feedbackstatus1));
        } else {
            holder.tv_no.setText(this.context.getResources().getString(R.string.device_feedbackstatus0));
        }

        holder.tv_content.setText(this.datas.get(position).content);
        // DateFormat renders createTime as a 24-hour year-month-day hour:minute string, and
        // appending "" turns the returned CharSequence into a String.
        holder.tv_date.setText(DateFormat.format("yyyy-MM-dd HH:mm", this.datas.get(position).createTime) + "");
        // The red marker shows only when an unread count exists and is non-zero. Both null and 0
        // hide it with GONE, so it also takes no space in the row.
        if (this.datas.get(position).unreadMessageCount != null && this.datas.get(position).unreadMessageCount != 0) {
            holder.view_redfeeback.setVisibility(View.VISIBLE);
        } else {
            holder.view_redfeeback.setVisibility(View.GONE);
        }

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item layout's own size
        // attributes and leaves attaching the view to RecyclerView.
        return new FeedbackItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_feedback_list, group, false), this.onItemClickListener);
    }

    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
