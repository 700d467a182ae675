/*
 * Binds a device's timer tasks into rows showing the trigger time, the repeat days, an action
 * label and, for some types, a device or channel name, with a background colour marking failed
 * tasks. Which texts appear depends on the deviceType fixed at construction, and onBindViewHolder
 * chooses them in two independent passes. The first pass mostly writes the action label. The
 * second pass reads the task's code, params or data and writes the device name or overwrites the
 * action label. A type matched by both passes therefore ends with whatever the second pass wrote
 * to a shared view. setDatas swaps in a new list and rebinds every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TimerScheduleHolder;

import java.util.List;

public final class WifiTimerTaskAdapter extends RecyclerView.Adapter {
    /**
     * Compared only against fixed type codes in onBindViewHolder; a type that matches none of them
     * writes neither the action nor the name text.
     */
    private String deviceType;
    private Context context;
    private List<WifiDeviceTaskVo> datas;
    private ItemClickListener onItemClickListener;
    private int thisPosition;

    public WifiTimerTaskAdapter(Context context, List datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    public int getItemCount() {
        return this.datas.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimerScheduleHolder holder = (TimerScheduleHolder)viewHolder;
        WifiDeviceTaskVo deviceTaskVo = datas.get(position);
        // getContent() and getTimingTime() are dereferenced for every row, so each task must carry
        // both, and only the resulting strings may be null.
        String time = deviceTaskVo.getContent().getTimingTime().getTimes();
        String week = deviceTaskVo.getContent().getTimingTime().getTimingCycle(context);
        // A null time or week string is shown as empty text rather than passed to setText.
        if (time != null) {
            holder.tvTimes.setText(time);
        } else {
            holder.tvTimes.setText("");
        }

        // isFail 0 gives the main colour, and any other value greys the row.
        if (deviceTaskVo.isFail == 0) {
            holder.layoutTimerItem.setBackgroundResource(R.color.color_main);
        } else {
            holder.layoutTimerItem.setBackgroundResource(R.color.gray_ccc);
        }

        if (week != null) {
            holder.tvWeeks.setText(week);
        } else {
            holder.tvWeeks.setText("");
        }

        // The seven codes in this negated test (the one-, two- and three-channel LCP types and the
        // SS variants) fall through to the last else. There, data 1 shows switch on and any other
        // value shows switch off, so WIFI_SS with data 0 shows the close text.
        if (!"WIFI_ONE_LCP".equals(this.deviceType) && !"WIFI_TWO_LCP".equals(this.deviceType) && !"WIFI_THREE_LCP".equals(this.deviceType) && !"WIFI_SS".equals(this.deviceType) && !"WIFI_SS86".equals(this.deviceType) && !"WIFI_SSUS".equals(this.deviceType) && !"WIFI_SSMINI".equals(this.deviceType)) {
            // For WIFIANDBLE_EGC a builder holding the light text goes, with the open string for
            // data 1 or the closed string otherwise, to CameraLogUtils.setResourceTextView for
            // tvAction.
            if ("WIFIANDBLE_EGC".equals(this.deviceType)) {
                if (deviceTaskVo.getContent().getData() == 1) {
                    StringBuilder builder = new StringBuilder().append(this.context.getResources().getString(R.string.wifilcp_img_txt_light));
                    CameraLogUtils.setResourceTextView(context.getResources(),R.string.wifi_rolling_door_open, builder, holder.tvAction);
                } else {
                    StringBuilder builder = new StringBuilder().append(this.context.getResources().getString(R.string.wifilcp_img_txt_light));
                    CameraLogUtils.setResourceTextView(context.getResources(),R.string.wifi_rolling_door_closed, builder, holder.tvAction);
                }
            } else if ("WIFI_CONTROL".equals(this.deviceType)) {
                holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering);
            } else if ("WIFI_TRANSPONDER".equals(this.deviceType)) {
                holder.tvDeviceName.setText(datas.get(position).getContent().getName());
                holder.tvDeviceName.setTextSize(14);
            } else if ("WIFI_REMOTE_CONTROL".equals(this.deviceType) || "WIFI_RC_MINI".equals(this.deviceType) || "WIFI_SM18_03".equals(this.deviceType) || "WIFI_RF_CONTROL".equals(this.deviceType) || "WIFI_ROLLING_DOOR".equals(this.deviceType)) {
                holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
            } else if ("WIFI_SMART_GATE".equals(this.deviceType) ||"GSM_SMART_GATE".equals(this.deviceType)) {
                if (TextUtils.equals(this.datas.get(position).getContent().getCode(), "Switch_1")) {
                    holder.tvAction.setText(R.string.wifi_rolling_door_open);
                } else if (TextUtils.equals(this.datas.get(position).getContent().getCode(), "Switch_3")) {
                    holder.tvAction.setText(R.string.wifi_rolling_door_stop);
                } else if (TextUtils.equals(this.datas.get(position).getContent().getCode(), "Switch_2")) {
                    holder.tvAction.setText(R.string.wifi_rolling_door_closed);
                } else if (TextUtils.equals(this.datas.get(position).getContent().getCode(), "Switch_4")) {
                    holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
                }
            }
        } else if (deviceTaskVo.getContent().getData() == 1) {
            holder.tvAction.setText(R.string.wifi_timer_txt_switch_open);
        } else {
            holder.tvAction.setText(R.string.wifi_timer_txt_switch_close);
        }

        // The second pass starts here. code is read once and used by the LCP and rolling door
        // branches.
        String code = deviceTaskVo.getContent().getCode();
        // LCP types skip to the final branch, which names the channel from code. There, a null or
        // empty code sets nothing.
        if (!"WIFI_ONE_LCP".equals(this.deviceType) && !"WIFI_TWO_LCP".equals(this.deviceType) && !"WIFI_THREE_LCP".equals(this.deviceType)) {
            // These four types skip the per-type chain and take the branch that shows the task
            // name when content and name exist, or clears the action label otherwise.
            if (!"WIFI_REMOTE_CONTROL".equals(this.deviceType) && !"WIFI_RC_MINI".equals(this.deviceType) && !"WIFI_RF_CONTROL".equals(this.deviceType) && !"WIFI_SM05_02".equals(this.deviceType)) {
                // For WIFI_SM18_03 the device name becomes name, "-" and open for action 1, name,
                // "-" and closed for action 0, or just the name for action 2. A null switchId or
                // action leaves the name untouched, and missing content or params clears the
                // action label.
                if ("WIFI_SM18_03".equals(this.deviceType)) {
                    if (this.datas.get(position).getContent() != null && this.datas.get(position).getContent().getParams() != null) {
                        if (this.datas.get(position).getContent().getParams().switchId != null && this.datas.get(position).getContent().getParams().action != null) {
                            // Prefixing "" turns action into text, so it can be compared with "1",
                            // "0" and "2".
                            if (TextUtils.equals("" + this.datas.get(position).getContent().getParams().action, "1")) {
                                StringBuilder builder = new StringBuilder().append(this.datas.get(position).getContent().getName()).append("-");
                                CameraLogUtils.setResourceTextView(context.getResources(),R.string.wifi_rolling_door_open, builder, holder.tvDeviceName);
                            } else if (TextUtils.equals("" + this.datas.get(position).getContent().getParams().action, "0")) {
                                StringBuilder builder = new StringBuilder().append(this.datas.get(position).getContent().getName()).append("-");
                                CameraLogUtils.setResourceTextView(context.getResources(),R.string.wifi_rolling_door_closed, builder, holder.tvDeviceName);
                            }

                            // The check for action 2 is separate from the 1/0 chain above; since
                            // the values exclude each other, at most one of the branches writes.
                            if (TextUtils.equals("" + this.datas.get(position).getContent().getParams().action, "2")) {
                                holder.tvDeviceName.setText(this.datas.get(position).getContent().getName());
                            }
                        }
                    } else {
                        holder.tvAction.setText("");
                    }

                } else if ("WIFI_S6_PRO".equals(this.deviceType)) {
                    // WIFI_S6_PRO maps action 1 to open, 0 to closed and 2 to the trigger-button
                    // text, all in tvAction; other values set nothing.
                    if (TextUtils.equals("" + this.datas.get(position).getContent().getParams().action, "1")) {
                        holder.tvAction.setText(R.string.wifi_rolling_door_open);
                    } else if (TextUtils.equals("" + this.datas.get(position).getContent().getParams().action, "0")) {
                        holder.tvAction.setText(R.string.wifi_rolling_door_closed);
                    }

                    if (TextUtils.equals("" + this.datas.get(position).getContent().getParams().action, "2")) {
                        holder.tvAction.setText(R.string.wifi_control_detail_txt_triggering_btn);
                    }

                } else if ("XH_LR005".equals(this.deviceType)) {
                    // XH_LR005 maps data 1 to all-open and data 2 to all-close, and any other
                    // value sets nothing.
                    if (TextUtils.equals("" + this.datas.get(position).getContent().getData(), "1")) {
                        holder.tvAction.setText(R.string.all_open);
                    } else if (TextUtils.equals("" + this.datas.get(position).getContent().getData(), "2")) {
                        holder.tvAction.setText(R.string.device_control_txt_all_close);
                    }

                } else if ("LORA_WC".equals(this.deviceType)) {
                    // LORA_WC uses the same 1/2 data mapping, but with the plain open and closed
                    // strings.
                    if (TextUtils.equals("" + this.datas.get(position).getContent().getData(), "1")) {
                        holder.tvAction.setText(R.string.wifi_rolling_door_open);
                    } else if (TextUtils.equals("" + this.datas.get(position).getContent().getData(), "2")) {
                        holder.tvAction.setText(R.string.wifi_rolling_door_closed);
                    }
                } else if ("WIFIANDBLE_EGE".equals(this.deviceType)) {
                    // Unlike the types above, WIFIANDBLE_EGE treats every value other than 1 as
                    // closed.
                    if (TextUtils.equals("" + this.datas.get(position).getContent().getData(), "1")) {
                        holder.tvAction.setText(R.string.wifi_rolling_door_open);
                    } else {
                        holder.tvAction.setText(R.string.wifi_rolling_door_closed);
                    }
                } else if ("WIFI_ROLLING_DOOR".equals(this.deviceType)) {
                    // The rolling door's code text goes to tvDeviceName, while its tvAction keeps
                    // the trigger-button text set in the first pass.
                    if ("Switch_1".equals(code)) {
                        holder.tvDeviceName.setText(R.string.wifi_rolling_door_open);
                    } else if ("Switch_2".equals(code)) {
                        holder.tvDeviceName.setText(R.string.wifi_rolling_door_closed);
                    } else if ("Switch_3".equals(code)) {
                        holder.tvDeviceName.setText(R.string.wifi_rolling_door_stop);
                    }
                } else if ("RF_BLE_EGB".equals(this.deviceType) || "RF_BLE_EGA".equals(this.deviceType)|| "WIFIANDBLE_EGA13".equals(this.deviceType)|| "WIFIANDBLE_EGA15".equals(this.deviceType)|| "WIFIANDBLE_EGB18".equals(this.deviceType)|| "WIFIANDBLE_EGA".equals(this.deviceType)|| "WIFIANDBLE_EGB".equals(this.deviceType) || "WIFIANDBLE_EGA".equals(deviceType)|| "WIFIANDBLE_PGB".equals(deviceType)|| "WIFIANDBLE_PGA".equals(deviceType)|| "WIFIANDBLE_EGB".equals(deviceType)|| "CAT1_PGB".equals(deviceType)|| "CAT1_EGB".equals(deviceType)|| "CAT1_EGB18".equals(deviceType)|| "CAT1_PGA".equals(deviceType)|| "CAT1_EGA".equals(deviceType)|| "CAT1_EGA15".equals(deviceType)) {
                    if (this.datas.get(position).getContent().getParams().doorNum != null && this.datas.get(position).getContent().getParams().doorNum == 1) {
                        // Only actions 1 and 0 are labelled; other action values leave tvAction as
                        // the first pass left it.
                        if (this.datas.get(position).getContent().getParams().action == 1) {
                            StringBuilder builder = new StringBuilder();
                            // appendResourceString builds the key text and "-" into the builder,
                            // and setResourceTextView then adds the action string and writes
                            // tvAction.
                            CameraLogUtils.appendResourceString(context.getResources(), R.string.ble_door_key21, builder, "-");
                            CameraLogUtils.setResourceTextView(context.getResources(),R.string.wifi_rolling_door_open, builder, holder.tvAction);
                        } else if (this.datas.get(position).getContent().getParams().action == 0) {
                            StringBuilder builder = new StringBuilder();
                            CameraLogUtils.appendResourceString(context.getResources(), R.string.ble_door_key21, builder, "-");
                            CameraLogUtils.setResourceTextView(context.getResources(),R.string.wifi_rolling_door_closed, builder, holder.tvAction);
                        }
                    } else if (this.datas.get(position).getContent().getParams().action == 1) {
                        StringBuilder builder = new StringBuilder();
                        CameraLogUtils.appendResourceString(context.getResources(), R.string.ble_door_key22, builder, "-");
                        CameraLogUtils.setResourceTextView(context.getResources(),R.string.device_control_txt_open, builder, holder.tvAction);
                    } else if (this.datas.get(position).getContent().getParams().action == 0) {
                        StringBuilder builder = new StringBuilder();
                        CameraLogUtils.appendResourceString(context.getResources(), R.string.ble_door_key22, builder, "-");
                        CameraLogUtils.setResourceTextView(context.getResources(),R.string.device_control_txt_close, builder, holder.tvAction);
                    }
                }
            } else if (this.datas.get(position).getContent() != null && this.datas.get(position).getContent().getName() != null) {
                holder.tvDeviceName.setText(this.datas.get(position).getContent().getName());
            } else {
                holder.tvAction.setText("");
            }
        } else if (code != null && !"".equals(code)) {
            // Switch_1, Switch_2 and Switch_3 name the first, second and third channel; any other
            // code sets nothing.
            if ("Switch_1".equals(code)) {
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_1);
            } else if ("Switch_2".equals(code)) {
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_2);
            } else if ("Switch_3".equals(code)) {
                holder.tvDeviceName.setText(R.string.wifilcp_add_countdown_txt_lcp_3);
            }
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new TimerScheduleHolder(LayoutInflater.from(this.context).inflate(R.layout.item_wifi_timer_task_list, group, false), this.onItemClickListener);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then rebinds all rows.
     */
    public final void setDatas(List datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Holders get the listener only when they are created, so set it before the list is first
     * shown.
     */
    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
