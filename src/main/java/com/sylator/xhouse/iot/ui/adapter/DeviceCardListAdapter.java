/*
 * Lists card entries by device number, reusing the bound-user row holder and its layout. Binding
 * hides the holder's avatar and status views and puts the device number in the user-name text
 * view. The listener goes to holders when they are created, so set it before rows are built.
 * thisPosition is only stored and read back through its getter and setter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceCardListVo;
import com.sylator.xhouse.iot.ui.adapter.holder.BindUserListHolder;

import java.util.List;

public class DeviceCardListAdapter extends RecyclerView.Adapter<BindUserListHolder> {

    private Context context;

    private List<DeviceCardListVo> datas;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    private int thisPosition;

    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public DeviceCardListAdapter(Context context, List<DeviceCardListVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BindUserListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_rf_card_list, parent, false);
        return new BindUserListHolder(view, onItemClickListener);
    }

    /**
     * 添加点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(BindUserListHolder holder, int position) {

        DeviceCardListVo data = datas.get(position);
        // Both views are hidden on every bind, so a card row never shows the avatar or the status,
        // even when a recycled holder is reused.
        holder.circleImageView.setVisibility(View.GONE);
        holder.tvUserstatus.setVisibility(View.GONE);
        holder.tvUserName.setText(data.getDeviceNo());
    }
}
