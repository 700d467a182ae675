/*
 * Binds a list of RF device operation records to rows of the item_rf_info_list layout in a
 * RecyclerView. Each row shows the action text, a device type name from Utils, the time of the
 * operation and an icon chosen by device type. Each holder takes the click listener when it is
 * created, so setOnItemClickListener must be called before the list first lays out rows. Holders
 * made before that call keep the old listener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfDeviceInfoHolder;

import java.util.List;

public class RfDeviceInfoAdapter extends RecyclerView.Adapter<RfDeviceInfoHolder> {
    private Context context;
    private List<RfDeviceOperateVo> datas;
    private int thisPosition;
    private OnItemClickListener onItemClickListener;

    public RfDeviceInfoAdapter(Context context, List<RfDeviceOperateVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RfDeviceInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent gives a view without RecyclerView layout params, so full-width,
        // content-height params are set on it next.
        View root = View.inflate(context, R.layout.item_rf_info_list,null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        RfDeviceInfoHolder rfDeviceInfoHolder = new RfDeviceInfoHolder(root, onItemClickListener);
        return rfDeviceInfoHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RfDeviceInfoHolder holder, int position) {
        boolean tag;
        tag = datas.get(position).getDeviceType().equals("RF_GH");
        holder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.tvOpt.setText(datas.get(position).getAction());
        holder.tvOptnType.setText(Utils.getDeviceTypeName(context,datas.get(position).getDeviceType()));
        // Only the RF_RC and RF_LRC types get the body sensor icon. Any other type, RF_GH
        // included, gets the wireless switch icon.
        if(datas.get(position).getDeviceType().equals("RF_RC") || datas.get(position).getDeviceType().equals("RF_LRC")){
            holder.imgDeviceInfoIcon.setImageResource(R.mipmap.rf_body_sensor);
        }else{
            holder.imgDeviceInfoIcon.setImageResource(R.mipmap.wireless_switch);
        }
        holder.tvTime.setText(datas.get(position).getOptTime());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
