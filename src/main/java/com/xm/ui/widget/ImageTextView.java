/*
 * Stacks an ImageView and a TextView inside a RelativeLayout, both centred, so the text sits over
 * the image. Each constructor runs three steps in a fixed order. loadAttributes reads styled
 * attributes into the public fields, createViews builds the two children and sizes the image from
 * imgWidth and imgHeight, and applyAttributes pushes the text, colour, size and image onto them.
 * Later setters update both the field and the matching child view, except the image size setters,
 * which store the field only.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;

public class ImageTextView extends RelativeLayout {
    public static final int DIRECTION_CENTER     = 0;
    public static final int DIRECTION_LEFT_DOWN  = 3;
    public static final int DIRECTION_LEFT_UP    = 1;
    public static final int DIRECTION_RIGHT_DOWN = 4;
    public static final int DIRECTION_RIGHT_UP   = 2;

    /**
     * Image size in pixels from the styled attributes; createViews uses it only when both values
     * are non-zero.
     */
    public int           imgWidth;
    public int           imgHeight;
    public int           imageResId;
    public String        text;
    public int           textColor, textSize;

    public ImageView imageView;
    public TextView  textView;

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Null or recycled bitmaps are ignored and the current image stays, since a recycled bitmap
     * cannot be drawn.
     */
    public void setImageBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            imageView.setImageBitmap(bmp);
        }
    }

    public void setImageResource(int resID) {
        imageView.setImageResource(resID);
    }

    /**
     * Only the field changes; the layout params given to the image in createViews keep their size.
     */
    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    /**
     * text must not be null, because toString is called on it before the view is updated.
     */
    public void setText(CharSequence text) {
        this.text = text.toString();
        textView.setText(text);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }

    @Override
    public void setTextDirection(int textDirection) {
    }

    /**
     * The value is taken as pixels, matching the pixel size that loadAttributes reads.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * loadAttributes must run before createViews, which reads imgWidth and imgHeight, and
     * createViews must run before applyAttributes, which needs the child views.
     */
    public ImageTextView(Context context) {
        super(context);
        loadAttributes(null, 0);
        createViews();
        applyAttributes();
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
        createViews();
        applyAttributes();
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs, defStyle);
        createViews();
        applyAttributes();
    }

    /**
     * Reads attributes by index into the fields. When an attribute is absent, the size is 0, the
     * image is a colour resource, the text is white and the text size is 20 px. The TypedArray is
     * recycled before returning, so it must not be read afterwards.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.imageTextView, defStyle, 0);
        imgWidth = (int) a.getDimension(1, 0);
        imgHeight = (int) a.getDimension(0, 0);
        imageResId = a.getResourceId(2, R.color.image_text_view_default);
        text = a.getString(3);
        textColor = a.getColor(4, Color.WHITE);
        textSize = a.getDimensionPixelSize(6, 20);
        a.getInteger(5, 0);

        a.recycle();
    }

    public final void applyAttributes() {
        if (text != null) {
            textView.setText(text);
        }
        textView.setTextColor(textColor);
        // textSize holds pixels, so it is passed as px, as in this class's setTextSize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A resource id of 0 means no image, so the image view is left empty.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }
    }

    public final void createViews() {
        imageView = new ImageView(this.getContext());
        textView = new TextView(this.getContext());
        RelativeLayout.LayoutParams params;
        // Both sides must be set. For example, width 48 and height 0 falls back to wrap_content on
        // both axes.
        if (imgWidth != 0 && imgHeight != 0) {
            params = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(imageView, params);

        // The text gets its own params because the image's params may carry a fixed size. Both
        // children are centred, and the text is added second so it draws above the image.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(textView, params);
    }

}
