/*
 * Caches a user time row's name, time, item layout, delete layout and an inner rl_del area. Taps
 * on the row, the item layout, the delete layout or rl_del go to an ItemClickListener with the
 * row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public final class  UserTimeHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public CircleImageView circleImageView;
    public View layout_user_item;
    public TextView tv_time;
    public View layoutUserDelete;
    public TextView tv_name;
    private ItemClickListener mListener;
    /**
     * This field is package-private, unlike the other views, so only classes in this package can
     * reach it.
     */
    RelativeLayout rl_del;

    public UserTimeHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tv_time = itemView.findViewById(R.id.tv_time);
        layoutUserDelete =itemView.findViewById(R.id.layout_user_delete);
        layout_user_item =itemView.findViewById(R.id.layout_user_item);
        tv_name =itemView.findViewById(R.id.tv_name);
        rl_del =itemView.findViewById(R.id.rl_del);
        mListener = listener;
        itemView.setOnClickListener(this);
        layout_user_item.setOnClickListener(this);
        layoutUserDelete.setOnClickListener(this);
        // Both layoutUserDelete and rl_del are registered, so the listener receives whichever of
        // the two was hit.
        rl_del.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
