/*
 * Builds a horizontal strip of thumbnails from a list of image files and lets the user scrub along
 * it, reporting a progress value to a listener. setImagePath(list) stores the paths, then
 * compose() or the first window focus change runs composePanorama, which decodes each file to one
 * slot width, paints them side by side and shows the result. Touches map the x position to
 * progress (reversed when forward is false) and to a slot index that onDraw outlines in red. A
 * BubbleIndicator follows the last touch x and can show a thumbnail of the current image.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.utils.XUtils;
import com.xm.ui.widget.data.BubbleIndicator;

import java.io.File;
import java.util.ArrayList;

import java.util.Objects;

public class PanoramaView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * True lays the images out in list order; false lays them out last-first and mirrors the
     * progress reported by touches.
     */
    public boolean forward;
    public Bitmap panoramaBitmap;
    /**
     * Set after the first window focus change whether or not composing succeeded, so later focus
     * changes never compose again.
     */
    public boolean composed = false;
    public BubbleIndicator indicator;
    public String currentPath;
    public OnPanoramaViewListener panoramaListener;
    public ArrayList<String> imagePaths;
    /**
     * When true, touches update currentIndex and onDraw outlines that slot.
     */
    public boolean showTouchFlag;// 显示手指点击标记从某个索引到某个索引
    public int imageCount, currentIndex;
    public Paint paint;
    public int maxProgress;
    /**
     * Last touch x in view pixels, kept so the indicator methods can place the bubble without an
     * event.
     */
    public float x;

    public PanoramaView(Context context) {
        super(context, null);
        init(context, null, 0);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }


    /**
     * Decodes the file subsampled by the given factor; the first, bounds-only decode only fills
     * the options and does not change the result.
     */
    public static Bitmap getDealWithBitmap(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * 缩放到目标值的大小以便加载进来就是小的图片
     */
    public static Bitmap getDealWithBitmap(String path, int TargetWidth, int TargetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置这个属性之后，Options就不会去加载图片而是将图片的大小参数读取到Options当中去的
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 加载完成将inJustDecodeBounds属性设置未false，准备加载图片
        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        if (TargetHeight <= 0) {
            TargetHeight = h;
        }
        if (TargetWidth <= 0) {
            TargetWidth = w;
        }
        // Integer division: a source smaller than the target gives 0 here, which the clamp below
        // turns into 1.
        int widthRatio = w / TargetWidth;
        int heightRatio = h / TargetHeight;

        int ratio = widthRatio < heightRatio ? heightRatio : widthRatio;

        ratio = ratio > 0 ? ratio : 1;

        options.inSampleSize = ratio;

        Bitmap bitmap2 = BitmapFactory.decodeFile(path, options);
        return bitmap2;
    }

    /**
     * Each image gets width / imageCount pixels; for width 1000 and 4 paths each is decoded toward
     * 250 pixels wide with unlimited height. The strip takes its height from the first image that
     * decoded, and every image is drawn unscaled at its slot's left edge, so a wider image is
     * overdrawn by the next slot. If no file decodes, panoramaBitmap and the listener are left
     * untouched.
     */
    public final void composePanorama(int width) {
        if (imagePaths == null) {
            return;
        }
        imageCount = imagePaths.size();
        Bitmap[] bitmaps = new Bitmap[imageCount];
        int dw = width / imageCount;
        if (forward) { //正向播放
            for (int i = 0; i < imageCount; i++) {
                bitmaps[i] = getDealWithBitmap(imagePaths.get(i), dw, 0);
            }
        } else {
            // Reverse mode fills slot 0 with the last path, so the drawing loop below needs no
            // direction check.
            for (int i = imageCount - 1; 0 <= i; i--) {
                bitmaps[imageCount - 1 - i] = getDealWithBitmap(imagePaths.get(i), dw, 0);
            }
        }
        int stripHeight = 0;
        for (Bitmap b : bitmaps) {
            if (b != null) {
                stripHeight = b.getHeight();
                break;
            }
        }
        if (stripHeight == 0) {
            return;
        }
        panoramaBitmap = Bitmap.createBitmap(width, stripHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(panoramaBitmap);
        for (int i = 0; i < imageCount; i++) {
            if (bitmaps[i] != null) {
                canvas.drawBitmap(bitmaps[i], i * dw, 0, null);
            }
        }
        if (panoramaListener != null) {
            panoramaListener.onCreatePanorama(panoramaBitmap);
        }
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        indicator = new BubbleIndicator(context);
        indicator.createImageViewFloater(context, attrs, defStyle, "100");

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        setOnTouchListener(this);

    }

    public void hideIndicator() {
        indicator.hideIndicator();
    }

    /**
     * Sets the highlighted slot from a progress value; maxProgress must be nonzero since it is the
     * divisor. With 4 images and maxProgress 100, progress 60 gives slot 2 forward; backward gives
     * 4 - 2 = 2, and progress 0 gives 4, which the clamp turns into 3.
     */
    public void initPanoramaView(int imageCount, int maxProgress, int progress) {
        this.imageCount = imageCount;
        this.maxProgress = maxProgress;
        if (forward) {
            currentIndex = (progress * imageCount / maxProgress);
            if (currentIndex >= imageCount) {
                currentIndex = imageCount - 1;
            }
        } else {
            currentIndex = imageCount - (progress * imageCount / maxProgress);
            if (currentIndex >= imageCount) {
                currentIndex = imageCount - 1;
            }
        }
    }

    public boolean isEffective() {
        return panoramaBitmap != null;
    }

    /**
     * A new path is decoded at most 128x72 dp and handed to the bubble; a repeat path only moves
     * the bubble to x. currentPath changes even when decoding fails, so the same path is not
     * decoded again.
     */
    public void moveIndicator(String path) {
        if (path == null) {
            return;
        }
        Bitmap bitmap = null;
        if (!Objects.equals(currentPath, path)) {
            currentPath = path;
            bitmap = getDealWithBitmap(path, XUtils.dp2px(getContext(), 128), XUtils.dp2px(getContext(), 72));
            if (bitmap != null) {
                indicator.moveIndicator((int) x, bitmap);
            }
        } else {
            indicator.moveIndicator((int) x);
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // composed stays true, so reattaching does not recompose through onWindowFocusChanged.
        // The strip is kept, so a reattached view shows it again and still takes input.
    }

    //绘制选中区域的颜色
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showTouchFlag == false) {
            return;
        }
        if (getWidth() <= 0) {
            return;
        }
        if (imageCount <= 0) {
            return;
        }
        //每张图片所占的宽度
        int selectAreaTime = getWidth() / imageCount;
        //选中的矩形区域
        Rect selectAreaRect = new Rect(currentIndex * selectAreaTime, (int) 0, (currentIndex + 1) * selectAreaTime, getBottom());
        //绘制选中区域
        canvas.drawRect((float) selectAreaRect.left, (float) selectAreaRect.top, (float) selectAreaRect.right, (float) selectAreaRect.bottom, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The indicator learns the new size before the superclass handles the change.
        indicator.changeScreenSize(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Until a strip exists and a progress range is set, touches are not consumed and nothing
        // is reported.
        if (panoramaBitmap == null || maxProgress == 0) {
            return false;
        }

        x = event.getX();
        float y = event.getY();
        if (null != panoramaListener) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                panoramaListener.onStartTrackingTouch();
                if (forward) {
                    // Maps x across the width to 0..maxProgress: with width 1000 and maxProgress
                    // 100, x = 250 reports 25 forward and 75 backward.
                    panoramaListener.onSeleted((int) (x * maxProgress / getWidth()));
                } else {
                    panoramaListener.onSeleted(maxProgress - (int) (x * maxProgress / getWidth()));
                }
            } else {
                // UP and CANCEL only end tracking; every other action after DOWN reports progress
                // again.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    panoramaListener.onStopTrackingTouch();
                } else {
                    if (forward) {
                        panoramaListener.onSeleted((int) (x * maxProgress / getWidth()));
                    } else {
                        panoramaListener.onSeleted(maxProgress - (int) (x * maxProgress / getWidth()));
                    }
                }

            }
        }
        if (showTouchFlag) {
            // Same x mapping as progress but onto slot indexes; x at the right edge would give
            // imageCount, hence the clamp.
            currentIndex = (int) (x * imageCount / getWidth());
            if (currentIndex >= imageCount) {
                currentIndex = imageCount - 1;
            }
            invalidate();
        }
        // Consumes every event once ready, so the view keeps receiving the MOVE and UP of a
        // gesture.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Composes on the first focus change only, when the view normally has its laid-out width;
        // a zero width or an already set bitmap skips composing but still sets composed.
        if (!composed) {
            if (getWidth() != 0 && panoramaBitmap == null) {
                composePanorama(getWidth());
                if (panoramaBitmap != null) {
                    setImageBitmap(panoramaBitmap);
                }
            }
            composed = true;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        panoramaBitmap = bitmap;
        if (panoramaBitmap != null) {
            setImageBitmap(panoramaBitmap);
        }
    }

    /**
     * Loads a single ready-made strip; a null or missing path keeps any earlier bitmap, which is
     * shown again.
     */
    public void setImagePath(String path) {
        if (path != null && new File(path).exists()) {
            panoramaBitmap = BitmapFactory.decodeFile(path);
        }
        if (panoramaBitmap != null) {
            setImageBitmap(panoramaBitmap);
        }
    }

    public void setOnPanormaViewListener(OnPanoramaViewListener listener) {
        this.panoramaListener = listener;
    }

    public void setShowTouchFlag(boolean showTouchFlag) {
        this.showTouchFlag = showTouchFlag;
    }

    public void showIndicator(int direction) {
        indicator.setDirection(direction);
        indicator.showIndicator(this, x);
    }

    /**
     * 根据窗体大小适配不同分辨率的Bitmap图片， forward 为真 是正向播放 为假则为倒序播放
     */
    public void compose(boolean forward) {
        this.forward = forward;
        if (getWidth() != 0) {
            composePanorama(getWidth());
        }
        if (panoramaBitmap != null) {
            setImageBitmap(panoramaBitmap);
        }
    }

    public void compose(boolean forward, int width) {
        this.forward = forward;
        if (width != 0) {
            composePanorama(width);
        }
        if (panoramaBitmap != null) {
            setImageBitmap(panoramaBitmap);
        }
    }

    public void setImagePath(ArrayList<String> path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        // Copies the list so later changes to the caller's list do not alter the paths used for
        // composing; null or empty input keeps the old paths.
        imagePaths = (ArrayList<String>) path.clone();
    }

    public interface OnPanoramaViewListener {
        void onCreatePanorama(Bitmap panorama);

        void onSeleted(int progress);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    /**
     * Shows the given thumbnail at the last touch x without decoding anything.
     */
    public void moveIndicator(Bitmap bitmap) {
        indicator.moveIndicator((int) x, bitmap);
    }

}
