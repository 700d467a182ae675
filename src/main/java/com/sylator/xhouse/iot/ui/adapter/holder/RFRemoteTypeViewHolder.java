/*
 * Holds one remote type row with a single label. A tap on the row sends the clicked view and the
 * row's layout position to the listener passed in. The holder never changes the label text itself.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RFRemoteTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tvType;

    private OnItemClickListener mListener;

    public RFRemoteTypeViewHolder(@NonNull View view,
                                  @NonNull OnItemClickListener listener) {
        super(view);
        tvType = view.findViewById(R.id.tv_remote_type);
        this.mListener=listener;
        view.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
