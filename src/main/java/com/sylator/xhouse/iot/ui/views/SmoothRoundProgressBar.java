package com.sylator.xhouse.iot.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Round progress spinner shown while an NB lock synchronises after power-up. It keeps turning
 * until the screen closes.
 */
public class SmoothRoundProgressBar extends ProgressBar {

    public SmoothRoundProgressBar(Context context) {
        this(context, null);
    }

    public SmoothRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
