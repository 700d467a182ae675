/*
 * Caches a card row's name and delete icon and reports taps on the row or the icon to an
 * ItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class CardDeleteHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tv_card_name;
    public ImageView imgDelCard;

    private ItemClickListener mListener;

    public CardDeleteHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        imgDelCard = itemView.findViewById(R.id.del_card);
        tv_card_name = itemView.findViewById(R.id.tv_card_name);
        mListener = listener;
        itemView.setOnClickListener(this);
        // The icon has its own listener, so a tap on it arrives with imgDelCard as the view, which
        // tells it apart from a tap on the row.
        imgDelCard.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
