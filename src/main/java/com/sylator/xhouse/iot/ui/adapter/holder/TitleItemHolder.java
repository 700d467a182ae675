/*
 * Caches the title text of a header row and forwards a tap anywhere on the row to an
 * ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class TitleItemHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public TextView item_title_tv;
    private ItemClickListener mListener;

    public TitleItemHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        item_title_tv =itemView.findViewById(R.id.item_title_tv);
        mListener = listener;
        itemView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // mListener is used without a check, so the holder must be built with a non-null listener.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
