/*
 * Binds setting names to choice rows, showing each name as translated by CommonUtils for the given
 * device type, with an open or closed icon. Selection state is not held here; it is read by
 * position from SubUserListShareActivity.isSelected. That list must therefore be at least as long
 * as datas and indexed the same way.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.SubUserListShareActivity;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceChooseHolder;

import java.util.List;

public class ShareChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> datas;
    /**
     * Used both for the name lookup and to decide whether the first row is forced open.
     */
    String deviceType;
    private ItemClickListener onItemClickListener;
    private Context context;


    public ShareChooseAdapter(Context context, List datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_choose_set_share, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new DeviceChooseHolder(view, onItemClickListener);
    }


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceChooseHolder viewHolder = (DeviceChooseHolder) holder;
        String name = datas.get(position);
        viewHolder.item_device_tv.setText(CommonUtils.getSettingName(context, name, deviceType));


        // Example: when deviceType is null or any value other than WIFI_S6_PRO, an unselected row
        // at position 0 still shows the open icon, because TextUtils.equals treats null as unequal
        // to the text. For WIFI_S6_PRO, that row shows closed.
        if (SubUserListShareActivity.isSelected.get(position)) {
            viewHolder.img_choose.setImageResource(R.mipmap.open);
        } else {
            viewHolder.img_choose.setImageResource(R.mipmap.close);
            // 非 WIFI_S6_PRO 设备的第一项总是显示为打开
            if (!TextUtils.equals(deviceType, "WIFI_S6_PRO") && position == 0 ) {
                viewHolder.img_choose.setImageResource(R.mipmap.open);
            }
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
