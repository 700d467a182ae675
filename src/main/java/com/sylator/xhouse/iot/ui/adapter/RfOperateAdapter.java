/*
 * Shows operation records as rows holding the action text, a device type name, an icon picked from
 * the device type, and the operation time.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceOperationViewHolder;

import java.util.List;

/**
 * 设备操作记录适配器
 *
 */
public final class RfOperateAdapter extends RecyclerView.Adapter {

    private List<RfDeviceOperateVo> datas;
    private ItemClickListener onItemClickListener;
    private Context context;
    private int thisPosition;

    public RfOperateAdapter(Context context, List<RfDeviceOperateVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceOperationViewHolder viewHolder2 = (DeviceOperationViewHolder) viewHolder;
        // here setting data to views that we have
        datas.get(i).getDeviceType().equals("RF_GH");

        viewHolder2.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        viewHolder2.tvOpt.setText(datas.get(i).getAction());
        viewHolder2.tvOptnType.setText(CommonUtils.getDeviceTypeName(context,datas.get(i).getDeviceType()));
        // getDeviceType must not be null, since equals is called on it. RF_RC and RF_LRC get the
        // body-sensor icon; every other type, including RF_GH, gets the wireless switch icon.
        if(datas.get(i).getDeviceType().equals("RF_RC")||datas.get(i).getDeviceType().equals("RF_LRC")){
            viewHolder2.imgDeviceInfoIcon.setImageResource(R.mipmap.rf_body_sensor);
        }else{
            viewHolder2.imgDeviceInfoIcon.setImageResource(R.mipmap.wireless_switch);
        }
        viewHolder2.tvTime.setText(datas.get(i).getOptTime());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with no parent, so full-width, wrap-content RecyclerView params are set
        // explicitly.
        View view =  View.inflate(context, R.layout.item_rf_info_list,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // A listener set after a holder is created does not reach that holder.
        ItemClickListener listener =  onItemClickListener;
        return new DeviceOperationViewHolder(view, listener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
