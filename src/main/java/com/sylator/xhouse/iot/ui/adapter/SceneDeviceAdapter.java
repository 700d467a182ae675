/*
 * Fills a RecyclerView list of scene devices the user can pick from. Each row shows the device
 * alias, a type-based icon, an added or not-added label, a checkbox, and one of four key panels
 * picked by device type, with each key drawn pressed or default from its own selected flag. The
 * constructor stores the caller's list and rebuilds the static position-to-checked map.
 * RecyclerView then calls onCreateViewHolder, which inflates the row layout and wraps it in a
 * SwitchPanelHolder carrying the click listener, and onBindViewHolder, which hands every row to
 * bindItem. The listener must be set before holders are created, because each holder receives it
 * only once.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceKeyVo;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.ui.activity.SceneSelectDeviceListActivity;
import com.sylator.xhouse.iot.ui.adapter.holder.SwitchPanelHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Uses a single holder type for every row. getItemViewType is not overridden, so every view comes
 * from the same layout, and bindItem shows or hides sub-layouts inside it instead of switching
 * holder types.
 */
public final class SceneDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Checked state per row, keyed by list position from 0 to size minus 1. Being static, it is
     * shared by every instance and replaced wholesale each time an adapter is constructed. Being
     * public, it can be reached through the class name rather than an instance. bindItem unboxes
     * the stored Boolean, so every position that gets bound needs an entry here.
     */
    public static HashMap<Integer, Boolean> isSelected;
    /**
     * Null until setOnItemClickListener is called. Its current value is handed to each holder only
     * when that holder is created, so a later change does not reach holders that already exist.
     */
    private ItemClickListener onItemClickListener;
    /**
     * Serves only as the source of the LayoutInflater in onCreateViewHolder, although it is typed
     * as the concrete selection activity rather than a plain Context.
     */
    private SceneSelectDeviceListActivity context;
    /**
     * Holds the caller's list itself, as assigned in the constructor, so changes the caller makes
     * show up in getItemCount and bindItem. Its size at construction also fixes how many entries
     * isSelected gets.
     */
    private List<SceneDeviceVo> datas;

    /**
     * Stores both arguments and then resets the shared selection map; a null list throws
     * NullPointerException at the size call in the loop below. Example: with three devices the map
     * becomes {0=false, 1=false, 2=false}.
     */
    public SceneDeviceAdapter(SceneSelectDeviceListActivity context, List<SceneDeviceVo> datas) {
        this.context = context;
        this.datas = datas;
        // A new map replaces the old one rather than clearing it, so any previous adapter's checks
        // are dropped, and a reference still held to the old map no longer sees updates made
        // through the field.
        isSelected = new HashMap<>();

        // Entries cover only the positions that exist at this moment. A list that grows later
        // needs matching entries before those extra rows are bound, because bindItem unboxes the
        // value for each bound position.
        for(int i = 0; i < this.datas.size(); ++i) {
            isSelected.put(i, false);
        }

    }

    /**
     * Draws one row in place: header fields and the checkbox first, then exactly one of four
     * panels chosen by device type, then that panel's keys. Every branch sets the visibility of
     * all four panels, because RecyclerView reuses holders and a holder last bound to another
     * device type would otherwise keep showing its old panel. The method is public, so it can also
     * be called directly with a holder and a position, as onBindViewHolder does.
     */
    public final void bindItem(SwitchPanelHolder holder, int position) {
        // The position must lie inside the list, or List.get throws IndexOutOfBoundsException.
        SceneDeviceVo vo = (SceneDeviceVo)this.datas.get(position);
        holder.tvDeviceName.setText(vo.getDeviceAlias());
        // The icon resource is looked up by CommonUtils.getGroupIconRes from the same device type
        // string that later picks the panel.
        holder.imgDeviceIcon.setImageResource(CommonUtils.getGroupIconRes(vo.getDeviceType()));
        // Only the value 1 counts as added; 0 or any other value shows the not-added label.
        if (vo.getIsAdd() == 1) {
            holder.tvStatus.setText(R.string.group_add_txt_already_add);
        } else {
            holder.tvStatus.setText(R.string.group_add_txt_not_add);
        }

        // Both the checkbox's selected state and its image follow isSelected for this position.
        // Setting them on every bind keeps a recycled holder from showing another row's check. A
        // missing map entry makes the Boolean unboxing throw NullPointerException.
        holder.boxCheck.setSelected((Boolean)isSelected.get(position));
        if ((Boolean)isSelected.get(position)) {
            holder.boxCheck.setImageResource(R.mipmap.checkbox_check);
        } else {
            holder.boxCheck.setImageResource(R.mipmap.checkbox_default);
        }

        // Two-way panels use layout 1, three-way panels layout 2, NB locks layout 3, everything else the key grid of layout 4
        if (!vo.getDeviceType().equals("RF_TWO_LCP") && !vo.getDeviceType().equals("ZIGBEE_TWO_LCP")) {
            // Reached only when the type is neither two-way panel; the three-way types fall to the
            // layout 2 else branch further down.
            if (!vo.getDeviceType().equals("RF_THREE_LCP") && !vo.getDeviceType().equals("ZIGBEE_THREE_LCP")) {
                // NB_LOCK does not depend on the key list: it is the one panel branch that never
                // reads getDeviceKeys.
                if (vo.getDeviceType().equals("NB_LOCK")) {
                    holder.layoutClass1.setVisibility(View.GONE);
                    holder.layoutClass2.setVisibility(View.GONE);
                    holder.layoutClass3.setVisibility(View.VISIBLE);
                    holder.layoutClass4.setVisibility(View.GONE);
                    // The lock's single button has no key behind it, so its pressed or default
                    // look mirrors the row's checkbox state in isSelected rather than any key's
                    // selected flag.
                    if ((Boolean)isSelected.get(position)) {
                        holder.tvClass3Btn.setBackgroundResource(R.mipmap.switch_btn_press);
                        holder.tvClass3Btn.setTextColor(Color.parseColor("#ffffffff"));
                    } else {
                        holder.tvClass3Btn.setBackgroundResource(R.mipmap.switch_btn_default);
                        holder.tvClass3Btn.setTextColor(Color.parseColor("#ffea921a"));
                    }
                } else {
                    // Every type not matched above lands here, including RF_RC and any
                    // unrecognised type string, and gets the generic key grid.
                    holder.layoutClass1.setVisibility(View.GONE);
                    holder.layoutClass2.setVisibility(View.GONE);
                    holder.layoutClass3.setVisibility(View.GONE);
                    holder.layoutClass4.setVisibility(View.VISIBLE);
                    // Logs the whole device at error level on every bind of a grid row; this has
                    // no effect on what is drawn.
                    Log.e("deviceInfo", vo.toString());
                    // With null keys, layoutClass4 is hidden again, because none of its buttons'
                    // text, visibility or colours are set in this bind.
                    if (vo.getDeviceKeys() != null) {
                        // The key count alone decides how many grid buttons show. Counts of 1 to 4
                        // fit in the top row with the bottom row container hidden. Counts of 5 to
                        // 8 also show the bottom row, with buttons past the count hidden. Example:
                        // 3 keys show buttons 1 to 3 and hide button 4 and the bottom row.
                        int keyCount = vo.getDeviceKeys().size();
                        switch(keyCount) {
                            // Cases 1 to 4 do not touch buttons 5 to 8; only their row container,
                            // layoutBottomFourKeys, is hidden, so their text and colours may still
                            // hold values from an earlier bind.
                            case 1:
                                holder.layoutBottomFourKeys.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.GONE);
                                holder.tvClass4Btn3.setVisibility(View.GONE);
                                holder.tvClass4Btn4.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                // Each key's look comes from getSelected. The null check runs
                                // first because the value is unboxed for the comparison with 1.
                                // Example: null or 0 gives the default background and text colour,
                                // 1 gives the pressed background with white text, and 2 also gives
                                // the default look.
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // Same as case 1 with a second key added. Each button's text and look
                            // come from the key at the same index, so the order of keys in the
                            // list is the on-screen order.
                            case 2:
                                holder.layoutBottomFourKeys.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn3.setVisibility(View.GONE);
                                holder.tvClass4Btn4.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                holder.tvClass4Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // Three keys: button 4 is hidden while the first three are filled, and
                            // every colour block repeats the null-then-equals-1 test.
                            case 3:
                                holder.layoutBottomFourKeys.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn4.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                holder.tvClass4Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                                holder.tvClass4Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // Four keys fill the whole top row; this is the largest count that
                            // keeps the bottom row hidden.
                            case 4:
                                holder.layoutBottomFourKeys.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                holder.tvClass4Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                                holder.tvClass4Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
                                holder.tvClass4Btn4.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getName());
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() == 1) {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // From five keys on, the bottom row container is shown and each of the
                            // eight buttons gets an explicit visibility. Buttons beyond the count
                            // are therefore hidden even if a recycled holder had shown them.
                            case 5:
                                holder.layoutBottomFourKeys.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                // Example: with 5 keys, buttons 6, 7 and 8 are set GONE, which
                                // leaves a single button in the bottom row.
                                holder.tvClass4Btn6.setVisibility(View.GONE);
                                holder.tvClass4Btn7.setVisibility(View.GONE);
                                holder.tvClass4Btn8.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                holder.tvClass4Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                                holder.tvClass4Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
                                holder.tvClass4Btn4.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getName());
                                holder.tvClass4Btn5.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getName());
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() == 1) {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() == 1) {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // Six keys: buttons 1 to 6 are shown and 7 and 8 hidden, unless the
                            // type is RF_RC, which is handled partway through the colour blocks
                            // below.
                            case 6:
                                holder.layoutBottomFourKeys.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn7.setVisibility(View.GONE);
                                holder.tvClass4Btn8.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                holder.tvClass4Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                                holder.tvClass4Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
                                holder.tvClass4Btn4.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getName());
                                holder.tvClass4Btn5.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getName());
                                holder.tvClass4Btn6.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getName());
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() == 1) {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                // RF remote controls show only their first four keys
                                if (TextUtils.equals(vo.getDeviceType(), "RF_RC")) {
                                    holder.tvClass4Btn5.setVisibility(View.GONE);
                                    holder.tvClass4Btn6.setVisibility(View.GONE);
                                }

                                // The RF_RC test above changes only visibility. Buttons 5 and 6
                                // keep the names set earlier and still get their colours here, and
                                // the bottom row container stays visible for that type as well.
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() == 1) {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() == 1) {
                                    holder.tvClass4Btn6.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn6.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn6.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn6.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // Seven keys: only button 8 is hidden, and each of the seven shown
                            // buttons takes its name and look from the key at its index.
                            case 7:
                                holder.layoutBottomFourKeys.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn7.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn8.setVisibility(View.GONE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                holder.tvClass4Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                                holder.tvClass4Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
                                holder.tvClass4Btn4.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getName());
                                holder.tvClass4Btn5.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getName());
                                holder.tvClass4Btn6.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getName());
                                holder.tvClass4Btn7.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(6)).getName());
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() == 1) {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() == 1) {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() == 1) {
                                    holder.tvClass4Btn6.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn6.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn6.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn6.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(6)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(6)).getSelected() == 1) {
                                    holder.tvClass4Btn7.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn7.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn7.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn7.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // Eight keys is the most the grid can show. All eight buttons are
                            // visible, and each of keys 0 to 7 is read for both name and
                            // selection.
                            case 8:
                                holder.layoutBottomFourKeys.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn1.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn2.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn3.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn4.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn5.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn6.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn7.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn8.setVisibility(View.VISIBLE);
                                holder.tvClass4Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                                holder.tvClass4Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                                holder.tvClass4Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
                                holder.tvClass4Btn4.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getName());
                                holder.tvClass4Btn5.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getName());
                                holder.tvClass4Btn6.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getName());
                                holder.tvClass4Btn7.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(6)).getName());
                                holder.tvClass4Btn8.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(7)).getName());
                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn1.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn2.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn3.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() == 1) {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn4.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn4.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() == 1) {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn5.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn5.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() == 1) {
                                    holder.tvClass4Btn6.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn6.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn6.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn6.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(6)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(6)).getSelected() == 1) {
                                    holder.tvClass4Btn7.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn7.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn7.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn7.setBackgroundResource(R.mipmap.switch_btn_default);
                                }

                                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(7)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(7)).getSelected() == 1) {
                                    holder.tvClass4Btn8.setTextColor(Color.parseColor("#ffffffff"));
                                    holder.tvClass4Btn8.setBackgroundResource(R.mipmap.switch_btn_press);
                                } else {
                                    holder.tvClass4Btn8.setTextColor(Color.parseColor("#ffea921a"));
                                    holder.tvClass4Btn8.setBackgroundResource(R.mipmap.switch_btn_default);
                                }
                                break;
                            // Counts of 0, or more than 8, set no grid button in this bind, so
                            // the grid is hidden.
                            default:
                                // Only layoutClass4 is hidden here; the alias, icon, status and
                                // checkbox set earlier in this bind stay shown.
                                holder.layoutClass4.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        holder.layoutClass4.setVisibility(View.GONE);
                    }
                }
            } else {
                // Three-way panels read keys 0 to 5 with no null or size check, so such a device
                // needs a non-null key list of at least six entries, or List.get throws. Keys
                // beyond the sixth are ignored.
                holder.layoutClass1.setVisibility(View.GONE);
                holder.layoutClass2.setVisibility(View.VISIBLE);
                holder.layoutClass3.setVisibility(View.GONE);
                holder.layoutClass4.setVisibility(View.GONE);
                holder.tvClass2Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
                holder.tvClass2Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
                holder.tvClass2Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
                holder.tvClass2Btn4.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getName());
                holder.tvClass2Btn5.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getName());
                holder.tvClass2Btn6.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getName());
                // On this panel the pressed or default background goes on the button's container
                // layout, not on the text view. The small dot views on the button switch between
                // the white and orange dot shapes together with the text colour.
                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                    holder.layoutClass2Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                    holder.tvClass2Btn1.setTextColor(Color.parseColor("#ffffffff"));
                    holder.tvClass2Btn1Dot1.setBackgroundResource(R.drawable.shape_dots_white);
                } else {
                    holder.layoutClass2Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                    holder.tvClass2Btn1.setTextColor(Color.parseColor("#ffea921a"));
                    holder.tvClass2Btn1Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
                }

                // Button 2 has a single dot view, named without a number, just as button 1 has one
                // dot.
                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                    holder.layoutClass2Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                    holder.tvClass2Btn2.setTextColor(Color.parseColor("#ffffffff"));
                    holder.tvClass2Btn2Dot.setBackgroundResource(R.drawable.shape_dots_white);
                } else {
                    holder.layoutClass2Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                    holder.tvClass2Btn2.setTextColor(Color.parseColor("#ffea921a"));
                    holder.tvClass2Btn2Dot.setBackgroundResource(R.drawable.shape_dots_orange);
                }

                // Buttons 3 and 4 each carry two dot views and buttons 5 and 6 carry three, and
                // every dot of a button changes with that button's key. Example: key 2 selected
                // turns both dots of button 3 white.
                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                    holder.layoutClass2Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                    holder.tvClass2Btn3.setTextColor(Color.parseColor("#ffffffff"));
                    holder.tvClass2Btn3Dot1.setBackgroundResource(R.drawable.shape_dots_white);
                    holder.tvClass2Btn3Dot2.setBackgroundResource(R.drawable.shape_dots_white);
                } else {
                    holder.layoutClass2Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                    holder.tvClass2Btn3.setTextColor(Color.parseColor("#ffea921a"));
                    holder.tvClass2Btn3Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
                    holder.tvClass2Btn3Dot2.setBackgroundResource(R.drawable.shape_dots_orange);
                }

                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() == 1) {
                    holder.layoutClass2Btn4.setBackgroundResource(R.mipmap.switch_btn_press);
                    holder.tvClass2Btn4.setTextColor(Color.parseColor("#ffffffff"));
                    holder.tvClass2Btn4Dot1.setBackgroundResource(R.drawable.shape_dots_white);
                    holder.tvClass2Btn4Dot2.setBackgroundResource(R.drawable.shape_dots_white);
                } else {
                    holder.layoutClass2Btn4.setBackgroundResource(R.mipmap.switch_btn_default);
                    holder.tvClass2Btn4.setTextColor(Color.parseColor("#ffea921a"));
                    holder.tvClass2Btn4Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
                    holder.tvClass2Btn4Dot2.setBackgroundResource(R.drawable.shape_dots_orange);
                }

                // Button 5 is the first with three dots, and all three follow key 4's selected
                // flag.
                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(4)).getSelected() == 1) {
                    holder.layoutClass2Btn5.setBackgroundResource(R.mipmap.switch_btn_press);
                    holder.tvClass2Btn5.setTextColor(Color.parseColor("#ffffffff"));
                    holder.tvClass2Btn5Dot1.setBackgroundResource(R.drawable.shape_dots_white);
                    holder.tvClass2Btn5Dot2.setBackgroundResource(R.drawable.shape_dots_white);
                    holder.tvClass2Btn5Dot3.setBackgroundResource(R.drawable.shape_dots_white);
                } else {
                    holder.layoutClass2Btn5.setBackgroundResource(R.mipmap.switch_btn_default);
                    holder.tvClass2Btn5.setTextColor(Color.parseColor("#ffea921a"));
                    holder.tvClass2Btn5Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
                    holder.tvClass2Btn5Dot2.setBackgroundResource(R.drawable.shape_dots_orange);
                    holder.tvClass2Btn5Dot3.setBackgroundResource(R.drawable.shape_dots_orange);
                }

                if (((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(5)).getSelected() == 1) {
                    holder.layoutClass2Btn6.setBackgroundResource(R.mipmap.switch_btn_press);
                    holder.tvClass2Btn6.setTextColor(Color.parseColor("#ffffffff"));
                    holder.tvClass2Btn6Dot1.setBackgroundResource(R.drawable.shape_dots_white);
                    holder.tvClass2Btn6Dot2.setBackgroundResource(R.drawable.shape_dots_white);
                    holder.tvClass2Btn6Dot3.setBackgroundResource(R.drawable.shape_dots_white);
                } else {
                    holder.layoutClass2Btn6.setBackgroundResource(R.mipmap.switch_btn_default);
                    holder.tvClass2Btn6.setTextColor(Color.parseColor("#ffea921a"));
                    holder.tvClass2Btn6Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
                    holder.tvClass2Btn6Dot2.setBackgroundResource(R.drawable.shape_dots_orange);
                    holder.tvClass2Btn6Dot3.setBackgroundResource(R.drawable.shape_dots_orange);
                }
            }
        } else {
            // Two-way panels: layout 1 is the only panel shown, and the other three are hidden so
            // a recycled holder does not keep a previous type's panel.
            holder.layoutClass1.setVisibility(View.VISIBLE);
            holder.layoutClass2.setVisibility(View.GONE);
            holder.layoutClass3.setVisibility(View.GONE);
            holder.layoutClass4.setVisibility(View.GONE);
            // Reads keys 0 to 3 without checks, so two-way devices need a non-null key list of at
            // least four entries, or List.get throws. Keys past the fourth are ignored.
            holder.tvClass1Btn1.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getName());
            holder.tvClass1Btn2.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getName());
            holder.tvClass1Btn3.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getName());
            holder.tvClass1Btn4.setText(((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getName());
            // Same look rules as the three-way panel: container background, text colour and dot
            // shapes all follow one key's selected flag, with null treated as not selected.
            if (((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(0)).getSelected() == 1) {
                holder.layoutClass1Btn1.setBackgroundResource(R.mipmap.switch_btn_press);
                holder.tvClass1Btn1.setTextColor(Color.parseColor("#ffffffff"));
                holder.tvClass1Btn1Dot1.setBackgroundResource(R.drawable.shape_dots_white);
            } else {
                holder.layoutClass1Btn1.setBackgroundResource(R.mipmap.switch_btn_default);
                holder.tvClass1Btn1.setTextColor(Color.parseColor("#ffea921a"));
                holder.tvClass1Btn1Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
            }

            if (((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(1)).getSelected() == 1) {
                holder.layoutClass1Btn2.setBackgroundResource(R.mipmap.switch_btn_press);
                holder.tvClass1Btn2.setTextColor(Color.parseColor("#ffffffff"));
                holder.tvClass1Btn2Dot.setBackgroundResource(R.drawable.shape_dots_white);
            } else {
                holder.layoutClass1Btn2.setBackgroundResource(R.mipmap.switch_btn_default);
                holder.tvClass1Btn2.setTextColor(Color.parseColor("#ffea921a"));
                holder.tvClass1Btn2Dot.setBackgroundResource(R.drawable.shape_dots_orange);
            }

            // Buttons 3 and 4 of this panel have two dot views each, against one for buttons 1 and
            // 2, and both dots change together.
            if (((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(2)).getSelected() == 1) {
                holder.layoutClass1Btn3.setBackgroundResource(R.mipmap.switch_btn_press);
                holder.tvClass1Btn3.setTextColor(Color.parseColor("#ffffffff"));
                holder.tvClass1Btn3Dot1.setBackgroundResource(R.drawable.shape_dots_white);
                holder.tvClass1Btn3Dot2.setBackgroundResource(R.drawable.shape_dots_white);
            } else {
                holder.layoutClass1Btn3.setBackgroundResource(R.mipmap.switch_btn_default);
                holder.tvClass1Btn3.setTextColor(Color.parseColor("#ffea921a"));
                holder.tvClass1Btn3Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
                holder.tvClass1Btn3Dot2.setBackgroundResource(R.drawable.shape_dots_orange);
            }

            if (((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() != null && ((RfDeviceKeyVo)vo.getDeviceKeys().get(3)).getSelected() == 1) {
                holder.layoutClass1Btn4.setBackgroundResource(R.mipmap.switch_btn_press);
                holder.tvClass1Btn4.setTextColor(Color.parseColor("#ffffffff"));
                holder.tvClass1Btn4Dot1.setBackgroundResource(R.drawable.shape_dots_white);
                holder.tvClass1Btn4Dot2.setBackgroundResource(R.drawable.shape_dots_white);
            } else {
                holder.layoutClass1Btn4.setBackgroundResource(R.mipmap.switch_btn_default);
                holder.tvClass1Btn4.setTextColor(Color.parseColor("#ffea921a"));
                holder.tvClass1Btn4Dot1.setBackgroundResource(R.drawable.shape_dots_orange);
                holder.tvClass1Btn4Dot2.setBackgroundResource(R.drawable.shape_dots_orange);
            }
        }

    }

    /**
     * Counts rows straight from the stored list, so it follows any change the caller makes to that
     * list. The size of the selection map is not consulted.
     */
    @Override
    public final int getItemCount() {
        return this.datas.size();
    }

    /**
     * Hands all drawing to bindItem. The position is used both to fetch the device and to look up
     * its checkbox state.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds for every holder this adapter creates, since onCreateViewHolder only
        // returns SwitchPanelHolder.
        this.bindItem((SwitchPanelHolder)holder, position);
    }

    /**
     * Inflates item_scene_device whatever viewType is passed. The parent supplies layout
     * parameters only; attachToRoot is false because RecyclerView attaches the view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_scene_device, group, false);
        // The listener field is read at this moment, so a holder made while it is still null keeps
        // null even if a listener is set later.
        return new SwitchPanelHolder(view, this.onItemClickListener);
    }

    /**
     * Call this before the list is first laid out. Only holders created afterwards receive this
     * listener, because existing holders got theirs in onCreateViewHolder. Passing null makes
     * later holders get null.
     */
    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
