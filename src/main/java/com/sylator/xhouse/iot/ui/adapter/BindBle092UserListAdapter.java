/*
 * Lists users bound to a BLE device, one row per BindUserVo with sync status, a check box, the
 * nickname and a validity period. Each row's content depends only on that item's own fields. The
 * holder type is shared with BindUserListAdapter. Each holder gets whatever click listener was set
 * when that holder was created, so the listener must be set before the list first lays out.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.BindUserListHolder;

import java.util.List;

public class BindBle092UserListAdapter extends RecyclerView.Adapter<BindUserListHolder> {

    private Context context;
    private List<BindUserVo> datas;

    private OnItemClickListener onItemClickListener;

    private int thisPosition;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public BindBle092UserListAdapter(Context context, List<BindUserVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BindUserListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ble092_user_list, parent, false);
        return new BindUserListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BindUserListHolder holder, int position) {
        BindUserVo bindUserVo = datas.get(position);

        // Status 0 and 2 show red, and 1 shows green on the orange shape. Any other value sets
        // nothing, so a reused row keeps the status text and colours of the item it showed before.
        if (bindUserVo.getSyncStatus() == 0) {
            holder.tvUserstatus.setText(R.string.ble_cardlist_sycn0);
            holder.tvUserstatus.setTextColor(Color.parseColor("#EE210C"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_red_bg);
        } else if (bindUserVo.getSyncStatus() == 1) {
            holder.tvUserstatus.setText(R.string.ble_cardlist_sycn1);
            holder.tvUserstatus.setTextColor(Color.parseColor("#ff16d816"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        } else if (bindUserVo.getSyncStatus() == 2) {
            holder.tvUserstatus.setText(R.string.ble_cardlist_sycn2);
            holder.tvUserstatus.setTextColor(Color.parseColor("#EE210C"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_red_bg);
        }

        // Selection lives on each item, so the caller flips the item's choose flag and refreshes
        // the row to change the box; both branches are set because holders are reused.
        if (bindUserVo.getChoose()) {
            holder.checkbox_psw_opt.setChecked(true);
        } else {
            holder.checkbox_psw_opt.setChecked(false);
        }

        // Only a primaryUser value of 1 adds the admin suffix, so a nickname N is shown as
        // "N(admin)"; any other value shows the plain nickname.
        if (bindUserVo.getPrimaryUser() == 1) {
            holder.tvUserName.setText(bindUserVo.getNickName() + "(admin)");
        } else {
            holder.tvUserName.setText(bindUserVo.getNickName());
        }
        // Here the period is shown for every row, unlike the card list, and is built as the
        // localized label followed by start~end, with the values' string forms used as they come.
        holder.tv_data.setText(context.getResources().getString(R.string.ble_validity_period) + bindUserVo.getValidStartTime() + "~" + bindUserVo.getValidEndTime());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
