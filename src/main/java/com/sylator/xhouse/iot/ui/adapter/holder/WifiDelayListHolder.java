/*
 * Holds a delay or timer row with a device name, a times text, an item area and a delete area.
 * Taps on the row, on the item area and on the delete area are all sent to one OnItemClickListener
 * with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class WifiDelayListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;

    public TextView tvDeviceName;
    public TextView tvTimes;
    public View layoutTimerDelete;
    public View layoutItem;

    public WifiDelayListHolder(View itemView,OnItemClickListener mListener) {
        super(itemView);

        tvTimes = itemView.findViewById(R.id.tv_times);
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        layoutTimerDelete =  itemView.findViewById(R.id.layout_timer_delete);
        layoutItem = itemView.findViewById(R.id.layout_item);


        // Assigned before the click hooks below, because onClick uses the field unchecked.
        this.mListener = mListener;

        // itemView and layoutItem are both registered. An ordinary row tap can arrive as either
        // view depending on where it lands, while a tap on layoutTimerDelete arrives as that view,
        // which lets the receiver tell a delete from a selection.
        itemView.setOnClickListener(this);
        layoutItem.setOnClickListener(this);
        layoutTimerDelete.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
