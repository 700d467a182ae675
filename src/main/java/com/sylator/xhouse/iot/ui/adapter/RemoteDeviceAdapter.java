/*
 * Shows a checkable list of DeviceInfo entries with alias, number and type icon, and tracks each
 * row's checked state by position in a static map. The constructor fills that map with false for
 * every index, and onBindViewHolder reads it to set the checkbox. Click handlers are attached
 * during bind only when a listener has already been set, and the listener is also passed to each
 * RemoteHolder when it is created. So setOnItemClickListener must be called before the list is
 * displayed.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

import java.util.HashMap;
import java.util.List;

public final class RemoteDeviceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DeviceInfo> deviceList;
    private ItemClickListener onItemClickListener;
    /**
     * Static, so it is shared by every instance and replaced each time an adapter is constructed;
     * it is keyed by row position.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public RemoteDeviceAdapter(Context context, List deviceList) {
        this.context = context;
        this.deviceList = deviceList;

        isSelected = new HashMap<Integer, Boolean>();
        // 设置默认全部未选中
        for (int i = 0; i < this.deviceList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Static accessor that lets outside code read a given adapter's private listener.
     */
    public static ItemClickListener getOnItemClickListener(RemoteDeviceAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemoteHolder remoteHolder = (RemoteHolder) holder;
        DeviceInfo DeviceInfo = deviceList.get(position);
        remoteHolder.tvRemoteName.setText(DeviceInfo.getDeviceAlias());
        remoteHolder.tvRemoteNo.setText("" + DeviceInfo.getDeviceNo());

        remoteHolder.checkBox.setChecked(isSelected.get(position));
        remoteHolder.checkBox.setSelected(isSelected.get(position));
        // LORA_WC devices hide the icon; every other type shows the icon chosen by CommonUtils.
        if (TextUtils.equals(DeviceInfo.getDeviceType(), "LORA_WC")) {
            remoteHolder.imgDevice.setVisibility(View.GONE);
        } else {
            remoteHolder.imgDevice.setVisibility(View.VISIBLE);
        }
        Log.e("ssdeviceTipe", DeviceInfo.getDeviceType() + "sss");
        remoteHolder.imgDevice.setImageResource(CommonUtils.getDeviceCardIconRes(DeviceInfo.getDeviceType()));
        //布局单击
        if (onItemClickListener != null) {
            // A new pair of handlers is created on every bind, each given this adapter and the
            // holder.
            remoteHolder.itemView.setOnClickListener(new RemoteItemClickListener( this, remoteHolder));
            remoteHolder.checkBox.setOnClickListener(new RemoteCheckBoxClickListener(this,remoteHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_share_remote_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RemoteHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
