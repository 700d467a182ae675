/*
 * Shows bound users in a RecyclerView, one row per BindUserVo in the list given to the
 * constructor. onCreateViewHolder inflates each row and hands it the listener stored by
 * setOnItemClickListener, so that setter must run before rows are created for clicks to reach it.
 * onBindViewHolder then fills the row's sync badge, checkbox, name and validity period from the
 * entry at that position.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserItemHolder;

import java.util.List;

public final class BindUserAdapter2 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes the caller
     * makes appear only after the caller notifies the adapter.
     */
    private List<BindUserVo> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;


    public BindUserAdapter2(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public final int getItemCount() {
        return datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserItemHolder userItemHolder = (UserItemHolder) holder;
        BindUserVo userVo = datas.get(position);
        // A sync status other than 0, 1 or 2 leaves the badge untouched, so a recycled row keeps
        // the text and colours its previous entry set.
        if (userVo.getSyncStatus() == 0) {
            userItemHolder.tvUserstatus.setText(R.string.nblock_sycn_txt_not_synchroized);
            userItemHolder.tvUserstatus.setTextColor(Color.parseColor("#EE210C"));
            userItemHolder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_red_bg);
        } else if (userVo.getSyncStatus() == 1) {
            userItemHolder.tvUserstatus.setText(R.string.nblock_sycn_txt_synced);
            userItemHolder.tvUserstatus.setTextColor(Color.parseColor("#ff16d816"));
            userItemHolder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        } else if (userVo.getSyncStatus() == 2) {
            // Status 2 has its own text but the same text colour and red drawable as status 0.
            userItemHolder.tvUserstatus.setText(R.string.ble_cardlist_sycn2);
            userItemHolder.tvUserstatus.setTextColor(Color.parseColor("#EE210C"));
            userItemHolder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_red_bg);
        }

        // Both branches set the checkbox explicitly so a recycled row never keeps the previous
        // entry's checked state.
        if (userVo.getChoose()) {
            userItemHolder.checkbox_psw_opt.setChecked(true);
        }else {
            userItemHolder.checkbox_psw_opt.setChecked(false);
        }

        // Only a primaryUser value of exactly 1 gets the suffix, e.g. nickname X is shown as
        // X(admin).
        if (userVo.getPrimaryUser()==1){
            userItemHolder.tvUserName.setText(userVo.getNickName()+"(admin)");
        }else {
            userItemHolder.tvUserName.setText(userVo.getNickName());
        }

        // Start and end are appended as the entity returns them, joined by a tilde, after the
        // localized validity-period label.
        userItemHolder.tv_data.setText(context.getResources().getString(R.string.ble_validity_period)+userVo.getValidStartTime()+"~"+userVo.getValidEndTime());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // without adding it to the parent here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_ble092_user_list, parent, false);
        return new UserItemHolder(inflate, onItemClickListener);
    }

    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
