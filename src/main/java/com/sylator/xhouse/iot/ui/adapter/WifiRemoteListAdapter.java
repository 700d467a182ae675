/*
 * Shows one RecyclerView row per RemoteControVo, labelled by its 1-based place in the list and
 * showing how many buttons that remote has. Rows are inflated from item_wifi_remote_list. The
 * nested holder forwards taps on its layout_group_item area to the shared OnItemClickListener,
 * along with the row's adapter position. The listener is passed in when each holder is created, so
 * it should be set before rows are first built. setData replaces the list and redraws all rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RemoteControVo;

import java.util.List;

public class WifiRemoteListAdapter extends RecyclerView.Adapter<WifiRemoteListAdapter.GroupDragHolder> {

    private OnItemClickListener onItemClickListener;

    private List<RemoteControVo> datas;
    private Context mContext;

    public WifiRemoteListAdapter(Context mContext, List<RemoteControVo> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }


    public void setData(List<RemoteControVo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public GroupDragHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_remote_list, parent, false);
        GroupDragHolder holder = new GroupDragHolder(view, onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupDragHolder holder, final int position) {
        // Any exception raised while binding is caught and ignored, so the row keeps whatever text
        // had been set before the exception.
        try {
            // Position is zero-based, so the first row reads the remote_nubmer text followed by
            // _1, and the second row by _2.
            holder.tvItemName.setText(mContext.getResources().getString(R.string.remote_nubmer)+"_"+(position+1));
            // A null button list shows a count of 0.
            String size = datas.get(position).getRemoteControlButtonList() == null ? "0"
                    : Utils.checkStringIsEmpty(datas.get(position).getRemoteControlButtonList().size()+"","0");
            holder.tvItemGroupDevices.setText(size+" ");
            holder.item_name_device.setText(mContext.getResources().getString(R.string.remote_buttons));
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class GroupDragHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout item;
        public TextView tvItemGroupDevices, tvItemName,item_name_device;
        private OnItemClickListener mClick;

        public GroupDragHolder(View itemView, OnItemClickListener mClick) {
            super(itemView);
            this.mClick = mClick;
            item = itemView.findViewById(R.id.layout_group_item);
            tvItemGroupDevices = itemView.findViewById(R.id.tv_item_group_devices);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            item_name_device = itemView.findViewById(R.id.item_name_device);
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClick != null) {
                // getAdapterPosition gives the row's current place in the adapter, which can
                // differ from the position it was bound at after data changes. It returns
                // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                mClick.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
