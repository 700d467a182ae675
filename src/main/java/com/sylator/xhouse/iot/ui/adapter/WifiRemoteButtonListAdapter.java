/*
 * Shows the buttons of a Wi-Fi remote with their name, an icon looked up through Utils, and either
 * the bound sensor number with an unbind button or a not-bound text. A single list-wide isSelect
 * flag switches every row into edit mode, showing delete and remove icons and hiding the sensor
 * text. A long press sets the flag unless isCustomRC is 1; nothing in this class clears it, so the
 * owning screen resets the public field. All taps inside a row go to one OnItemClickListener with
 * the row position, and the listener tells them apart by the view.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.DragHolderCallBack;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;

import java.util.List;

public class WifiRemoteButtonListAdapter extends RecyclerView.Adapter<WifiRemoteButtonListAdapter.GroupDragHolder> {

    private OnItemClickListener onItemClickListener;

    private List<RemoteControButtonVo> datas;
    private Context mContext;
    public  SparseArray<Integer> show = new SparseArray<>();
    /**
     * List-wide edit mode; public so the owning screen can leave edit mode and then call
     * notifyDataSetChanged.
     */
    public boolean isSelect = false;
    /**
     * Fixed per adapter; the value 1 stops long press from entering edit mode. It is unboxed when
     * compared.
     */
    public Integer isCustomRC;

    public WifiRemoteButtonListAdapter(Context mContext, List<RemoteControButtonVo> datas, Integer isCustomRC) {
        this.datas = datas;
        this.mContext = mContext;
        this.isCustomRC = isCustomRC;
    }


    public void setData(List<RemoteControButtonVo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public GroupDragHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the row's XML layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_remote_button_list, parent, false);
        GroupDragHolder holder = new GroupDragHolder(view, onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupDragHolder holder, final int position) {
        // Any exception while binding is caught and dropped, so a failing row can be left partly
        // filled.
        try {
            holder.tvItemName.setText(datas.get(position).getButtonName());
            holder.img_remote_button_icon.setImageResource(Utils.getWifiRElayIconIdByName(datas.get(position).getButtonIcon(),1));
            // TextUtils.isEmpty treats both null and "" as unbound.
            if(TextUtils.isEmpty(datas.get(position).getSensorNo())){
                holder.tvItemGroupDevices.setText(mContext.getResources().getString(R.string.no_bind_dm));
                holder.btn_unbind.setVisibility(View.GONE);
            }else {
                holder.tvItemGroupDevices.setText(datas.get(position).getSensorNo());
                holder.btn_unbind.setVisibility(View.VISIBLE);
            }
            // Because isCustomRC never changes after construction, either every holder gets the
            // long-press listener or none does.
            if (isCustomRC!=1){
                // long press switches the whole list into edit mode
                holder.item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Setting the shared flag and redrawing everything turns all rows into
                        // edit mode at once, not only the pressed one.
                        isSelect = true;
                        notifyDataSetChanged();
                        // Returning false leaves the long press unconsumed, so the row's normal
                        // click can still fire on release.
                        return false;
                    }
                });
            }


            // Both branches set every visibility so recycled rows always match the current mode.
            if (isSelect) {
                holder.img_remote_button_del.setVisibility(View.VISIBLE);
                holder.imgRemove.setVisibility(View.VISIBLE);
                holder.tvItemGroupDevices.setVisibility(View.GONE);
            } else {
                holder.img_remote_button_del.setVisibility(View.GONE);
                holder.imgRemove.setVisibility(View.GONE);
                holder.tvItemGroupDevices.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        // Called often by RecyclerView, so this logs on every layout pass.
        Log.e("datas...",""+datas.size());
        return datas.size();
    }


    /**
     * Inner class so onClear can call the enclosing adapter's notifyDataSetChanged.
     */
    public class GroupDragHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DragHolderCallBack {

        public LinearLayout item;
        public TextView tvItemGroupDevices, tvItemName;
        public ImageView imgRemove,img_remote_button_del;
        private OnItemClickListener mClick;
        public ImageView img_remote_button_icon;
        Button btn_unbind;

        public GroupDragHolder(View itemView, OnItemClickListener mClick) {
            super(itemView);
            this.mClick = mClick;
            item = itemView.findViewById(R.id.layout_group_item);
            tvItemGroupDevices = itemView.findViewById(R.id.tv_item_group_devices);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            imgRemove = itemView.findViewById(R.id.img_remove);
            img_remote_button_del = itemView.findViewById(R.id.img_remote_button_del);
            btn_unbind = itemView.findViewById(R.id.btn_unbind);
            img_remote_button_icon = itemView.findViewById(R.id.img_remote_button_icon);
            // The delete layout, the row and each child view all share one handler; only the
            // clicked view tells the listener which action was meant.
            itemView.findViewById(R.id.layout_user_delete).setOnClickListener(this);
            item.setOnClickListener(this);
            tvItemGroupDevices.setOnClickListener(this);
            tvItemName.setOnClickListener(this);
            imgRemove.setOnClickListener(this);
            img_remote_button_del.setOnClickListener(this);
            img_remote_button_icon.setOnClickListener(this);
            btn_unbind.setOnClickListener(this);
        }

        @Override
        public void onSelect() {
        }

        /**
         * Redraws the whole list through the drag callback, re-applying edit-mode visibility to
         * every row; a failure is logged, not thrown.
         */
        @Override
        public void onClear() {
            try{
                notifyDataSetChanged();
            }catch (Exception e){
                Log.e("DragAdapter", "onClear: "+e.getMessage() );
            }

        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is being removed,
         * and it is passed on unchanged.
         */
        @Override
        public void onClick(View v) {
            if (mClick != null) {
                mClick.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holders take the listener when created, so it must be set before the list first lays out.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
