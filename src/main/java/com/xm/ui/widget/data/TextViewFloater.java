/*
 * Supplies a text-based marker for the generic Floater: createMarker builds a centred
 * white-on-coloured TextView held in the inherited mMarker field, and both setters overwrite its
 * whole text.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.uilibrary.R;

public class TextViewFloater extends Floater<TextView> {

    public TextViewFloater(Context context, AttributeSet attrs, int defStyleAttr, String monitorMode) {
        super(context, attrs, defStyleAttr, monitorMode);
    }

    @Override
    public void createMarker(Context context) {
        mMarker = new TextView(context);
        mMarker.setTextColor(Color.WHITE);
        mMarker.setGravity(Gravity.CENTER);
        mMarker.setBackgroundColor(getResources().getColor(R.color.floater_marker_bg));
        // Sized to its text and anchored at the parent's top-left corner.
        addView(mMarker, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

    }

    /**
     * 设置浮标中除件父类默认text(变化的时间)之外的文本
     */
    public void setOtherContent(String text) {
        // Replaces the entire marker text, including any percentage set earlier.
        mMarker.setText(text);
    }

    /**
     * 设置进度的百分比
     *
     * @param progress percent
     */
    public void setProgressText(int progress) {
        // The number is appended unchanged with a percent sign, so 42 shows "42%", and
        // out-of-range values such as 150 show "150%".
        mMarker.setText(progress + "%");
    }
}
