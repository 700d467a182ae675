/*
 * Binds BindUserVo entries to rows from item_rf_user_list, held by UserItemHolder. Each row gets
 * an avatar loaded with Picasso, an online or offline badge from getStatus, and the nickname,
 * marked "(admin)" for the primary user. Click handling is passed into each holder when the holder
 * is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserItemHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<BindUserVo> datas;

    /**
     * Captured by each holder in onCreateViewHolder, so set it before the list first lays out.
     */
    private ItemClickListener onItemClickListener;

    private int thisPosition;

    public UserListAdapter(Context mContext, List<BindUserVo> datas){
        this.context = mContext;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View deviceView = inflater.inflate(R.layout.item_rf_user_list, parent, false);
        return new UserItemHolder(deviceView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserItemHolder viewHolder = (UserItemHolder) holder;
        BindUserVo bindUser = datas.get(position);

        // The photo URL is used only when it is non-null, non-empty and does not begin with the
        // fixed prefix tested here. In every other case, and when Picasso's load fails through
        // error(), the default icon is shown.
        if (bindUser.getProfilePhoto() != null && !"".equals(bindUser.getProfilePhoto()) && !bindUser.getProfilePhoto().startsWith("http://203.0.113.10")){

            Picasso.with(context).load(bindUser.getProfilePhoto()).error(R.mipmap.icon).into(viewHolder.circleImageView);
        }else{
            Picasso.with(context).load(R.mipmap.icon).into(viewHolder.circleImageView);
        }
        // Only status 1 counts as online and is shown in green on the orange circle. Any other
        // value, including 0, gives the gray offline badge.
        if (bindUser.getStatus() == 1){
            viewHolder.tvUserstatus.setText(R.string.txt_device_status_online);
            viewHolder.tvUserstatus.setTextColor(Color.parseColor("#ff16d816"));
            viewHolder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        }else{
            viewHolder.tvUserstatus.setText(R.string.txt_device_status_off);
            viewHolder.tvUserstatus.setTextColor(Color.parseColor("#ff9e9f9e"));
            viewHolder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_gray_bg);
        }

        // A getPrimaryUser value of 1 appends "(admin)", so the nickname "Home" shows as
        // "Home(admin)".
        if (bindUser.getPrimaryUser() == 1){
            viewHolder.tvUserName.setText(bindUser.getNickName() + "(admin)");
        }else{
            viewHolder.tvUserName.setText(bindUser.getNickName());
        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setOnItemClickListener(ItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
