/*
 * Holds the views of a device row with an image, a name and three button labels.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceButtonHolder extends RecyclerView.ViewHolder  {
    public ImageView imgDevice;
    public TextView tvName;
    public TextView tvBtnName;
    public TextView tvBtnName2;
    public TextView tvBtnName3;

    /**
     * Looks up no views, so the public fields stay null until the creating code assigns them.
     */
    public DeviceButtonHolder(View view) {
        super(view);
    }
}
