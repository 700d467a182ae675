/*
 * Shows RfDeviceVo entries as rows with an icon chosen from the device type and the device alias
 * as the name. The click listener is handed to each holder when it is created, so it must be set
 * before rows are first created to reach them.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfDeleteDeviceListHolder;

import java.util.List;

public class RfDeleteDeviceListAdapter extends RecyclerView.Adapter<RfDeleteDeviceListHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<RfDeviceVo> datas;


    public RfDeleteDeviceListAdapter(Context context, List<RfDeviceVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RfDeleteDeviceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rf_delete_device_list, parent, false);
        return new RfDeleteDeviceListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RfDeleteDeviceListHolder holder, int position) {
        // getDeviceType must not be null, since equals is called on the result.
        String deviceTyep = datas.get(position).getDeviceType();
        deviceTyep.equals("RF_GH");

        // Utils.getImgByDeviceType turns the type string into a drawable resource.
        holder.imgRfDeviceIcon.setImageResource(Utils.getImgByDeviceType(datas.get(position).getDeviceType()));
        holder.tvRfDeviceName.setText(datas.get(position).getDeviceAlias());


    }



    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
