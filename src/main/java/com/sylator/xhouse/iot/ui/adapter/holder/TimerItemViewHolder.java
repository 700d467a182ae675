/*
 * Holds one timer row with time, weekday, action and device name texts plus a delete icon and
 * area. The row, the delete icon, the item area and the delete area all report clicks to the
 * ItemClickListener with the tapped view and the row position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * 定时器每个Item的ViewHolder
 */

public final class TimerItemViewHolder extends RecyclerView.ViewHolder implements View
        .OnClickListener {

    public TextView tvTimes;

    public TextView tvWeeks;

    public TextView tvAction;

    public TextView tvDeviceName;

    /**
     * Separate from img_delete, so a delete tap can arrive with either view and the receiver
     * should accept both.
     */
    public View layoutTimerDelete;

    public ImageView img_delete;

    public View layoutTimerItem;

    public LinearLayout layout_timer_item1;

    private ItemClickListener mListener;

    public TimerItemViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tvTimes = (TextView) itemView.findViewById(R.id.tv_times);
        tvWeeks = (TextView) itemView.findViewById(R.id.tv_weeks);
        tvAction = (TextView) itemView.findViewById(R.id.tv_action);
        img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
        layoutTimerItem = itemView.findViewById(R.id.layout_timer_item);
        layoutTimerDelete = itemView.findViewById(R.id.layout_timer_delete);
        // Looked up but not wired for clicks, so taps on it fall through to whichever clickable
        // parent holds it.
        layout_timer_item1 = (LinearLayout) itemView.findViewById(R.id.layout_timer_item1);

        mListener = listener;
        // If the item and delete areas fill the row, row taps are rare; each tap still gives one
        // callback for the innermost clickable view.
        itemView.setOnClickListener(this);
        img_delete.setOnClickListener(this);
        layoutTimerItem.setOnClickListener(this);
        layoutTimerDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes getLayoutPosition(), which can be RecyclerView.NO_POSITION while the row is not
        // laid out.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
