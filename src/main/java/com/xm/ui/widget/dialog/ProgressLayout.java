/*
 * A frame layout that reads a spot count from its styled attributes at construction and exposes it
 * through getSpotsCount.
 */
package com.xm.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xm.ui.widget.StyleableHolder;

public class ProgressLayout
        extends FrameLayout {
    public final int spotsCount;

    public int getSpotsCount() {
        return this.spotsCount;
    }

    public ProgressLayout(Context context) {
        // Each shorter constructor passes null attributes or a zero style to the next one, so
        // every path reads the count.
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                StyleableHolder.ChangeColorStyleable.ProgressLayout, defStyleAttr, 0);
        // Reads index 1 of the styleable array and defaults to 5 when the attribute is absent. The
        // TypedArray is recycled immediately after the read.
        this.spotsCount = a.getInt(1, 5);
        a.recycle();
    }

    /**
     * Calls the platform constructor that takes a default style resource, with lint's new-API
     * check suppressed.
     */
    @SuppressLint({"NewApi"})
    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                StyleableHolder.ChangeColorStyleable.ProgressLayout, defStyleAttr, defStyleRes);
        this.spotsCount = a.getInt(1, 5);
        a.recycle();
    }

}
