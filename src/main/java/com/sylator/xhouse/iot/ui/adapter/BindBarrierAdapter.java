/*
 * Shows DeviceInfo entries in a RecyclerView. Each row is labelled with the device alias and
 * number and has a button whose text and background depend on whether the device has a host id.
 * Rows use BindBarrierListAdapter$GroupDragHolder, which receives this adapter and the click
 * listener held at creation time. setData swaps the whole list and redraws every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

public final class BindBarrierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context mContext;
    public SparseArray<Integer> show = new SparseArray<>();
    public boolean isSelect = false;
    public Integer isCustomRC;
    private ItemClickListener onItemClickListener;
    private List<DeviceInfo> datas;

    public BindBarrierAdapter(Context context, List<DeviceInfo> datas, Integer isCustomRC)
    {
        this.datas = datas;
        this.mContext = context;
        this.isCustomRC = isCustomRC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // 加载item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_barrier_list, parent, false);
        // 创建ViewHolder
        RecyclerView.ViewHolder viewHolder = new BindBarrierListAdapter$GroupDragHolder(this, view, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // 填充数据
        BindBarrierListAdapter$GroupDragHolder groupDragHolder = (BindBarrierListAdapter$GroupDragHolder) holder;
        // Anything thrown while filling the row is caught and dropped, so that row keeps what its
        // recycled holder last showed.
        try
        {
            // Label example: alias "Gate" and number "A01" give "Gate(A01)".
            groupDragHolder.tvItemName.setText(datas.get(position).getDeviceAlias() + "(" + datas.get(position).getDeviceNo() + ")");
            // A null or empty host id shows the orange bind button; any other host id shows the
            // gray unbind button.
            if (TextUtils.isEmpty(datas.get(position).getHostId()))
            {
                groupDragHolder.btn_unbind.setText(mContext.getResources().getString(R.string.part_bind));
                groupDragHolder.btn_unbind.setBackground(mContext.getResources().getDrawable(R.drawable.btn_default_orange));
            }
            else
            {
                groupDragHolder.btn_unbind.setText(mContext.getResources().getString(R.string.wifi_remote_unbind));
                groupDragHolder.btn_unbind.setBackground(mContext.getResources().getDrawable(R.drawable.btn_default_gray));
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public int getItemCount()
    {
        Log.e("datas...", datas.size() + "");
        return datas.size();
    }

    public void setData(List<DeviceInfo> data)
    {
        this.datas = data;
        // The whole list is replaced, so every visible row is rebound rather than single items.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener)
    {
        this.onItemClickListener = itemClickListener;
    }
}
