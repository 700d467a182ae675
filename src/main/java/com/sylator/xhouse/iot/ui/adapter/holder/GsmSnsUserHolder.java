/*
 * Binds one selectable user row with a name, a phone number and a choice icon. Only the row view
 * itself is made clickable. Each tap forwards the clicked view and the row's layout position to
 * the listener given at construction, and the holder never changes the choice icon itself.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class GsmSnsUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
    public TextView tv_user;
    public TextView tv_phone;
    public ImageView img_choose;

    public GsmSnsUserHolder(@NonNull View view, @NonNull OnItemClickListener listener) {
        super(view);
        tv_user =  view.findViewById(R.id.tv_user);
        tv_phone =  view.findViewById(R.id.tv_phone);
        img_choose =  view.findViewById(R.id.img_choose);
        mListener = listener;
        view.setOnClickListener(this);//设置点击事件

    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
