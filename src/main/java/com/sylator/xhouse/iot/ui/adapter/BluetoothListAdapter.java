/*
 * Binds a list of BleDevice entries to rows inflated from item_bluetooth_list, each held by a
 * BleDeviceHolder. Every row shows the device name. The row whose index equals thisPosition gets
 * the connected icon and a status text, which depends on whether that row also equals
 * pairingSuccessPosition. All other rows get the unconnected icon and an empty status.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.BleDeviceHolder;

import java.util.List;

public final class BluetoothListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<BleDevice> datas;

    private Integer pairingSuccessPosition;

    /**
     * Handed to each holder when the holder is created, so it must be set before the list first
     * lays out; holders built earlier keep the value they were given then.
     */
    private ItemClickListener onItemClickListener;

    private Integer thisPosition;

    public BluetoothListAdapter(Context mContext, List<BleDevice> datas){
        this.context = mContext;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View deviceView = inflater.inflate(R.layout.item_bluetooth_list, parent, false);
        return new BleDeviceHolder(deviceView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BleDeviceHolder viewHolder = (BleDeviceHolder) holder;
        BleDevice bleDevice = datas.get(position);

        viewHolder.tvName.setText(bleDevice.dev_name);
        // The Integer fields are unboxed for the == comparison, so their null checks must come
        // first. When thisPosition is null, every row takes the else branch.
        if (thisPosition != null && thisPosition == position){
            viewHolder.imgIcon.setImageResource(R.mipmap.bluetooth_connect);
            if (pairingSuccessPosition != null && pairingSuccessPosition == position){
                viewHolder.tvStatus.setText(R.string.add_blue_txt_have_pd);
            }else{
                viewHolder.tvStatus.setText(R.string.add_blue_txt_connecting);
            }
        }else{
            viewHolder.imgIcon.setImageResource(R.mipmap.bluetooth_unconnect);
            // Clearing the status matters because a recycled holder may still show "connecting"
            // text from a row it was bound to earlier.
            viewHolder.tvStatus.setText("");
        }

    }



    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setOnItemClickListener(ItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
