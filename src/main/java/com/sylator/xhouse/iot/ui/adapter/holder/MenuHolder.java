/*
 * Holds a menu row with a name, a checkbox, an action button and switch and next icons. Taps on
 * the row and on four of its controls all go to one ItemClickListener as the tapped view plus the
 * row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView tv_name;
    public ImageView img_switch;
    public ImageView img_next;
    public TextView tv_meunvalue;
    public LinearLayout ll_item;
    public CheckBox cb_menu;
    public Button btn_actoin;
    private ItemClickListener mListener;


    public MenuHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        // cb_menu is looked up but given no click listener, so a tap on it never reaches
        // mListener.
        cb_menu=(CheckBox)itemView.findViewById(R.id.cb_menu);
        ll_item=(LinearLayout)itemView.findViewById(R.id.ll_item);
        tv_name = itemView.findViewById(R.id.tv_name);
        btn_actoin=(Button)itemView.findViewById(R.id.btn_actoin);
         img_switch=(ImageView)itemView.findViewById(R.id.img_switch);
         img_next=(ImageView)itemView.findViewById(R.id.img_next);
        mListener = listener;
        // Five views share this handler, and the listener gets whichever one was tapped, so it can
        // tell the action from that view or its id.
        btn_actoin.setOnClickListener(this);
        img_switch.setOnClickListener(this);
        ll_item.setOnClickListener(this);
        img_next.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read per tap, not cached, because the holder is reused for other rows.
        mListener.onItemClick(v, getLayoutPosition());

    }
}
