/*
 * Caches the name label, the reduce icon and the test label of one phone row, so an adapter can
 * fill them in without repeated view lookups. No click listener is attached to any view here.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

public class GsmLoraPhoneListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView phone_name;
    public ImageView img_reduce_phone;
    public TextView tv_test;

    public GsmLoraPhoneListHolder(@NonNull View view) {
        super(view);

        phone_name = (TextView) view.findViewById(R.id.phone_name);
        img_reduce_phone= view.findViewById(R.id.img_reduce_phone);
        tv_test= view.findViewById(R.id.tv_test);
    }

    @Override
    public void onClick(View view) {

    }
}
