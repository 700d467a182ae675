/*
 * Binds each device of a group to one RecyclerView row. It picks the row's control panel from the
 * device's type string and labels the buttons from the device's property list. onCreateViewHolder
 * inflates the row and passes the current click listener into GroupDetailHolder. onBindViewHolder
 * sets the shared texts and icon, then runs one chain of type checks that sets the visibility of
 * each button layout and fills in its labels. For dimmer rows, releasing the seek bar snaps it to
 * a step and sends a dimming level through GroupDetailActivity.controlDevice. setData swaps the
 * backing list and redraws every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.activity.GroupDetailActivity;
import com.sylator.xhouse.iot.ui.adapter.holder.GroupDetailHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringUtils;

/**
 * Typed on the concrete GroupDetailActivity rather than a plain Context because the dimmer
 * listener calls controlDevice on it.
 */
public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailHolder> {
    /**
     * Serves three roles: inflating rows, resolving strings and resources, and receiving the
     * dimming commands from the seek bar listener.
     */
    private GroupDetailActivity context;
    /**
     * The backing list, read by position in onBindViewHolder and sized by getItemCount. It is
     * stored as the same reference the caller passed, so the caller's edits appear only after a
     * notify call such as the one in setData.
     */
    private List<GroupDeviceInfo> datas;
    /**
     * Null until setOnItemClickListener runs. It is read only in onCreateViewHolder, so each
     * holder keeps the value that was current when that holder was created.
     */
    private OnItemClickListener onItemClickListener;


    /**
     * Keeps the given list reference without copying it. A null list makes getItemCount throw on
     * the first layout pass.
     */
    public GroupDetailAdapter(GroupDetailActivity context, List<GroupDeviceInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public GroupDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still lets the row's layout parameters from the XML be applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_detail_list, parent, false);
        // The listener is handed over once, here. A listener set after this holder exists never
        // reaches it.
        return new GroupDetailHolder(itemView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupDetailHolder holder, int position) {

        // RecyclerView supplies a position between 0 and getItemCount() - 1, so this get stays in
        // range as long as the list has not changed without a notify.
        GroupDeviceInfo deviceInfo = datas.get(position);
        // Every branch below keys off this string. Checks written as constant.equals(deviceType)
        // treat null as no match. The dimmer check calls equals on the value itself, so a null
        // type throws there.
        String deviceType = deviceInfo.getDeviceType();

        // The action text comes straight from the entity on each bind. The dimmer listener can
        // overwrite it on screen until the row is bound again.
        holder.tvAction.setText(deviceInfo.getAction());
        holder.tvDeviceName.setText(deviceInfo.getAlias());
        // Both branches resolve the icon through the same Utils.getGroupImgByType call, keyed by
        // the type string.
        if (TextUtils.equals(deviceType, "CAMERA")) {
            holder.imgDeviceIcon.setImageResource(Utils.getGroupImgByType(deviceType));
        } else {
            holder.imgDeviceIcon.setImageResource(Utils.getGroupImgByType(deviceType));
        }

        /**
         * 调光灯
         */
        if (deviceInfo.getDeviceType().equals("RF_DP")) {
            // Collects each property's key and value. If a key appears twice, the later entry
            // replaces the earlier one.
            Map<String, String> addOnMap = new HashMap<String, String>();
            // A null or empty property list skips the loop and leaves the map empty.
            if (deviceInfo.getProperties() != null && deviceInfo.getProperties().size() > 0) {
                for (int i = 0; i < deviceInfo.getProperties().size(); i++) {
                    addOnMap.put(deviceInfo.getProperties().get(i).getKey(), deviceInfo.getProperties().get(i).getValue());
                }
            }
            // Setting a listener replaces the one this recycled holder carried from an earlier
            // bind. The anonymous class captures this bind's deviceInfo and holder, so commands go
            // to the device shown now.
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Nothing happens while the thumb moves. The step is chosen and sent only when the
                // touch ends.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {

                }

                // Left empty because no state is kept between the start and the end of a drag.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // Maps the released progress to one of six steps and sends level = step / 10. The
                // ranges are: up to 10 gives 0, 11 to 29 gives 20, 30 to 49 gives 40, 50 to 69
                // gives 60, 70 to 89 gives 80, and 90 or more gives 100. Example: a release at 57
                // falls in the 50 to 69 branch, so the bar jumps to 60, the label reads 60, and
                // controlDevice gets level 6 with the light60 string.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only a starting value. The six ranges together cover every int progress, so
                    // exactly one branch runs and replaces it.
                    String dimmingAction = "";
                    // 进度吸附到20的整数档，发送0~10的亮度等级
                    if (seekBar.getProgress() <= 10) {
                        // Moving the bar from code here fires onProgressChanged, which is empty,
                        // so the snap sends no second command.
                        seekBar.setProgress(0);
                        holder.tvProcessNum.setText("0");
                        // The arguments are the device id, host id and type, the label for the
                        // step, the property name "Dimming", and the level. What is actually
                        // transmitted is decided inside GroupDetailActivity.controlDevice.
                        context.controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(), context.getString(R.string.device_control_txt_close), "Dimming", 0);
                        dimmingAction = context.getString(R.string.device_control_txt_close);

                    } else if (seekBar.getProgress() > 10 && seekBar.getProgress() < 30) {
                        // Example: a release at 25 is above 10 and below 30, so it snaps to 20 and
                        // sends level 2.
                        seekBar.setProgress(20);
                        holder.tvProcessNum.setText("20");
                        context.controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(), context.getString(R.string.device_control_txt_light20), "Dimming", 2);
                        dimmingAction = context.getString(R.string.device_control_txt_light20);
                    } else if (seekBar.getProgress() >= 30 && seekBar.getProgress() < 50) {
                        // The lower bound is inclusive, so a release at exactly 30 rounds up to 40
                        // and sends level 4.
                        seekBar.setProgress(40);
                        holder.tvProcessNum.setText("40");
                        context.controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(), context.getString(R.string.device_control_txt_light40), "Dimming", 4);
                        dimmingAction = context.getString(R.string.device_control_txt_light40);

                    } else if (seekBar.getProgress() >= 50 && seekBar.getProgress() < 70) {
                        // 50 through 69 land on 60 with level 6. A release at 69 still goes down
                        // to 60, since 70 starts the next band.
                        seekBar.setProgress(60);
                        holder.tvProcessNum.setText("60");
                        context.controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(), context.getString(R.string.device_control_txt_light60), "Dimming", 6);
                        dimmingAction = context.getString(R.string.device_control_txt_light60);
                    } else if (seekBar.getProgress() >= 70 && seekBar.getProgress() < 90) {
                        // 70 through 89 snap to 80 and send level 8 with the light80 label.
                        seekBar.setProgress(80);
                        holder.tvProcessNum.setText("80");
                        context.controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(), context.getString(R.string.device_control_txt_light80), "Dimming", 8);
                        dimmingAction = context.getString(R.string.device_control_txt_light80);

                    } else if (seekBar.getProgress() >= 90) {
                        // Any progress of 90 or more becomes 100 and sends the top level 10,
                        // paired with the lightA0 string resource.
                        seekBar.setProgress(100);
                        holder.tvProcessNum.setText("100");
                        context.controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(), context.getString(R.string.device_control_txt_lightA0), "Dimming", 10);
                        dimmingAction = context.getString(R.string.device_control_txt_lightA0);
                    }

                    // Shows the chosen step's label as the row's action. The entity is not updated
                    // here, so the next bind restores deviceInfo.getAction().
                    holder.tvAction.setText(dimmingAction);
                }
            });
        }


        // Light-switch types share one panel. The on/off layout shows and every multi-switch
        // layout hides. RF_DP then adds the dimming bar, and the TWO_LCP types add the
        // second-light panel.
        if ("RF_ONE_LCP".equals(deviceType) || "RF_TWO_LCP".equals(deviceType) || "RF_DP".equals(deviceType)
                || "ZIGBEE_ONE_LCP".equals(deviceType) || "ZIGBEE_TWO_LCP".equals(deviceType)
                || "WIFI_ONE_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType)) { //开关灯亮度调节，只显示开关按钮
            // Defaults for the single-gang types. The two checks just below override them for
            // RF_DP and for the three TWO_LCP types.
            holder.layoutOnOff.setVisibility(View.VISIBLE);
            holder.layoutLightTwo.setVisibility(View.GONE);
            holder.layoutProcess.setVisibility(View.GONE);

            // RF_DP also got its seek bar listener in the block above. This check only makes that
            // bar's layout visible.
            if ("RF_DP".equals(deviceType)) {  //调光，显示seekbar
                holder.layoutProcess.setVisibility(View.VISIBLE);
                holder.layoutLightTwo.setVisibility(View.GONE);

            } else if ("RF_TWO_LCP".equals(deviceType) || "ZIGBEE_TWO_LCP".equals(deviceType) || "WIFI_TWO_LCP".equals(deviceType)) {
                holder.layoutLightTwo.setVisibility(View.VISIBLE);
                holder.layoutProcess.setVisibility(View.GONE);

            }
            // These layouts are hidden explicitly because a recycled holder may come from a row of
            // another type that showed them.
            holder.layoutOneSwitchs.setVisibility(View.GONE);
            holder.layoutThreeSwitchs.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);
            holder.layoutFourSwitchs.setVisibility(View.GONE);
            holder.layoutEightSwitchs.setVisibility(View.GONE);
        } else if ("NB_LOCK".equals(deviceType) || "WIFI_CONTROL".equals(deviceType)) {//显示一个按钮，没有开关按钮和亮度按钮
            // Starts by hiding every panel. The inner branch then turns on the single-button
            // layout for whichever of the two types matched.
            holder.layoutOnOff.setVisibility(View.GONE);
            holder.layoutOneSwitchs.setVisibility(View.GONE);
            holder.layoutLightTwo.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);
            holder.layoutProcess.setVisibility(View.GONE);
            if ("WIFI_CONTROL".equals(deviceType)) {
                // WIFI_CONTROL shows a power drawable with no text and zero padding, so only the
                // background image marks the button.
                holder.tvClass5Btn1.setBackgroundResource(R.drawable.btn_power_group_bg);
                holder.layoutOneSwitchs.setVisibility(View.VISIBLE);
                holder.layoutOnOff.setVisibility(View.GONE);
                holder.tvClass5Btn1.setText("");
                // The current layout params are read and set back after the padding change.
                // setLayoutParams requests a new layout pass for the button.
                ViewGroup.LayoutParams layoutParams1 = holder.tvClass5Btn1.getLayoutParams();
                holder.tvClass5Btn1.setPadding(0, 0, 0, 0);
                holder.tvClass5Btn1.setLayoutParams(layoutParams1);
            } else if ("NB_LOCK".equals(deviceType)) {
                holder.layoutOneSwitchs.setVisibility(View.VISIBLE);
                holder.layoutOnOff.setVisibility(View.GONE);
                // NB_LOCK uses a pressed-state background and the group-unlock string as text,
                // with 10 pixels of padding on every side.
                holder.tvClass5Btn1.setBackgroundResource(R.drawable.btn_pressed_bg_group_detail);
                holder.tvClass5Btn1.setText(context.getResources().getString(R.string.nblock_detail_txt_group_unlock));
                ViewGroup.LayoutParams layoutParams1 = holder.tvClass5Btn1.getLayoutParams();
                holder.tvClass5Btn1.setPadding(10, 10, 10, 10);
                holder.tvClass5Btn1.setLayoutParams(layoutParams1);
            } else {
                holder.layoutOnOff.setVisibility(View.VISIBLE);
                holder.layoutOneSwitchs.setVisibility(View.GONE);

            }
            // Hides the remaining multi-switch panels, which a recycled row may have left visible.
            holder.layoutThreeSwitchs.setVisibility(View.GONE);
            holder.layoutFourSwitchs.setVisibility(View.GONE);
            holder.layoutEightSwitchs.setVisibility(View.GONE);
        } else if ("RF_THREE_LCP".equals(deviceType) || "ZIGBEE_THREE_LCP".equals(deviceType) || "WIFI_THREE_LCP".equals(deviceType)) { //显示三个按钮，没有开关按钮和亮度按钮
            // Three-gang switches from the RF, ZigBee and WiFi families use only the three-switch
            // panel. The on/off, one-, four-, six- and eight-switch panels are hidden.
            holder.layoutThreeSwitchs.setVisibility(View.VISIBLE);
            holder.layoutOnOff.setVisibility(View.GONE);
            holder.layoutFourSwitchs.setVisibility(View.GONE);
            holder.layoutEightSwitchs.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);
            holder.layoutOneSwitchs.setVisibility(View.GONE);
        } else if ("RF_CC".equals(deviceType) || "RF_OW".equals(deviceType) || "RF_SW".equals(deviceType) || "RF_SDC".equals(deviceType) || "RF_ODC".equals(deviceType) ||
                "RF_SS".equals(deviceType) || "ZIGBEE_SS".equals(deviceType) || "GSM_CONTROL".equals(deviceType)
                || "WIFI_SS".equals(deviceType) || "WIFI_SS86".equals(deviceType) || "WIFI_SSMINI".equals(deviceType)
                || "WIFI_SSUS".equals(deviceType)) {  //4个按钮，没有开关按钮和亮度按钮
            // Twelve type strings share the four-button panel. Only the labels below differ
            // between them.
            holder.layoutFourSwitchs.setVisibility(View.VISIBLE);
            holder.layoutThreeSwitchs.setVisibility(View.GONE);
            holder.layoutOnOff.setVisibility(View.GONE);
            holder.layoutEightSwitchs.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);
            holder.layoutOneSwitchs.setVisibility(View.GONE);
            // Buttons three and four are shown first. GSM_CONTROL hides them further down, and a
            // holder reused from a GSM row would otherwise keep them hidden for other types.
            holder.tvClass3Btn3.setVisibility(View.VISIBLE);
            holder.tvClass3Btn4.setVisibility(View.VISIBLE);

            // RF_CC and RF_OW get identical labels: open, stop, close and all-close.
            if ("RF_CC".equals(deviceType)) {
                holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_stop));
                holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_all_close));
            } else if ("RF_OW".equals(deviceType)) {
                holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_stop));
                holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_all_close));
            } else if ("RF_SW".equals(deviceType)) {
                // RF_SW matches RF_CC except for the fourth button, which reads lock.
                holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_stop));
                holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_lock));
            } else if ("RF_ODC".equals(deviceType)) {
                // RF_ODC is the one type here without an open/stop/close set. Its labels come from
                // the double_opt, work_model, single_opt and alarm strings.
                holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_double_opt));
                holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_work_model));
                holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_single_opt));
                holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_alarm));
            } else if ("RF_SDC".equals(deviceType)) {
                // RF_SDC uses open, stop and close, and puts the work-model string on the fourth
                // button.
                holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_stop));
                holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_close));
                holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_work_model));
            } else if ("RF_SS".equals(deviceType) || "ZIGBEE_SS".equals(deviceType) || "WIFI_SS".equals(deviceType)
                    || "WIFI_SS86".equals(deviceType) || "WIFI_SSMINI".equals(deviceType)
                    || "WIFI_SSUS".equals(deviceType)) {
                // The six SS types share open, close, lock and unlock, in that button order.
                holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_close));
                holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_lock));
                holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_unlock));
            } else if ("GSM_CONTROL".equals(deviceType)) {
                // GSM_CONTROL sets all four labels, then hides buttons three and four, so only
                // open and close remain visible.
                holder.tvClass3Btn1.setText(context.getString(R.string.device_control_txt_open));
                holder.tvClass3Btn2.setText(context.getString(R.string.device_control_txt_close));
                holder.tvClass3Btn3.setText(context.getString(R.string.device_control_txt_lock));
                holder.tvClass3Btn4.setText(context.getString(R.string.device_control_txt_unlock));
                holder.tvClass3Btn3.setVisibility(View.GONE);
                holder.tvClass3Btn4.setVisibility(View.GONE);
            }
        } else if ("WIFI_REMOTE_CONTROL".equals(deviceType) || "WIFI_RC_MINI".equals(deviceType)) { //固定显示前4个按钮
            // Remote-control types reuse the eight-button panel but can show at most its first
            // four buttons, one per property.
            holder.layoutEightSwitchs.setVisibility(View.VISIBLE);
            holder.layoutFourSwitchs.setVisibility(View.GONE);
            holder.layoutThreeSwitchs.setVisibility(View.GONE);
            holder.layoutOnOff.setVisibility(View.GONE);
            holder.layoutOneSwitchs.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);

            // A null or empty property list ends the bind here. At that point the panel
            // visibilities are already set, but no button text or visibility has been touched.
            List<PropertyVo> properties = deviceInfo.getProperties();
            if (properties == null || properties.size() <= 0) {
                return;
            }
            // Button n shows only when there are at least n properties. Example: three properties
            // show buttons 2 and 3 and hide 4, while button 1's visibility is not set here.
            holder.tvClass4Btn2.setVisibility(properties.size() > 1 ? View.VISIBLE : View.GONE);
            holder.tvClass4Btn3.setVisibility(properties.size() > 2 ? View.VISIBLE : View.GONE);
            holder.tvClass4Btn4.setVisibility(properties.size() > 3 ? View.VISIBLE : View.GONE);

            // Buttons 5 to 8 hide whatever the property count, so even ten properties yield at
            // most four labelled buttons.
            holder.tvClass4Btn5.setVisibility(View.GONE);
            holder.tvClass4Btn6.setVisibility(View.GONE);
            holder.tvClass4Btn7.setVisibility(View.GONE);
            holder.tvClass4Btn8.setVisibility(View.GONE);

            // This labels up to the first four properties; buttons without a property stay hidden.
            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
            if (properties.size() > 1) {
                holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
            }
            if (properties.size() > 2) {
                holder.tvClass4Btn3.setText(properties.get(2).getName().toString());
            }
            if (properties.size() > 3) {
                holder.tvClass4Btn4.setText(properties.get(3).getName().toString());
            }
        } else if ("RF_LRC".equals(deviceType) || "RF_RC".equals(deviceType) || "WIFI_RF_CONTROL".equals(deviceType)) { //8个按钮，所有都是独立按钮，无开关按钮和亮度按钮
            // Three types share the eight-button panel. RF_RC is capped at four buttons like the
            // remote branch above, while RF_LRC and WIFI_RF_CONTROL can use all eight.
            holder.layoutEightSwitchs.setVisibility(View.VISIBLE);
            holder.layoutFourSwitchs.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);
            holder.layoutThreeSwitchs.setVisibility(View.GONE);
            holder.layoutOnOff.setVisibility(View.GONE);
            holder.layoutOneSwitchs.setVisibility(View.GONE);

            // As in the remote branch, a null or empty property list returns after the panel
            // visibilities are set.
            List<PropertyVo> properties = deviceInfo.getProperties();
            if (properties == null || properties.size() <= 0) {
                return;
            }
            if ("RF_RC".equals(deviceType)) {
                // The same rule as WIFI_REMOTE_CONTROL: button n appears only when the list holds
                // at least n properties.
                holder.tvClass4Btn2.setVisibility(properties.size() > 1 ? View.VISIBLE : View.GONE);
                holder.tvClass4Btn3.setVisibility(properties.size() > 2 ? View.VISIBLE : View.GONE);
                holder.tvClass4Btn4.setVisibility(properties.size() > 3 ? View.VISIBLE : View.GONE);

                holder.tvClass4Btn5.setVisibility(View.GONE);
                holder.tvClass4Btn6.setVisibility(View.GONE);
                holder.tvClass4Btn7.setVisibility(View.GONE);
                holder.tvClass4Btn8.setVisibility(View.GONE);

                // This labels up to the first four properties; buttons without a property stay hidden.
                holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                if (properties.size() > 1) {
                    holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
                }
                if (properties.size() > 2) {
                    holder.tvClass4Btn3.setText(properties.get(2).getName().toString());
                }
                if (properties.size() > 3) {
                    holder.tvClass4Btn4.setText(properties.get(3).getName().toString());
                }
            } else {
                // The bottom-four-keys layout shows only for five or more properties. Example: six
                // properties show it, four hide it.
                if (properties.size() > 4) {
                    holder.layoutBottomFourKeys.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutBottomFourKeys.setVisibility(View.GONE);
                }

                // WIFI_RF_CONTROL places each property by its key rather than its list position. A
                // property keyed Switch_3 labels button 3 wherever it sits, and keys outside
                // Switch_1 through Switch_8 change nothing.
                if ("WIFI_RF_CONTROL".equals(deviceType)) {
                    // Each property is tested against all eight keys. If two properties share a
                    // key, the later one in the list wins because it is applied last.
                    for (int i = 0; i < deviceInfo.getProperties().size(); i++) {
                        PropertyVo propertyVo = deviceInfo.getProperties().get(i);
                        // Reads the same list element that propertyVo holds, so this test is
                        // equivalent to comparing propertyVo.key.
                        if (TextUtils.equals(deviceInfo.getProperties().get(i).key, "Switch_1")) {
                            holder.tvClass4Btn1.setText(propertyVo.getName().toString());
                            // The property's value decides the button style through setBtnBg. A
                            // value parsing to 1 gets the pressed background, anything else the
                            // default one.
                            setBtnBg(holder.tvClass4Btn1, propertyVo.value);
                        }
                        if (TextUtils.equals(propertyVo.key, "Switch_2")) {
                            holder.tvClass4Btn2.setText(propertyVo.getName().toString());
                            // Buttons 2 to 8 become visible only when their key is found. Button 1
                            // is labelled but its visibility is not set in this loop.
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            setBtnBg(holder.tvClass4Btn2, propertyVo.value);
                        }
                        if (TextUtils.equals(propertyVo.key, "Switch_3")) {
                            holder.tvClass4Btn3.setText(propertyVo.getName().toString());
                            holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                            setBtnBg(holder.tvClass4Btn3, propertyVo.value);
                        }
                        if (TextUtils.equals(propertyVo.key, "Switch_4")) {
                            holder.tvClass4Btn4.setText(propertyVo.getName().toString());
                            holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                            setBtnBg(holder.tvClass4Btn4, propertyVo.value);
                        }

                        if (TextUtils.equals(propertyVo.key, "Switch_5")) {
                            holder.tvClass4Btn5.setText(propertyVo.getName().toString());
                            holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                            setBtnBg(holder.tvClass4Btn5, propertyVo.value);

                        }
                        if (TextUtils.equals(propertyVo.key, "Switch_6")) {
                            holder.tvClass4Btn6.setText(propertyVo.getName().toString());
                            holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                            setBtnBg(holder.tvClass4Btn6, propertyVo.value);

                        }
                        if (TextUtils.equals(propertyVo.key, "Switch_7")) {
                            holder.tvClass4Btn7.setText(propertyVo.getName().toString());
                            holder.tvClass4Btn7.setVisibility(View.VISIBLE);
                            setBtnBg(holder.tvClass4Btn7, propertyVo.value);

                        }
                        if (TextUtils.equals(propertyVo.key, "Switch_8")) {
                            holder.tvClass4Btn8.setText(propertyVo.getName().toString());
                            holder.tvClass4Btn8.setVisibility(View.VISIBLE);
                            setBtnBg(holder.tvClass4Btn8, propertyVo.value);


                        }
                    }
                } else {
                    // RF_LRC labels buttons by list position. The case for size n shows buttons 1
                    // to n, hides the rest, and labels each button from properties 0 to n - 1.
                    // Sizes above eight match no case, so no button is changed for them.
                    switch (properties.size()) {
                        case 1:
                            // A single property labels button 1 and hides the other seven, leaving
                            // one key in the row.
                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());

                            holder.tvClass4Btn2.setVisibility(View.GONE);
                            holder.tvClass4Btn3.setVisibility(View.GONE);
                            holder.tvClass4Btn4.setVisibility(View.GONE);
                            holder.tvClass4Btn5.setVisibility(View.GONE);
                            holder.tvClass4Btn6.setVisibility(View.GONE);
                            holder.tvClass4Btn7.setVisibility(View.GONE);
                            holder.tvClass4Btn8.setVisibility(View.GONE);


                            break;
                        case 2:
                            // Example for two properties: buttons 1 and 2 stay in view and take
                            // the names of properties 0 and 1, while buttons 3 to 8 hide.
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn3.setVisibility(View.GONE);
                            holder.tvClass4Btn4.setVisibility(View.GONE);

                            holder.tvClass4Btn5.setVisibility(View.GONE);
                            holder.tvClass4Btn6.setVisibility(View.GONE);
                            holder.tvClass4Btn7.setVisibility(View.GONE);
                            holder.tvClass4Btn8.setVisibility(View.GONE);

                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                            holder.tvClass4Btn2.setText(properties.get(1).getName().toString());

                            break;
                        case 3:
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn4.setVisibility(View.GONE);

                            holder.tvClass4Btn5.setVisibility(View.GONE);
                            holder.tvClass4Btn6.setVisibility(View.GONE);
                            holder.tvClass4Btn7.setVisibility(View.GONE);
                            holder.tvClass4Btn8.setVisibility(View.GONE);

                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                            holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
                            holder.tvClass4Btn3.setText(properties.get(2).getName().toString());

                            break;
                        case 4:
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn4.setVisibility(View.VISIBLE);

                            holder.tvClass4Btn5.setVisibility(View.GONE);
                            holder.tvClass4Btn6.setVisibility(View.GONE);
                            holder.tvClass4Btn7.setVisibility(View.GONE);
                            holder.tvClass4Btn8.setVisibility(View.GONE);

                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                            holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
                            holder.tvClass4Btn3.setText(properties.get(2).getName().toString());
                            holder.tvClass4Btn4.setText(properties.get(3).getName().toString());

                            break;
                        case 5:
                            // From five properties onward the extra buttons pass four. This
                            // matches the check above that shows the bottom-four-keys layout for
                            // sizes over four.
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn5.setVisibility(View.VISIBLE);

                            holder.tvClass4Btn6.setVisibility(View.GONE);
                            holder.tvClass4Btn7.setVisibility(View.GONE);
                            holder.tvClass4Btn8.setVisibility(View.GONE);

                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                            holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
                            holder.tvClass4Btn3.setText(properties.get(2).getName().toString());
                            holder.tvClass4Btn4.setText(properties.get(3).getName().toString());
                            holder.tvClass4Btn5.setText(properties.get(4).getName().toString());
                            break;
                        case 6:
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn6.setVisibility(View.VISIBLE);

                            holder.tvClass4Btn7.setVisibility(View.GONE);
                            holder.tvClass4Btn8.setVisibility(View.GONE);

                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                            holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
                            holder.tvClass4Btn3.setText(properties.get(2).getName().toString());
                            holder.tvClass4Btn4.setText(properties.get(3).getName().toString());
                            holder.tvClass4Btn5.setText(properties.get(4).getName().toString());
                            holder.tvClass4Btn6.setText(properties.get(5).getName().toString());

                            break;
                        case 7:
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn7.setVisibility(View.VISIBLE);

                            holder.tvClass4Btn8.setVisibility(View.GONE);

                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                            holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
                            holder.tvClass4Btn3.setText(properties.get(2).getName().toString());
                            holder.tvClass4Btn4.setText(properties.get(3).getName().toString());
                            holder.tvClass4Btn5.setText(properties.get(4).getName().toString());
                            holder.tvClass4Btn6.setText(properties.get(5).getName().toString());
                            holder.tvClass4Btn7.setText(properties.get(6).getName().toString());

                            break;
                        case 8:
                            // Eight is the largest count this panel holds, so every button shows
                            // and takes the name at the same index.
                            holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                            holder.tvClass4Btn7.setVisibility(View.VISIBLE);

                            holder.tvClass4Btn8.setVisibility(View.VISIBLE);

                            holder.tvClass4Btn1.setText(properties.get(0).getName().toString());
                            holder.tvClass4Btn2.setText(properties.get(1).getName().toString());
                            holder.tvClass4Btn3.setText(properties.get(2).getName().toString());
                            holder.tvClass4Btn4.setText(properties.get(3).getName().toString());
                            holder.tvClass4Btn5.setText(properties.get(4).getName().toString());
                            holder.tvClass4Btn6.setText(properties.get(5).getName().toString());
                            holder.tvClass4Btn7.setText(properties.get(6).getName().toString());
                            holder.tvClass4Btn8.setText(properties.get(7).getName().toString());

                            break;
                    }
                }
            }


        } else {
            // Any type not matched above shows none of these six switch panels. Only the name,
            // action and icon set at the top remain.
            holder.layoutThreeSwitchs.setVisibility(View.GONE);
            holder.layoutOnOff.setVisibility(View.GONE);
            holder.layoutFourSwitchs.setVisibility(View.GONE);
            holder.layoutEightSwitchs.setVisibility(View.GONE);
            holder.layoutSixSwitchs.setVisibility(View.GONE);
            holder.layoutOneSwitchs.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Reports the size of whatever list was last stored. A null list passed to the constructor
        // or to setData makes this throw.
        return datas.size();
    }


    /**
     * Replaces the list reference and redraws all rows without diffing. Every visible row is
     * rebound, which also reattaches the dimmer listeners with the new entities.
     */
    public void setData(List<GroupDeviceInfo> deviceInfos) {
        datas = deviceInfos;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call receive the listener, so call it before the adapter
     * first lays out rows.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Styles a switch button from a state string. Every call site passes propertyVo.value as the
     * parameter named key. A null view returns without doing anything.
     */
    private void setBtnBg(TextView btn, String key) {
        if (null == btn) return;
        // Only a parsed value of exactly 1 counts as on and gets the pressed mipmap with white
        // text. Any other result, such as 0 or 2, gets the default mipmap and a fixed colour
        // parsed from a hex string.
        if (StringUtils.ChangeInt(key) == 1) {
            btn.setBackgroundResource(R.mipmap.switch_btn_press);
            btn.setTextColor(Color.WHITE);
        } else {
            btn.setBackgroundResource(R.mipmap.switch_btn_default);
            btn.setTextColor(Color.parseColor("#ffea921a"));
        }
    }

}
