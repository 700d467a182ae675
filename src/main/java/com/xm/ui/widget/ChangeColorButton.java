/*
 * A clickable button that builds its own children in code: one image framed by up to four optional
 * text labels, a pressed look while touched, and an optional checked state that swaps the image.
 * The constructor reads attributes by index from StyleableHolder's array. onFinishInflate creates
 * the views and registers this object as its own touch, click and long-click listener. onTouch
 * darkens the background and recolours all labels on down, restores them on up or cancel, forwards
 * those events to an optional touch listener and, when checking is enabled, flips the checked
 * state; clicks and long clicks go to their own optional listeners.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public class ChangeColorButton extends LinearLayout implements View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {
    // index 0: normal image, index 1: checked image
    public final int[] imageResIds;
    // index 0: left, 1: right, 2: bottom, 3: top
    public final String[] texts;
    public final Boolean[] textVisibilities;
    /**
     * Changed only through setChecked; the image reflects it only while checkEnable is true.
     */
    public boolean checked = false;
    /**
     * Alpha of the black overlay drawn while pressed, 0 to 255, default 50.
     */
    public int pressedAlpha;
    /**
     * When false, touch handling leaves the background untouched.
     */
    public final boolean pressedBackgroundEnable;
    public final float textSize;
    public ImageView imageView = null;
    /**
     * Same index order as texts; entries stay null until onFinishInflate.
     */
    public final TextView[] textViews;
    public LinearLayout verticalLayout;
    public OnColorBtnTouchListener touchListener = null;
    public LinearLayout horizontalLayout;
    public OnColorBtnClickListener clickListener = null;
    public final int pressedTextColor;
    public final int normalTextColor;
    public OnColorBtnLongClickListener longClickListener = null;
    public boolean checkEnable;
    /**
     * Boxed, so passing null to setBtImgVisiable throws when it is unboxed.
     */
    public Boolean imageVisible;

    public interface OnColorBtnClickListener {
        void colorBtnOnClick(View view);
    }

    public interface OnColorBtnLongClickListener {
        void colorBtnOnLongClick(View view);
    }

    public interface OnColorBtnTouchListener {
        void colorBtnOnTouch(MotionEvent event);
    }

    public ChangeColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageResIds = new int[2];
        texts = new String[4];
        textVisibilities = new Boolean[4];
        textViews = new TextView[4];
        // Each read below uses a position in this array rather than a named constant.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.ChangeColorButton);
        imageResIds[0] = obtainStyledAttributes.getResourceId(6, 0);
        imageResIds[1] = obtainStyledAttributes.getResourceId(8, 0);
        texts[0] = obtainStyledAttributes.getString(5);
        texts[1] = obtainStyledAttributes.getString(7);
        texts[2] = obtainStyledAttributes.getString(2);
        texts[3] = obtainStyledAttributes.getString(12);
        // The default is 12sp converted to pixels with the display metrics; onFinishInflate
        // applies it as pixels.
        textSize = obtainStyledAttributes.getDimension(11, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, context.getResources().getDisplayMetrics()));
        normalTextColor = obtainStyledAttributes.getInt(9, Color.BLACK);
        // Defaults to the normal colour, so without this attribute labels keep their colour while
        // pressed.
        pressedTextColor = obtainStyledAttributes.getInt(10, normalTextColor);
        pressedAlpha = obtainStyledAttributes.getInt(0, 50);
        imageVisible = Boolean.valueOf(obtainStyledAttributes.getBoolean(4, true));
        checkEnable = obtainStyledAttributes.getBoolean(3, false);
        pressedBackgroundEnable = obtainStyledAttributes.getBoolean(1, true);
        obtainStyledAttributes.recycle();
    }

    public boolean getCheckEnable(){
        return this.checkEnable;
    }

    public boolean getChecked(){
        return this.checked;
    }

    /**
     * The view passed on is this button, because it registers itself as its own click listener.
     */
    public void onClick(View view) {
        if (this.clickListener != null){
            this.clickListener.colorBtnOnClick(view);
        }
    }

    public void onFinishInflate() {
        super.onFinishInflate();
        // onTouch returns false, so the view's normal touch handling still runs and delivers click
        // and long-click events here.
        setOnTouchListener(this);
        setOnClickListener(this);
        setOnLongClickListener(this);
        this.imageView = new ImageView(getContext());
        // Always starts with the normal image, even if setChecked(true) was called before
        // inflation.
        this.imageView.setImageResource(this.imageResIds[0]);
        this.imageView.setVisibility(this.imageVisible.booleanValue() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 4; i++) {
            this.textViews[i] = new TextView(getContext());
            TextView textView = this.textViews[i];
            String[] strArr = this.texts;
            textView.setText(strArr[i]);
            this.textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            this.textViews[i].setTextColor(this.normalTextColor);
            // A label whose initial text is null stays GONE; the text setters do not change
            // visibility, so the matching visibility setter is needed to show it later.
            this.textViews[i].setVisibility(strArr[i] == null ? View.GONE : View.VISIBLE);
            this.textViews[i].setGravity(Gravity.CENTER);
        }
        // The same params object is shared by
        // all six children.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // left text, image, right text in a row; top and bottom text around it
        this.horizontalLayout = new LinearLayout(getContext());
        this.horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.horizontalLayout.addView(this.textViews[0], layoutParams);
        this.horizontalLayout.addView(this.imageView, layoutParams);
        this.horizontalLayout.addView(this.textViews[1], layoutParams);
        this.verticalLayout = new LinearLayout(getContext());
        this.verticalLayout.setOrientation(LinearLayout.VERTICAL);
        this.verticalLayout.addView(this.textViews[3], layoutParams);
        this.verticalLayout.addView(this.horizontalLayout, layoutParams);
        this.verticalLayout.addView(this.textViews[2], layoutParams);
        this.verticalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The vertical layout is the only child this button adds.
        addView(this.verticalLayout);
    }

    public boolean onLongClick(View view) {
        if (this.longClickListener != null){
            this.longClickListener.colorBtnOnLongClick(view);
        }
        // Returning true consumes the long press, so no click is delivered when the finger lifts
        // afterwards.
        return true;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.pressedBackgroundEnable) {
                    // The overlay is black with the pressed alpha, e.g. the default 50 gives about
                    // 20% opacity (50/255).
                    setBackgroundColor(Color.argb(this.pressedAlpha, 0, 0, 0));
                }
                for (int i = 0; i < 4; i++) {
                    this.textViews[i].setTextColor(this.pressedTextColor);
                }
                if (this.touchListener != null) {
                    this.touchListener.colorBtnOnTouch(motionEvent);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.pressedBackgroundEnable) {
                    // Resets to fully transparent, which replaces whatever background the view had
                    // before the press.
                    setBackgroundColor(Color.argb(0, 0, 0, 0));
                }
                for (int i = 0; i < 4; i++) {
                    this.textViews[i].setTextColor(this.normalTextColor);
                }
                if (this.touchListener != null) {
                    this.touchListener.colorBtnOnTouch(motionEvent);
                }
                // The toggle runs on both ACTION_UP and ACTION_CANCEL, so a cancelled touch also
                // flips the checked state.
                if (this.checkEnable) {
                    if (!this.checked) {
                        setChecked(true);
                        break;
                    } else {
                        setChecked(false);
                        break;
                    }
                }
                break;
        }
        // Not consuming the event keeps click and long-click detection working.
        return false;
    }

    public void setBtnBottomTextVisiable(Boolean bool) {
        this.textVisibilities[2] = bool;
        // A null argument throws when unboxed; only the top setter
        // ignores null.
        this.textViews[2].setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public void setBtnLeftTextVisiable(Boolean bool) {
        this.textVisibilities[0] = bool;
        this.textViews[0].setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public void setBtnRightTextVisiable(Boolean bool) {
        this.textVisibilities[1] = bool;
        this.textViews[1].setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike the other text visibility setters, a null argument is ignored here.
     */
    public void setBtnTopTextVisiable(Boolean bool) {
        if (bool != null) {
            this.textVisibilities[3] = bool;
            this.textViews[3].setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        }
    }

    public void setBtImgVisiable(Boolean bool) {
        this.imageVisible = bool;
        // Passing null throws when unboxed.
        this.imageView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the top end is clamped: 300 becomes 255, anything lower is stored as given. The value
     * takes effect at the next ACTION_DOWN.
     */
    public void setBtnAlpha(int i) {
        if (i >= 255) {
            i = 255;
        }
        this.pressedAlpha = i;
    }

    /**
     * Changes the text only; a label hidden because its initial text was null stays hidden.
     */
    public void setBtnBottomText(String str) {
        this.texts[2] = str;
        this.textViews[2].setText(str);
    }

    public void setBtnLeftText(String str) {
        this.texts[0] = str;
        this.textViews[0].setText(str);
    }

    /**
     * Only stored; the image changes at the next setChecked while checkEnable is true.
     */
    public void setBtnNormalImg(int i) {
        this.imageResIds[0] = i;
    }

    public void setBtnRightText(String str) {
        this.texts[1] = str;
        this.textViews[1].setText(str);
    }

    /**
     * Only stored; shown after setChecked(true) while checkEnable is true.
     */
    public void setBtnSelectedImg(int i) {
        this.imageResIds[1] = i;
    }

    public void setBtnTopText(String str) {
        this.texts[3] = str;
        this.textViews[3].setText(str);
    }

    public void setOnColorBtnClickListener(OnColorBtnClickListener onColorBtnClickListener) {
        this.clickListener = onColorBtnClickListener;
    }

    public void setOnColorBtnLongClickListener(OnColorBtnLongClickListener onColorBtnLongClickListener) {
        this.longClickListener = onColorBtnLongClickListener;
    }

    public void setOnColorBtnTouchListener(OnColorBtnTouchListener onColorBtnTouchListener) {
        this.touchListener = onColorBtnTouchListener;
    }

    /**
     * Turning this off leaves the current image and checked value as they are.
     */
    public void setCheckEnable(boolean enable){
        this.checkEnable = enable;
    }

    /**
     * Before onFinishInflate imageView is null, so only the state is saved. The image follows the
     * state only when checking is enabled.
     */
    public void setChecked(boolean isChecked){
        this.checked = isChecked;
        if (this.checkEnable && this.imageView != null){
            this.imageView.setImageResource(isChecked ? this.imageResIds[1] : this.imageResIds[0]);
        }
    }
}
