/*
 * Holds one selectable device row with a checkbox, name, status text, icon and a delete area. Only
 * the row and the delete area report clicks; the checkbox has no listener here, so its state is
 * left to the binding code.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * 新加设备的VhView
 */

public final class DeviceSelectViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public CheckBox checkBox;
    public TextView tvName;
    public TextView tvIsAdd;
    public ImageView imgDevice;

    public View layoutDeviceDelete;

    private ItemClickListener mListener;

    public DeviceSelectViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        checkBox = (CheckBox) itemView.findViewById(R.id.box_device_select);//chinese:checkbox条目状态按钮
        tvName = (TextView) itemView.findViewById(R.id.tv_device_name);//chinese:设备名字
        tvIsAdd = (TextView) itemView.findViewById(R.id.tv_device_status);//chinese:设备状态
        imgDevice = (ImageView) itemView.findViewById(R.id.img_device);
        layoutDeviceDelete = itemView.findViewById(R.id.layout_device_delete);
        itemView.setOnClickListener(this);
        // Taps inside the delete area are consumed by it, so the callback gets that view instead
        // of the row and can treat it as a separate action.
        layoutDeviceDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Forwards the tapped view and its layout position; the listener must be non-null.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
