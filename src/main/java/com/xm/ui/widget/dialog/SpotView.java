/*
 * Plain View with no extra state; SpotsDialog creates one per animated dot.
 */
package com.xm.ui.widget.dialog;

import android.content.Context;
import android.view.View;

public final class SpotView extends View {
    public SpotView(Context context) {
        super(context);
    }
}
