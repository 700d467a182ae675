/*
 * Holds one row of three check boxes and a number label. The row and each check box forward their
 * taps to one listener, together with the row's layout position. The receiver learns which box was
 * hit from the clicked view.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RemoteUnPageHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    private OnItemClickListener mListener;

    public RemoteUnPageHolder(@NonNull View itemView, @NonNull OnItemClickListener listener)
    {
        super(itemView);
        mListener = listener;
        cb1 =  itemView.findViewById(R.id.cb_1);
        cb2 =  itemView.findViewById(R.id.cb_2);
        cb3 =  itemView.findViewById(R.id.cb_3);
        tvNumber =  itemView.findViewById(R.id.tv_number);
        itemView.setOnClickListener(this);//设置点击事件
        cb1.setOnClickListener(this);
        cb2.setOnClickListener(this);
        // A check box toggles its own checked state before its click listener runs, so when the
        // listener reads the box it already sees the new state.
        cb3.setOnClickListener(this);
    }
    public CheckBox cb1,cb2,cb3;
    public TextView tvNumber;



    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
