/*
 * Holds one device control row: a device icon, name, status and action text, plus open, stop and
 * close image buttons inside a button strip. The constructor wires the three buttons, the icon,
 * the strip and the whole row to this holder, and onClick reports the tapped view with the row
 * position to the ItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * Function: 设备的VhView
 */

public final class DeviceControlViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView tvDeviceName;

    public ImageView imgDevice;//device image

    /**
     * Package-private, unlike the text fields, so only code in this package can reach the buttons
     * and the strip directly.
     */
    ImageButton imb_open;
    ImageButton imb_stop;
    ImageButton imb_close;
    LinearLayout ll_itemdevice;
    public TextView tvAction;//action button
    public TextView tv_status;//status textview
    private ItemClickListener mListener;

    public DeviceControlViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        imgDevice = (ImageView) itemView.findViewById(R.id.img_device);//chinese:设备图标
        tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);//chinese:设备名字
        tv_status =  (TextView)itemView.findViewById(R.id.tv_status);//chinese:设备状态
        tvAction = (TextView) itemView.findViewById(R.id.tv_action);//chinese:按钮
        imb_open = itemView.findViewById(R.id.imb_open);//chinese:开启按钮
        imb_stop = itemView.findViewById(R.id.imb_stop);//chinese:停止按钮
        imb_close = itemView.findViewById(R.id.imb_close);//chinese:关闭按钮

        // The strip gets its own listener, so taps on its empty area reach the callback with the
        // strip view rather than the row.
        ll_itemdevice = (LinearLayout) itemView.findViewById(R.id.ll_itemdevice);//chinese:设备按钮集合
        imb_open.setOnClickListener(this);//chinese:点击开启按钮
        imb_stop.setOnClickListener(this);//chinese:点击停止按钮
        imb_close.setOnClickListener(this);//chinese:点击关闭按钮
        imgDevice.setOnClickListener(this);//chinese:点击设备
        ll_itemdevice.setOnClickListener(this);//chinese:设置点击事件
        itemView.setOnClickListener(this);//chinese:点击整个条目
    }

    @Override
    public void onClick(View v) {
        // Position comes from getLayoutPosition(); a null listener would throw here.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
