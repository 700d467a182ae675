/*
 * Binds BindUserVo share entries to rows from item_rf_usershare_list, held by UserShareHolder; the
 * deviceType given to the constructor picks the layout. Every row gets the Picasso avatar, the
 * online badge and the nickname in both name views. For WIFI_S6_PRO and the listed WIFIANDBLE_ and
 * CAT1_ types, the views are then switched by share state. A pending share shows a notice and a
 * cancel button. An accepted one shows the open, share and delete icons plus the validity period.
 * Any other device type gets only the common part.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserShareHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class UserShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Package-private and set in the constructor; onBindViewHolder compares it with fixed type
     * strings to choose the layout. TextUtils.equals treats null as unequal to each of those
     * strings, so a null type gets only the common part.
     */
    String deviceType;

    private List<BindUserVo> datas;

    /**
     * Captured by each holder in onCreateViewHolder, so set it before the first layout for every
     * row to receive clicks.
     */
    private ItemClickListener onItemClickListener;

    private int thisPosition;

    public UserShareListAdapter(Context mContext, List<BindUserVo> datas,String deviceType){
        this.context = mContext;
        this.datas = datas;
        this.deviceType=deviceType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View deviceView = inflater.inflate(R.layout.item_rf_usershare_list, parent, false);
        return new UserShareHolder(deviceView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserShareHolder viewHolder = (UserShareHolder) holder;
        BindUserVo bindUser = datas.get(position);

        // The photo URL is used only when it is non-null, non-empty and not under the fixed prefix
        // tested here; otherwise, or when loading fails, the default icon is shown.
        if (bindUser.getProfilePhoto() != null && !"".equals(bindUser.getProfilePhoto()) && !bindUser.getProfilePhoto().startsWith("http://203.0.113.10")){


            Picasso.with(context).load(bindUser.getProfilePhoto()).error(R.mipmap.icon).into(viewHolder.circleImageView);
        }else{
            Picasso.with(context).load(R.mipmap.icon).into(viewHolder.circleImageView);
        }
        // Status 1 shows the green online badge on the orange circle; any other value shows the
        // gray offline badge.
        if (bindUser.getStatus() == 1){
            viewHolder.tvUserstatus.setText(R.string.txt_device_status_online);
            viewHolder.tvUserstatus.setTextColor(Color.parseColor("#ff16d816"));
            viewHolder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        }else{
            viewHolder.tvUserstatus.setText(R.string.txt_device_status_off);
            viewHolder.tvUserstatus.setTextColor(Color.parseColor("#ff9e9f9e"));
            viewHolder.tvUserstatus.setBackgroundResource(R.drawable.shape_circle_gray_bg);
        }

        // Both name views get the same text, because which of them is visible depends on the
        // device-type branch below.
        if (bindUser.getPrimaryUser() == 1){
            viewHolder.tvUserName.setText(bindUser.getNickName() + "(admin)");
            viewHolder.tv_rf_user_names6.setText(bindUser.getNickName() + "(admin)");
        }else{
            viewHolder.tvUserName.setText(bindUser.getNickName());
            viewHolder.tv_rf_user_names6.setText(bindUser.getNickName());
        }
        // For this type, a shareStatus of 0 marks a share not yet accepted. The notice reads
        // share_unrecive in black, the date and the open, share and delete icons are hidden, and
        // only the cancel-share button shows.
        if(TextUtils.equals(this.deviceType,"WIFI_S6_PRO")){
            if (datas.get(position).shareStatus==0){
                viewHolder.tv_nopermion.setText(context.getResources().getString(R.string.share_unrecive));
                viewHolder.tv_nopermion.setVisibility(View.VISIBLE);
                viewHolder.tv_nopermion.setTextColor(context.getColorStateList(R.color.text_black));
                viewHolder.tv_rf_user_date.setVisibility(View.GONE);
                viewHolder.img_user_open.setVisibility(View.GONE);
                viewHolder.img_user_share.setVisibility(View.GONE);
                viewHolder.img_del1.setVisibility(View.GONE);
                viewHolder.btn_canelshare.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_nopermion.setVisibility(View.GONE);
                viewHolder.img_user_open.setVisibility(View.VISIBLE);
                viewHolder.img_user_share.setVisibility(View.VISIBLE);
                viewHolder.img_del1.setVisibility(View.VISIBLE);
                viewHolder.btn_canelshare.setVisibility(View.GONE);
                // withinPermission hides the date only when it is explicitly false, and null is
                // treated like true. A false value replaces the date with the sharenocontrol
                // notice in red.
                if (datas.get(position).withinPermission!=null&&!datas.get(position).withinPermission){
                    viewHolder.tv_nopermion.setVisibility(View.VISIBLE);
                    viewHolder.tv_rf_user_date.setVisibility(View.GONE);
                    viewHolder.tv_nopermion.setText(context.getResources().getString(R.string.sharenocontrol));
                    viewHolder.tv_nopermion.setTextColor(context.getColorStateList(R.color.red));
                }else {
                    viewHolder.tv_rf_user_date.setVisibility(View.VISIBLE);
                    // An end time starting with "2099" or "99", or a null end time, is shown as
                    // the addcardtime2 string instead of a range. Otherwise start and end are
                    // joined with "~", so "08:00" and "18:00" give "08:00~18:00".
                    if(datas.get(position).getValidEndTime()!=null&&(datas.get(position).getValidEndTime().startsWith("2099")||
                            datas.get(position).getValidEndTime().startsWith("99"))){
                        viewHolder.tv_rf_user_date.setText(context.getResources().getString(R.string.addcardtime2));
                    }else if(datas.get(position).getValidEndTime()==null){
                        viewHolder.tv_rf_user_date.setText(context.getResources().getString(R.string.addcardtime2));
                    }
                    else {
                        viewHolder.tv_rf_user_date.setText(datas.get(position).getValidStartTime() + "~" + datas.get(position).getValidEndTime());
                    }
                }
            }
            // For this type the plain name view is hidden and tv_rf_user_names6, already filled
            // above, is shown instead.
            viewHolder.tvUserName.setVisibility(View.GONE);
            viewHolder.tv_rf_user_names6.setVisibility(View.VISIBLE);
            // enabled picks the open or close image, and a null value counts as disabled.
            if(datas.get(position).enabled!=null&&datas.get(position).enabled){
                viewHolder.img_user_open.setImageResource(R.mipmap.open);
            }else {
                viewHolder.img_user_open.setImageResource(R.mipmap.close);
            }
        }else if(TextUtils.equals(this.deviceType,"WIFIANDBLE_PGA")||TextUtils.equals(this.deviceType,"WIFIANDBLE_PGB")
                ||TextUtils.equals(this.deviceType,"CAT1_PGB")||TextUtils.equals(this.deviceType,"CAT1_PGA")||TextUtils.equals(this.deviceType,"CAT1_EGA")||
                TextUtils.equals(this.deviceType,"CAT1_EGB")||TextUtils.equals(this.deviceType,"CAT1_EGA15")||TextUtils.equals(this.deviceType,"CAT1_EGB18")||
                TextUtils.equals(this.deviceType,"WIFIANDBLE_EGA15")||TextUtils.equals(this.deviceType,"WIFIANDBLE_EGA13")||TextUtils.equals(this.deviceType,"WIFIANDBLE_EGB18")||TextUtils.equals(this.deviceType,"WIFIANDBLE_EGA")||TextUtils.equals(this.deviceType,"WIFIANDBLE_EGB")){
            viewHolder.tvUserName.setVisibility(View.GONE);
            viewHolder.tv_rf_user_names6.setVisibility(View.VISIBLE);
            if (datas.get(position).shareStatus==0){
                viewHolder.tv_nopermion.setText(context.getResources().getString(R.string.share_unrecive));
                viewHolder.tv_nopermion.setVisibility(View.VISIBLE);
                viewHolder.tv_nopermion.setTextColor(context.getColorStateList(R.color.text_black));
                viewHolder.tv_rf_user_date.setVisibility(View.GONE);
                viewHolder.img_user_open.setVisibility(View.GONE);
                viewHolder.img_user_share.setVisibility(View.GONE);
                viewHolder.img_del1.setVisibility(View.GONE);
                viewHolder.btn_canelshare.setVisibility(View.VISIBLE);
            }else {
                viewHolder.btn_canelshare.setVisibility(View.GONE);
                viewHolder.tv_nopermion.setVisibility(View.GONE);
                viewHolder.tv_rf_user_date.setVisibility(View.VISIBLE);
                viewHolder.img_user_open.setVisibility(View.VISIBLE);
                viewHolder.img_user_share.setVisibility(View.VISIBLE);
                viewHolder.img_del1.setVisibility(View.VISIBLE);
                // Same end-time rule as above: a "2099" or "99" prefix, or null, shows
                // addcardtime2, and anything else shows start~end.
                if(datas.get(position).getValidEndTime()!=null&&(datas.get(position).getValidEndTime().startsWith("2099")||
                        datas.get(position).getValidEndTime().startsWith("99"))){
                    viewHolder.tv_rf_user_date.setText(context.getResources().getString(R.string.addcardtime2));
                }else if(datas.get(position).getValidEndTime()==null){
                    viewHolder.tv_rf_user_date.setText(context.getResources().getString(R.string.addcardtime2));
                }
                else {
                    viewHolder.tv_rf_user_date.setText(datas.get(position).getValidStartTime() + "~" + datas.get(position).getValidEndTime());
                }
            }
            // As above, a null enabled shows the close image.
            if(datas.get(position).enabled!=null&&datas.get(position).enabled){
                viewHolder.img_user_open.setImageResource(R.mipmap.open);
            }else {
                viewHolder.img_user_open.setImageResource(R.mipmap.close);
            }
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
