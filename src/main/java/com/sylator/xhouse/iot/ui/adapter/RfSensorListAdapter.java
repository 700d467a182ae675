/*
 * Shows a list of sensors. Each row has the sensor number, a radio button checked from the
 * sensor's add flag, and a pair of switch buttons styled from the sensor's state value. Row clicks
 * are read from the adapter's listener field when they happen, so setting the listener later still
 * takes effect for those clicks.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfSensorVo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceClassViewHolder;

import java.util.List;

public final class RfSensorListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener onItemClickListener;
    private List<RfSensorVo> loraHornList;

    public RfSensorListAdapter(Context context, List<RfSensorVo> list) {
        this.context = context;
        this.loraHornList = list;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(this.context, R.layout.item_rf_sensor_list, null);
        inflate.setLayoutParams(new LayoutParams(-1, -2));
        // The holder also gets the listener value at creation time. That copy is separate from the
        // click handler set in onBindViewHolder.
        return new DeviceClassViewHolder(inflate, this.onItemClickListener);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceClassViewHolder deviceClassViewHolder = (DeviceClassViewHolder) holder;
        RfSensorVo rfSensorVo = this.loraHornList.get(position);
        deviceClassViewHolder.tvName.setText(rfSensorVo.getSensorNo());
        deviceClassViewHolder.radioButton.setChecked(rfSensorVo.getAdd());
        // getS must be non-null. A value of 1 styles the first button as pressed with opaque white
        // text. Any other value gets the default background and the other text color.
        if (rfSensorVo.getS().intValue() == 1) {
            deviceClassViewHolder.layoutClass1Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
            deviceClassViewHolder.tvClass1Btn1.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            deviceClassViewHolder.layoutClass1Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
            deviceClassViewHolder.tvClass1Btn1.setTextColor(Color.parseColor("#ffea921a"));
        }
        // A value of 0 presses the second button. So a value such as 2 leaves both buttons in
        // their default style.
        if (rfSensorVo.getS().intValue() == 0) {
            deviceClassViewHolder.layoutClass1Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
            deviceClassViewHolder.tvClass1Btn2.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            deviceClassViewHolder.layoutClass1Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
            deviceClassViewHolder.tvClass1Btn2.setTextColor(Color.parseColor("#ffea921a"));
        }

        // A new handler replaces the old one on every bind. It checks the listener and reads the
        // position when the click happens, so the position is current even if rows moved after
        // binding.
        deviceClassViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(deviceClassViewHolder.itemView,deviceClassViewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        // The list must not be null, because its size is read directly.
        return this.loraHornList.size();
    }

    public final void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Static accessor that returns the given adapter's current listener, which may be null.
     */
    public static ItemClickListener access$getOnItemClickListener$p(RfSensorListAdapter adapter) {
        return adapter.onItemClickListener;
    }
}
