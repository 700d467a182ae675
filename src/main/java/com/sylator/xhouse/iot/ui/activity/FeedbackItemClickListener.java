package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public final class FeedbackItemClickListener implements View.OnClickListener {

    final FeedbackImageAdapter adapter;
    final BaseViewHolder helper;

    public FeedbackItemClickListener(FeedbackImageAdapter feedbackImageAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = feedbackImageAdapter;
        this.helper = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The entry is first removed from the image list. Then the image adapter rebuilds its
        // rows from that list. A tap before the rebuilt rows are laid out has no position (-1).
        if (helper.getAdapterPosition() < 0) {
            return;
        }
        FeedbackActivity.getImageUrls(adapter.feedbackActivity).remove(helper.getAdapterPosition());
        FeedbackActivity.getImageAdapter(adapter.feedbackActivity).refresh();
    }
}
