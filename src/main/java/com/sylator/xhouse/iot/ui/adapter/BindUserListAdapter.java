/*
 * Shows users bound to a gateway, each row with an avatar, the online state and the nickname with
 * an admin mark. Avatars load through Picasso from the item's photo address, falling back to the
 * bundled app icon when none is set. Holders get the click listener only if it was set before they
 * were created.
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
import com.squareup.picasso.Picasso;

import java.util.List;

public class BindUserListAdapter extends RecyclerView.Adapter<BindUserListHolder> {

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

    public BindUserListAdapter(Context context, List<BindUserVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BindUserListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rf_user_list, parent, false);
        return new BindUserListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BindUserListHolder holder, int position) {
        BindUserVo bindUserVo = datas.get(position);

        // A null or empty photo falls back to the bundled icon, so every row loads some image into
        // the recycled view and a previous row's avatar is always replaced.
        if (bindUserVo.getProfilePhoto() != null && !"".equals(bindUserVo.getProfilePhoto())) {
            Picasso.with(context).load(bindUserVo.getProfilePhoto()).into(holder.circleImageView);
        } else {
            Picasso.with(context).load(R.mipmap.icon).into(holder.circleImageView);
        }

        // 1：网关在线， 0 ：网关离线；
        if (bindUserVo.getStatus() == 1) {
            holder.tvUserstatus.setText(R.string.rf_gateway_txt_online);
            holder.tvUserstatus.setTextColor(Color.parseColor("#ff16d816"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        } else {
            holder.tvUserstatus.setText(R.string.rf_gateway_txt_offline);
            holder.tvUserstatus.setTextColor(Color.parseColor("#ff9e9f9e"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_gray_bg);
        }
        // A primaryUser value of 1 appends "(admin)" to the nickname; any other value shows the
        // nickname alone.
        if (bindUserVo.getPrimaryUser() == 1) {
            holder.tvUserName.setText(bindUserVo.getNickName() + "(admin)");
        } else {
            holder.tvUserName.setText(bindUserVo.getNickName());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
