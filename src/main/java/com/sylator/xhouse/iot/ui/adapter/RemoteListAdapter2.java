/*
 * Lists remote controls as numbered rows, each showing a label built from its position and the
 * number of buttons the remote holds. setData replaces the list by reference and notifies the
 * RecyclerView; a failure while binding is logged and the count text cleared.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RemoteControVo;

import java.util.List;

public final class RemoteListAdapter2 extends RecyclerView.Adapter {
    private ItemClickListener onItemClickListener;


    private List<RemoteControVo> datas;
    private Context mContext;

    public void setData(List list) {
        datas = list;
        notifyDataSetChanged();
    }


    public RemoteListAdapter2(Context context, List list) {
        datas = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        RemoteListGroupHolder remoteListGroupHolder = (RemoteListGroupHolder) holder;
        try {
            // The label follows the row position, not the data, so position 0 shows the
            // remote_nubmer string followed by "_1".
            String remoteNubmer = mContext.getResources().getString(R.string.remote_nubmer) + "_" + (position + 1);

            remoteListGroupHolder.tvItemName.setText(remoteNubmer);

            // A null button list counts as 0, and a remote with 4 buttons shows "4 ".
            String buttonNum = CommonUtils.valueOrDefault("" + (datas.get(position).getRemoteControlButtonList() == null ? 0 : datas.get(position).getRemoteControlButtonList().size()), "0");

            remoteListGroupHolder.tvItemGroupDevices.setText(buttonNum + " ");
            remoteListGroupHolder.item_name_device.setText(mContext.getResources().getString(R.string.remote_buttons));
        } catch (Exception e) {
            // Only the count text is cleared on failure; the name keeps whatever was set before
            // the exception.
            Log.e("RemoteListAdapter2", "bind failed at position " + position, e);
            remoteListGroupHolder.tvItemGroupDevices.setText("");
        }

    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_remote_list,parent,false);
        // The listener is passed to each holder when it is created, so setOnItemClickListener has
        // to come before rows are built.
        return new RemoteListGroupHolder(v, onItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener2) {
        onItemClickListener = itemClickListener2;
    }


}
