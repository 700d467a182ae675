/*
 * Binds a list of WifiDeviceTaskVo timer tasks to RecyclerView rows inflated from
 * item_gsm_timer_task_list. Each row shows the span from disable time to enable time, the enable
 * cycle, an action label and, for three LCP types, a channel name taken from the task code. The
 * span is marked as next day when the disable time compares later than the enable time. The click
 * listener is handed to holders only when they are created, so set it before the list first lays
 * out rows.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TimerItemViewHolder;

import firmware.update.HexUtils;

import java.util.List;

public final class GsmTimerTaskAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<WifiDeviceTaskVo> datas; // main task list
    private String deviceType;
    /**
     * Handed to each holder in onCreateViewHolder; holders created before setOnItemClickListener
     * keep the listener they were built with.
     */
    private ItemClickListener onItemClickListener;
    String mode;
    private int thisPosition;

    /**
     * The list reference is stored as given, not copied, and its items must be WifiDeviceTaskVo
     * because onBindViewHolder reads them as that type.
     */
    public GsmTimerTaskAdapter(Context context, List datas, String deviceType, String mode) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // datas must be non-null; its size is the row count.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates TimerItemViewHolder instances.
        TimerItemViewHolder holder = (TimerItemViewHolder) viewHolder;
        List<WifiDeviceTaskVo> list = datas;
        WifiDeviceTaskVo taskVo = list.get(i);

        // Same element as taskVo; repeat picks the once or repeat label for GSM_CONTROL further
        // down.
        int repeat = datas.get(i).getContent().getRepeat();
        String times = taskVo.getContent().getEnableTimingVo().getTimes();
        String times2 = taskVo.getContent().getDisableTimingVo().getTimes();
        // The week text comes from the enable timing only; a null result clears tvWeeks below.
        String timingCycle = taskVo.getContent().getEnableTimingVo().getTimingCycle(context);

        if (times != null) {
            // Both times must split into exactly an hour part and a minute part; otherwise the
            // plain span in the else branch is shown with no next-day check.
            if (times2 != null && times2.split(":").length == 2 && times.split(":").length == 2) {
                int intT = HexUtils.parseInt(times.split(":")[0]);
                int intT2 = HexUtils.parseInt(times2.split(":")[0]);
                Log.e("paduan。。", intT2 + "==" + intT);

                // the disable time lies after the enable time, so the period ends on the next day
                boolean isNextDay = false;
                // Equal hours fall back to minutes: enable 08:10 with disable 08:40 gives a
                // next-day span, while enable 08:40 with disable 08:10 does not. With different
                // hours the >= acts as >, since equal hours never reach that branch.
                if (intT2 == intT) {
                    isNextDay = HexUtils.parseInt(times2.split(":")[1]) > HexUtils.parseInt(times.split(":")[1]);
                } else {
                    isNextDay = HexUtils.parseInt(times2.split(":")[0]) >= HexUtils.parseInt(times.split(":")[0]);
                }

                // Example: enable 08:30 and disable 22:00 give the duration label, then
                // 22:00--08:30( followed by the next-day string and a closing bracket.
                if (isNextDay) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getResources().getString(R.string.gsm_phone_timerdur));
                    sb.append(times2);
                    sb.append("--");
                    sb.append(times);
                    sb.append("(");

                    // The helper receives the partly built text, the next-day string id and the
                    // closing bracket, and fills tvTimes with the result.
                    CameraLogUtils.setResourceTextWithSuffix(
                        context.getResources(),
                        R.string.gsm_phone_nextday,
                        sb,
                        ")",
                        holder.tvTimes
                    );
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getResources().getString(R.string.gsm_phone_timerdur));
                    sb.append(times2);
                    sb.append("--");
                    CameraLogUtils.setTextViewAppended(sb, times, "", holder.tvTimes);
                }
            } else {
                // Reached when either time lacks the hh:mm form; a null disable time leaves the
                // span starting with -- right after the label.
                StringBuilder sb = new StringBuilder();
                sb.append(context.getResources().getString(R.string.gsm_phone_timerdur));
                sb.append(times2 != null ? times2 : "");
                sb.append("--");
                CameraLogUtils.setTextViewAppended(sb, times, "", holder.tvTimes);
            }
        } else {
            // With no enable time no span is shown at all, even if a disable time exists.
            holder.tvTimes.setText("");
        }

        if (timingCycle != null) {
            holder.tvWeeks.setText(timingCycle);
        } else {
            holder.tvWeeks.setText("");
        }

        // action text logic
        if (!"WIFI_ONE_LCP".equals(deviceType) &&
            !"WIFI_TWO_LCP".equals(deviceType) &&
            !"WIFI_THREE_LCP".equals(deviceType) &&
            !"WIFI_SS".equals(deviceType) &&
            !"WIFI_SS86".equals(deviceType) &&
            !"WIFI_SSUS".equals(deviceType) &&
            !"WIFI_SSMINI".equals(deviceType)) {

            // Only GSM_CONTROL, WIFI_REMOTE_CONTROL and WIFI_RC_MINI set an action label here;
            // every other type leaves tvAction as it was.
            if ("GSM_CONTROL".equals(deviceType)) {
                // repeat 0 marks a one-time task; any other value, negative included, shows the
                // repeat label.
                if (repeat == 0) {
                    holder.tvAction.setText(R.string.wifi_countdown_txt_onces);
                } else {
                    holder.tvAction.setText(R.string.wifi_countdown_txt_repeat);
                }
            } else if ("WIFI_REMOTE_CONTROL".equals(deviceType) ||
                "WIFI_RC_MINI".equals(deviceType)) {
                holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
            }
        }

        String code = taskVo.getContent().getCode();
        // Cleared first because holders are reused, so a non-LCP row or an unknown code does not
        // show a name left from an earlier row.
        holder.tvDeviceName.setText("");
        if ("WIFI_ONE_LCP".equals(deviceType) ||
            "WIFI_TWO_LCP".equals(deviceType) ||
            "WIFI_THREE_LCP".equals(deviceType)) {

            // Only codes "01" to "03" set a channel name. A null, empty or other code leaves
            // tvDeviceName empty.
            if (code != null && !code.equals("")) {
                if ("01".equals(code)) {
                    holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_1);
                } else if ("02".equals(code)) {
                    holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_2);
                } else if ("03".equals(code)) {
                    holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_3);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new TimerItemViewHolder(
            layoutInflater.inflate(R.layout.item_gsm_timer_task_list, viewGroup, false),
            onItemClickListener
        );
    }

    /**
     * Replaces the list reference and rebinds every row; later changes made to the passed list
     * show only after another notify call on this adapter.
     */
    public void setDatas(List list) {
        datas = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }
}
