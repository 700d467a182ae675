/*
 * Caches the views of one shared-user row: the avatar, the name, status and date texts, and
 * several other texts, icons and layouts. Taps on the row, on the share, cancel, open and delete
 * controls, on the item and delete layouts, on the status and date texts and, when present, on the
 * checkbox all go to one ItemClickListener with the tapped view and the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public final class UserShareHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tvUserName;
    public TextView tvUserstatus;
    public TextView btn_canelshare;
    public CircleImageView circleImageView;
    public View syncStatus;
    public View layoutUsereItem;
    public View layoutUserDelete;
    public CheckBox checkbox_psw_opt;
    public ImageView img_del1;
    public ImageView img_user_share;

    public TextView tv_rf_user_date;
    public TextView tv_rf_user_names6;
    public TextView tv_nopermion;

    public ImageView img_user_open;


    private ItemClickListener mListener;


    public UserShareHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        circleImageView =itemView.findViewById(R.id.circle_img_user_head);
        tvUserName = itemView.findViewById(R.id.tv_rf_user_name);
        tvUserstatus = itemView.findViewById(R.id.tv_user_status);
        btn_canelshare = itemView.findViewById(R.id.btn_canelshare);
        layoutUsereItem = itemView.findViewById(R.id.layout_user_item);
        layoutUserDelete = itemView.findViewById(R.id.layout_user_delete);
        checkbox_psw_opt = itemView.findViewById(R.id.checkbox_psw_opt);
        img_user_share = itemView.findViewById(R.id.img_user_share);
        tv_rf_user_date = itemView.findViewById(R.id.tv_rf_user_date);
        tv_rf_user_names6 = itemView.findViewById(R.id.tv_rf_user_names6);
        tv_nopermion = itemView.findViewById(R.id.tv_nopermion);
        img_user_open = itemView.findViewById(R.id.img_user_open);

        // img_del1 is looked up last but registered like the rest. Every registered view except
        // the checkbox must exist in the layout, or setOnClickListener throws on null.
        img_del1 = itemView.findViewById(R.id.img_del1);
        mListener = listener;
        itemView.setOnClickListener(this);

        img_user_share.setOnClickListener(this);
        btn_canelshare.setOnClickListener(this);
        layoutUsereItem.setOnClickListener(this);

        img_user_open.setOnClickListener(this);
        img_del1.setOnClickListener(this);


        // Only the checkbox is null-checked, so layouts used with this holder may leave it out.
        if(checkbox_psw_opt!=null)
        {
            checkbox_psw_opt.setOnClickListener(this);
        }

        tvUserstatus.setOnClickListener(this);
        layoutUserDelete.setOnClickListener(this);


        // tv_rf_user_names6 and tv_nopermion are looked up but not registered, unlike
        // tv_rf_user_date.
        tv_rf_user_date.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Ten views share this handler, or nine without the checkbox, so the listener can tell the
        // controls apart only by the view it receives.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
