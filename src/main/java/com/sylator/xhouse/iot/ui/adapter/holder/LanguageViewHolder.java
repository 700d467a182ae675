/*
 * Holds one language choice row with its name and a check mark image. A tap anywhere on the row
 * calls the listener with the clicked view and the row's layout position. The holder itself never
 * shows or hides the check mark; that is left to whoever binds the row.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tvLanguage;
    public ImageView imgIsCheck;
    private OnItemClickListener mListener;

    public LanguageViewHolder(@NonNull View view, OnItemClickListener listener) {
        super(view);
        tvLanguage = view.findViewById(R.id.item_language_tv);
        imgIsCheck = view.findViewById(R.id.item_language_img_ischeck);

        this.mListener= listener;

        view.setOnClickListener(this);//设置点击事件
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
