/*
 * Shows timer tasks in a RecyclerView, one row per WifiDeviceTaskVo, built from the
 * item_wifi_timer_task_list layout and held in WifiTimerListHolder. The device type given to the
 * constructor picks the action label and decides whether LCP channel names appear. The click
 * listener is passed to each holder when that holder is created, so it needs to be set before rows
 * are built. setDatas swaps the list and redraws every row.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiTimerListHolder;

import java.util.List;

public class GsmTimerListAdapter extends RecyclerView.Adapter<WifiTimerListHolder> {
    private Context context;
    /**
     * This is the caller's list reference, not a copy, and it must not be null because
     * getItemCount calls size() on it.
     */
    private List<WifiDeviceTaskVo> datas;
    private OnItemClickListener onItemClickListener;
    private String deviceType;
    /**
     * Stored and returned for callers only; binding never reads it.
     */
    private int thisPosition;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition(){
        return thisPosition;
    }


    public void setThisPosition(int position){
        this.thisPosition = position;
    }




    /**
     * The list and type are kept exactly as given; the click listener stays null until
     * setOnItemClickListener is called.
     */
    public GsmTimerListAdapter(Context context, List<WifiDeviceTaskVo> datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    @Override
    public WifiTimerListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_timer_task_list,parent,false);
        // The holder gets whatever listener is set at this moment; holders built before a later
        // setOnItemClickListener call keep the earlier value.
        return new WifiTimerListHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(WifiTimerListHolder holder, int position) {
        final WifiDeviceTaskVo vo = datas.get(position);
        String time = vo.getContent().getTimingTime().getTimes();
        String week = vo.getContent().getTimingTime().getTimingCycle(context);
        // A null time or cycle is shown as empty text, so a recycled row does not keep its
        // previous text.
        if (time != null) {
            holder.tvTimes.setText(time);
        }else {
            holder.tvTimes.setText("");
        }

        // An isFail of 0 gives the main colour; any other value, such as 1, greys the row.
        if(vo.isFail==0){
            holder.layoutTimerItem.setBackgroundResource(R.color.color_main);
        }else{
            holder.layoutTimerItem.setBackgroundResource(R.color.gray_ccc);
        }

        if (week != null) {
            holder.tvWeeks.setText(week);
        }
        else {
            holder.tvWeeks.setText("");
        }
        // The LCP and SS types set no action label here; GSM_CONTROL and the two remote-control
        // types each set their own string.
        if("WIFI_ONE_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType)|| "WIFI_THREE_LCP".equals(deviceType)||
                "WIFI_SS".equals(deviceType)|| "WIFI_SS86".equals(deviceType)|| "WIFI_SSUS".equals(deviceType)||
                "WIFI_SSMINI".equals(deviceType)){
        } else if("GSM_CONTROL".equals(deviceType)){
            holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering);
        }
        else if("WIFI_REMOTE_CONTROL".equals(deviceType)  ||"WIFI_RC_MINI".equals(deviceType)){
            holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
        }
        String code = vo.getContent().getCode();
        // Only the LCP types with a non-empty code get a channel label. Codes other than "01"–"03"
        // leave tvDeviceName empty.
        holder.tvDeviceName.setText("");
        if(("WIFI_ONE_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType)|| "WIFI_THREE_LCP".equals(deviceType)) && code != null && !"".equals(code)){
            if ("01".equals(code)){
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_1);
            }else if ("02".equals(code)){
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_2);
            }else if ("03".equals(code)){
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_3);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference, then rebinds all rows through notifyDataSetChanged.
     */
    public void setDatas(List<WifiDeviceTaskVo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
