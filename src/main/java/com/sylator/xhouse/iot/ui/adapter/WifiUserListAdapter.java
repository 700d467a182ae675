/*
 * Lists the users bound to a Wi-Fi device, each row showing an avatar, nickname, online status
 * badge and a radio button for choosing one user. The selected row is tracked by index in
 * thisPosition, which starts at -1 so no row is checked. A caller that changes the selection with
 * setThisPosition must also refresh the list itself, because the setter does not notify the
 * adapter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickCameraListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiUserListHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * wifi 设备用户列表适配器
 */

public class WifiUserListAdapter extends RecyclerView.Adapter<WifiUserListHolder> {
    private Context context;
    private List<BindUserVo> users;
    private OnItemClickCameraListener onItemClickListener;

    /**
     * -1 never matches a bound position, so no row starts out checked.
     */
    private int thisPosition = -1;

    public int getItemCount() {
        return users.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
    }
    public WifiUserListAdapter(Context context, List<BindUserVo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public WifiUserListHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflating with no parent drops the root's layout parameters, so full-width, wrap-height
        // parameters are set here to keep rows stretched across the list.
        View view = View.inflate(context, R.layout.item_wifi_change_primary_user_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder receives whatever listener is set at this moment; set it before rows are
        // created.
        return new WifiUserListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(WifiUserListHolder holder, int position) {
        BindUserVo bindUserVo = users.get(position);
        // A null or empty photo URL falls back to the app icon, so a reused row never keeps
        // another user's avatar.
        if (bindUserVo.getProfilePhoto() != null && !"".equals(bindUserVo.getProfilePhoto())) {
            Picasso.with(context).load(bindUserVo.getProfilePhoto()).into(holder.circleImageView);
        } else {
            Picasso.with(context).load(R.mipmap.icon).into(holder.circleImageView);
        }
        holder.tvUserName.setText(bindUserVo.getNickName());
        // Only a status of exactly 1 counts as online, shown in green on the orange shape; any
        // other value shows offline in grey.
        if (bindUserVo.getStatus() == 1) {
            holder.tvUserstatus.setText(R.string.rf_gateway_txt_online);
            holder.tvUserstatus.setTextColor(Color.parseColor("#ff16d816"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        } else {
            holder.tvUserstatus.setText(R.string.rf_gateway_txt_offline);
            holder.tvUserstatus.setTextColor(Color.parseColor("#ff9e9f9e"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_gray_bg);
        }

        //设置是否选中
        if (position == getthisPosition()) {
            // Both branches run so a reused row drops a check left from its earlier position.
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

    }

    public void setOnItemClickListener(OnItemClickCameraListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
