/*
 * Holds a status-style menu row with a label, value text, a next icon and three menu images. Only
 * the row view gets a listener, and a tap sends the row view and its layout position to the
 * ItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class MenuStatusHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{

    public ImageView img_menu;
    public ImageView img_menu_err;
    public ImageView img_menu_green;
    public TextView tv_meun;
    public TextView tv_meunvalue;
    public ImageView img_next;

    private ItemClickListener mListener;

    public MenuStatusHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tv_meun=(TextView)itemView.findViewById(R.id.tv_meun);
         img_menu=(ImageView)itemView.findViewById(R.id.img_menu);
         img_menu_err=(ImageView)itemView.findViewById(R.id.img_menu_err);
        img_menu_green=(ImageView)itemView.findViewById(R.id.img_menu_green);
        tv_meunvalue=(TextView)itemView.findViewById(R.id.tv_meunvalue);
        img_next=(ImageView)itemView.findViewById(R.id.img_next);
        mListener = listener;
        // img_next and the other child views get no listener here, so this holder reports only the
        // row view, whichever part was tapped.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position comes from the latest layout at tap time, so it stays right after the
        // holder is recycled.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
