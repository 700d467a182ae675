/*
 * A list row holder that passes a click anywhere on the row to the given ItemClickListener,
 * together with the row's layout position.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public class AlarmSetListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener mListener;


    public AlarmSetListHolder(View view, ItemClickListener listener) {
        super(view);
        this.mListener = listener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so one must always be supplied.
        this.mListener.onItemClick(v, getLayoutPosition());

    }



}
