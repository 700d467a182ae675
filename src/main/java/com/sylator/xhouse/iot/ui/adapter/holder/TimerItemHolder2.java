/*
 * Caches a timer row's time, device name, item layout and delete layout. Taps on the row, the item
 * layout or the delete layout go to an ItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class TimerItemHolder2 extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tvTimes;
    public TextView tvDeviceName;
    public View layoutTimerDelete;
    public View layoutItem;

    private ItemClickListener mListener;

    public TimerItemHolder2(View itemView, ItemClickListener listener) {
        super(itemView);

        tvTimes = itemView.findViewById(R.id.tv_times);
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        layoutTimerDelete = itemView.findViewById(R.id.layout_timer_delete);
        layoutItem = itemView.findViewById(R.id.layout_item);

        mListener = listener;
        itemView.setOnClickListener(this);
        layoutItem.setOnClickListener(this);
        // The delete layout is registered on its own, so its taps arrive with layoutTimerDelete as
        // the view and can be told apart from taps on the item.
        layoutTimerDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
