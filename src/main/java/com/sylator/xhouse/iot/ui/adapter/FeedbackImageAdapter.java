/*
 * Shows a feedback message's image URLs as square thumbnails loaded with Glide. The thumbnail side
 * is worked out once from the width of the host RecyclerView and reused for every later cell. Each
 * item click is routed to an ImageItemClickListener, which opens a full preview.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class FeedbackImageAdapter extends BaseQuickAdapter {
    private int imageSize;
    final FeedbackDetailAdapter detailAdapter;
    /**
     * Not read by the code shown here; items come from the list passed to the superclass.
     */
    List<String> images = new ArrayList<>();
    RecyclerView imageRv;

    /**
     * Registers the click handler at construction, so every instance opens previews without any
     * further setup by the caller.
     */
    public FeedbackImageAdapter(FeedbackDetailAdapter feedbackDetailAdapter, RecyclerView recyclerView, List list) {
        super(R.layout.listitem_feedback_image1, list);
        detailAdapter = feedbackDetailAdapter;
        imageRv = recyclerView;
        setOnItemClickListener(new ImageItemClickListener(this, feedbackDetailAdapter, recyclerView));
    }

    /**
     * Static accessor that lets the click listener reach the adapter's context.
     */
    public static Context getHostContext(FeedbackImageAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        String str = (String) obj;
        // Measured only on the first convert call; imageSize then stays fixed for this adapter
        // instance.
        if (imageSize == 0) {
            int width = imageRv.getMeasuredWidth();
            // Before layout the RecyclerView measures 0, so the screen width is used instead.
            if (width == 0) {
                width = CommonUtils.getScreenWidth(mContext);
            }
            // Integer division already truncates, so the BigDecimal rounding leaves the value
            // unchanged. For example, a width of 1080 gives 360 and a width of 1000 gives 333.
            imageSize = BigDecimal.valueOf((long) (width / 3)).setScale(0, 0).intValue();
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.imageview);
        RequestManager requestManager = Glide.with(mContext);
        // The image is decoded as a bitmap and center-cropped, so pictures that are not square
        // fill the square cell without distortion.
        RequestBuilder request = requestManager.asBitmap().load(str);
        RequestBuilder transformed = (RequestBuilder) request.centerCrop();
        int size = imageSize;
        // square thumbnails, a third of the list width each
        ((RequestBuilder) transformed.override(size, size)).into(imageView);

    }
}
