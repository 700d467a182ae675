/*
 * Gives a button a rounded-rectangle background that switches between two GradientDrawables: index
 * 0 for the normal state and index 1 for the selected state. The constructor builds both from
 * styled attributes, with one shared corner radius and a 1 px border, and attaches a
 * LocationRemindListener as the touch listener. setEnabled and setSelected swap the background,
 * and the colour setters change a drawable in place.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.xm.uilibrary.R;

public class ImgBtnColorBK extends AppCompatButton {

    /**
     * Both entries are filled in the constructor and reused, so colour changes made through the
     * setters show whenever that drawable is the background.
     */
    public final GradientDrawable[] drawables = new GradientDrawable[2];

    /**
     * Delegates to the two-argument constructor, which fills drawables with default values.
     */
    public ImgBtnColorBK(Context context) {
        this(context, null);
    }

    public ImgBtnColorBK(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] bothColor = new int[2];
        final float rc;
        int border;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableHolder.ChangeColorStyleable.imgBtnColorBK);
        // Corner radius in pixels, 5 when the attribute is missing.
        rc = a.getDimension(0, 5);
        bothColor[0] = a.getInteger(2, context.getResources().getColor(R.color.img_btn_color_bk_normal));
        bothColor[1] = a.getInteger(4, context.getResources().getColor(R.color.img_btn_color_bk_pressed));
        // The border colour defaults to opaque white and is drawn as a 1 px stroke on both
        // drawables.
        border = a.getInteger(5, 0xFFFFFFFF);
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = new GradientDrawable();
            drawables[i].setColor(bothColor[i]);
            drawables[i].setCornerRadius(rc);
            drawables[i].setStroke(1, border);
        }
        // The button starts on the normal drawable, or the flat grey when declared disabled.
        // Index 1 is shown only while selected.
        if (isEnabled()) {
            setBackground(drawables[0]);
        } else {
            setBackgroundColor(Color.LTGRAY);
        }
        LocationRemindListener listener = new LocationRemindListener(this);
        this.setOnTouchListener(listener);

        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        try {
            if (enabled) {
                setBackgroundDrawable(drawables[0]);
            } else {
                setBackgroundColor(Color.LTGRAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.setEnabled(enabled);
    }

    /**
     * Mutates the normal drawable, so the change is visible at once if it is the current
     * background.
     */
    public void setNoPressColor(int color) {
        drawables[0].setColor(color);
    }

    public void setPressColor(int color) {
        drawables[1].setColor(color);
    }

    @Override
    public void setSelected(boolean flag) {
        if (flag) {
            setBackgroundDrawable(drawables[1]);
        } else {
            setBackgroundDrawable(drawables[0]);
        }
        super.setSelected(flag);
    }
}
