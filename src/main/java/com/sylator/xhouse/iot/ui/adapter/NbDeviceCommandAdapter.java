/*
 * Binds one group's command records to timeline rows: each row gets time, action and content text,
 * a status label chosen from the record's status code, and connector lines and a dot icon set by
 * its place in the list. The group index given at construction is tagged onto each row's delete
 * area and picks the dot icon. The click listener must be set before rows are created, since each
 * new holder receives its current value.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.CallbackMarker;
import com.sylator.xhouse.iot.entity.NbDeviceCommandVo;
import com.sylator.xhouse.iot.ui.adapter.holder.SyncLogViewHolder;

import java.util.List;

public class NbDeviceCommandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NbDeviceCommandVo> list;
    private int groupPosition;
    private CallbackMarker onItemClickListener;
    private Context context;


    public NbDeviceCommandAdapter(int groupPosition, Context context, List list) {
        this.context = context;
        this.list = list;
        this.groupPosition = groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // 创建新View，被LayoutManager所调用
        View commandView = LayoutInflater.from(context).inflate(R.layout.item_nblock_sync_detail, parent, false);
        return new SyncLogViewHolder(commandView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { // 将数据与界面进行绑定的操作
        SyncLogViewHolder mh = (SyncLogViewHolder) holder;
        NbDeviceCommandVo vo = list.get(position);
        mh.tvTime.setText(vo.getOptHourAndMinutes());
        mh.tvOperete.setText(vo.getAction());
        mh.tvUser.setText(vo.getContent());
        // The delete area carries the group index rather than the row position, so whatever reads
        // the tag learns which group the row belongs to.
        mh.layoutSycnDelete.setTag(groupPosition);

        // Status values 0 to 3 each set a label and a color; any other value sets neither here.
        if (0 == vo.getStatus()) {
            mh.tvStatus.setText(R.string.nblock_sycn_txt_synced);
            mh.tvStatus.setTextColor(Color.parseColor("#212121"));
        } else if (1 == vo.getStatus()) {
            mh.tvStatus.setText(R.string.nblock_sycn_txt_not_synchroized);
            mh.tvStatus.setTextColor(Color.parseColor("#EA921A"));
        } else if (2 == vo.getStatus()) {
            mh.tvStatus.setText(R.string.nblock_sycn_txt_synchronizing);
            mh.tvStatus.setTextColor(Color.parseColor("#23CB62"));
        } else if (3 == vo.getStatus()) {
            // 同步失败
            mh.tvStatus.setText(R.string.nbdevice_sycn_boot_txt_sycn_fail);
            mh.tvStatus.setTextColor(Color.parseColor("#888888"));
        }


        // 如果是第一个组， 第一个子项的时候，要显示黄色
        mh.viewLineTop.setVisibility(View.VISIBLE);
        mh.viewLineBottom.setVisibility(View.VISIBLE);
        // Only the first row of group 0 gets the yellow dot, while line handling matches in both
        // branches: a first row hides its top line, and a first row of a one-item list hides both.
        // With three rows, row 0 shows only its bottom line and rows 1 and 2 show both.
        if (0 == groupPosition && 0 == position) {
            if (list.size() <= 1) {
                mh.viewLineTop.setVisibility(View.INVISIBLE);
                mh.viewLineBottom.setVisibility(View.INVISIBLE);
            } else {
                mh.viewLineTop.setVisibility(View.INVISIBLE);
            }


            mh.imgIcon.setImageResource(R.mipmap.dot_yellow);
        } else {
            if (0 == position && list.size() <= 1) {
                mh.viewLineTop.setVisibility(View.INVISIBLE);
                mh.viewLineBottom.setVisibility(View.INVISIBLE);
            } else if (0 == position) {
                mh.viewLineTop.setVisibility(View.INVISIBLE);
            }
            mh.imgIcon.setImageResource(R.mipmap.dot_gray);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public void setOnItemClickListener(CallbackMarker listener) {
        this.onItemClickListener = listener;
    }
}
