/*
 * Shows a list of DeviceAddItemBean entries as rows, each with a name and an image taken from a
 * drawable resource id. The adapter keeps the list reference it is given, so later changes to that
 * list appear after a notify call. The click listener is passed to each holder when the holder is
 * made, so setOnItemClickListener must run before rows are first created for them to get it.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceTextViewHolder;

import java.util.List;

public final class DeviceAddItemAdapter extends RecyclerView.Adapter {
    private ItemClickListener onItemClickListener;
    private Context mContext;
    private List<DeviceAddItemBean> datas;

    public DeviceAddItemAdapter(Context context, List<DeviceAddItemBean> list) {
        datas = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the row proper layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_right_device_detail, parent, false);
        DeviceTextViewHolder holder = new DeviceTextViewHolder(view, onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceTextViewHolder holder1 = (DeviceTextViewHolder) holder;
        // getPic is used directly as a drawable resource id for setImageResource.
        holder1.tv.setText(datas.get(position).getName());
        holder1.imageView.setImageResource(datas.get(position).getPic());
    }

    /**
     * Holders already created keep the listener that was set when they were made.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
