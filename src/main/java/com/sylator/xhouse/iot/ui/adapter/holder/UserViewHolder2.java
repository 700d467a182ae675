/*
 * Caches the views of one user row, including a delete icon and separate item and delete areas,
 * and routes taps on all five wired views to a single ItemClickListener with the row's layout
 * position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/** 用户列表2 */
public final class UserViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tvUserName;
    public TextView tv_phone;
    public TextView tv_date;
    public ImageView img_delete;
    public View layoutUsereItem;
    public View layoutUserDelete;
    public RelativeLayout rl_item;
    private ItemClickListener mListener;

    public UserViewHolder2(View itemView, ItemClickListener listener) {
        super(itemView);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tv_phone = itemView.findViewById(R.id.tv_phone);
        tv_date = itemView.findViewById(R.id.tv_date);
        img_delete = itemView.findViewById(R.id.img_delete);
        layoutUsereItem = itemView.findViewById(R.id.layout_user_item);
        layoutUserDelete = itemView.findViewById(R.id.layout_user_delete);
        rl_item=itemView.findViewById(R.id.rl_item);
        itemView.setOnClickListener(this);
        img_delete.setOnClickListener(this);
        layoutUsereItem.setOnClickListener(this);
        layoutUserDelete.setOnClickListener(this);
        rl_item.setOnClickListener(this);
        // The listener is stored after the click handlers are set; this works because onClick only
        // runs later on a user tap, by which point mListener is assigned.
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed,
        // so receivers should check it before indexing their data.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
