/*
 * Binds a list of AliDeviceVo hosts into selectable rows that show the alias, number and a status
 * label, with a radio button marking one chosen row. The chosen row is the index held in
 * thisPosition. Callers change it through setThisPosition and must refresh the adapter themselves,
 * because the setter does not notify. The click listener must be set before rows are created,
 * since each holder receives it only once, in onCreateViewHolder.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.HostListViewHolder;

import java.util.List;

public class HostListAdapter extends RecyclerView.Adapter<HostListViewHolder> {
    private Context context;
    private List<AliDeviceVo> deviceList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the single checked row; it defaults to 0, so the first host appears checked until a
     * caller sets another index.
     */
    private int thisPosition;

    public HostListAdapter(Context context, List<AliDeviceVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @NonNull
    @Override
    public HostListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the item root's layout params, so full-width,
        // wrap-content params are set again on the created view.
        View view = View.inflate(context, R.layout.item_select_host, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new HostListViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull HostListViewHolder holder, int position) {
        AliDeviceVo deviceVo = deviceList.get(position);

        holder.tvHostName.setText(deviceVo.getDeviceAlias());
        holder.tvHostNo.setText(deviceVo.getDeviceNo());
        // Status null or 0 reads as off, 1 as online, and any other value, for example 2, as
        // upgrading.
        if (deviceVo.getStatus() == null || deviceVo.getStatus() == 0) {
            holder.tvHostStatus.setText(R.string.txt_device_status_off);
        } else if (deviceVo.getStatus() == 1) {
            holder.tvHostStatus.setText(R.string.txt_device_status_online);
        } else {
            holder.tvHostStatus.setText(R.string.home_device_txt_during_upgrade);
        }

        // Both branches set the radio, so a recycled holder never keeps the previous row's check.
        if (position == getthisPosition()) {
            holder.radioHost.setChecked(true);
        } else {
            holder.radioHost.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
