/*
 * Wraps a row holding one radio button and reports clicks on either the row or the button to the
 * OnItemClickListener, together with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class WifiRfTimeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
    public RadioButton rb_btn;

    public WifiRfTimeItemHolder(View outView, OnItemClickListener listener) {
        super(outView);
        rb_btn = outView.findViewById(R.id.rb_btn);
        this.mListener = listener;
        outView.setOnClickListener(this);
        // A clickable RadioButton handles its own taps, so it needs its own listener; the View
        // passed on lets the receiver tell which of the two was hit.
        rb_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
