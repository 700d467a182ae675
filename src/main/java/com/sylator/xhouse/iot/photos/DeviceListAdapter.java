/*
 * Shows device id strings in the device chooser popup. convert writes the string at each position
 * into tv_device and attaches a DeviceItemClickListener holding that position, so a tap reaches
 * the callback stored by setOnItemClick. changeItemDate does nothing, and onBindViewHolder only
 * defers to QuickAdapter.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterViewHolder;
import adapter.QuickAdapter;

public class DeviceListAdapter extends QuickAdapter {
    /**
     * Must be set through setOnItemClick before any row is tapped, because DeviceItemClickListener
     * calls it with no null check.
     */
    PopChooseDeviceAdapter.OnItemClick onclick;
    List<String> mlist =new ArrayList<>();
    //构造方法所需的上下文对象
    Context context;

    public DeviceListAdapter(final int n, final Context context, final List<String> mlist) {
        super(n, mlist);
        // Replaces the field's initial empty list with the one also handed to QuickAdapter, so
        // both read the same entries.
        this.mlist = mlist;
        this.context = context;
    }

    /**
     * The popup's DeviceItemClickListener is stored as the PopChooseDeviceAdapter.OnItemClick that
     * this package's DeviceItemClickListener calls.
     */
    public void setOnItemClick(final com.sylator.xhouse.iot.photos.calendar.DeviceItemClickListener onclick) {
        this.onclick = onclick;
    }

    @Override
    public void convert(final AdapterViewHolder adapterViewHolder, final Object item, final int position) {
        // The row text is read from mlist by position rather than from the item argument.
        Log.e("item", this.mlist.get(position));
        adapterViewHolder.setText(this.mlist.get(position), R.id.tv_device);
        adapterViewHolder.setOnClickListener(R.id.tv_device, new DeviceItemClickListener(this, position));
    }

    @Override
    public void changeItemDate(AdapterViewHolder adapterViewHolder, Object item, Object data, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
