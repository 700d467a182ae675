/*
 * Builds a horizontal row of an image and an optional text that shows one of two values, 0 or 1,
 * by swapping the image resource and the text colour. Images, colours, text and text size come
 * from XML attributes or setters; each setter stores its input and calls refreshState, which uses
 * state as an index into both per-state arrays. Clicks go to a ButtonCheckClickListener given this
 * button, and setOnButtonClick picks the callback it consults, wrapping the value-only kind in
 * ButtonValueListener.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.uilibrary.R;

/**
 * Two-state image button: value 0 shows the normal image (and text colour), value 1 the selected
 * one. A click flips the value when the click listener agrees. An optional text sits right of the
 * image.
 */
public class ButtonCheck extends LinearLayout {

    public final ImageView imageView;
    public final TextView rightTextView;
    /**
     * Every view that refreshState recolours; it holds only the right text.
     */
    public final TextView[] textViews;
    // index 0: normal state, index 1: selected state
    public final int[] stateImageResIds = new int[2];
    /**
     * Stays null unless the XML gives at least one text colour, and refreshState then leaves text
     * colours alone; if only one colour is given, the other is 0.
     */
    public int[] stateTextColors;
    /**
     * Used as an index into both per-state arrays, so it must stay 0 or 1; setBtnValue keeps it
     * so.
     */
    public int state;
    public boolean touched;
    public OnButtonClickListener clickListener;

    public ButtonCheck(Context context) {
        this(context, null);
    }

    public ButtonCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTextView = new TextView(context);
        rightTextView.setVisibility(GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textViews = new TextView[]{rightTextView};
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonCheck);
            stateImageResIds[0] = typedArray.getResourceId(R.styleable.ButtonCheck_NormalBkg, 0);
            stateImageResIds[1] = typedArray.getResourceId(R.styleable.ButtonCheck_SelectedBkg, 0);
            if (typedArray.hasValue(R.styleable.ButtonCheck_TextNormalColor)
                    || typedArray.hasValue(R.styleable.ButtonCheck_TextSelectedColor)) {
                stateTextColors = new int[]{typedArray.getColor(R.styleable.ButtonCheck_TextNormalColor, 0),
                        typedArray.getColor(R.styleable.ButtonCheck_TextSelectedColor, 0)};
            }
            String text = typedArray.getString(R.styleable.ButtonCheck_Text);
            if (text != null) {
                setRightText(text);
            }
            if (typedArray.hasValue(R.styleable.ButtonCheck_TextSize)) {
                // getDimension already returns pixels, so the size is set in px to avoid scaling
                // it a second time.
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        typedArray.getDimension(R.styleable.ButtonCheck_TextSize, 0));
            }
            typedArray.recycle();
        }
        // Applies value 0 once the attributes are read; without attributes both image ids are 0
        // and the image is left unchanged.
        refreshState();
        setOnClickListener(new ButtonCheckClickListener(this));
    }

    /**
     * Shows the image and text colour of the current value.
     */
    public void refreshState() {
        // An id of 0 means no image for that value, so whatever image is shown now is kept.
        if (stateImageResIds[state] != 0) {
            imageView.setImageResource(stateImageResIds[state]);
        }
        if (stateTextColors != null) {
            for (TextView textView : textViews) {
                textView.setTextColor(stateTextColors[state]);
            }
        }
    }

    public boolean IsChecked() {
        return state == 1;
    }

    public int getBtnValue() {
        return state;
    }

    /**
     * @param value 0 normal, 1 selected
     */
    public void setBtnValue(int value) {
        // Any non-zero input counts as selected: 5 or -1 both give 1.
        this.state = value == 0 ? 0 : 1;
        refreshState();
    }

    public void setNormalBg(int resId) {
        stateImageResIds[0] = resId;
        refreshState();
    }

    public void setSelectedBg(int resId) {
        stateImageResIds[1] = resId;
        refreshState();
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        // Null or empty text hides the view so it takes no room in the row.
        rightTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnButtonClick(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The listener hears the new value after each click, and every click flips the value.
     */
    public void setOnButtonClick(ButtonClickListener buttonClickListener) {
        // Null clears the listener; otherwise the wrapper reports the flipped value and agrees to
        // every flip.
        this.clickListener = buttonClickListener == null ? null : new ButtonValueListener(buttonClickListener);
    }

    public interface OnButtonClickListener {

        /**
         * @param isChecked 点击前是否为选中
         * @return true 切换状态
         */
        boolean onButtonClick(ButtonCheck button, boolean isChecked);
    }

    public interface ButtonClickListener {

        /**
         * @param curValue 点击后的值：0 普通，1 选中
         */
        void onButtonClick(View v, int curValue);
    }
}
