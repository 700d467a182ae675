/*
 * Holds a device row with a choose icon and a name, and sends taps on the row or on the icon to
 * the ItemClickListener as the tapped view plus the layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class DeviceChooseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;
 public   ImageView img_choose;
  public   TextView item_device_tv;
    public DeviceChooseHolder(View itemview, ItemClickListener listener) {
        super(itemview);
        img_choose=(ImageView)itemview.findViewById(R.id.img_choose);
        item_device_tv=(TextView)itemview.findViewById(R.id.item_device_tv);
        mListener = listener;
        itemview.setOnClickListener(this);
        // The icon has its own listener, so a tap on it reports img_choose rather than the row,
        // and the listener can tell the two apart by that view.
        img_choose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
