/*
 * Binds an RF device row with an icon, a name label, a delete label, an item area and a delete
 * area. Taps on the delete area, the item area or the row itself all reach a single
 * ItemClickListener with the row's layout position. The tapped view is the only hint to which area
 * was hit.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RfDeviceDeleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;

    public ImageView imgRfDeviceIcon;
    public TextView tvRfDeviceName;
    public TextView tvRfDeviceDelete;
    public View layoutDeviceDelete;
    public View layoutDeviceItem;


    public RfDeviceDeleteViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        imgRfDeviceIcon = (ImageView) itemView.findViewById(R.id.img_rf_device_icon);
        tvRfDeviceName = (TextView) itemView.findViewById(R.id.tv_rf_device_name);
        tvRfDeviceDelete = (TextView) itemView.findViewById(R.id.tv_device_delete);
        layoutDeviceDelete = itemView.findViewById(R.id.layout_device_delete);
        layoutDeviceItem = itemView.findViewById(R.id.layout_device_item);
        mListener = listener;
        // Listeners go on the two areas and the row. The icon and both labels get none, so the
        // listener should compare the view's id with R.id.layout_device_delete or
        // R.id.layout_device_item.
        layoutDeviceDelete.setOnClickListener(this);
        layoutDeviceItem.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes any tap throw, and the position can be -1 if the row is not laid
        // out.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
