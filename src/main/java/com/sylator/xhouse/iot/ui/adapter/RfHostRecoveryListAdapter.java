/*
 * Shows device records as single-choice rows of item_rf_host_recovery_list, using the RF host
 * holder type for alias, device number and a radio button. The selection is held in thisPosition,
 * which starts at 0 and changes only through setThisPosition. That setter does not redraw, so the
 * caller must notify the adapter to refresh the radio buttons. The click listener goes into each
 * holder when it is built, so it must be set before rows are created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfHostListHolder;

import java.util.List;

public class RfHostRecoveryListAdapter extends RecyclerView.Adapter<RfHostListHolder> {
    private Context context;
    private List<DeviceInfo> deviceList;
    private int thisPosition;
    private OnItemClickListener onItemClickListener;

    public RfHostRecoveryListAdapter(Context context, List<DeviceInfo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @NonNull
    @Override
    public RfHostListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_rf_host_recovery_list,null);
        RfHostListHolder viewHolder = new RfHostListHolder(root, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RfHostListHolder holder, int position) {
        // The local is named rfDeviceVo but holds a DeviceInfo. Only its alias and device number
        // are read.
        DeviceInfo rfDeviceVo = deviceList.get(position);
        holder.tvProductName.setText(rfDeviceVo.getDeviceAlias());
        holder.tvDeviceNo.setText(rfDeviceVo.getDeviceNo());

        if(position == getthisPosition()){
            //选中前肯定是没选中的
            holder.radioButton.setChecked(true);
        }else {
            //没有选中前可能是选中过的，要先取消选中
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
