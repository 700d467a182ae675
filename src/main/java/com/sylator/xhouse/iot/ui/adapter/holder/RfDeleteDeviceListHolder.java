/*
 * Holds one RF device row with an icon, a name, a delete label, an item area and a delete area.
 * The delete area, the item area and the row itself all call one listener with the row's layout
 * position. The clicked view is what separates a delete tap from an ordinary item tap. The delete
 * label gets no listener of its own.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RfDeleteDeviceListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imgRfDeviceIcon;
    public TextView tvRfDeviceName;
    public TextView tvRfDeviceDelete;
    public View layoutDeviceDelete, layoutDeviceItem;

    private OnItemClickListener mListener;

    public RfDeleteDeviceListHolder(@NonNull View view,
                                    OnItemClickListener mListener) {
        super(view);
        imgRfDeviceIcon = view.findViewById(R.id.img_rf_device_icon);
        tvRfDeviceName = view.findViewById(R.id.tv_rf_device_name);
        tvRfDeviceDelete = view.findViewById(R.id.tv_device_delete);
        layoutDeviceDelete = view.findViewById(R.id.layout_device_delete);
        layoutDeviceItem = view.findViewById(R.id.layout_device_item);
        this.mListener = mListener;

        layoutDeviceDelete.setOnClickListener(this);
        layoutDeviceItem.setOnClickListener(this);

        view.setOnClickListener(this);//设置点击事件
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time from the last layout pass, so it follows rows that have
        // moved since they were bound.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
