/*
 * Position p always maps to slot p % 32, so positions 32 apart share one view and one bitmap
 * holder. start and stop toggle the flag g under the adapter's lock, and start hands the adapter
 * to a WorkerThread. getView records the shown position and decrements j under the same lock. It
 * shows a slot's bitmap only when the slot's positionX equals the requested position.
 */
package com.xm.ui.widget.XImages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.messaging.BitmapHolder;
import app.messaging.MessageHandler;
import app.messaging.WorkerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picture (and video snapshot) thumbnails. A worker thread loads the thumbnails round the
 * shown position l, at most o at a time; each slot of the ring b (= holders) keeps the view and the
 * bitmap of one position.
 */
public class XImagesAdapter extends BaseAdapter {
    /**
     * 同时保留缩略图的数量（环形槽位数）
     */
    public static final int o = 32;

    public final Context context;
    /**
     * 创建和显示每一项的视图
     */
    public final IImagesAdapter imageGrid;
    /**
     * 文件路径
     */
    public final List d;
    /**
     * 环形槽位：每个槽位记住它最后排队的位置和已载入的缩略图
     */
    public final BitmapHolder[] b = new BitmapHolder[o];
    /**
     * Second name for the same array as b, not a copy, so writes through either name are seen by
     * both.
     */
    public final BitmapHolder[] holders = b;
    /**
     * 每个槽位的视图
     */
    public final View[] imageIds = new View[o];
    /**
     * 待载入的队列，按位置排序
     */
    public final List c = new ArrayList();
    /**
     * 载入线程运行中
     */
    public volatile boolean g;
    /** 每屏显示的项数 */
    public int i = 16;
    /** 已载入未显示的缩略图数 */
    public int j;
    /** 上次排队时的显示位置 */
    public int k = -1;
    /** 当前显示位置 */
    public int l;
    /** 载入窗口 [m, n) */
    public int m;
    public int n;
    public int pendingLoads;

    public XImagesAdapter(Context context, IImagesAdapter imageGrid, List<String> files) {
        this.context = context;
        this.imageGrid = imageGrid;
        this.d = files;
        for (int index = 0; index < o; index++) {
            b[index] = new BitmapHolder();
            // -1 marks an empty slot, since no position is negative, so getView shows no bitmap
            // for it.
            b[index].positionX = -1;
        }
    }

    /**
     * 开始后台载入缩略图
     */
    public synchronized void start() {
        // The check under the lock ensures repeated start calls launch only one worker while g
        // stays true.
        if (!g) {
            g = true;
            new WorkerThread(this, new MessageHandler(0, this), 0).start();
        }
    }

    public synchronized void stop() {
        // This only clears the flag; nothing here interrupts the running thread.
        g = false;
    }

    /**
     * Thumbnail of a picture file, width x height; null when it cannot be read.
     */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The size comes from the bounds-only decode. Example: a 4000x3000 file for a 200x200
        // thumbnail gives min(20, 15) = 15, which BitmapFactory rounds down to the power of two 8.
        // Math.max(1, …) covers zero requested sizes and unreadable files, where outWidth is -1.
        int scale = Math.max(1, Math.min(options.outWidth / Math.max(1, width), options.outHeight / Math.max(1, height)));
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Crops and scales to exactly width x height; OPTIONS_RECYCLE_INPUT frees the decoded
        // bitmap once a new one is made.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    @Override
    public int getCount() {
        return d.size();
    }

    @Override
    public Object getItem(int position) {
        return d.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 40 uses slot 8, the same as position 8. The view stored in the slot is returned
        // whatever convertView holds.
        int slot = position % o;
        if (imageIds[slot] == null) {
            imageIds[slot] = imageGrid.NewView(context);
        }
        View view = imageIds[slot];
        synchronized (this) {
            l = position;
            // Keeps j from going below zero.
            if (j > 0) {
                j--;
            }
        }
        imageGrid.OnShow(view, d.get(position));
        ImageView icon = imageGrid.GetImageView(view);
        if (icon != null) {
            BitmapHolder holder = b[slot];
            // A slot still holding another position's bitmap shows nothing rather than the wrong
            // picture.
            icon.setImageBitmap(holder.positionX == position ? holder.bitmap : null);
        }
        return view;
    }
}
