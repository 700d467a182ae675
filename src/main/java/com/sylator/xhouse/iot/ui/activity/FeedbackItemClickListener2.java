/*
 * Routes clicks in the feedback list. The clicked position is stored as the selected one first. A
 * click on the delete area then opens a delete dialog for that entry. A click on the item row
 * opens FeedbackDetailActivity with the entry's id and contact details as extras. Clicks on any
 * other view only record the position.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.FeedBackListVo;

public final class FeedbackItemClickListener2 implements ItemClickListener {
    final FeedbackListHandler handler;

    public FeedbackItemClickListener2(FeedbackListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, int position) {
        FeedbackListActivity.setSelectUserPosition(handler.host, position);
        if (view.getId() == R.id.layout_user_delete) {//删除
            // The list entry is cast to FeedBackListVo, so position must lie within the list held
            // by the activity.
            FeedbackListActivity.showDeleteDialog(handler.host, (FeedBackListVo) FeedbackListActivity.
                    getBindUserVoList(handler.host).get(position));
        } else if (view.getId() == R.id.layout_feedback_item) {
            Intent intent = new Intent(handler.host, FeedbackDetailActivity.class);
            intent.putExtra("feedbackId", ((FeedBackListVo) FeedbackListActivity.
                    getBindUserVoList(handler.host).get(position)).id);
            intent.putExtra("contactDetails", ((FeedBackListVo) FeedbackListActivity.
                    getBindUserVoList(handler.host).get(position)).contactDetails);
            handler.host.startActivity(intent);
        }
    }
}
