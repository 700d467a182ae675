/*
 * Like MessageListViewHolder, with one more label, tv_icon. The title, icon text, time, item area
 * and delete area are looked up by id. Taps on the row, the item area or the delete area all go to
 * one ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;

    public TextView tvMsgTitle;
    public TextView tv_icon;
    public TextView tvMsgtime;
    public View layoutMsgDelete;
    public View layoutMsgItem;


    public MessageViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        tvMsgTitle = (TextView) itemView.findViewById(R.id.tv_msg_title);
        tv_icon = (TextView) itemView.findViewById(R.id.tv_icon);
        tvMsgtime = (TextView) itemView.findViewById(R.id.tv_message_time);
        layoutMsgDelete = itemView.findViewById(R.id.layout_msg_delete);
        layoutMsgItem = itemView.findViewById(R.id.layout_msg_item);

        mListener = listener;
        // The three text labels get no listener. The tapped view passed on is the row, the item
        // area or the delete area, so the listener has to branch on it to separate delete from
        // open.
        itemView.setOnClickListener(this);
        layoutMsgDelete.setOnClickListener(this);
        layoutMsgItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes every tap throw, and the position may be -1 if the row is not laid
        // out.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
