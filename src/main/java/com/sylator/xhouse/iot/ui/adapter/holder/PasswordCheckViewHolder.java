/*
 * Binds the single cb_show checkbox of a row and reports each tap on it to an ItemClickListener
 * with the row's layout position. The surrounding row gets no click listener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class PasswordCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CheckBox checkbox_psw_opt;

    private ItemClickListener mListener;

    public PasswordCheckViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;

        checkbox_psw_opt = (CheckBox) itemView.findViewById(R.id.cb_show);
        // A CheckBox toggles its checked state before its click listener runs, so the listener can
        // read the new state from the view it receives.
        checkbox_psw_opt.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
