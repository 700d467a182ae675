/*
 * Binds message entities to rows that show a title, the content and an age text built from
 * getMsgTime with a "minutes ago" suffix. The click listener is handed to each MessageHolder when
 * the holder is created, so it must be set before rows are created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.MessageEntity;
import com.sylator.xhouse.iot.ui.adapter.holder.MessageHolder;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageHolder> {
    private Context context;
    private List<MessageEntity> datas;
    private OnItemClickListener onItemClickListener;


    public MessageListAdapter(Context context, List<MessageEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        // The listener is captured now; changing it later does not affect existing holders.
        return new MessageHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageEntity entity = datas.get(position);
        holder.tvMsgTitle.setText(entity.getMsgTitle());
        holder.tvMsgContent.setText(entity.getMsgContent());
        // Appends the Chinese "minutes ago" suffix; a msgTime of 5 shows as "5分钟前".
        holder.tvMsgtime.setText(entity.getMsgTime() + "分钟前");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
