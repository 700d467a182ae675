/*
 * Binds RF device records to rows of item_rf_device_list, showing the device alias and an icon
 * looked up from the device type. The host type passed to the constructor stays fixed, so every
 * row takes the same branch. Only under an RF_RGH host are the device number and status text
 * filled in and made visible. Holders take the click listener when they are created, so it must be
 * set before the first rows are laid out.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfDeviceListHolder;

import java.util.List;

public class RfDeviceListAdapter extends RecyclerView.Adapter<RfDeviceListHolder> {
    private Context context;
    private List<RfDeviceVo> datas;
    private int thisPosition;
    private OnItemClickListener onItemClickListener;
    /**
     * Compared with TextUtils.equals, so a null host type just means the number and status views
     * are left as they were inflated.
     */
    private String hostType;

    public RfDeviceListAdapter(Context context, List<RfDeviceVo> datas, String hostType) {
        this.context = context;
        this.datas = datas;
        this.hostType = hostType;
    }

    @NonNull
    @Override
    public RfDeviceListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so RecyclerView layout params are attached by
        // hand to make the row span the full width.
        View root = View.inflate(context, R.layout.item_rf_device_list,null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        RfDeviceListHolder rfDeviceListHolder = new RfDeviceListHolder(root, onItemClickListener);
        return rfDeviceListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RfDeviceListHolder holder, int position) {
        boolean tag;
        tag = datas.get(position).getDeviceType().equals("RF_GH");
        holder.imgRfDeviceIcon.setImageResource(R.mipmap.device_rf_remote);
        holder.imgRfDeviceIcon.setImageResource(Utils.getImgByDeviceType(datas.get(position).getDeviceType()));
        holder.tvRfDeviceName.setText(datas.get(position).getDeviceAlias());
        if(TextUtils.equals(hostType, "RF_RGH")){
            holder.tvRfDeviceNo.setText(datas.get(position).getDeviceNo());
            holder.tvRfDeviceNo.setVisibility(View.VISIBLE);
            holder.tvRfDeviceStatus.setVisibility(View.VISIBLE);
            holder.tvRfDeviceStatus.setText(datas.get(position).getStatusDesc());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
