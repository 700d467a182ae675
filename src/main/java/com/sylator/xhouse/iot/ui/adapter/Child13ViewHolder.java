/*
 * Holds the views of one row built by Foldable13Adapter. They are looked up by id once, when the
 * row is created, so later binds do not search the view tree again.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

public final class Child13ViewHolder extends RecyclerView.ViewHolder {
    public Child13ViewHolder(Foldable13Adapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tv_name = view.findViewById(R.id.tv_name);
        tv_vaule = view.findViewById(R.id.tv_vaule);
        tv_type = view.findViewById(R.id.tv_type);
        iv_pro_mark = view.findViewById(R.id.iv_pro_mark);
    }

    /**
     * The package-private view fields are filled in by Foldable13Adapter.onBindViewHolder; tv_type
     * is the view given the asset typeface.
     */
    final Foldable13Adapter adapter;
    TextView tv_name;
    TextView tv_vaule;
    AppCompatTextView tv_type;
    ImageView iv_pro_mark;
}
