/*
 * Lets an image list create each item's view, fill it from the item's tag, and find the ImageView
 * that shows its thumbnail.
 */
package com.xm.ui.widget.XImages;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片列表的项：创建项的视图，显示项的内容，取项里放缩略图的ImageView
 */
public interface IImagesAdapter {

    View NewView(Context context);

    void OnShow(View view, Object tag);

    ImageView GetImageView(View view);
}
