/*
 * Binds a list of WifiDeviceTaskVo delay tasks into RecyclerView rows, one row per list entry.
 * Each row shows the task's delay text, taken from the timing time of the task's content, and a
 * switch label chosen from the content's code. The click listener is handed to each holder when
 * the holder is created, so it must be set before the list is first laid out. setDatas swaps the
 * whole list and redraws every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiDelayListHolder;

import java.util.List;

public class WifiDelayListAdapter extends RecyclerView.Adapter<WifiDelayListHolder> {

    private OnItemClickListener onItemClickListener;
    private int thisPosition;
    private Context context;

    private List<WifiDeviceTaskVo>datas;

    public WifiDelayListAdapter(Context context,List<WifiDeviceTaskVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }



    @Override
    public WifiDelayListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_delay_task_list,parent,false);
        // The listener is read here, at creation time, so a later setOnItemClickListener call
        // reaches only holders created after it.
        WifiDelayListHolder viewHolder = new WifiDelayListHolder(view, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( WifiDelayListHolder holder, int position) {

        WifiDeviceTaskVo vo = datas.get(position);
        Log.e("taskVo",vo.toString());
        Log.e("taskVo",vo.getContent().toString());
        Log.e("taskVo",vo.toString());

        String times = vo.getContent().getTimingTime().getDelayTimes(context);
        // A null or empty delay text clears the field, because a recycled holder would otherwise
        // keep the previous row's time.
        if(times !=null && !"".equals(times)){
            holder.tvTimes.setText(times);
        }else {
            holder.tvTimes.setText("");
        }

        String code = vo.getContent().getCode();
        // Cleared first for the same reason: for a code outside Switch_1 to Switch_3, a recycled
        // row would otherwise keep its old label.
        holder.tvDeviceName.setText("");
        if(code !=null && !"".equals(code)){

            // Only Switch_1 to Switch_3 map to a label. Any other code leaves the name empty.
            if("Switch_1".equals(code)){
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_1);
            }else if("Switch_2".equals(code)){
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_2);
            }else if("Switch_3".equals(code)){
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_3);
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference rather than copying its contents, and refreshes every row
     * because no finer-grained change is known.
     */
    public void setDatas(List<WifiDeviceTaskVo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
