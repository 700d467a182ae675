/*
 * Holds one message row with a title, content, a time, an icon, an item area and a delete area.
 * The row and both areas forward their taps to one listener, together with the row's layout
 * position. Because that position is the same for each tap, the clicked view is what separates an
 * item tap from a delete tap.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class MessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView tvMsgTitle, tvMsgContent, tvMsgtime;
    public ImageView imgMsgIcon;
    public View layoutMsgDelete, layoutMsgItem;

    private OnItemClickListener mListener;

    public MessageHolder(@NonNull View view,
                           OnItemClickListener mListener) {
        super(view);

        tvMsgTitle = view.findViewById(R.id.tv_msg_title);
        tvMsgContent = view.findViewById(R.id.tv_message_content);
        tvMsgtime = view.findViewById(R.id.tv_message_time);
        imgMsgIcon = view.findViewById(R.id.img_msg_icon);
        layoutMsgDelete = view.findViewById(R.id.layout_msg_delete);
        layoutMsgItem = view.findViewById(R.id.layout_msg_item);
        this.mListener = mListener;

        view.setOnClickListener(this);
        layoutMsgDelete.setOnClickListener(this);
        layoutMsgItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition reflects the last layout pass, so it can differ from the adapter
        // position while updates are still pending.
        mListener.onItemClick(v, getLayoutPosition());

    }
}
