package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.math.BigDecimal;

/**
 * Grid of feedback attachments. The item "add" is a marker that shows the add tile instead of a
 * file.
 */
public final class FeedbackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int imageSize;

    final FeedbackActivity feedbackActivity;

    public FeedbackImageAdapter(FeedbackActivity feedbackActivity) {
        super(R.layout.listitem_feedback_image, null);
        this.feedbackActivity = feedbackActivity;
        //点击图片监听
        setOnItemClickListener(new FeedbackPhotoClickListener(this,feedbackActivity));
    }

    @Override
    public void convert(final BaseViewHolder helper, final String item) {
        // The size is computed once, at first bind, and reused for every later cell.
        if (imageSize == 0) {
            int recyclerViewWidth = feedbackActivity.imageRv.getMeasuredWidth();
            // Before layout the RecyclerView reports width 0, so the screen width is used instead.
            if (recyclerViewWidth == 0) {
                recyclerViewWidth = CommonUtils.getScreenWidth(mContext);
            }
            // recyclerViewWidth / 3 is integer division and truncates before BigDecimal sees it.
            // For example, 1000 gives 333.
            imageSize = BigDecimal.valueOf(recyclerViewWidth / 3).setScale(0, BigDecimal.ROUND_UP).intValue();
        }
        ImageView photoImageView = helper.getView(R.id.imageview);//图片
       ImageView delImageView = helper.getView(R.id.del);//删除
        // Only the "add" tile hides the delete button.
        if ("add".equals(item)) {
            photoImageView.setImageResource(R.mipmap.feedback_add);//设置默认的+图片
            delImageView.setVisibility(View.GONE);//没有删除按钮
        } else {
            // Videos and images go through the same load call.
            if (item.endsWith(".mp4") || item.endsWith(".mov")) {//视频
                Glide.with(feedbackActivity).load(item).into(photoImageView);
            } else {//图片
                Glide.with(feedbackActivity).load(item).into(photoImageView);
            }
            delImageView.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind, including the "add" tile where the button is hidden.
        delImageView.setOnClickListener(new FeedbackItemClickListener(this,helper));
    }

    /**
     * Shows the activity's attachments, in their order, followed by the "add" tile.
     */
    public void refresh() {
        java.util.List<String> items = new java.util.ArrayList<>(FeedbackActivity.getImageUrls(feedbackActivity));
        items.add("add");
        setNewData(items);
    }

    /**
     * Shows a newly picked attachment. The caller has already put imagePath into the activity's
     * list, so the rows are rebuilt from that list and keep its order, which the delete button
     * relies on.
     */
    public void addImage(String imagePath) {
        refresh();
    }
}
