/*
 * Shows each GroupDeviceInfo of a group as one list row, and picks which control panel the row
 * shows from the item's device type string. onCreateViewHolder inflates the row layout once per
 * holder and passes it the adapter's current click listener. onBindViewHolder then fills in the
 * name, action text and icon. It switches the holder's layouts (on/off, one-, three-, four-, six-
 * and eight-button, dimmer and two-light) on or off, and labels buttons from the item's properties
 * through ActivityUtils.setPropertyName. The list and the hosting GroupDetailActivity are state
 * shared by all rows. setData replaces the list and redraws every row. setOnItemClickListener has
 * to run before rows are created, because the listener is read only when a holder is built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.activity.ActivityUtils;
import com.sylator.xhouse.iot.ui.activity.GroupDetailActivity;
import com.sylator.xhouse.iot.ui.adapter.holder.SwitchPanelViewHolder;

import firmware.update.HexUtils;

import java.util.HashMap;
import java.util.List;

public final class GroupDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The rows being shown, kept as the exact list object passed in. getItemCount and
     * onBindViewHolder read it directly, so it must not be null.
     */
    private List<GroupDeviceInfo> datas;
    /**
     * The hosting activity. It is used to inflate rows and look up strings, and listeners reach it
     * through the two static accessors.
     */
    private GroupDetailActivity context;
    /**
     * Null until setOnItemClickListener is called. It is read only in onCreateViewHolder, so each
     * holder keeps the value that was current when that holder was built.
     */
    private ItemClickListener onItemClickListener;


    /**
     * The list is raw, so any element type compiles. An element that is not a GroupDeviceInfo
     * fails with ClassCastException only when its row is bound.
     */
    public GroupDeviceAdapter(GroupDetailActivity mContext, List list) {
        context = mContext;
        datas = list;
    }

    // Gives listeners created by this adapter access to the hosting activity
    public static GroupDetailActivity getContext(GroupDeviceAdapter adapter) {
        // Static so that code outside the adapter can reach the private field. It returns the same
        // object as getActivity.
        return adapter.context;
    }

    /**
     * Swaps in the new list reference and calls notifyDataSetChanged, so every visible row is
     * rebound with no diffing. The raw-List rule of the constructor applies here too.
     */
    public final void setData(List list) {
        datas = list;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, and viewType is ignored. Inflating against the parent
        // with attachToRoot false gives the row the parent's layout params, while RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_detail_list, parent, false);
        // The listener is captured here, so a later setOnItemClickListener call does not reach
        // holders that already exist.
        return new SwitchPanelViewHolder(itemView, onItemClickListener);
    }

    @Override
    public final int getItemCount() {
        // The row count is the list size. An empty list shows no rows, and a null list throws
        // here.
        return datas.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Despite its name, this variable holds the device type string, and every branch below
        // compares it against fixed type names.
        String properties;
        GroupDeviceInfo data;
        SwitchPanelViewHolder holder = (SwitchPanelViewHolder) viewHolder;
        // The implicit cast to GroupDeviceInfo happens here, so an element of the wrong type fails
        // at this point.
        data = datas.get(position);
        properties = data.getDeviceType();
        holder.tvAction.setText(data.getAction());
        holder.tvDeviceName.setText(data.getAlias());
        // The icon resource comes from CommonUtils.getGroupIconRes, looked up by the device type.
        ImageView devicePicture = holder.imgDeviceIcon;
        if (TextUtils.equals(properties, "CAMERA")) {
            devicePicture.setImageResource(CommonUtils.getGroupIconRes(properties));
        } else {
            devicePicture.setImageResource(CommonUtils.getGroupIconRes(properties));
        }
        // getDeviceType() is dereferenced directly here, so a null type throws
        // NullPointerException. Checks further down compare in the other order and accept null.
        if (data.getDeviceType().equals("RF_DP")){
            // Collects each property's key and value into a map. When a key repeats, the later
            // value replaces the earlier one.
            HashMap map = new HashMap<>();
            if(null!= data.getProperties() && data.getProperties().size()>0) {
                for (int i = 0; i < data.getProperties().size(); i++) {
                    map.put(data.getProperties().get(i).getKey(), data.getProperties().get(i).getValue());
                }
            }
            // A new DimmingSeekListener is set on every bind. It replaces the one left by the
            // holder's previous item, so the seek bar always works on the item currently bound.
            holder.seekBar.setOnSeekBarChangeListener(new DimmingSeekListener(this,holder,data));
        }
        // The one- and two-lamp LCP types of RF, ZIGBEE and WIFI, plus RF_DP, go to the final else
        // branch. Every other type is sorted by the groups below.
        if (!"RF_ONE_LCP".equals(properties) && !"RF_TWO_LCP".equals(properties) && !"RF_DP".equals(properties) && !"ZIGBEE_ONE_LCP".equals(properties) && !"ZIGBEE_TWO_LCP".equals(properties) && !"WIFI_ONE_LCP".equals(properties) && !"WIFI_TWO_LCP".equals(properties)) {
            // Lock and WiFi-control rows first hide the layouts they don't use, then show only the
            // one-switch layout below. That way a recycled holder loses whatever panel its
            // previous row showed.
            if ("NB_LOCK".equals(properties) || "WIFI_CONTROL".equals(properties)) {
                holder.layoutOnOff.setVisibility(View.GONE);
                holder.layoutOneSwitchs.setVisibility(View.GONE);
                holder.layoutLightTwo.setVisibility(View.GONE);
                holder.layoutSixSwitchs.setVisibility(View.GONE);
                holder.layoutProcess.setVisibility(View.GONE);
                if ("WIFI_CONTROL".equals(properties)) {
                    // WIFI_CONTROL gets the power-style background, no text and zero padding on
                    // its single button.
                    holder.tvClass5Btn1.setBackgroundResource(R.drawable.btn_power_group_bg);
                    holder.layoutOneSwitchs.setVisibility(View.VISIBLE);
                    holder.layoutOnOff.setVisibility(View.GONE);
                    holder.tvClass5Btn1.setText("");
                    // The existing layout params are read back and set again after the padding
                    // change.
                    ViewGroup.LayoutParams layoutParams = holder.tvClass5Btn1.getLayoutParams();
                    holder.tvClass5Btn1.setPadding(0, 0, 0, 0);
                    holder.tvClass5Btn1.setLayoutParams(layoutParams);

                } else if ("NB_LOCK".equals(properties)) {
                    holder.layoutOneSwitchs.setVisibility(View.VISIBLE);
                    holder.layoutOnOff.setVisibility(View.GONE);
                    // NB_LOCK uses the pressed-style background with 10 px padding. setPadding
                    // takes pixels, not dp.
                    holder.tvClass5Btn1.setBackgroundResource(R.drawable.btn_pressed_bg_group_detail);

                    ViewGroup.LayoutParams layoutParams = holder.tvClass5Btn1.getLayoutParams();
                    holder.tvClass5Btn1.setPadding(10, 10, 10, 10);
                    holder.tvClass5Btn1.setLayoutParams(layoutParams);

                } else {
                    holder.layoutOnOff.setVisibility(View.VISIBLE);
                    holder.layoutOneSwitchs.setVisibility(View.GONE);
                }
                // Hides the three layouts that the reset at the top of this branch does not cover.
                holder.layoutThreeSwitchs.setVisibility(View.GONE);
                holder.layoutFourSwitchs.setVisibility(View.GONE);
                holder.layoutEightSwitchs.setVisibility(View.GONE);
            } else if ("RF_THREE_LCP".equals(properties) || "ZIGBEE_THREE_LCP".equals(properties) || "WIFI_THREE_LCP".equals(properties)) {
                holder.layoutThreeSwitchs.setVisibility(View.VISIBLE);
                holder.layoutProcess.setVisibility(View.GONE);
                holder.layoutLightTwo.setVisibility(View.GONE);
                holder.layoutOnOff.setVisibility(View.GONE);
                holder.layoutFourSwitchs.setVisibility(View.GONE);
                holder.layoutEightSwitchs.setVisibility(View.GONE);
                holder.layoutSixSwitchs.setVisibility(View.GONE);
                holder.layoutOneSwitchs.setVisibility(View.GONE);
            } else if ("RF_CC".equals(properties) || "RF_OW".equals(properties) || "RF_SW".equals(properties) || "RF_SDC".equals(properties) || "RF_ODC".equals(properties) || "RF_SS".equals(properties) || "ZIGBEE_SS".equals(properties) || "GSM_CONTROL".equals(properties) || "WIFI_SS".equals(properties) || "WIFI_SS86".equals(properties) || "WIFI_SSMINI".equals(properties) || "WIFI_SSUS".equals(properties)) {
                holder.layoutFourSwitchs.setVisibility(View.VISIBLE);
                holder.layoutProcess.setVisibility(View.GONE);
                holder.layoutLightTwo.setVisibility(View.GONE);
                holder.tvClass3Btn3.setVisibility(View.VISIBLE);
                holder.tvClass3Btn4.setVisibility(View.VISIBLE);
                holder.layoutThreeSwitchs.setVisibility(View.GONE);
                holder.layoutOnOff.setVisibility(View.GONE);
                holder.layoutEightSwitchs.setVisibility(View.GONE);
                holder.layoutSixSwitchs.setVisibility(View.GONE);
                holder.layoutOneSwitchs.setVisibility(View.GONE);
                // RF_CC labels its buttons, in order: open, stop, close, all close. RF_OW uses the
                // same four labels.
                if ("RF_CC".equals(properties)) {
                    holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                    holder.tvClass3Btn2.setText(context.getString(R.string.wifi_rolling_door_stop));
                    holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                    holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_all_close));
                } else if ("RF_OW".equals(properties)) {
                    holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                    holder.tvClass3Btn2.setText(context.getString(R.string.wifi_rolling_door_stop));
                    holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                    holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_all_close));
                } else if ("RF_SW".equals(properties)) {
                    // RF_SW replaces the fourth label with lock.
                    holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                    holder.tvClass3Btn2.setText(context.getString(R.string.wifi_rolling_door_stop));
                    holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                    holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_lock));
                } else if ("RF_ODC".equals(properties)) {
                    // RF_ODC uses its own set: double, work mode, single and alarm.
                    holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_double_opt));
                    holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_work_model));
                    holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_single_opt));
                    holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_alarm));
                } else if ("RF_SDC".equals(properties)) {
                    // RF_SDC puts work mode on the fourth button.
                    holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                    holder.tvClass3Btn2.setText(context.getString(R.string.wifi_rolling_door_stop));
                    holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                    holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_work_model));
                } else if ("RF_SS".equals(properties) || "ZIGBEE_SS".equals(properties) || "WIFI_SS".equals(properties) || "WIFI_SS86".equals(properties) || "WIFI_SSMINI".equals(properties) || "WIFI_SSUS".equals(properties)) {
                    // Socket types of every radio label the buttons open, close, lock and unlock.
                    holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                    holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_close));
                    holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_lock));
                    holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_unlock));
                } else if ("GSM_CONTROL".equals(properties)) {
                    // GSM_CONTROL gets the same four labels, but only buttons 1 and 2 stay
                    // visible.
                    holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                    holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_close));
                    holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_lock));
                    holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_unlock));
                    holder.tvClass3Btn3.setVisibility(View.GONE);
                    holder.tvClass3Btn4.setVisibility(View.GONE);
                }
            } else if ("WIFI_REMOTE_CONTROL".equals(properties) || "WIFI_RC_MINI".equals(properties)) {
                // Remote-control types use the eight-button layout and hide the others.
                holder.layoutEightSwitchs.setVisibility(View.VISIBLE);
                holder.layoutFourSwitchs.setVisibility(View.GONE);
                holder.layoutThreeSwitchs.setVisibility(View.GONE);
                holder.layoutOnOff.setVisibility(View.GONE);
                holder.layoutOneSwitchs.setVisibility(View.GONE);
                holder.layoutSixSwitchs.setVisibility(View.GONE);
                holder.layoutProcess.setVisibility(View.GONE);
                holder.layoutLightTwo.setVisibility(View.GONE);
                // Labels buttons 1 to 4 from up to the first four properties and hides 5 to 8;
                // buttons without a property stay hidden.
                if (data.getProperties() != null && data.getProperties().size() > 0) {
                    // Button 1 is never toggled here, so its visibility comes from the layout or
                    // an earlier bind. For example, with three properties, 3 > 1 and 3 > 2 show
                    // buttons 2 and 3, while 3 > 3 fails and hides button 4.
                    holder.tvClass4Btn2.setVisibility(data.getProperties().size() > 1 ? View.VISIBLE : View.GONE);
                    holder.tvClass4Btn3.setVisibility(data.getProperties().size() > 2 ? View.VISIBLE : View.GONE);
                    holder.tvClass4Btn4.setVisibility(data.getProperties().size() > 3 ? View.VISIBLE : View.GONE);
                    holder.tvClass4Btn5.setVisibility(View.GONE);
                    holder.tvClass4Btn6.setVisibility(View.GONE);
                    holder.tvClass4Btn7.setVisibility(View.GONE);
                    holder.tvClass4Btn8.setVisibility(View.GONE);
                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                    if (data.getProperties().size() > 1) ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                    if (data.getProperties().size() > 2) ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                    if (data.getProperties().size() > 3) ActivityUtils.setPropertyName(data.getProperties().get(3), holder.tvClass4Btn4);
                }
            } else if ("RF_LRC".equals(properties) || "RF_RC".equals(properties) || "WIFI_RF_CONTROL".equals(properties)) {
                // RF_LRC, RF_RC and WIFI_RF_CONTROL also use the eight-button layout. When an item
                // has a null or empty property list, its buttons keep the labels and visibility
                // from the holder's earlier bind.
                holder.layoutEightSwitchs.setVisibility(View.VISIBLE);
                holder.layoutFourSwitchs.setVisibility(View.GONE);
                holder.layoutThreeSwitchs.setVisibility(View.GONE);
                holder.layoutOnOff.setVisibility(View.GONE);
                holder.layoutSixSwitchs.setVisibility(View.GONE);
                holder.layoutOneSwitchs.setVisibility(View.GONE);
                holder.layoutProcess.setVisibility(View.GONE);
                holder.layoutLightTwo.setVisibility(View.GONE);
                if (data.getProperties() != null && data.getProperties().size() > 0) {
                    // RF_RC labels buttons 1 to 4 from up to the first four properties and hides 5
                    // to 8; buttons without a property stay hidden.
                    if ("RF_RC".equals(properties)) {
                        holder.tvClass4Btn2.setVisibility(data.getProperties().size() > 1 ? View.VISIBLE : View.GONE);
                        holder.tvClass4Btn3.setVisibility(data.getProperties().size() > 2 ? View.VISIBLE : View.GONE);
                        holder.tvClass4Btn4.setVisibility(data.getProperties().size() > 3 ? View.VISIBLE : View.GONE);
                        holder.tvClass4Btn5.setVisibility(View.GONE);
                        holder.tvClass4Btn6.setVisibility(View.GONE);
                        holder.tvClass4Btn7.setVisibility(View.GONE);
                        holder.tvClass4Btn8.setVisibility(View.GONE);
                        ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                        if (data.getProperties().size() > 1) ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                        if (data.getProperties().size() > 2) ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                        if (data.getProperties().size() > 3) ActivityUtils.setPropertyName(data.getProperties().get(3), holder.tvClass4Btn4);
                    } else {
                        // Applies to RF_LRC and WIFI_RF_CONTROL. The bottom row of four keys shows
                        // only when there are more than four properties: five properties show it,
                        // four hide it.
                        if (data.getProperties().size() > 4) {
                            holder.layoutBottomFourKeys.setVisibility(View.VISIBLE);
                        } else {
                            holder.layoutBottomFourKeys.setVisibility(View.GONE);
                        }
                        if ("WIFI_RF_CONTROL".equals(properties)) {
                            // WIFI_RF_CONTROL matches properties to buttons by the keys Switch_1
                            // to Switch_8, not by position, so list order does not matter. When a
                            // key repeats, the later property wins. A button with no matching key
                            // keeps its earlier visibility, and button 1 gets a label and style
                            // but its visibility is never changed.
                            for (int i = 0; i < data.getProperties().size(); i++) {
                                PropertyVo propertyVo = data.getProperties().get(i);
                                if (TextUtils.equals(data.getProperties().get(i).key, "Switch_1")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn1);
                                    // Each matched button is styled from its property value, so
                                    // the row shows the on or off state as well as the name.
                                    styleSwitchButton(holder.tvClass4Btn1, propertyVo.value);
                                }
                                if (TextUtils.equals(propertyVo.key, "Switch_2")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn2);
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    styleSwitchButton(holder.tvClass4Btn2, propertyVo.value);
                                }
                                if (TextUtils.equals(propertyVo.key, "Switch_3")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn3);
                                    holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                    styleSwitchButton(holder.tvClass4Btn3, propertyVo.value);
                                }
                                if (TextUtils.equals(propertyVo.key, "Switch_4")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn4);
                                    holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                    styleSwitchButton(holder.tvClass4Btn4, propertyVo.value);
                                }
                                if (TextUtils.equals(propertyVo.key, "Switch_5")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn5);
                                    holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                    styleSwitchButton(holder.tvClass4Btn5, propertyVo.value);
                                }
                                if (TextUtils.equals(propertyVo.key, "Switch_6")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn6);
                                    holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                                    styleSwitchButton(holder.tvClass4Btn6, propertyVo.value);
                                }
                                if (TextUtils.equals(propertyVo.key, "Switch_7")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn7);
                                    holder.tvClass4Btn7.setVisibility(View.VISIBLE);
                                    styleSwitchButton(holder.tvClass4Btn7, propertyVo.value);
                                }
                                if (TextUtils.equals(propertyVo.key, "Switch_8")) {
                                    ActivityUtils.setPropertyName(propertyVo, holder.tvClass4Btn8);
                                    holder.tvClass4Btn8.setVisibility(View.VISIBLE);
                                    styleSwitchButton(holder.tvClass4Btn8, propertyVo.value);
                                }
                            }
                        } else {
                            // The RF_LRC path labels buttons by position and sets visibility by
                            // count. Counts above eight match no case and leave the buttons as
                            // they were. Zero cannot reach here because of the guard above.
                            switch (data.getProperties().size()) {
                                case 1:
                                    // With one property, only button 1 is labelled and buttons 2
                                    // to 8 are hidden.
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    holder.tvClass4Btn2.setVisibility(View.GONE);
                                    holder.tvClass4Btn3.setVisibility(View.GONE);
                                    holder.tvClass4Btn4.setVisibility(View.GONE);
                                    holder.tvClass4Btn5.setVisibility(View.GONE);
                                    holder.tvClass4Btn6.setVisibility(View.GONE);
                                    holder.tvClass4Btn7.setVisibility(View.GONE);
                                    holder.tvClass4Btn8.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    // With two properties, buttons 1 and 2 are labelled from list
                                    // positions 0 and 1.
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn3.setVisibility(View.GONE);
                                    holder.tvClass4Btn4.setVisibility(View.GONE);
                                    holder.tvClass4Btn5.setVisibility(View.GONE);
                                    holder.tvClass4Btn6.setVisibility(View.GONE);
                                    holder.tvClass4Btn7.setVisibility(View.GONE);
                                    holder.tvClass4Btn8.setVisibility(View.GONE);
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                                    break;
                                case 3:
                                    // With three properties, buttons 1 to 3 are labelled and
                                    // buttons 4 to 8 are hidden.
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn4.setVisibility(View.GONE);
                                    holder.tvClass4Btn5.setVisibility(View.GONE);
                                    holder.tvClass4Btn6.setVisibility(View.GONE);
                                    holder.tvClass4Btn7.setVisibility(View.GONE);
                                    holder.tvClass4Btn8.setVisibility(View.GONE);
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                                    ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                                    break;
                                case 4:
                                    // With four properties, the top four buttons are all used and
                                    // the bottom row stays hidden, because 4 > 4 fails above.
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn5.setVisibility(View.GONE);
                                    holder.tvClass4Btn6.setVisibility(View.GONE);
                                    holder.tvClass4Btn7.setVisibility(View.GONE);
                                    holder.tvClass4Btn8.setVisibility(View.GONE);
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                                    ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                                    ActivityUtils.setPropertyName(data.getProperties().get(3), holder.tvClass4Btn4);
                                    break;
                                case 5:
                                    // With five properties, buttons 1 to 5 are labelled and the
                                    // bottom row shows, because 5 > 4. Buttons 6 to 8 are hidden.
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn6.setVisibility(View.GONE);
                                    holder.tvClass4Btn7.setVisibility(View.GONE);
                                    holder.tvClass4Btn8.setVisibility(View.GONE);
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                                    ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                                    ActivityUtils.setPropertyName(data.getProperties().get(3), holder.tvClass4Btn4);
                                    ActivityUtils.setPropertyName(data.getProperties().get(4), holder.tvClass4Btn5);
                                    break;
                                case 6:
                                    // With six properties, buttons 1 to 6 are labelled and buttons
                                    // 7 and 8 are hidden.
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn7.setVisibility(View.GONE);
                                    holder.tvClass4Btn8.setVisibility(View.GONE);
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                                    ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                                    ActivityUtils.setPropertyName(data.getProperties().get(3), holder.tvClass4Btn4);
                                    ActivityUtils.setPropertyName(data.getProperties().get(4), holder.tvClass4Btn5);
                                    ActivityUtils.setPropertyName(data.getProperties().get(5), holder.tvClass4Btn6);
                                    break;
                                case 7:
                                    // With seven properties, only button 8 stays hidden.
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn7.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn8.setVisibility(View.GONE);
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                                    ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                                    ActivityUtils.setPropertyName(data.getProperties().get(3), holder.tvClass4Btn4);
                                    ActivityUtils.setPropertyName(data.getProperties().get(4), holder.tvClass4Btn5);
                                    ActivityUtils.setPropertyName(data.getProperties().get(5), holder.tvClass4Btn6);
                                    ActivityUtils.setPropertyName(data.getProperties().get(6), holder.tvClass4Btn7);
                                    break;
                                case 8:
                                    // With eight properties, all eight buttons are shown and
                                    // labelled from positions 0 to 7.
                                    holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn7.setVisibility(View.VISIBLE);
                                    holder.tvClass4Btn8.setVisibility(View.VISIBLE);
                                    ActivityUtils.setPropertyName(data.getProperties().get(0), holder.tvClass4Btn1);
                                    ActivityUtils.setPropertyName(data.getProperties().get(1), holder.tvClass4Btn2);
                                    ActivityUtils.setPropertyName(data.getProperties().get(2), holder.tvClass4Btn3);
                                    ActivityUtils.setPropertyName(data.getProperties().get(3), holder.tvClass4Btn4);
                                    ActivityUtils.setPropertyName(data.getProperties().get(4), holder.tvClass4Btn5);
                                    ActivityUtils.setPropertyName(data.getProperties().get(5), holder.tvClass4Btn6);
                                    ActivityUtils.setPropertyName(data.getProperties().get(6), holder.tvClass4Btn7);
                                    ActivityUtils.setPropertyName(data.getProperties().get(7), holder.tvClass4Btn8);
                                    break;
                            }
                        }
                    }
                }
            } else {
                // A type that matches none of the groups above hides all eight panel layouts, so
                // the row shows only its name, action and icon.
                holder.layoutEightSwitchs.setVisibility(View.GONE);
                holder.layoutProcess.setVisibility(View.GONE);
                holder.layoutLightTwo.setVisibility(View.GONE);
                holder.layoutFourSwitchs.setVisibility(View.GONE);
                holder.layoutThreeSwitchs.setVisibility(View.GONE);
                holder.layoutOnOff.setVisibility(View.GONE);
                holder.layoutOneSwitchs.setVisibility(View.GONE);
                holder.layoutSixSwitchs.setVisibility(View.GONE);

            }

        } else {
            // Lamp and dimmer types always show on/off. The dimmer and two-light layouts are
            // hidden first, so a recycled holder drops them unless this item's type turns one back
            // on.
            holder.layoutOnOff.setVisibility(View.VISIBLE);
            holder.layoutLightTwo.setVisibility(View.GONE);
            holder.layoutProcess.setVisibility(View.GONE);
            if ("RF_DP".equals(properties)) {
                // RF_DP adds the dimmer layout, which holds the seek bar given its listener above.
                holder.layoutProcess.setVisibility(View.VISIBLE);
                holder.layoutLightTwo.setVisibility(View.GONE);
            } else {
                // Two-lamp types add the second light layout. One-lamp types show only on/off.
                if ("RF_TWO_LCP".equals(properties) || "ZIGBEE_TWO_LCP".equals(properties) || "WIFI_TWO_LCP".equals(properties)) {
                    holder.layoutLightTwo.setVisibility(View.VISIBLE);
                    holder.layoutProcess.setVisibility(View.GONE);
                }
            }
            // The remaining button layouts are hidden for every lamp and dimmer type.
            holder.layoutOneSwitchs.setVisibility(View.GONE);
            holder.layoutThreeSwitchs.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);
            holder.layoutFourSwitchs.setVisibility(View.GONE);
            holder.layoutEightSwitchs.setVisibility(View.GONE);
        }
    }

    // A value of 1 shows the button in its pressed (on) style
    public static void styleSwitchButton(TextView textView, String value) {
        // A null view is ignored, so callers can pass an optional button.
        if (textView == null) {
            return;
        }
        // The value is converted with HexUtils.toInt, and only a result of exactly 1 gets the
        // pressed look. The return keeps the default style below from overwriting it.
        if (HexUtils.toInt(value) == 1) {
            textView.setBackgroundResource(R.mipmap.switch_btn_press);
            textView.setTextColor(Color.WHITE);
            return;
        }
        // Every other value gets the default background and the fixed ARGB text colour.
        textView.setBackgroundResource(R.mipmap.switch_btn_default);
        textView.setTextColor(Color.parseColor("#ffea921a"));
    }

    /**
     * Only holders created after this call receive the new listener, because onCreateViewHolder is
     * the only place it is passed on.
     */
    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static GroupDetailActivity getActivity(GroupDeviceAdapter adapter) {
        // Returns the same hosting activity as getContext.
        return adapter.context;
    }
}
