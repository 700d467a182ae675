/*
 * Binds a list row with three checkboxes and a number label. Taps on the row and on each checkbox
 * all reach one ItemClickListener call, which carries the tapped view and the row's layout
 * position. The listener tells the targets apart by the view it receives.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class CheckBoxNumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CheckBox cb1;
    public CheckBox cb2;
    public CheckBox cb3;

    public TextView tvNumber;

    private ItemClickListener mListener;

    public CheckBoxNumberViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        cb1 = (CheckBox) itemView.findViewById(R.id.cb_1);
        cb2 = (CheckBox) itemView.findViewById(R.id.cb_2);
        cb3 = (CheckBox) itemView.findViewById(R.id.cb_3);
        tvNumber = (TextView) itemView.findViewById(R.id.tv_number);

        // The row and all three boxes share this handler, so a checkbox tap reports the checkbox
        // view, not the row view.
        itemView.setOnClickListener(this);
        cb1.setOnClickListener(this);
        cb2.setOnClickListener(this);
        cb3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition can return RecyclerView.NO_POSITION (-1) if the row is not laid out
        // when it is tapped, and a null listener makes any tap throw.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
