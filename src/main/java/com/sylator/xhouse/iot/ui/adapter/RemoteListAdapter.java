/*
 * Lists RF remote devices, each row showing an alias, a device number, a type icon and a checkbox.
 * Checked state lives in the static isSelected map, keyed by row position. Each constructor call
 * replaces that map, so only the newest adapter's selection survives. The row and checkbox click
 * listeners are attached during binding only when a listener is already set, and
 * onCreateViewHolder hands the current listener to RemoteHolder. For that reason
 * setOnItemClickListener must be called before rows are created and bound.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RemoteListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so it is shared by every instance and readable through the class; a position missing
     * from it counts as unchecked.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private Context context;
    private List<RfDeviceVo> deviceList;
    private ItemClickListener onItemClickListener;

    public static ItemClickListener getOnItemClickListener(RemoteListAdapter remoteListAdapter) {
        return remoteListAdapter.onItemClickListener;
    }

    public RemoteListAdapter(Context context, ArrayList<RfDeviceVo> deviceBeanList) {
        this.context = context;
        this.deviceList = deviceBeanList;
        // Every row starts unchecked. Keys exist only for rows present now; a position without a
        // key is shown unchecked in onBindViewHolder.
        isSelected = new HashMap<>();
        for (int i = 0; i < this.deviceList.size(); i++) {
            isSelected.put(Integer.valueOf(i), Boolean.valueOf(false));
        }
    }

    /**
     * There is no null guard here, so the constructor must be given a non-null list.
     */
    public int getItemCount() {
        return this.deviceList.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params. The next line therefore
        // sets width to MATCH_PARENT (-1) and height to WRAP_CONTENT (-2).
        View view = View.inflate(this.context, R.layout.item_share_remote_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RemoteHolder(view, this.onItemClickListener);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemoteHolder viewHolder = (RemoteHolder) holder;

        RfDeviceVo deviceBean = this.deviceList.get(position);
        Log.e("ssdeviceTipe", deviceBean.getDeviceType() + "sss");
        viewHolder.tvRemoteName.setText(deviceBean.getDeviceAlias());
        viewHolder.tvRemoteNo.setText(deviceBean.getDeviceNo());
        // Boolean.TRUE.equals turns a missing key (null) into false, so unmapped positions show as
        // unchecked, and both checked and selected states follow the map.
        viewHolder.checkBox.setChecked(Boolean.TRUE.equals(isSelected.get(Integer.valueOf(position))));
        viewHolder.checkBox.setSelected(Boolean.TRUE.equals(isSelected.get(Integer.valueOf(position))));
        viewHolder.imgDevice.setImageResource(CommonUtils.getDeviceCardIconRes(deviceBean.getDeviceType()));
        if (this.onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new RemoteItemClickListener2(this, viewHolder));
            viewHolder.checkBox.setOnClickListener(new RemoteCheckBoxClickListener2(this, viewHolder));
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }
}
