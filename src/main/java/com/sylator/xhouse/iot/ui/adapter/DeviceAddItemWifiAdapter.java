/*
 * Lists Wi-Fi device entries to add, each row showing the bean's name and its icon resource. The
 * adapter keeps the caller's list, and the click listener reaches a holder only when that holder
 * is created, so setOnItemClickListener must come before the first layout.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceAddItemViewHolder;

import java.util.List;

public class DeviceAddItemWifiAdapter extends RecyclerView.Adapter<DeviceAddItemViewHolder> {

    private Context mContext;
    private List<DeviceAddItemBean> datas;
    private OnItemClickListener onItemClickListener;


    public DeviceAddItemWifiAdapter(Context mContext, List<DeviceAddItemBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public DeviceAddItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_right_device_detail, parent, false);
        return new DeviceAddItemViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(DeviceAddItemViewHolder holder, int position) {
        holder.tv.setText(datas.get(position).getName());
        // getPic supplies a drawable resource id, which is passed straight to setImageResource.
        holder.imageView.setImageResource(datas.get(position).getPic());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 添加点击事件
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
