/*
 * Holds one user row that shows a name and a phone number and has an item area and a delete area.
 * Taps on the whole row, the item area or the delete area all go to one shared callback with the
 * row position. Because the position is the same for each of these taps, the receiver can tell
 * them apart only by the view passed in.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class GsmPhoneListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tvUserName;
    public TextView tv_phone;
    public View layoutUsereItem, layoutUserDelete;
    private OnItemClickListener mListener;
    public GsmPhoneListHolder(@NonNull View view,
                                  OnItemClickListener mListener) {
        super(view);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        layoutUsereItem = view.findViewById(R.id.layout_user_item);
        layoutUserDelete = view.findViewById(R.id.layout_user_delete);
        view.setOnClickListener(this);
        layoutUsereItem.setOnClickListener(this);
        layoutUserDelete.setOnClickListener(this);
        this.mListener = mListener;

    }
    @Override
    public void onClick(View v) {
        // getLayoutPosition is read at tap time, so the index reflects the last layout pass rather
        // than the position the row was first bound at.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
