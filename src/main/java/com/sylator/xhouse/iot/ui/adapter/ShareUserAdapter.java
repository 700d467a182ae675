/*
 * Shows bound users as selectable rows with a nickname, an online or offline label, an avatar and
 * a checkbox. Checked state lives in the static isSelected map, keyed by row position. Each new
 * adapter rebuilds that map with every position unchecked, and onBindViewHolder reads it to set
 * the checkbox. Click handlers are attached only if a listener was set before binding. Row clicks
 * go to HolderClickListener2 and checkbox clicks go to ItemHolderClickListener; both receive this
 * adapter and the holder.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserSelectHolder;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public final class ShareUserAdapter extends RecyclerView.Adapter {

    private List<BindUserVo> datas;
    private Context context;
    private ItemClickListener onItemClickListener;
    /**
     * The map is static, so all instances share it, and constructing another adapter replaces it.
     * Keys cover only positions 0 to size-1 as they stood at construction.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public ShareUserAdapter(Context context, List datas) {
        this.datas = datas;
        this.context = context;
        isSelected = new HashMap<>();
        for(int i=0;i<this.datas.size();i++){
            isSelected.put(i, false);
        }
    }

    /**
     * A static accessor gives the click listener classes access to the private listener.
     */
    public static ItemClickListener getOnItemClickListener(ShareUserAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View channelView = View.inflate(context, R.layout.item_select_share_user, null);
        channelView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        UserSelectHolder userSelectHolder = new UserSelectHolder(channelView, onItemClickListener);
        return userSelectHolder;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        UserSelectHolder holder=(UserSelectHolder)holder1;
        BindUserVo bindUserVos=datas.get(position);
        holder.tvUserName.setText(bindUserVos.getNickName());
        // A status other than 0 or 1 sets neither text nor colour, so the row keeps whatever the
        // recycled holder last showed.
        if(bindUserVos.getStatus()==0){
            holder.tvUserStatus.setText(R.string.txt_device_status_off);
            holder.tvUserStatus.setTextColor(Color.parseColor("#212121"));

        }else if(bindUserVos.getStatus()==1){
            holder.tvUserStatus.setText(R.string.txt_device_status_online);
            holder.tvUserStatus.setTextColor(Color.parseColor("#23CB62"));
        }
        // A null or empty photo URL falls back to the bundled icon.
        if(bindUserVos.getProfilePhoto()==null||"".equals(bindUserVos.getProfilePhoto()))
        {
            Picasso.with(context).load(R.mipmap.icon).into(holder.imgUser);
        }else{
            Picasso.with(context).load(bindUserVos.getProfilePhoto()).into(holder.imgUser);
        }
        // Each bound position needs an entry in isSelected; a missing key gives null, and unboxing
        // it here throws NullPointerException.
        holder.boxSelectUser.setChecked(isSelected.get(position));
        holder.boxSelectUser.setSelected(isSelected.get(position));
        // New listener objects are created on every bind, bound to the holder currently showing
        // this position.
        if(onItemClickListener!=null){
            holder.itemView.setOnClickListener(new HolderClickListener2(this,holder));
            holder.boxSelectUser.setOnClickListener(new ItemHolderClickListener(this,holder));
        }
    }

    /**
     * Rows already bound keep their old click handling until they are bound again.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
