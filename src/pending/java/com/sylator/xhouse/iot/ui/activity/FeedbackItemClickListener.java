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
        // The entry is first removed from the image list. Then the same holder position goes to
        // the image adapter, and both calls read the same position.
        FeedbackActivity.getImageList(adapter.activity).remove(helper.getAdapterPosition());
        FeedbackActivity.getImageAdapter(adapter.activity).p(helper.getAdapterPosition());
    }
}
