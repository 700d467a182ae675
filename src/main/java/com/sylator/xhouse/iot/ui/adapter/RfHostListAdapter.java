/*
 * Shows RF hosts as single-choice rows of item_rf_host_list, each with an alias, a device number
 * and a radio button. On every bind, the row whose index equals thisPosition is checked and every
 * other row is unchecked, so a recycled holder never keeps an old check. setThisPosition only
 * stores the index and does not redraw. The caller must notify the adapter afterwards for the
 * change to show.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfHostListHolder;

import java.util.List;

public class RfHostListAdapter extends RecyclerView.Adapter<RfHostListHolder> {
    private Context context;
    private List<RfDeviceVo> deviceList;
    /**
     * Index of the selected row. It starts at 0, so the first row shows as checked until another
     * index is set.
     */
    private int thisPosition;
    private OnItemClickListener onItemClickListener;

    public RfHostListAdapter(Context context, List<RfDeviceVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @NonNull
    @Override
    public RfHostListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_rf_host_list,null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        RfHostListHolder viewHolder = new RfHostListHolder(root, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RfHostListHolder holder, int position) {
        RfDeviceVo rfDeviceVo = deviceList.get(position);
        holder.tvProductName.setText(rfDeviceVo.getDeviceAlias());
        holder.tvDeviceNo.setText(rfDeviceVo.getDeviceNo());

        // For example, with thisPosition 2, binding positions 0, 1 and 2 leaves only the third
        // radio button checked.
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
