/*
 * A tab-style button that inflates an image-and-text layout into itself and switches between two
 * looks, normal and selected, chosen by an integer value of 0 or 1. The constructor only reads
 * styled attributes into fields. The child views are looked up in onFinishInflate, which applies
 * the image, text, background, orientation and padding and installs a ButtonTouchListener built
 * from this widget. Setters that touch child views without a null check must therefore be called
 * after inflation.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;

import firmware.update.DensityUtils;

public class ButtonTouch extends LinearLayout {
    public ViewGroup buttonTouchRoot;
    public LinearLayout layout;
    public ImageView btnImage = null;
    public TextView btnText = null;
    public ImageView mRedTip = null;
    public ImageView mRedSecondTip = null;
    public OnTabClickListener mListener;
    // index 0: normal state, index 1: selected state
    public final int[] imageResIds = new int[2];
    public final int[] textColors = new int[2];
    public final int[] bgResIds = new int[2];
    public final float textSize;
    public final String text;
    public final int maxLines;
    public final int orientation;
    public final float bottomTextTopPadding;
    /**
     * Order is start, end, top, bottom, matching the attribute reads below; onFinishInflate
     * reorders them for setPadding.
     */
    public final int[] paddings = new int[4];
    /**
     * Must stay 0 or 1 because it indexes the two-element arrays above.
     */
    public int value = 0;
    public int position;
    public long lastTouchTime;

    public ButtonTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views as children; they are found
        // later in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.xm_ui_bottom_touch_btn, this);
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.ButtonTouch);
        value = typedArray.getInteger(R.styleable.ButtonTouch_BtValue, 0);
        imageResIds[0] = typedArray.getResourceId(R.styleable.ButtonTouch_BtImageNormalBg, 0);
        imageResIds[1] = typedArray.getResourceId(R.styleable.ButtonTouch_BtImageSelectedBg, 0);
        textColors[0] = typedArray.getColor(R.styleable.ButtonTouch_BtTextNormalColor, 0);
        textColors[1] = typedArray.getColor(R.styleable.ButtonTouch_BtTextSelectedColor, 0);
        bgResIds[0] = typedArray.getResourceId(R.styleable.ButtonTouch_BtBackgroundNor, 0);
        bgResIds[1] = typedArray.getResourceId(R.styleable.ButtonTouch_BtBackgroundSel, 0);
        paddings[0] = (int) typedArray.getDimension(R.styleable.ButtonTouch_BtPaddingStart, 0);
        paddings[1] = (int) typedArray.getDimension(R.styleable.ButtonTouch_BtPaddingEnd, 0);
        paddings[2] = (int) typedArray.getDimension(R.styleable.ButtonTouch_BtPaddingTop, 0);
        paddings[3] = (int) typedArray.getDimension(R.styleable.ButtonTouch_BtPaddingBottom, 0);
        // The default is 12dp already converted to pixels, and onFinishInflate applies it with
        // COMPLEX_UNIT_PX so it is not scaled a second time.
        textSize = typedArray.getDimension(R.styleable.ButtonTouch_BtTextSize, DensityUtils.dpToPx(context, 12.0F));
        text = typedArray.getString(R.styleable.ButtonTouch_BtText);
        // Integer.MAX_VALUE as default means no line limit unless the attribute is set.
        maxLines = typedArray.getInt(R.styleable.ButtonTouch_BtMaxLines, Integer.MAX_VALUE);
        // Read here so it can be applied to the inner layout; 0 is LinearLayout.HORIZONTAL.
        orientation = typedArray.getInt(R.styleable.ButtonTouch_android_orientation, 0);
        bottomTextTopPadding = typedArray.getDimension(R.styleable.ButtonTouch_BtBottomTextTopPadding, 0);
        // All reads are done, so the TypedArray is returned and must not be used afterwards.
        typedArray.recycle();
    }

    public int getValue() {
        return value;
    }

    /**
     * Applies the colour and image stored at the new index, e.g. setValue(1) shows textColors[1]
     * and imageResIds[1]; any value other than 0 or 1 throws ArrayIndexOutOfBoundsException.
     */
    public void setValue(int value) {
        this.value = value;
        btnText.setTextColor(textColors[value]);
        btnImage.setImageResource(imageResIds[this.value]);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        buttonTouchRoot = (ViewGroup) findViewById(R.id.rl_button_touch);
        layout = (LinearLayout) findViewById(R.id.ll_layout);
        btnImage = (ImageView) findViewById(R.id.btn_iv);
        btnText = (TextView) findViewById(R.id.btn_tv);
        mRedTip = (ImageView) findViewById(R.id.red_tip);
        mRedSecondTip =  (ImageView) findViewById(R.id.red_second_tip);
        // A resource id of 0 means no background was given, so the layout's own background is
        // kept.
        if (bgResIds[value] != 0){
            buttonTouchRoot.setBackgroundResource(bgResIds[value]);
        }
        // Text styling is applied only when BtText was given; otherwise the text view keeps what
        // the layout defines.
        if (null != text) {
            btnText.setText(text);
            btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            btnText.setTextColor(textColors[value]);
            btnText.setMaxLines(maxLines);
            btnText.setEllipsize(TextUtils.TruncateAt.END);
            if (bottomTextTopPadding != 0){
                // Sets top padding only and replaces any other padding on the text view with 0.
                btnText.setPadding(0, (int) bottomTextTopPadding, 0, 0);
            }
        }
        btnImage.setImageResource(imageResIds[value]);
        setOnTouchListener(new ButtonTouchListener(this));
        layout.setOrientation(orientation);
        // setPadding takes left, top, right, bottom, so the stored order is remapped: start and
        // end become left and right.
        buttonTouchRoot.setPadding(paddings[0], paddings[2], paddings[1], paddings[3]);
    }

    /**
     * The null check lets this be called before onFinishInflate without failing.
     */
    public void setShowRightTopRedTip(boolean isShowRightTopRedTip){
        if (null != mRedTip){
            mRedTip.setVisibility(isShowRightTopRedTip ? VISIBLE : GONE);
        }
    }

    public void setShowRightRecondRedTip(boolean isShowRightRecondRedTip){
        if (null != mRedSecondTip){
            mRedSecondTip.setVisibility(isShowRightRecondRedTip ? VISIBLE : GONE);
        }
    }

    public void setText(final CharSequence text) {
        this.btnText.setText(text);
    }

    public void setOnClick(OnTabClickListener l) {
        mListener = l;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Writing the same id into both slots means later setValue calls no longer change the image.
     */
    public void setImageResource(int id) {
        imageResIds[0] = id;
        imageResIds[1] = id;
        btnImage.setImageResource(id);
    }

    /**
     * Reapplies the background for the current value, so the new normal background shows at once
     * only while value is 0.
     */
    public void setNormalBackground(int id) {
        bgResIds[0] = id;
        buttonTouchRoot.setBackgroundResource(bgResIds[value]);
    }

    /**
     * Only stored; it becomes visible at the next setValue(0).
     */
    public void setNormalResource(int id) {
        imageResIds[0] = id;
    }

    public void setSelectResource(int id) {
        imageResIds[1] = id;
    }

    /**
     * Not stored in textColors, so the next setValue replaces this colour.
     */
    public void setTextColor(int color) {
        btnText.setTextColor(color);
    }

    public void setSelectBackground(int id) {
        bgResIds[1] = id;
        buttonTouchRoot.setBackgroundResource(bgResIds[value]);
    }

    public void setSelectTextColor(int id) {
        textColors[1] = id;
    }

    public void setNormalTextColor(int id) {
        textColors[0] = id;
    }

    /**
     * Receives the view and a position; an instance is stored by setOnClick.
     */
    public interface OnTabClickListener {
        void onTabClick(View v, int position);
    }
}
