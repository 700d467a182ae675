/*
 * Binds MessageEntity records to message rows, showing each title and its time followed by a
 * minutes-ago suffix.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.MessageEntity;
import com.sylator.xhouse.iot.ui.adapter.holder.MessageListViewHolder;

import java.util.List;

/**
 * @Description 消息记录适配器
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MessageEntity> datas;
    /**
     * Passed to each holder at creation. It stays null unless setOnItemClickListener is called
     * before the first rows are created.
     */
    private ItemClickListener onItemClickListener;
    private Context context;


    public MessageAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attach set to false keeps the item's XML layout
        // parameters while letting RecyclerView add the view itself.
        View viewHeadItem = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageListViewHolder(viewHeadItem, onItemClickListener);
    }


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageListViewHolder mh = (MessageListViewHolder) holder;
        MessageEntity entity = datas.get(position);

        mh.tvMsgTitle.setText(entity.getMsgTitle());
        // The time value is shown as it is with the suffix appended, so a value of 5 reads as
        // 5分钟前.
        mh.tvMsgtime.setText(entity.getMsgTime() + "分钟前");


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
