/*
 * Lists RF hosts with their alias and device number. The row whose index equals thisPosition has
 * its radio button checked, and every other row is unchecked.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfGatewayViewHolder;

import java.util.List;

public final class RfHostAdapter extends RecyclerView.Adapter {

    private ItemClickListener onItemClickListener;
    private List<RfDeviceVo> deviceList;
    private Context context;
    private int thisPosition;

    public RfHostAdapter(Context context, List<RfDeviceVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }
    /**
     * Only stores the index; rows that are already bound show the new check state once they are
     * rebound.
     */
    public void setThisPosition(int position){
        this.thisPosition = position;
    }
    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // get data corresponding to i
        final RfDeviceVo rfDeviceVo = deviceList.get(i);
        RfGatewayViewHolder viewHolder2 = (RfGatewayViewHolder) viewHolder;

        // here setting data to views that we have
        viewHolder2.tvProductName.setText(rfDeviceVo.getDeviceAlias());
        viewHolder2.tvDeviceNo.setText(rfDeviceVo.getDeviceNo());
        // Both branches set the button, because a recycled holder may still be checked from an
        // earlier row.
        if(i ==thisPosition){
            viewHolder2.radioButton.setChecked(true);
        }else{
            viewHolder2.radioButton.setChecked(false);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with no parent, so full-width, wrap-content RecyclerView params are set
        // explicitly.
        View view =  View.inflate(context, R.layout.item_rf_host_list,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Each holder gets the listener that is current when it is created.
        ItemClickListener listener =  onItemClickListener;
        return new RfGatewayViewHolder(view, listener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
