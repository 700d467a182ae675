/*
 * Shows a list of DeviceInfo entries in a RecyclerView, one row per entry, each row inflated from
 * the status-check log layout and held in a DeviceTimeViewHolder. onBindViewHolder fills a row
 * with the alias, device number, last active time and an offline or online label coloured red or
 * green. setDatas swaps the backing list and rebinds every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceTimeViewHolder;

import java.util.List;

import util.DateUtils;

public final class DeviceInfoAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the row count and for each bound row, so it must be non-null before the
     * adapter is attached.
     */
    private List<DeviceInfo> datas;
    private Context context;
    private ItemClickListener onItemClickListener;
    private int thisPosition;

    /**
     * The raw list is stored as given; its entries must be DeviceInfo, or binding throws
     * ClassCastException when a row is fetched.
     */
    public DeviceInfoAdapter(Context context, List datas) {
        this.datas = datas;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params are set by hand to fill the width and wrap
        // the height.
        View channelView = View.inflate(context, R.layout.lora_status_check_log, null);
        channelView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        DeviceTimeViewHolder holder = new DeviceTimeViewHolder(channelView, onItemClickListener);

        return holder;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        DeviceTimeViewHolder holder = (DeviceTimeViewHolder) holder1;
        DeviceInfo deviceInfo = datas.get(position);
        holder.tvDeviceName.setText(deviceInfo.getDeviceAlias());
        holder.tvDeviceStatus.setText(deviceInfo.getDeviceNo());
        // With no last active time, the time is left blank.
        if(deviceInfo.getLastLivelyTime()==null){
            holder.tvDeviceTime.setText("");
        }else{
            // The timestamp is formatted with the pattern MM-dd HH:mm, giving month-day and
            // hour-minute, for example 03-07 14:05.
            holder.tvDeviceTime.setText(DateUtils.formatTimestamp(deviceInfo.getLastLivelyTime().longValue(),"MM-dd HH:mm"));
        }
        holder.tvDeviceNo.setText(deviceInfo.getDeviceNo());
        // Only an explicit status of 0 counts as offline; the null check comes first so unboxing
        // cannot throw, and null or any other value, such as 1, shows online in green.
        if (deviceInfo.getStatus()!=null&&deviceInfo.getStatus()==0){
            holder.tvDeviceStatus.setText(context.getResources().getString(R.string.txt_device_status_off));
            holder.tvDeviceStatus.setTextColor(context.getResources().getColor(R.color.alarm_red));
        }else{
            holder.tvDeviceStatus.setText(context.getResources().getString(R.string.txt_device_status_online));
            holder.tvDeviceStatus.setTextColor(context.getResources().getColor(R.color.green));
        }

    }


    public void setDatas(List datas) {
        this.datas = datas;
        // Every row is rebound, since no finer-grained change is reported.
        notifyDataSetChanged();
    }
}
