/*
 * Wraps one radio button row and reports taps on the row or the button to an ItemClickListener
 * with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RadioButtonHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private ItemClickListener mListener;

    public RadioButton rb_btn;

    public RadioButtonHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        rb_btn =itemView.findViewById(R.id.rb_btn);
        mListener = listener;
        itemView.setOnClickListener(this);


        // Because rb_btn is also registered, a tap on the button arrives with rb_btn as the view,
        // not itemView.
        rb_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
