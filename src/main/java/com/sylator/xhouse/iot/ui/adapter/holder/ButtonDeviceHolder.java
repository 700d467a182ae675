/*
 * Caches the button icon, name and battery views of one row and forwards any tap on the row to an
 * ItemClickListener with that row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class ButtonDeviceHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public ImageView img_button;
    public TextView tvName;
    public ImageView img_battery;

    private ItemClickListener mListener;


    public ButtonDeviceHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        img_button = itemView.findViewById(R.id.img_button);
        tvName =itemView.findViewById(R.id.tv_name);
        img_battery = itemView.findViewById(R.id.img_battery);

        // Only itemView is registered, so taps on the icon, name or battery image reach the
        // listener as itemView.
        itemView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
