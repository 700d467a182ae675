/*
 * Binds NbDeviceUserVo entries to rows showing a user's nickname and a sync status label. Status 0
 * counts as synced. Every other value, including unknown ones, shows the not-synchronized label in
 * a different color.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.NbDeviceUserVo;
import com.sylator.xhouse.iot.ui.adapter.holder.UserViewHolder;

import java.util.List;

public class NbDeviceUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NbDeviceUserVo> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;
    private Context context;

    public NbDeviceUserAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHeadItem = LayoutInflater.from(context).inflate(R.layout.item_nbdevice_user_list, parent, false);
        // The listener is captured here, so setOnItemClickListener must be called before rows are
        // created to take effect on them.
        return new UserViewHolder(viewHeadItem, onItemClickListener);
    }

    /**
     * Replaces the list reference and redraws every row. The adapter keeps using the caller's
     * list, so later edits to it show up on the next bind.
     */
    public void setDatas(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        UserViewHolder mh = (UserViewHolder) holder;
        NbDeviceUserVo vo = datas.get(position);
        // Both branches set text and color, so a recycled holder never keeps the previous user's
        // status.
        if (0 == vo.getStatus()) {
            // 已同步
            mh.tvStatus.setText(context.getResources().getString(R.string.nblock_sycn_txt_synced));
            mh.tvStatus.setTextColor(Color.parseColor("#ff212121"));
        } else {
            //未同步
            mh.tvStatus.setText(context.getResources().getString(R.string.nblock_sycn_txt_not_synchroized));
            mh.tvStatus.setTextColor(Color.parseColor("#ffea921a"));
        }
        mh.tvUserName.setText(vo.getNickName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }



}
