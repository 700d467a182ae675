/*
 * Shows a list of WiFi device timer tasks in a RecyclerView. Each row gets a time, a week-cycle
 * text, a background colour for the task's fail state, and action and device-name labels chosen
 * from the device type string given at construction. onCreateViewHolder inflates a row and gives
 * it the click listener held at that moment, and onBindViewHolder fills the row from the list
 * entry at that position. setDatas swaps the list and redraws every row, while thisPosition is
 * only stored and returned for callers.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiTimerListHolder;

import java.util.List;

public class WifiTimerListAdapter extends RecyclerView.Adapter<WifiTimerListHolder> {

    /**
     * Used to inflate rows and to resolve strings, including the localized week-cycle text.
     */
    private Context context;
    /**
     * Kept by reference, not copied; getItemCount reads its size directly, so it must not be null.
     */
    private List<WifiDeviceTaskVo> datas;
    /**
     * Fixed for the adapter's lifetime. A type matched by none of the branches in onBindViewHolder
     * leaves the action and device-name labels as the layout or an earlier bind left them.
     */
    private String deviceType;

    private OnItemClickListener onItemClickListener;

    /**
     * Nothing in this adapter reads this value; it only round-trips through the getter and setter.
     */
    private int thisPosition;

    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
    }

    public WifiTimerListAdapter(Context context, List<WifiDeviceTaskVo> datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    @Override
    public WifiTimerListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_timer_task_list, viewGroup, false);
        // The holder keeps the listener it is given here, so setOnItemClickListener must be called
        // before rows are created for their clicks to reach it.
        return new WifiTimerListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(WifiTimerListHolder holder, int i) {
        // Content and its timing time are dereferenced without checks, so every task needs both.
        WifiDeviceTaskVo wifiDeviceTaskVo = datas.get(i);
        String times = wifiDeviceTaskVo.getContent().getTimingTime().getTimes();
        String week = wifiDeviceTaskVo.getContent().getTimingTime().getTimingCycle(context);
        // Null falls back to an empty string so a recycled holder does not keep the previous row's
        // text.
        if (times != null) {
            holder.tvTimes.setText(times);
        } else {
            holder.tvTimes.setText("");
        }
        // Only isFail equal to 0 gets the main colour; any other value, such as 1, is shown grey.
        if (wifiDeviceTaskVo.isFail == 0) {
            holder.layoutTimerItem.setBackgroundResource(R.color.color_main);
        } else {
            holder.layoutTimerItem.setBackgroundResource(R.color.gray_ccc);
        }
        if (week != null) {
            holder.tvWeeks.setText(week);
        } else {
            holder.tvWeeks.setText("");
        }

        //根据设备类型来设置控制文本
        if ("WIFI_ONE_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType) || "WIFI_THREE_LCP".equals(deviceType) || "WIFI_SS".equals(deviceType) || "WIFI_SS86".equals(deviceType) || "WIFI_SSUS".equals(deviceType) || "WIFI_SSMINI".equals(deviceType)) {
            // A data value of 1 shows the open text; any other value, including 0 or 2, shows
            // close.
            if (wifiDeviceTaskVo.getContent().getData() == 1) {
                holder.tvAction.setText(R.string.wifi_timer_txt_switch_open);
            } else {
                holder.tvAction.setText(R.string.wifi_timer_txt_switch_close);
            }
        } else if ("WIFI_CONTROL".equals(deviceType)) {
            holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering);
        } else if ("WIFI_TRANSPONDER".equals(deviceType)) {
            // Transponder rows put the task name in the device-name field at 14sp and leave the
            // action text untouched.
            holder.tvDeviceName.setText(datas.get(i).getContent().getName());
            holder.tvDeviceName.setTextSize(14);
        } else if ("WIFI_REMOTE_CONTROL".equals(deviceType) || "WIFI_RC_MINI".equals(deviceType) || "WIFI_SM18_03".equals(deviceType) || "WIFI_RF_CONTROL".equals(deviceType) || "WIFI_ROLLING_DOOR".equals(deviceType)) {
            holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
        } else if ("WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)) {
            // Code Switch_1 gives open, Switch_3 stop, Switch_2 closed and Switch_4 the
            // trigger-button text; any other code leaves the action text unchanged.
            if (TextUtils.equals(datas.get(i).getContent().getCode(), "Switch_1")) {
                holder.tvAction.setText(R.string.wifi_rolling_door_open);
            } else if (TextUtils.equals(datas.get(i).getContent().getCode(), "Switch_3")) {
                holder.tvAction.setText(R.string.wifi_rolling_door_stop);
            } else if (TextUtils.equals(datas.get(i).getContent().getCode(), "Switch_2")) {
                holder.tvAction.setText(R.string.wifi_rolling_door_closed);
            } else if (TextUtils.equals(datas.get(i).getContent().getCode(), "Switch_4")) {
                holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
            }
        }

        //设置设备名称描述
        String codeLcp = wifiDeviceTaskVo.getContent().getCode();
        // WIFI_SM18_03 and WIFI_ROLLING_DOOR also matched the action chain above, so for them the
        // action comes from there and the name from the branches below.
        if ("WIFI_ONE_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType) || "WIFI_THREE_LCP".equals(deviceType)) {
            // Maps the channel code to channel labels 1 to 3; a null, empty or unknown code leaves
            // the name as it was.
            if (codeLcp != null && !"".equals(codeLcp)) {
                if ("Switch_1".equals(codeLcp)) {
                    holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_1);
                } else if ("Switch_2".equals(codeLcp)) {
                    holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_2);
                } else if ("Switch_3".equals(codeLcp)) {
                    holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_3);
                }
            }
        } else if ("WIFI_REMOTE_CONTROL".equals(deviceType) || "WIFI_RC_MINI".equals(deviceType) || "WIFI_RF_CONTROL".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)) {
            if (wifiDeviceTaskVo.getContent() != null && wifiDeviceTaskVo.getContent().getName() != null) {
                holder.tvDeviceName.setText(wifiDeviceTaskVo.getContent().getName());
            } else {
                holder.tvDeviceName.setText("");
            }
        } else if ("WIFI_SM18_03".equals(deviceType)) {
            // Action is compared as text through string concatenation, so an action of 1 becomes
            // "1". Action 1 shows name plus open, 0 shows name plus closed, and 2 shows the name
            // alone.
            if (wifiDeviceTaskVo.getContent() != null && wifiDeviceTaskVo.getContent().getParams() != null) {
                if (wifiDeviceTaskVo.getContent().getParams().switchId != null && wifiDeviceTaskVo.getContent().getParams().action != null) {
                    if (TextUtils.equals("" + wifiDeviceTaskVo.getContent().getParams().action, "1")) {
                        holder.tvDeviceName.setText(wifiDeviceTaskVo.getContent().getName() + "-" + context.getResources().getString(R.string.wifi_rolling_door_open));
                    } else if (TextUtils.equals("" + wifiDeviceTaskVo.getContent().getParams().action, "0")) {
                        holder.tvDeviceName.setText(wifiDeviceTaskVo.getContent().getName() + "-" + context.getResources().getString(R.string.wifi_rolling_door_closed));
                    }
                    if (TextUtils.equals("" + wifiDeviceTaskVo.getContent().getParams().action, "2")) {
                        holder.tvDeviceName.setText(wifiDeviceTaskVo.getContent().getName());
                    }

                }
            } else {
                // With no content or params, the action text is cleared, not the device name.
                holder.tvAction.setText("");
            }
        } else if ("WIFI_ROLLING_DOOR".equals(deviceType)) {
            if ("Switch_1".equals(codeLcp)) {
                holder.tvDeviceName.setText(R.string.wifi_rolling_door_open);
            } else if ("Switch_2".equals(codeLcp)) {
                holder.tvDeviceName.setText(R.string.wifi_rolling_door_closed);
            } else if ("Switch_3".equals(codeLcp)) {
                holder.tvDeviceName.setText(R.string.wifi_rolling_door_stop);
            }
        } else if ("WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGB18".equals(deviceType)) {
            // Params, doorNum and action are unboxed with intValue, so all must be present. Door 1
            // joins the first door label straight to open or close; any other door number uses the
            // second label with a hyphen between.
            if (wifiDeviceTaskVo.getContent().getParams().doorNum.intValue() == 1) {
                if (wifiDeviceTaskVo.getContent().getParams().action.intValue() == 1) {
                    holder.tvAction.setText(context.getResources().getString(R.string.ble_door_key21) + context.getResources().getString(R.string.device_control_txt_open));

                } else if (wifiDeviceTaskVo.getContent().getParams().action.intValue() == 0) {
                    holder.tvAction.setText(context.getResources().getString(R.string.ble_door_key21) + context.getResources().getString(R.string.device_control_txt_close));

                }
            } else {
                if (wifiDeviceTaskVo.getContent().getParams().action.intValue() == 1) {
                    holder.tvAction.setText(context.getResources().getString(R.string.ble_door_key22) + "-" + context.getResources().getString(R.string.device_control_txt_open));

                } else if (wifiDeviceTaskVo.getContent().getParams().action.intValue() == 0) {
                    holder.tvAction.setText(context.getResources().getString(R.string.ble_door_key22) + "-" + context.getResources().getString(R.string.device_control_txt_close));
                }
            }
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged makes every visible row bind again
     * from the new list.
     */
    public void setDatas(List<WifiDeviceTaskVo> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }
}
