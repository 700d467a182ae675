/*
 * Binds a message row holding a title, a time, an item area and a separate delete area. Taps on
 * the row or either area go to one ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class MessageListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;

    public TextView tvMsgTitle;
    public TextView tvMsgtime;
    public View layoutMsgDelete;
    public View layoutMsgItem;


    public MessageListViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tvMsgTitle = (TextView) itemView.findViewById(R.id.tv_msg_title);
        tvMsgtime = (TextView) itemView.findViewById(R.id.tv_message_time);
        layoutMsgDelete = itemView.findViewById(R.id.layout_msg_delete);
        layoutMsgItem = itemView.findViewById(R.id.layout_msg_item);

        mListener = listener;
        // The row, the delete area and the item area share one handler, so the listener can tell
        // delete from open by the view it gets, for example by comparing v.getId() with
        // R.id.layout_msg_delete.
        itemView.setOnClickListener(this);
        layoutMsgDelete.setOnClickListener(this);
        layoutMsgItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
