/*
 * Lists a remote control's buttons, each RemoteControButtonVo showing its name, an icon from
 * CommonUtils.getDoorIcon, and either its bound sensor number with an unbind button or a "not
 * bound" string with the button hidden. The public isSelect flag switches rows into edit mode with
 * the delete and remove icons shown and the device text hidden, and isCustomRC decides whether
 * long press is wired. setData replaces the list and notifies; a failure while binding is logged
 * and the row is blanked.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;

import java.util.List;

public final class RemoteButtonAdapter extends RecyclerView.Adapter {
    private List<RemoteControButtonVo> datas;

    private Context mContext;
    private ItemClickListener onItemClickListener;
    public SparseArray<Integer> show = new SparseArray();
    /**
     * Read on each bind, so after changing it the adapter has to be notified for visible rows to
     * change.
     */
    public boolean isSelect = false;
    /**
     * Unboxed with intValue during bind; a null value throws inside the try and is handled by the
     * catch.
     */
    public Integer isCustomRC;


    public void setData(List list) {
        datas = list;
        notifyDataSetChanged();
    }


    public RemoteButtonAdapter(Context context, List list,Integer isCustomRC) {
        datas = list;
        mContext = context;
        this.isCustomRC=isCustomRC;

    }

    public int getItemCount() {
        // Logs the item count on every call.
        Log.e("datas...", (datas.size() + ""));
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemoteButtonHolder groupDragHolder = (RemoteButtonHolder) holder;
        try {
            groupDragHolder.tvItemName.setText(datas.get(position).getButtonName());
            groupDragHolder.img_remote_button_icon.setImageResource(CommonUtils.getDoorIcon(datas.get(position).getButtonIcon(), 1));

            // TextUtils.isEmpty treats both null and "" as no bound sensor.
            if (TextUtils.isEmpty(datas.get(position).getSensorNo())) {
                groupDragHolder.tvItemGroupDevices.setText(mContext.getResources().getString(R.string.no_bind_dm));

                groupDragHolder.btn_unbind.setVisibility(View.GONE);
            } else {
                groupDragHolder.tvItemGroupDevices.setText(datas.get(position).getSensorNo());
                groupDragHolder.btn_unbind.setVisibility(View.VISIBLE);
            }
            // A long-press listener is attached only when isCustomRC is not 1.
            if (isCustomRC.intValue() != 1){

                groupDragHolder.item.setOnLongClickListener(new RemoteButtonLongClickListener(this));
            }
            // Both branches set all three views so a recycled row never keeps the other mode's
            // visibility.
            if(isSelect){
                groupDragHolder.img_remote_button_del.setVisibility(View.VISIBLE);
                groupDragHolder.imgRemove.setVisibility(View.VISIBLE);
                groupDragHolder.tvItemGroupDevices.setVisibility(View.GONE);
            }else{
                groupDragHolder.img_remote_button_del.setVisibility(View.GONE);
                groupDragHolder.imgRemove.setVisibility(View.GONE);
                groupDragHolder.tvItemGroupDevices.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any bind exception is logged with its position, and the name, icon, device text and
            // unbind button are reset.
            Log.e("RemoteButtonAdapter", "bind failed at position " + position, e);
            groupDragHolder.tvItemName.setText("");
            groupDragHolder.img_remote_button_icon.setImageDrawable(null);
            groupDragHolder.tvItemGroupDevices.setText("");
            groupDragHolder.btn_unbind.setVisibility(View.GONE);
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_remote_button_list,parent,false);
        // The click listener is captured when the holder is created, so it must be set first.
        return new RemoteButtonHolder(this,v,onItemClickListener);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener2) {
        onItemClickListener = itemClickListener2;
    }

}
