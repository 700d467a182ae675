/*
 * Holds the icon, name and battery views of one RecyclerView row and forwards a click anywhere on
 * the row to the shared OnItemClickListener, together with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class WifiRemoteRelayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
    public ImageView img_button;
    public TextView tvName;
    public ImageView img_battery;

    public WifiRemoteRelayViewHolder(View outView,OnItemClickListener listener) {
        super(outView);
        this.mListener = listener;
        img_button  = outView.findViewById(R.id.img_button);
        tvName = outView.findViewById(R.id.tv_name);
        img_battery = outView.findViewById(R.id.img_battery);
        outView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition is read at click time, so a recycled holder reports the row it
        // currently shows rather than the one it was first bound to.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
