/*
 * Shows a button whose background is one of three rounded GradientDrawables built from styled
 * colours: index 0 for the normal state, 1 for selected and 2 for disabled. The constructor builds
 * all three and picks 0 or 2 from the enabled state. setEnabled and setSelected swap the
 * background before passing the state to super, and the two colour setters recolour drawables 0
 * and 1 in place.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import com.xm.uilibrary.R;

public class BtnColorBK extends AppCompatButton {
    /**
     * The array is final, but its entries are mutable and one of them is the current background.
     */
    public final GradientDrawable[] backgrounds = new GradientDrawable[3];

    /**
     * Delegates to the attribute constructor, which fills backgrounds with default values.
     */
    public BtnColorBK(Context context) {
        this(context, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Any exception from swapping the drawable is printed and swallowed, so super.setEnabled
        // still runs.
        try {
            if (enabled) {
                setBackgroundDrawable(backgrounds[0]);
            } else {
                setBackgroundDrawable(backgrounds[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.setEnabled(enabled);
    }

    /**
     * Changes the existing drawable rather than replacing it, so when it is the current background
     * the new colour shows without calling setBackground again.
     */
    public void setNoPressColor(int no_press_solid) {
        backgrounds[0].setColor(no_press_solid);
    }

    public void setPressColor(int press_solid) {
        backgrounds[1].setColor(press_solid);
    }

    @Override
    public void setSelected(boolean selected) {
        // Deselecting always returns to drawable 0, even on a disabled button.
        if (selected) {
            setBackgroundDrawable(backgrounds[1]);
        } else {
            setBackgroundDrawable(backgrounds[0]);
        }
        super.setSelected(selected);
    }

    public BtnColorBK(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BtnColorBK);
        // The corner radius is read as a dimension, with a fallback of 5 px; colours are read as
        // integers, with resource colours as defaults.
        float corners = array.getDimension(R.styleable.BtnColorBK_corners, 5);//圆角半径
        int no_press_solid = array.getInteger(R.styleable.BtnColorBK_no_press_solid, getResources().getColor(R.color.line_color));//未点击情况下的背景色
        int press_solid = array.getInteger(R.styleable.BtnColorBK_pressed_solid, getResources().getColor(R.color.theme_color));//点击背景色
        int disable_solid = array.getInteger(R.styleable.BtnColorBK_disable_solid, getResources().getColor(R.color.hint_color));//失效背景色
        int stroke_color = array.getInteger(R.styleable.BtnColorBK_stroke_color, Color.WHITE);//边框颜色
        int[] colors = {
                no_press_solid, press_solid, disable_solid
        };
        //生成背景Drawable，因为需要动态更改色值，所以多背景涉及到动态生成
        for (int i = 0; i < 3; i++) {
            // Each drawable gets its own colour but shares the same radius and a 1 px stroke in
            // stroke_color.
            backgrounds[i] = new GradientDrawable();
            backgrounds[i].setColor(colors[i]);
            backgrounds[i].setCornerRadius(corners);
            backgrounds[i].setStroke(1, stroke_color);
        }
        // A button declared disabled starts on the disabled drawable.
        setBackground(backgrounds[isEnabled() ? 0 : 2]);

        // Touch handling is passed to a BtnColorBKTouchListener bound to this button.
        setOnTouchListener(new BtnColorBKTouchListener(this));
        array.recycle();
    }

}
