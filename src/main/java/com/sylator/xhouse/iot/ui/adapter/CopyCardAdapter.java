/*
 * Shows a list of devices as single-choice rows, each with alias, device number and a radio
 * button. The caller marks the chosen row with setThisPosition, and binding checks only the row
 * whose position matches it. The click listener is passed into each holder when the holder is
 * created, so it should be set before the list first lays out; holders already made keep the
 * listener they were given.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.HostRadioHolder;

import java.util.List;

public final class CopyCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DeviceInfo> deviceList;
    private ItemClickListener onItemClickListener;
    boolean isLoraAH = false;
    /**
     * Index of the selected row. It defaults to 0, so the first row shows as checked until the
     * caller sets another value.
     */
    private int thisPosition;

    public CopyCardAdapter(Context context, List deviceList, boolean isLoraAH) {
        this.context = context;
        this.deviceList = deviceList;
        this.isLoraAH = isLoraAH;

    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HostRadioHolder hostHolder = (HostRadioHolder) holder;
        DeviceInfo DeviceInfo = deviceList.get(position);
        hostHolder.tvName.setText(DeviceInfo.getDeviceAlias());
        hostHolder.tvDeviceNo.setText(DeviceInfo.getDeviceNo());

        // Both branches set the button so a recycled holder does not keep the checked state of its
        // previous row. setThisPosition does not notify the adapter, so the caller must refresh
        // the list for a change to show.
        if (position == thisPosition)
            hostHolder.radioButton.setChecked(true);
        else
            hostHolder.radioButton.setChecked(false);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent gives the view no layout params, so full-width,
        // wrap-content params are set explicitly.
        View view = View.inflate(context, R.layout.item_copycard_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HostRadioHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
