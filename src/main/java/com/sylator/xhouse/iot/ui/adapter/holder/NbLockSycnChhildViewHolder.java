/*
 * Holds one log entry row with time, operation, user and status labels, an icon, top and bottom
 * line views and a delete area. Only the delete area has a click listener, so taps anywhere else
 * on the row are not reported from here. A tap on the delete area calls onItemClick with that view
 * and the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickAndLongClickListener;

public class NbLockSycnChhildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tvTime,tvOperete, tvUser, tvStatus;
    public ImageView imgIcon;
    public View viewLineTop,viewLineBottom,layoutSycnDelete;

    private OnItemClickAndLongClickListener mListener;

    public NbLockSycnChhildViewHolder(@NonNull View view,
                                      OnItemClickAndLongClickListener mListener) {
        super(view);
        tvTime = view.findViewById(R.id.tv_time);
        tvOperete = view.findViewById(R.id.tv_opt);
        imgIcon = view.findViewById(R.id.img_log_icon);
        viewLineTop = view.findViewById(R.id.view_line_top);
        viewLineBottom = view.findViewById(R.id.view_line_bottom);
        tvUser = view.findViewById(R.id.tv_user);
        tvStatus = view.findViewById(R.id.tv_status);
        this.layoutSycnDelete = view.findViewById(R.id.layout_sycn_delete);
        this.mListener = mListener;
        // This is the only click registration in the holder, so the listener can assume that any
        // onItemClick it receives from this row came from the delete area.
        this.layoutSycnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }

}
