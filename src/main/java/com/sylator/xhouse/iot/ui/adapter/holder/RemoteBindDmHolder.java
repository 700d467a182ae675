/*
 * Holds one binding row with a remote name label and a second label. The row and both labels send
 * taps to one listener with the same layout position. The receiver can therefore tell which label,
 * or the row itself, was tapped only from the view argument.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RemoteBindDmHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView tv_remote_name,tv_dm;
    private OnItemClickListener mListener;

    public RemoteBindDmHolder(@NonNull View itemView, @NonNull OnItemClickListener listener)
    {
        super(itemView);
        mListener = listener;
        tv_remote_name =  itemView.findViewById(R.id.tv_remote_name);
        tv_dm =  itemView.findViewById(R.id.tv_dm);
        itemView.setOnClickListener(this);//设置点击事件
        tv_remote_name.setOnClickListener(this);
        tv_dm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
