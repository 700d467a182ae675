/*
 * Renders a feedback conversation as chat rows, binding one FeedDetailListVo into each
 * FeedbackChatViewHolder. A row with isCurrentUser equal to 1 shows the right-hand layout and any
 * other row shows the left-hand one; both get a formatted time, the message text, an avatar loaded
 * with Picasso and a nested image grid driven by FeedbackImageAdapter. The list is kept by
 * reference, and the click listener is handed to holders only when they are created, so
 * setOnItemClickListener has to be called before the RecyclerView creates its rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.FeedDetailListVo;
import com.sylator.xhouse.iot.ui.adapter.holder.FeedbackChatViewHolder;
import com.sylator.xhouse.iot.ui.views.RightAlignedGridLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class FeedbackDetailAdapter extends RecyclerView.Adapter {
    private int thisPosition;
    private Context context;

    private ItemClickListener onItemClickListener;
    private List<FeedDetailListVo> datas;

    public FeedbackDetailAdapter(Context context, List list) {
        this.context = context;

        datas = list;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FeedbackChatViewHolder chatViewHolder = (FeedbackChatViewHolder) holder;
        // A null flag or any value other than 1 falls through to the left-hand branch.
        if (datas.get( position ).isCurrentUser != null && datas.get( position ).isCurrentUser == 1) {// 自己的信息靠右展示

            chatViewHolder.layout_feedback_right.setVisibility(View.VISIBLE);
            chatViewHolder.layout_feedback_left.setVisibility(View.GONE);
            // messageTime is cast to long and read as epoch milliseconds, formatted in the
            // device's default time zone.
            CharSequence time1 = DateFormat.format("yyyy-MM-dd HH:mm", (long) datas.get( position ).messageTime);
            chatViewHolder.tv_date_right.setText(time1);
            chatViewHolder.tv_content_right.setText(datas.get( position ).messageContent);
            // A blank or null photo URL falls back to the bundled R.mipmap.icon.
            if (CommonUtils.isBlankOrNull(datas.get( position ).profilePhoto)) {
                Picasso.with(context).load( R.mipmap.icon).into(chatViewHolder.circle_img_right);
            } else {
                Picasso.with(context).load(datas.get( position ).profilePhoto).into(chatViewHolder.circle_img_right);
            }
            // The grid gets as many columns as there are images when there are 1 to 3, so 2 images
            // give 2 columns; null, empty or longer lists keep 3 columns, so 5 images wrap into
            // rows of 3 and 2.
            int spanCount = 3;

            if (datas.get(position).images != null && datas.get(position).images.size() > 0 && datas.get(position).images.size() <= 3) {
                spanCount = datas.get(position).images.size();
            }
            // The right-hand grid uses RightAlignedGridLayoutManager, while the left-hand one at
            // the matching step uses a plain GridLayoutManager.
            chatViewHolder.rc_pic_right.setLayoutManager(new RightAlignedGridLayoutManager(spanCount));

            // A new image adapter and layout manager are set on every bind, so a recycled holder
            // never shows the previous row's images; the images list is passed as is, including
            // null.
            FeedbackImageAdapter imageAdapter = new FeedbackImageAdapter(this, chatViewHolder.rc_pic_right, datas.get(position).images);
            chatViewHolder.rc_pic_right.setAdapter(imageAdapter);

        } else {
            // Each branch sets the visibility of both layouts because one holder is recycled
            // between own and other people's messages.
            chatViewHolder.layout_feedback_right.setVisibility(View.GONE);
            chatViewHolder.layout_feedback_left.setVisibility(View.VISIBLE);
            CharSequence time = DateFormat.format("yyyy-MM-dd HH:mm", (long) datas.get( position ).messageTime);
            chatViewHolder.tv_date.setText(time);
            chatViewHolder.tv_content.setText(datas.get( position ).messageContent);
            int spanCount = 3;

            if (datas.get(position).images != null && datas.get(position).images.size() > 0 && datas.get(position).images.size() <= 3) {
                spanCount = datas.get(position).images.size();
            }

            if (CommonUtils.isBlankOrNull(datas.get(position).profilePhoto)) {
                Picasso.with(context).load( R.mipmap.icon).into(chatViewHolder.circle_img_user_head);
            } else {
                Picasso.with(context).load(datas.get( position ).profilePhoto).into(chatViewHolder.circle_img_user_head);
            }
            chatViewHolder.rc_pic_left.setLayoutManager(new GridLayoutManager(context, spanCount));
            FeedbackImageAdapter imageAdapter = new FeedbackImageAdapter(this, chatViewHolder.rc_pic_left, datas.get(position).images);
            chatViewHolder.rc_pic_left.setAdapter(imageAdapter);

        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row inflates the same item_feedback_detail layout, and there is a single view
        // type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_detail, parent, false);
        return new FeedbackChatViewHolder(view, onItemClickListener);
    }


    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holders receive the listener in onCreateViewHolder, so holders built before this call keep
     * the old value.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }
}
