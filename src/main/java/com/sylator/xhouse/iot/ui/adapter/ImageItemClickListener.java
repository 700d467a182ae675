/*
 * Handles a tap on a feedback thumbnail. It looks up that image's URL in the thumbnail adapter and
 * shows it in a MediaPreviewPopWindow anchored under the image list.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylator.xhouse.iot.popwindow.MediaPreviewPopWindow;

public final class ImageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FeedbackImageAdapter adapter;
    final FeedbackDetailAdapter detailAdapter;
    final RecyclerView imageRv;

    public ImageItemClickListener(FeedbackImageAdapter feedbackImageAdapter, FeedbackDetailAdapter feedbackDetailAdapter, RecyclerView recyclerView) {
        adapter = feedbackImageAdapter;
        detailAdapter = feedbackDetailAdapter;
        imageRv = recyclerView;
    }

    /**
     * The URL is taken from the adapter captured at construction, not from the quickAdapter
     * argument, so position must be an index into that adapter's items.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        String item = ((String) adapter.getItem(position));
        // The popup is shown as a drop-down below imageRv with no x or y offset, using the
        // thumbnail adapter's context.
        new MediaPreviewPopWindow(FeedbackImageAdapter.getHostContext(this.adapter), (String) item).showAsDropDown(imageRv, 0, 0);
    }
}
