/*
 * Shows search results as rows of device alias and icon resource, taken from the DeviceInfo
 * objects in the caller's list. Holders are built from the view alone, and no click listener is
 * passed to them here.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceListHolder;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListHolder> {

    private Context context;

    private List<DeviceInfo> datas;


    private OnItemClickListener onItemClickListener;

    public DeviceListAdapter(Context context, List<DeviceInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public DeviceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the root's size is lost, and full width with content height
        // is set below.
        View view = View.inflate(context, R.layout.item_search_result, null);
        //指定条目的宽高
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new DeviceListHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceListHolder holder, int position) {

        holder.tvName.setText(datas.get(position).getDeviceAlias());

        // getResourceId gives a drawable resource id, which is shown directly.
        holder.imgIcon.setImageResource(datas.get(position).getResourceId());
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

}
