package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.graphics.Bitmap;

import com.manager.image.BaseImageManager;
import com.xm.ui.widget.ListSelectItem;

/**
 * Implementation of {@link BaseImageManager.OnImageManagerListener}.
 * Invoked when an image download is complete.
 */
public final class ImageDownloadListener implements BaseImageManager.OnImageManagerListener {
    final AlarmMsgAdapter adapter;
    final AlarmMsgViewHolder holder;

    /**
     * @param alarmMsgViewHolder the row's view holder
     * @param a adapter
     */
    public ImageDownloadListener(AlarmMsgViewHolder alarmMsgViewHolder, AlarmMsgAdapter a) {
        this.adapter = a;
        this.holder = alarmMsgViewHolder;
    }

    /**
     * Show the downloaded image in the row tagged with <code>index</code>,
     * or in this holder's row if no such row is found and the holder still carries that tag.
     *
     * @param success download result
     * @param url image path
     * @param b image
     * @param i unused
     * @param index tag of the row view
     */
    @Override
    public void onDownloadResult(boolean success, String url, Bitmap b, int i, int index) {
        // The row is found by its tag so the bitmap lands on the row that asked for it even if
        // this holder has since been rebound. If that row is not in the view tree, this holder's
        // image is used only while the holder is still tagged with index.
        ListSelectItem item_view = (ListSelectItem) DevAlarmMsgActivity.getRecyclerView(adapter.activity).findViewWithTag(index);
        if (item_view != null) {
            item_view.getImageLeft().setImageBitmap(b);
        } else {
            {
                if (Integer.valueOf(index).equals(holder.lisAlarmMsg.getTag())) {
                    holder.lisAlarmMsg.getImageLeft().setImageBitmap(b);
                }
            }

        }

    }

    /**
     *
     * @param b unused
     * @param i unused
     */
    @Override
    public void onDeleteResult(boolean b, int i) {
    }
}
