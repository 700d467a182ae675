/*
 * Binds each cell of the photo list to the mlist entry at its position. It reads mlist, not the
 * item argument, so mlist must be set and in the same order as the adapter's data before binding.
 * The selection marker follows the entry's ischoose value, and each bind attaches click and
 * long-click listeners that carry this adapter and the position. Image entries (type 1) show
 * bitmap_img. Video entries (type 2) show bitmap_first plus a duration label read from the file on
 * every bind.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import adapter.AdapterViewHolder;
import adapter.QuickAdapter;

public final class ImageAdapter extends QuickAdapter {
    HashMap<Integer, Boolean> hashIsFirst;
    Context context;
    ImageListAdapter$OnItemClick onclick;
    ImageListAdapter$OnLongItemClick onLongClick;
    List<PhotoItem> mlist;

    @Override
    public final void convert(AdapterViewHolder helper, Object item, int position) {
        // ischoose 1 and 2 show the marker with one of two icons. Any other value, such as the 0
        // that PhotoActivity writes when leaving selection mode, hides it. The 0 and 8 passed here
        // match View.VISIBLE and View.GONE.
        switch (mlist.get(position).ischoose) {
            case 1:
                helper.setVisibility(0, R.id.img_choose);
                helper.setImageResource(R.id.img_choose, R.mipmap.ic_choose_n);
                break;
            case 2:
                helper.setVisibility(0, R.id.img_choose);
                helper.setImageResource(R.id.img_choose, R.mipmap.ic_choose_p);
                break;
            default:
                helper.setVisibility(8, R.id.img_choose);
                break;
        }
        // The listeners are rebuilt on each bind, so a recycled view never keeps the position of
        // the entry it showed before.
        helper.setOnClickListener(R.id.imange_view, new ItemClickListener(this, position));
        View imageItem = helper.getView(R.id.imange_view);
        if (imageItem != null) {
            imageItem.setOnLongClickListener(new ItemLongClickListener(this, position));
        }
        Log.e("\u91cd\u65b0\u8fdb\u6765", "\u91cd\u65b0\u8fdb\u6765");
        this.hashIsFirst.put(position, false);
        // An entry of any other type leaves the image and the duration label as the recycled view
        // last had them.
        if (mlist.get(position).type == 1) {
            helper.setVisibility(8, R.id.tv_video_time);
            Bitmap bitmap_img = mlist.get(position).bitmap_img;
            ImageView imageView = (ImageView) helper.getView(R.id.imange_view);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap_img);
            }

        } else if (mlist.get(position).type == 2) {
            helper.setVisibility(0, R.id.tv_video_time);
            Context context = this.context;
            String path = mlist.get(position).path;
            Log.e("dsds22", "" + path);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String videoTime;
            try {
                if (path != null) {
                    new HashMap<String, String>()
                            .put("User-Agent",
                            "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    retriever.setDataSource(context, Uri.fromFile(new File(path)));
                }
                // 9 = METADATA_KEY_DURATION（毫秒）
                Log.e("dsds22", retriever.extractMetadata(9) + "sss");
                // The millisecond value is divided by 1000 with truncation, so 125900 ms is passed
                // on as 125 seconds. Any exception while reading or parsing, such as from an
                // unreadable file, lands in the catch and sets the label to "1s".
                videoTime = ValueAndMediaSteps.secondsText(ValueAndMediaSteps.parseLong(retriever.extractMetadata(9)) / 1000L);
            } catch (Exception e) {
                Log.e("TAG", "MediaMetadataRetriever exception " + e.toString());
                videoTime = "1s";
            } finally {
                try {
                    // Release runs on both paths so the retriever's native resources are freed. An
                    // error from release itself is swallowed, so the label below is still set.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            helper.setText(videoTime, R.id.tv_video_time);
            Bitmap bitmap_first = mlist.get(position).bitmap_first;
            ImageView imageView = (ImageView) helper.getView(R.id.imange_view);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap_first);
            }
        }
    }

    @Override
    public final void changeItemDate(AdapterViewHolder helper, Object item, Object newItem, int position) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public ImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
