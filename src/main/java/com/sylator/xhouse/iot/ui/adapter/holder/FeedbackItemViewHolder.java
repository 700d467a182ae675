/*
 * Holds one entry in a feedback list: a number, content, date and a marker view. Clicks on a
 * delete area, on the entry area and on the row all go to the ItemClickListener with the tapped
 * view and the position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

/**
 * Function: 我的所有反馈
 */

public final class FeedbackItemViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    //反馈
    public View view_redfeeback;
    public TextView tv_no;
    public TextView tv_content;
    public TextView tv_date;

    public CircleImageView circleImageView;
    public TextView tvUserName;
    public View syncStatus;
    private ItemClickListener mListener;

    public FeedbackItemViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        //反馈
        tv_no = (TextView) itemView.findViewById(R.id.tv_no);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        view_redfeeback = itemView.findViewById(R.id.view_redfeeback);
        mListener = listener;
        //删除反馈
        itemView.findViewById(R.id.layout_user_delete).setOnClickListener(this);
        //进去查看反馈
        itemView.findViewById(R.id.layout_feedback_item).setOnClickListener(this);
        // Taps outside the delete and entry areas fall through to the row, so the callback may see
        // three different views.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The receiver must check the view to separate delete from open.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
