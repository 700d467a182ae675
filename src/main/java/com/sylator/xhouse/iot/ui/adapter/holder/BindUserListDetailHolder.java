/*
 * Caches a card-name label and a delete image for one row, and sends clicks on the whole row or on
 * the delete image to an OnItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class BindUserListDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgDelCard;
    public TextView tv_card_name;
    private OnItemClickListener mListener;

    public BindUserListDetailHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        imgDelCard = (ImageView) itemView.findViewById(R.id.del_card);
        tv_card_name=(TextView) itemView.findViewById(R.id.tv_card_name);
        this.mListener = listener;
        itemView.setOnClickListener(this);
        // The delete image shares this handler with itemView, so a tap on the image arrives with
        // the image as v rather than the row, and the listener can tell the two apart that way.
        imgDelCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
