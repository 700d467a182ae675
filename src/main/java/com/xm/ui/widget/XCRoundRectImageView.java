/*
 * Draws the image drawable into an offscreen bitmap, cuts it to a rounded rectangle with a DST_IN
 * mask, and can center a line of text over it. onDraw builds the rounded bitmap once and keeps it
 * behind a WeakReference, so later frames can reuse it. invalidate drops that cache and recycles
 * the mask. Any redraw request, setImageRadius included, therefore rebuilds both at the current
 * size and radius. The shared paint field carries the mask transfer mode only while the mask is
 * drawn.
 */
package com.xm.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.xm.uilibrary.R;

import java.lang.ref.WeakReference;

@SuppressLint("AppCompatCustomView")
public class XCRoundRectImageView extends ImageView {

    public final Paint paint;
    public final PorterDuffXfermode xfermode;
    /**
     * Cache of the last rounded bitmap. It is held weakly, so the garbage collector may clear it,
     * and onDraw then rebuilds it.
     */
    public WeakReference roundBitmapRef;

    public float textSize = 10;
    public String text = "";
    public Bitmap maskBitmap;
    public float radius;

    public void setImageRadius(float radius){
        this.radius = radius;
        invalidate();
    }

    public void setTextColor(int color) {
    }

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the image pixels already drawn only where the mask is opaque, so everything
        // outside the rounded rect becomes transparent.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint = new Paint();
        paint.setAntiAlias(true);

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.XCRoundRectImageView);
            // getString returns null when the attribute is absent. That null replaces the ""
            // default, and onDraw then skips the text block.
            text = typedArray.getString(R.styleable.XCRoundRectImageView_xc_text);
            typedArray.getColor(R.styleable.XCRoundRectImageView_xc_textColor, -1);
            textSize = typedArray.getDimensionPixelSize(R.styleable.XCRoundRectImageView_xc_textSize, 0);

            radius = typedArray.getDimension(R.styleable.XCRoundRectImageView_xc_radius, 0);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void invalidate() {
        // Clearing the cache before super.invalidate makes the next onDraw rebuild the image and
        // mask, instead of reusing a bitmap made for an old radius or drawable.
        roundBitmapRef = null;
        if (null != maskBitmap) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        super.invalidate();
    }

    /**
     * Builds the mask: a view-sized ARGB bitmap, transparent except for a black rounded rect with
     * both corner radii equal to radius. Only its alpha matters to DST_IN.
     */
    private Bitmap getRoundBitmap(){
        Bitmap martix_bm   =   Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas( martix_bm );
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG );
        paint.setColor( Color.BLACK);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return martix_bm;
    }

    @Override
    public void onDraw(Canvas canvas) {

        Bitmap roundBitmap = roundBitmapRef != null ?
                (Bitmap) roundBitmapRef.get() : null;

        // If the cache is missing or recycled, the image is redrawn from the drawable; otherwise
        // the cached bitmap is drawn as is.
        if (roundBitmap == null || roundBitmap.isRecycled()) {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (getWidth() > 0 && getHeight() > 0) {
                roundBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas roundCanvas = new Canvas(roundBitmap);

                // The larger ratio makes the drawable cover the whole view. For example, a 100x100
                // drawable in a 200x100 view gives ratios 2 and 1 and bounds 0,0,200,200, so the
                // lower half falls outside the bitmap and is cut off.
                float widthScale = getWidth() * 1.0f / intrinsicWidth;
                float heightScale = getHeight() * 1.0f / intrinsicHeight;
                float scale = Math.max(widthScale, heightScale);

                int l = 0;
                int t = 0;
                int r = (int) (intrinsicWidth * scale);
                int b = (int) (intrinsicHeight * scale);
                drawable.setBounds(l, t, r, b);
                drawable.draw(roundCanvas);

                if (maskBitmap == null || maskBitmap.isRecycled()){
                    maskBitmap = getRoundBitmap();
                }

                // reset clears paint state left from earlier use before the transfer mode is set.
                // The mode is removed again right after the mask pass.
                paint.reset();
                paint.setFilterBitmap(false);
                paint.setXfermode(xfermode);
                roundCanvas.drawBitmap(maskBitmap, 0, 0, paint);
                paint.setXfermode(null);
                canvas.drawBitmap(roundBitmap, 0, 0, null);
                roundBitmapRef = new WeakReference<Bitmap>(roundBitmap);
            } else {
                // While the view has no size there is nothing to build, so plain ImageView drawing
                // is used and no cache is stored.
                super.onDraw(canvas);
            }
        } else {
            paint.setXfermode(null);
            canvas.drawBitmap(roundBitmap, 0, 0, paint);
        }

        if (null != text) {
            Rect rect = new Rect(0, 0, getWidth(), getHeight());

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3);
            float textMargin = firmware.update.DensityUtils.dp2px(getContext(), 8.0F);
            float lineMargin = firmware.update.DensityUtils.dp2px(getContext(), textMargin);

            paint.setTextSize(textSize);
            paint.setColor(0x00000000);
            canvas.drawRect(rect, paint);

            paint.setColor(0xFFFFFFFF);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Places the text's vertical middle on the rect's middle. For example, a 0..100 rect
            // with font top -30 and bottom 8 gives (100 - 8 + 30) / 2 = 61.
            int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;

            // 下面这行是实现水平居中
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, rect.centerX(), baseline, paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setText(String text) {
        // Only stores the text; it appears at the next draw.
        this.text = text;
    }
}
