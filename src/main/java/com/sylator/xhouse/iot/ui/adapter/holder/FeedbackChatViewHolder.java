/*
 * Holds one feedback chat row that has a left and a right copy of each part: container, avatar,
 * date, content and a nested RecyclerView for pictures. The binding code fills one side per
 * message; the constructor only looks up these views and makes the whole row clickable.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

/**
 * Function: 反馈内容
 */

public final class FeedbackChatViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    /**
     * Paired left and right fields match the two sides of the row layout; each pair must be bound
     * together to keep a row consistent.
     */
    public LinearLayout layout_feedback_left, layout_feedback_right;
    public CircleImageView circle_img_user_head, circle_img_right;
    public TextView tv_date, tv_date_right, tv_content, tv_content_right;
    public RecyclerView rc_pic_left, rc_pic_right;

    public CircleImageView circleImageView;
    public TextView tvUserName;
    public View syncStatus;
    private ItemClickListener mListener;

    public FeedbackChatViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        //反馈
        layout_feedback_left = (LinearLayout) itemView.findViewById(R.id.layout_feedback_left);
        layout_feedback_right = (LinearLayout) itemView.findViewById(R.id.layout_feedback_right);
        //头像
        circle_img_user_head = (CircleImageView) itemView.findViewById(R.id.circle_img_user_head);
        circle_img_right = (CircleImageView) itemView.findViewById(R.id.circle_img_right);
        //时间
        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        tv_date_right = (TextView) itemView.findViewById(R.id.tv_date_right);
        //内容
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        tv_content_right = (TextView) itemView.findViewById(R.id.tv_content_right);
        //图片
        rc_pic_left = (RecyclerView) itemView.findViewById(R.id.rc_pic_left);
        rc_pic_right = (RecyclerView) itemView.findViewById(R.id.rc_pic_right);

        mListener = listener;
        // Only the row is clickable; taps on the avatars or pictures reach the callback only if
        // those views do not consume them.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
