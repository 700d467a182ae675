/*
 * Builds a labelled seek bar: a layout of text views and icons around a BubbleSeekBar, styled from
 * XML attributes held in fields. The constructor reads the attributes after inflating the layout,
 * then runs onFinishInflate to look up the children and push the values onto them. The getters and
 * setters afterwards work on those child references.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.xm.uilibrary.R;

/**
 * A seek bar with a text and an icon on each side, built from view_seek_bar_title. XML attributes
 * are read in the constructor and applied in onFinishInflate, which the constructor also calls so
 * that a view built in code has its children and values set up.
 */
public class XMSeekBar extends RelativeLayout {
    public TextView tvLeft, tvRight;
    public ImageView ivLeft, ivRight;
    public BubbleSeekBar seekBar;

    /**
     * Zero in any of these size and colour fields means the attribute was absent, and the layout's
     * own value is kept.
     */
    public final float textSize;
    public final float iconWidth;
    public final float iconHeight;
    public final int max;
    public final int defaultProgress;
    public final int textColor;
    public int leftSrc;
    public int rightSrc;
    public final String leftText;
    public final String rightText;

    public XMSeekBar(Context context) {
        this(context, null);
    }

    public XMSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public XMSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflating first means the children already exist when onFinishInflate runs at the end of
        // the constructor.
        LayoutInflater.from(context).inflate(R.layout.view_seek_bar_title,this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.XMSeekBar);
        // Styleable indices: 8 and 12 texts, 2 max (default 100), 3 initial progress, 1 colour, 0
        // text size, 5 and 4 icon width and height, 7 and 11 icon resources.
        leftText = typedArray.getString(8);
        rightText = typedArray.getString(12);
        max = typedArray.getInteger(2, 100);
        defaultProgress = typedArray.getInteger(3, 0);
        textColor = typedArray.getColor(1, 0);
        textSize = typedArray.getDimension(0, 0);
        iconWidth = typedArray.getDimension(5, 0);
        iconHeight = typedArray.getDimension(4, 0);
        leftSrc = typedArray.getResourceId(7, 0);
        rightSrc = typedArray.getResourceId(11, 0);
        typedArray.recycle();
        // When the view comes from XML the inflater calls onFinishInflate again later; it looks up
        // the same children and applies the same values.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        seekBar = findViewById(R.id.seekbar);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvRight.setText(rightText);
        tvLeft.setText(leftText);
        seekBar.setMax(max);
        seekBar.setProgress(defaultProgress);
        if (textSize != 0) {
            // getDimension already returns pixels, so the size is applied in px to avoid scaling
            // it a second time.
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // A fully transparent colour, 0, cannot be chosen, because 0 stands for unset.
        if (textColor != 0) {
            tvRight.setTextColor(textColor);
            tvLeft.setTextColor(textColor);
        }
        if (iconWidth != 0) {
            // Width and height are applied separately to both icons, truncated to whole pixels; an
            // icon without layout params is left as it is.
            ViewGroup.LayoutParams params = ivLeft.getLayoutParams();
            if (params != null) {
                params.width = (int) iconWidth;
            }
            params = ivRight.getLayoutParams();
            if (params != null) {
                params.width = (int) iconWidth;
            }
        }
        if (iconHeight != 0) {
            ViewGroup.LayoutParams params = ivLeft.getLayoutParams();
            if (params != null) {
                params.height = (int) iconHeight;
            }
            params = ivRight.getLayoutParams();
            if (params != null) {
                params.height = (int) iconHeight;
            }
        }
        // A resource id of 0 means none was given, so the layout's own image stays.
        if (leftSrc > 0) {
            ivLeft.setImageResource(leftSrc);
        }
        if (rightSrc > 0) {
            ivRight.setImageResource(rightSrc);
        }
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public BubbleSeekBar getSeekBar() {
        return seekBar;
    }

    public void setLeftText(String text) {
        if (tvLeft != null) {
            tvLeft.setText(text);
        }
    }

    public void setRightText(String text) {
        if (tvRight != null) {
            tvRight.setText(text);
        }
    }

    public int getProgress() {
        // Returns 0 if the seek bar child was not found.
        return seekBar != null ? seekBar.getProgress() : 0;
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    public void setMax(int max) {
        if (seekBar != null) {
            seekBar.setMax(max);
        }
    }
    public void setLeftSrc(int resId) {
        // Non-positive ids are ignored; a valid id is also kept in leftSrc.
        if (resId > 0) {
            leftSrc = resId;
            ivLeft.setImageResource(leftSrc);
        }
    }

    public void setRightSrc(int resId) {
        if (resId > 0) {
            rightSrc = resId;
            ivRight.setImageResource(rightSrc);
        }
    }
}
