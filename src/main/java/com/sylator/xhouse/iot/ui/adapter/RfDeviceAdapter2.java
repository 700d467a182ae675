/*
 * Binds a list of RfDeviceVo to RecyclerView rows, showing an icon chosen by device type and the
 * alias. The device number and status text are shown only when the host type is RF_RGH. The
 * caller's list reference is kept, so getItemCount follows later changes to it.
 * setOnItemClickListener must run before rows are created, because each holder receives the
 * listener that is set at creation time.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfDeviceViewHolder;

import java.util.List;

/**
 * RfDevice设备适配器
 *
 */
public final class RfDeviceAdapter2 extends RecyclerView.Adapter {

    private List<RfDeviceVo> datas;
    private ItemClickListener onItemClickListener;
    private Context context;
    private int thisPosition;
    private String hostType;

    public RfDeviceAdapter2(Context context, List<RfDeviceVo> datas, String hostType) {
        this.context = context;
        this.datas = datas;
        this.hostType = hostType;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RfDeviceViewHolder viewHolder2 = (RfDeviceViewHolder) viewHolder;
        // here setting data to views that we have
        datas.get(i).getDeviceType().equals("RF_GH");
        viewHolder2.imgRfDeviceIcon.setImageResource(R.mipmap.device_rf_remote);

        viewHolder2.imgRfDeviceIcon.setImageResource(CommonUtils.getDeviceCardIconRes(datas.get(i).getDeviceType()));
        viewHolder2.tvRfDeviceName.setText(datas.get(i).getDeviceAlias());
        // TextUtils.equals accepts a null hostType, which skips this block.
        if(TextUtils.equals(hostType,"RF_RGH")){

            viewHolder2.tvRfDeviceNo.setText(datas.get(i).getDeviceNo());
            viewHolder2.tvRfDeviceNo.setVisibility(View.VISIBLE);
            // RF_RGH 主机下显示设备状态
            viewHolder2.tvRfDeviceStatus.setVisibility(View.VISIBLE);
            viewHolder2.tvRfDeviceStatus.setText(datas.get(i).getStatusDesc());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with no parent, so the row is given explicit RecyclerView layout params: full
        // width, with its height wrapping the content.
        View view =  View.inflate(context, R.layout.item_rf_device_list,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Read at creation; a listener set later reaches only holders created after it.
        ItemClickListener listener =  onItemClickListener;
        return new RfDeviceViewHolder(view, listener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
