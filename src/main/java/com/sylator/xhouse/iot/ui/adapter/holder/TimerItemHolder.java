/*
 * Holds a timer row with time text, a switch image, an item area and a delete area. Those three
 * views and the row view all forward taps to the ItemClickListener as the tapped view plus the
 * row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class TimerItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;

    public TextView tv_times;
    public ImageView img_switch;

    public LinearLayout layout_timer_item1;
    public LinearLayout layout_timer_delete;

    public TimerItemHolder(View view, ItemClickListener listener) {
        super(view);
        mListener = listener;
        layout_timer_item1 = view.findViewById(R.id.layout_timer_item1);
        layout_timer_delete = view.findViewById(R.id.layout_timer_delete);
        tv_times = view.findViewById(R.id.tv_times);
        img_switch = view.findViewById(R.id.img_switch);
        // Both layout_timer_item1 and the row view are registered. A tap inside layout_timer_item1
        // reports that layout, while a tap elsewhere on the row reports the row view, so a row tap
        // can arrive as either.
        layout_timer_item1.setOnClickListener(this);
        img_switch.setOnClickListener(this);
        // Delete taps arrive with layout_timer_delete as the view, which is how the listener tells
        // them from switch and item taps.
        layout_timer_delete.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
