/*
 * Lists delay tasks: each row shows the task's delay text, taken from its content's timing time,
 * and a channel name picked from its switch code. setDatas swaps the list and redraws every row at
 * once. The click listener must be set before rows are created, because each new holder receives
 * its current value.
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
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TimerItemHolder2;

import java.util.List;

/**
 * @Description 延时任务列表
 */
public class WifiDelayTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WifiDeviceTaskVo> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;
    private Context context;

    public WifiDelayTaskAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Unlike the constructor, this calls notifyDataSetChanged, so rows update without the caller
     * doing so.
     */
    public void setDatas(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHeadItem = LayoutInflater.from(context).inflate(R.layout.item_wifi_delay_task_list, parent, false);
        return new TimerItemHolder2(viewHeadItem, onItemClickListener);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TimerItemHolder2 mh = (TimerItemHolder2) holder;
        WifiDeviceTaskVo vo = datas.get(position);

        Log.e("taskVo",vo.toString());
        Log.e("taskVo",vo.getContent().toString());
        Log.e("taskVo",vo.toString());
        String times = vo.getContent().getTimingTime().getDelayTimes(context);

        // Null and empty delay text both leave the field empty, which clears text a reused holder
        // kept from another task.
        if (null == times || "".equals(times)) {
            mh.tvTimes.setText("");
        } else {
            mh.tvTimes.setText(times);
        }

        String code = vo.getContent().getCode();

        // Codes other than Switch_1 to Switch_3, and null or empty codes, leave the name text
        // empty.
        mh.tvDeviceName.setText("");
        // Only exact, case-sensitive matches of Switch_1, Switch_2 or Switch_3 set a name; for
        // example Switch_2 selects the second channel's string.
        if (null != code && !"".equals(code)) {
            // 区分第一路，第二路，第三路

            if ("Switch_1".equals(code)) {
                mh.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_1);
            }else if("Switch_2".equals(code)){
                mh.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_2);
            }else if("Switch_3".equals(code)){
                mh.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_3);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, from the constructor or from setDatas.
        return datas.size();
    }



}
