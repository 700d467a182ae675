/*
 * Lists the users of a device with their nickname and a sync state. Status 0 shows the synced text
 * in dark gray, and any other status shows the not-synchronized text in orange. The click listener
 * is passed to each holder when it is created. thisPosition is only stored for callers to read
 * back.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.NbDeviceUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.NbDeviceUserListHolder;

import java.util.List;

public class NbDeviceUserListAdapter extends RecyclerView.Adapter<NbDeviceUserListHolder> {

    private Context context;
    private List<NbDeviceUserVo> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Position value that callers set and read through the two accessors; binding does not use it.
     */
    private int thisPosition;


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition(){
        return thisPosition;
    }

    public void setThisPosition(int thisPosition){
        this.thisPosition = thisPosition;
    }

    public NbDeviceUserListAdapter(Context context, List<NbDeviceUserVo> datas) {
        this.context = context;
        this.datas = datas;
    }



    @NonNull
    @Override
    public NbDeviceUserListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_nbdevice_user_list, parent, false);
        // The listener is captured when the holder is created, so setOnItemClickListener affects
        // only holders created afterwards.
        return new NbDeviceUserListHolder(v, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull NbDeviceUserListHolder holder, final int position) {
        NbDeviceUserVo vo = datas.get(position);

        // Only status 0 counts as synced; every other value takes the not-synchronized branch.
        if (vo.getStatus() == 0) {
            holder.tvStatus.setText(context.getResources().getString(R.string.nblock_sycn_txt_synced));
            // Both colors are eight-digit hex strings with full alpha, so the text is opaque.
            holder.tvStatus.setTextColor(Color.parseColor("#ff212121"));
        } else {
            holder.tvStatus.setText(context.getResources().getString(R.string.nblock_sycn_txt_not_synchroized));
            holder.tvStatus.setTextColor(Color.parseColor("#ffea921a"));

        }

        holder.tvUserName.setText(vo.getNickName());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<NbDeviceUserVo> datas) {
        this.datas = datas;
        // Replaces the list reference and redraws every row.
        notifyDataSetChanged();
    }

}
