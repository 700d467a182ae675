/*
 * Binds a list of WifiDeviceTaskVo timer tasks to rows of item_gsm_timer_task_list through
 * TimerItemViewHolder. Each row shows the time and cycle, a background chosen by isFail, an action
 * label that depends on deviceType, the task's repeat and data values and mode, and a channel name
 * for LCP codes. The click listener is handed to each holder when it is created, and setDatas
 * swaps the whole list and redraws every row.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TimerItemViewHolder;

import java.util.List;

/**
 * setOnItemClickListener must be called before rows are created, because each holder keeps the
 * listener it was given in onCreateViewHolder.
 */
public final class GsmTimerTaskListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WifiDeviceTaskVo> datas;
    private String deviceType;
    private ItemClickListener onItemClickListener;
    String mode;


    private int thisPosition;

    public GsmTimerTaskListAdapter(Context context, List<WifiDeviceTaskVo> list, String deviceType,String mode) {
        this.context = context;
        this.datas = list;
        this.deviceType = deviceType;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // datas must not be null, since its size is read directly.
        return this.datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TimerItemViewHolder timerItemViewHolder = (TimerItemViewHolder) viewHolder;
        WifiDeviceTaskVo wifiDeviceTaskVo = this.datas.get(i);
        String times = wifiDeviceTaskVo.getContent().getTimingTime().getTimes();
        String timingCycle = wifiDeviceTaskVo.getContent().getTimingTime().getTimingCycle(this.context);
        // Writing an empty string instead of skipping the field clears text left behind by the row
        // this recycled holder showed before.
        if (times != null) {
            timerItemViewHolder.tvTimes.setText(times);
        } else {
            timerItemViewHolder.tvTimes.setText("");
        }
        // Only isFail 0 gets the main colour; any other value, such as 1 or 2, turns the row grey.
        if (wifiDeviceTaskVo.isFail == 0) {
            timerItemViewHolder.layoutTimerItem.setBackgroundResource(R.color.color_main);
            timerItemViewHolder.layout_timer_item1.setBackgroundResource(R.color.color_main);
        } else {
            timerItemViewHolder.layoutTimerItem.setBackgroundResource(R.color.gray_ccc);
            timerItemViewHolder.layout_timer_item1.setBackgroundResource(R.color.gray_ccc);
        }
        if (timingCycle != null) {
            timerItemViewHolder.tvWeeks.setText(timingCycle);
        } else {
            timerItemViewHolder.tvWeeks.setText("");
        }
        // The LCP and SS types match this first branch, which sets no action text. GSM_CONTROL
        // builds a label with a repeat suffix, the two remote-control types get a plain trigger
        // label, and any other type matches none of the branches.
        if ("WIFI_ONE_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType) || "WIFI_THREE_LCP".equals(deviceType)
                || "WIFI_SS".equals(deviceType) || "WIFI_SS86".equals(deviceType) || "WIFI_SSUS".equals(deviceType) || "WIFI_SSMINI".equals(deviceType)) {
        } else if ("GSM_CONTROL".equals(deviceType)) {
            String repeatLabel = null;
            // Repeat 0 gives the once label, and every other value gives the repeat label.
            if (wifiDeviceTaskVo.getContent().getRepeat() == 0) {
                repeatLabel = context.getResources().getString(R.string.wifi_countdown_txt_onces);
            } else {
                repeatLabel = context.getResources().getString(R.string.wifi_countdown_txt_repeat);
            }
            timerItemViewHolder.tvAction.setText(context.getResources().getString(R.string.wifi_control_detail_txt_triggering) + "(" + repeatLabel + ")");
            // Data 0 shows close, data 1 shows open and any other value shows the trigger-button
            // text, each followed by the repeat label in brackets. For example, repeat 1 with data
            // 0 gives the close text followed by the repeat label in brackets.
            if (wifiDeviceTaskVo.getContent().getData() == 0) {
                timerItemViewHolder.tvAction.setText(context.getResources().getString(R.string.wifi_countdown_txt_close_device) + "(" + repeatLabel + ")");
            } else if (wifiDeviceTaskVo.getContent().getData() == 1) {
                timerItemViewHolder.tvAction.setText(context.getResources().getString(R.string.wifi_countdown_txt_open_device) + "(" + repeatLabel + ")");
            } else {
                timerItemViewHolder.tvAction.setText(context.getResources().getString(R.string.wifi_control_detail_txt_triggering_btn) + "(" + repeatLabel + ")");
            }

            // Mode "1" overrides the data-based label with the trigger-button text for every task.
            // TextUtils.equals also accepts a null mode.
            if(TextUtils.equals(mode,"1")){
                timerItemViewHolder.tvAction.setText(this.context.getResources().getString(R.string.wifi_control_detail_txt_triggering_btn)+"("+repeatLabel+")");
            }
        } else if ("WIFI_REMOTE_CONTROL".equals(deviceType) || "WIFI_RC_MINI".equals(deviceType)) {
            // This label has no repeat suffix, unlike the GSM_CONTROL labels.
            timerItemViewHolder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
        }
        String deviceCodeStr = wifiDeviceTaskVo.getContent().getCode();
        // The device name is set only for LCP types with code "01", "02" or "03". Other codes
        // leave tvDeviceName empty.
        timerItemViewHolder.tvDeviceName.setText("");
        // Codes "01" to "03" map to the three channel names, and any other non-empty code leaves
        // the name empty.
        if (("WIFI_ONE_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType) || "WIFI_THREE_LCP".equals(deviceType)) && (deviceCodeStr != null && !"".equals(deviceCodeStr))) {
            if ("01".equals(deviceCodeStr)) {
                timerItemViewHolder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_1);
            } else if ("02".equals(deviceCodeStr)) {
                timerItemViewHolder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_2);
            } else if ("03".equals(deviceCodeStr)) {
                timerItemViewHolder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_3);
            }


        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_gsm_timer_task_list, viewGroup, false);
        return new TimerItemViewHolder(inflate, this.onItemClickListener);
    }

    /**
     * The list is replaced by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public final void setDatas(List<WifiDeviceTaskVo> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(ItemClickListener onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

}
