package com.xm.ui.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * Plain view used as one animated dot in SpotsDialog.
 */
public final class SpotView extends View {
    public SpotView(Context context) {
        super(context);
    }

    /**
     * The "xFactor" that SpotsDialog animates: 0 puts the dot at the left edge of its layout, 1
     * at the right edge.
     */
    public void setXFactor(float xFactor) {
        setX(((View) getParent()).getWidth() * xFactor);
    }
}
