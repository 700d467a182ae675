/*
 * Binds a list of GSM whitelist entries to RecyclerView rows inflated from item_gsm_phone_list,
 * showing each number and nickname and, when the HexUtils version check passes, a validity line.
 * The item click listener is handed to each UserViewHolder2 as it is created, so it must be set
 * before rows are laid out; GsmAuthPhotoHandler sets it right after setAdapter.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserViewHolder2;

import java.util.List;

import app.constants.AppConstants;
import firmware.update.HexUtils;

public final class GsmPhoneListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is kept by reference, so getItemCount and binding see the caller's list as it is at
     * each call.
     */
    private List<GsmPhoneWhiterVo> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;

    public GsmPhoneListAdapter(Context context, List<GsmPhoneWhiterVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public final int getItemCount() {
        return this.datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder2 itemHolder = (UserViewHolder2) holder;
        GsmPhoneWhiterVo gsmPhoneWhiterVo = this.datas.get(position);
        itemHolder.tv_phone.setText(gsmPhoneWhiterVo.phoneNumber);
        itemHolder.tvUserName.setText(gsmPhoneWhiterVo.nickname);
        // The date line is made visible only when this check passes; otherwise tv_date keeps
        // whatever state the layout gave it.
        if (HexUtils.isVersionAtMost("4.4.0", AppConstants.UPDATA_VERSION)) {
            itemHolder.tv_date.setVisibility(View.VISIBLE);
            // A missing begin or end time, or an end time starting with "2099", shows the
            // addcardtime2 text; otherwise the line reads the ble_validity_period text followed by
            // beginTime, "~" and endTime.
            if (TextUtils.isEmpty(gsmPhoneWhiterVo.beginTime) || TextUtils.isEmpty(gsmPhoneWhiterVo.endTime)) {
                itemHolder.tv_date.setText(this.context.getResources().getString(R.string.addcardtime2));
            } else if (gsmPhoneWhiterVo.endTime.startsWith("2099")) {
                itemHolder.tv_date.setText(this.context.getResources().getString(R.string.addcardtime2));
            } else {
                TextView tvDate = itemHolder.tv_date;
                StringBuilder builder = new StringBuilder();
                CameraLogUtils.appendResourceString(this.context.getResources(), R.string.ble_validity_period, builder, "");
                tvDate.setText(builder.append(gsmPhoneWhiterVo.beginTime).append("~").append(gsmPhoneWhiterVo.endTime).toString());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(this.context).inflate(R.layout.item_gsm_phone_list, parent, false);
        return new UserViewHolder2(holder, this.onItemClickListener);
    }

    public final void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
