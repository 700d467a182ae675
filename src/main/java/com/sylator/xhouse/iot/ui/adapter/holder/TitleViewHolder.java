/*
 * Holds a single title text view for a header row and reports taps on the whole row to the
 * OnItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;
    public TextView item_title_tv;

    /**
     * The layout must contain item_title_tv, and the listener must be non-null, because neither is
     * checked before use.
     */
    public TitleViewHolder(View itemView,OnItemClickListener mListener){
        super(itemView);
        item_title_tv = itemView.findViewById(R.id.item_title_tv);
        this.mListener = mListener;

        itemView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        mListener.onItemClick(v,getLayoutPosition());
    }
}
