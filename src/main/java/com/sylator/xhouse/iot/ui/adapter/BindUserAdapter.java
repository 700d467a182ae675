/*
 * Fills a single-choice list of bound users, where each row shows a profile photo loaded with
 * Picasso, the nickname, an online or offline badge and a radio button. The checked row is the one
 * whose index equals thisPosition, which callers change through setThisPosition. That setter does
 * not notify the adapter, so the caller must refresh the list before the new choice appears. The
 * click listener is handed to each holder only when the holder is created, so it should be set
 * before the list is first laid out.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserRadioHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class BindUserAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BindUserVo> users;
    private RadioItemClickListener onItemClickListener;
    /**
     * Index of the checked row. The default -1 matches no position, so no radio button starts
     * checked.
     */
    private int thisPosition = -1;

    public BindUserAdapter(Context context, List users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Only stores the index; the rows change after the next notify call.
     */
    public final void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public final void setOnItemClickListener(RadioItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final int getItemCount() {
        return this.users.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserRadioHolder holder = (UserRadioHolder)viewHolder;
        BindUserVo user = this.users.get(position);
        // A null or empty photo URL falls back to the app icon, so both branches load something
        // into the image view.
        if (user.getProfilePhoto() != null && !"".equals(user.getProfilePhoto())) {
            Picasso.with(this.context).load(user.getProfilePhoto()).into(holder.circleImageView);
        } else {
            Picasso.with(this.context).load(R.mipmap.icon).into(holder.circleImageView);
        }

        holder.tvUserName.setText(user.getNickName());
        // Only status 1 counts as online and gets the green text on the orange shape; any other
        // value gets the grey offline badge.
        if (user.getStatus() == 1) {
            holder.tvUserstatus.setText(R.string.txt_device_status_online);
            holder.tvUserstatus.setTextColor(Color.parseColor("#ff16d816"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        } else {
            holder.tvUserstatus.setText(R.string.txt_device_status_off);
            holder.tvUserstatus.setTextColor(Color.parseColor("#ff9e9f9e"));
            holder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_gray_bg);
        }

        // Every row sets its radio state explicitly, so a recycled holder never keeps the check
        // mark from another position.
        if (position == this.thisPosition) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = View.inflate(this.context, R.layout.item_wifi_change_primary_user_list, (ViewGroup)null);
        // With a null parent the inflater drops the layout root's size attributes, so full width
        // (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT) are set here instead.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new UserRadioHolder(view, this.onItemClickListener);
    }
}
