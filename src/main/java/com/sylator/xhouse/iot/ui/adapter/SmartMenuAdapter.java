/*
 * Shows device status cells, each bound from one string in a list: the first two characters pick
 * the status kind and the rest carry that kind's fields. onCreateViewHolder inflates a cell one
 * fifth of the screen wide and wraps it in a MenuStatusHolder. onBindViewHolder decodes the item
 * at that position into the holder's icon, title, value text and two badges, img_menu_err and
 * img_menu_green. Images come either straight from resources or through Glide, with GIF requests
 * for animated states. setData swaps the whole list and rebinds every row, while the click
 * listener reaches a holder only when that holder is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.ActivityCommandHelper;
import com.sylator.xhouse.iot.ui.activity.ActivityUtils;
import com.sylator.xhouse.iot.ui.adapter.holder.MenuStatusHolder;

import firmware.update.HexUtils;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and
 * onBindViewHolder has to cast them to MenuStatusHolder.
 */
public final class SmartMenuAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate cells, read string resources, measure the screen width and scope every Glide
     * request made by this adapter.
     */
    private Context context;

    private int thisPosition;
    /**
     * Status strings, one per cell, held by reference and not copied, so edits made to the list
     * elsewhere appear only after a notify call such as the one in setData.
     */
    private List<String> datas;
    /**
     * Passed to each MenuStatusHolder as it is created; holders that already exist keep whatever
     * value this field had at their creation.
     */
    private ItemClickListener onItemClickListener;
    /**
     * Accepts a raw List that is stored as List<String>, so every element must be a String or
     * null; any other element type fails with ClassCastException once onBindViewHolder reads it.
     */
    public SmartMenuAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list reference and then calls notifyDataSetChanged, which makes RecyclerView
     * treat every row as changed and rebind all visible cells.
     */
    public void setData(List datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the root of R.layout.smart_menu are not
        // applied; the next line supplies the LayoutParams instead.
        View view = View.inflate(context, R.layout.smart_menu, null);
        // Integer division gives each cell one fifth of the screen width, for example 216 px cells
        // on a 1080 px screen, and any remainder of the division is left unused; the height
        // follows the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(CommonUtils.getScreenWidth(context) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        MenuStatusHolder menuStatusHolder = new MenuStatusHolder(view, onItemClickListener);
        return menuStatusHolder;
    }

    /**
     * Picks a branch from the item's two-character prefix and writes the cell's icon (img_menu),
     * title (tv_meun), value (tv_meunvalue) and badges. Holders are recycled, so each branch sets
     * the views it owns, and a view a branch leaves untouched keeps what an earlier bind put
     * there. An unknown prefix changes nothing. Each non-empty item needs at least two characters,
     * and each kind needs enough further characters for the substrings it reads, or substring
     * throws StringIndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tv;
        // Every holder comes from onCreateViewHolder, which only builds MenuStatusHolder, so this
        // cast holds for all positions.
        final MenuStatusHolder menuStatusHolder = ((MenuStatusHolder) holder);
        tv = menuStatusHolder.tv_meunvalue;
        // TextUtils.isEmpty is true for both null and "", so such an item skips every view update
        // and the cell shows its previous contents.
        if (!TextUtils.isEmpty(datas.get(position))) {
            //前两位为状态类型，其后为该状态的数据
            switch (datas.get(position).substring(0, 2)) {
                // Battery: chars 2-8 give the voltage in thousandths and chars 8-10 a charging
                // flag, so the item needs at least ten characters.
                case "01": {//电瓶
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_barr);
                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_status_barr));
                    // Example: if CommonUtils.hexToInt returns 12600 for the six characters, the
                    // value is 12.6 and the cell reads "12.6V"; String.format uses the default
                    // locale, so the decimal separator follows the device language.
                    double aDouble = CommonUtils.hexToInt(datas.get(position).substring(2, 8)) / 1000.0;
                    ((MenuStatusHolder) holder).tv_meunvalue.setText(String.format("%.1f", aDouble) + "V");
                    Log.e("charge", cn.jiguang.a.LogAndViewSteps.appendSubstring(datas.get(position), 8, 10, new StringBuilder(), "..."));
                    // Flag "01" puts the static error image in the badge, "02" puts the animated
                    // charging GIF in that same badge, and any other flag hides it; the green
                    // badge is hidden for this kind in every case.
                    if (TextUtils.equals(datas.get(position).substring(8, 10), "01")) {//充电异常
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                    } else if (TextUtils.equals(datas.get(position).substring(8, 10), "02")) {//充电中
                        // The request is built for a GIF rather than through the shared
                        // helper, so the charging resource can play as an animation.
                        RequestManager requestManager = Glide.with(context);
                        ((RequestBuilder) requestManager.asGif().load(R.drawable.ic_smart_charge).diskCacheStrategy(DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                    } else {
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    }
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    break;
                }

                // Temperature: chars 2-6 give the magnitude in tenths of a degree and chars 6-8 a
                // sign flag, so eight characters are needed.
                case "02": {//温度
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_temp);
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_status_temp));
                    // Example: a hexToInt result of 235 gives 23.5, which is shown as "23.5℃"
                    // whenever the sign flag is anything other than "02".
                    double temp = CommonUtils.hexToInt(datas.get(position).substring(2, 6)) / 10.0;
                    // Only "02" marks a negative reading. The value is then passed to
                    // ActivityUtils.setFormattedText with a builder that already holds "-" and
                    // with the unit, and any other flag prints the value unchanged.
                    if (TextUtils.equals(datas.get(position).substring(6, 8), "02"))
                        ActivityUtils.setFormattedText("%.1f", new Object[] { Double.valueOf(temp) }, new StringBuilder("-"), "℃", ((MenuStatusHolder) holder).tv_meunvalue);
                    else
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(String.format("%.1f", temp) + "℃");
                    ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    break;
                }

                // Health: no data field is parsed, so a two-character item is enough and the value
                // text is always "--".
                case "03": {//健康度
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_health);
                    ((MenuStatusHolder) holder).tv_meunvalue.setText("--");
                    ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_status_health));
                    break;
                }

                // Total power: chars 2-4 are a display mode and chars 4-10 the voltage in
                // thousandths, so ten characters are needed.
                case "04": {//总电量
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_power);
                    // The same integer is read twice, once here as a double for one-decimal output
                    // and once on the next line with int division, which truncates to whole volts.
                    double aDouble = CommonUtils.hexToInt(datas.get(position).substring(4, 10)) / 1000.0;

                    // Example: a hexToInt result of 12600 gives aDouble 12.6 and errlevel 12,
                    // while 800 gives errlevel 0 and so takes the power-off branch below, even
                    // though aDouble is 0.8.
                    int errlevel = CommonUtils.hexToInt(datas.get(position).substring(4, 10)) / 1000;
                    ((MenuStatusHolder) holder).tv_meunvalue.setText(String.format("%.1f", aDouble) + "V");
                    // The power-off branch is tested before the mode checks. Any value from 0
                    // through 999 or mode "00" replaces the voltage with smart_power_off and shows
                    // the error badge. Mode "01" rewrites the value with one decimal and a
                    // lowercase "v", mode "02" shows whole volts such as "12v", and any other mode
                    // keeps the "V" text set above and leaves the error badge as it was.
                    if (errlevel == 0 || aDouble == 0 || TextUtils.equals(datas.get(position).substring(2, 4), "00")) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_power_off));
                    } else if (TextUtils.equals(datas.get(position).substring(2, 4), "01")) {
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(String.format("%.1f", aDouble)+"v");
                    } else if (TextUtils.equals(datas.get(position).substring(2, 4), "02")) {
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(errlevel + "v");
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    }

                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_status_power));
                    break;
                }

                // IR status: chars 2-4 are read through HexUtils.toInt. A zero result keeps the
                // static smart_status_ir icon with the normal status text. Any other result shows
                // smart_irr_error and loads ic_ir_trigh into the main icon through Glide, not into
                // the error badge.
                case "05": {
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_ir);
                    if (HexUtils.toInt(datas.get(position).substring(2, 4)) == 0) {
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    } else {
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_irr_error));
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.ic_ir_trigh, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    }
                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_status_ir));
                    break;
                }

                // Alarm: chars 2-4 select closed (zero) or open (anything else). This kind sets
                // the main icon only through Glide, with a static image when closed and the
                // animated ic_smart_alarm GIF when open.
                case "06": {
                    Log.e("加载一遍", "加载");
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    if ((HexUtils.toInt(datas.get(position).substring(2, 4))) == 0) {//关闭
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.wifi_rolling_door_closed));
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_alarm, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu);
                    } else {//打开
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.wifi_rolling_door_open));
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                        // asGif() makes Glide decode the resource as an animated GIF, as in the
                        // charging state of the battery kind.
                        RequestManager requestManager = Glide.with(context);
                        ((RequestBuilder) requestManager.asGif().diskCacheStrategy(DiskCacheStrategy.DATA)).load(R.drawable.ic_smart_alarm).into(((MenuStatusHolder) holder).img_menu);
                    }

                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_status_alarm));
                    break;
                }

                // A zero in chars 2-4 shows the static smart_status_door icon with the normal
                // status text, and any other value shows smart_irr_error and plays ic_door_trigh
                // as a GIF in the main icon.
                case "07": {//门引
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    if ((HexUtils.toInt(datas.get(position).substring(2, 4))) == 0) {
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                        ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_door);
                    } else {
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_irr_error));
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                        RequestManager requestManager = Glide.with(context);
                        ((RequestBuilder) requestManager.asGif().diskCacheStrategy(DiskCacheStrategy.DATA)).load(R.drawable.ic_door_trigh).into(((MenuStatusHolder) holder).img_menu);
                    }
                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_status_dooor));
                    break;
                }

                // Motor: chars 2-4 give a fault code and chars 4-6 a sub-state, both read through
                // HexUtils.toInt, so six characters are needed; chars 6-8 are optional and only
                // pick the title.
                case "08": {
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_motor);
                    // Code 0 is the normal state: sub-state 0 or 1 shows the normal text with the
                    // green badge, any other sub-state shows "--" without it, and the error badge
                    // is hidden either way.
                    if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 0)) {
                        // Sub-states 0 and 1 both lead to the same text in the switch below; this
                        // outer test sends every other sub-state to the "--" branch instead.
                        if ((HexUtils.toInt(datas.get(position).substring(4, 6)) == 1) || (HexUtils.toInt(datas.get(position).substring(4, 6)) == 0)) {
                            switch (HexUtils.toInt(datas.get(position).substring(4, 6))) {
                                case 0: {
                                    ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));

                                    break;
                                }

                                case 1: {
                                    ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));
                                    break;
                                }

                            }
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.VISIBLE);
                        } else {
                            ((MenuStatusHolder) holder).tv_meunvalue.setText("--");
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                        }
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 1)) {
                        // Code 1 with sub-state 2 or 3 shows "--" with no badge, and code 1 with
                        // any other sub-state shows smart_menu_moto_err1 with the error badge.
                        // Codes 2 to 5 further down map to smart_menu_moto_err2 to err5, and any
                        // other code maps to smart_status_health2, each with the error badge shown
                        // and the green one hidden.
                        if ((HexUtils.toInt(datas.get(position).substring(4, 6))) == 2 || (HexUtils.toInt(datas.get(position).substring(4, 6)) == 3)) {
                            ((MenuStatusHolder) holder).tv_meunvalue.setText("--");
                            ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                        } else {
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                            ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                            ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err1));
                        }
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 2)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err2));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 3)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err3));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 4)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err4));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 5)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err5));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else {
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_status_health2));
                    }
                    // The length check lets a six-character item through with the default title
                    // parameters_door, and "01" in chars 6-8 selects parameters_door3. Example:
                    // for "08010201", if HexUtils.toInt gives 1 and 2 for "01" and "02", the cell
                    // shows "--" with both badges hidden and the title parameters_door3.
                    if((datas.get(position).length() >= 8) && (datas.get(position).substring(6, 8).equals( "01"))){
                        ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.parameters_door3));
                    }else {
                        ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.parameters_door));
                    }
                    break;
                }

                // Decoded the same way as kind 08, except that the raw item is logged and the
                // default title is parameters_door2.
                case "09": {
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_motor);
                    Log.e("ddddshuju", datas.get(position));
                    if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 0)) {
                        if ((HexUtils.toInt(datas.get(position).substring(4, 6)) == 0) || (HexUtils.toInt(datas.get(position).substring(4, 6)) == 1)) {
                            switch (HexUtils.toInt(datas.get(position).substring(4, 6))) {
                                case 0: {
                                    ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));
                                    break;
                                }

                                case 1: {
                                    ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smartmenu_status));
                                    break;
                                }
                            }
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.VISIBLE);
                        } else {
                            ((MenuStatusHolder) holder).tv_meunvalue.setText("--");
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                        }
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 1)) {
                        // As in kind 08, sub-states 2 and 3 under code 1 are shown as "--" rather
                        // than as fault err1.
                        if ((HexUtils.toInt(datas.get(position).substring(4, 6))) == 2 || (HexUtils.toInt(datas.get(position).substring(4, 6)) == 3)) {
                            ((MenuStatusHolder) holder).tv_meunvalue.setText("--");
                            ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                        } else {
                            ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                            ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                            ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                            ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err1));
                        }
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 2)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err2));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 3)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err3));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 4)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err4));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else if ((HexUtils.toInt(datas.get(position).substring(2, 4)) == 5)) {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_menu_moto_err5));
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    } else {
                        ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.mipmap.smart_status_error, Glide.with(context), DiskCacheStrategy.DATA)).into(((MenuStatusHolder) holder).img_menu_err);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                        ((MenuStatusHolder) holder).tv_meunvalue.setText(context.getResources().getString(R.string.smart_status_health2));
                    }
                    // Without chars 6-8, the title falls back to parameters_door2; this is the
                    // only difference in output from kind 08.
                    if((datas.get(position).length() >= 8) && (datas.get(position).substring(6, 8).equals( "01"))){
                        ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.parameters_door3));
                    }else {
                        ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.parameters_door2));
                    }
                    break;
                }

                // Door contact: the title and static icon are always set first, and the state rows
                // below change only the value text and the error badge.
                case "10": {
                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.door_rd));
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_door_rd);
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);

                    // Characters 2 to 4 hold the door state, so 4 characters are needed. Codes 81
                    // to 83 show the texts of 01 to 03 with the low-battery badge. Codes
                    // outside this list change neither the value text nor the badge, and "00"
                    // hides the badge.
                    if (TextUtils.equals("00",datas.get(position).substring(2,4))) {
                        ((MenuStatusHolder) holder).tv_meunvalue.setText("--");
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    } else if (TextUtils.equals("01",datas.get(position).substring(2,4))) {
                        // The state string id and a builder holding the door_rd title are both
                        // passed to CameraLogUtils.setResourceTextView, with tv_meunvalue as the
                        // view to fill.
                        CameraLogUtils.setResourceTextView(context.getResources(), R.string.wifi_rolling_door_open, new StringBuilder().append(context.getResources().getString(R.string.door_rd)), ((MenuStatusHolder) holder).tv_meunvalue);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    } else if (TextUtils.equals("02",datas.get(position).substring(2,4))) {
                        CameraLogUtils.setResourceTextView(context.getResources(), R.string.wifi_rolling_door_closed, new StringBuilder().append(context.getResources().getString(R.string.door_rd)),  ((MenuStatusHolder) holder).tv_meunvalue);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    } else if (TextUtils.equals("03",datas.get(position).substring(2,4))) {
                        CameraLogUtils.setResourceTextView(context.getResources(), R.string.device_control_txt_alarm, new StringBuilder().append(context.getResources().getString(R.string.door_rd)), ((MenuStatusHolder) holder).tv_meunvalue);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    } else if (TextUtils.equals("81",datas.get(position).substring(2,4))) {
                        // The low-battery image is set directly with setImageResource rather than
                        // through Glide, on the same badge that other kinds fill through Glide.
                        CameraLogUtils.setResourceTextView(context.getResources(), R.string.wifi_rolling_door_open, new StringBuilder().append(context.getResources().getString(R.string.door_rd)), ((MenuStatusHolder) holder).tv_meunvalue);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).img_menu_err.setImageResource(R.mipmap.lora_battery_low);
                    } else if (TextUtils.equals("82",datas.get(position).substring(2,4))) {
                        CameraLogUtils.setResourceTextView(context.getResources(), R.string.wifi_rolling_door_closed, new StringBuilder().append(context.getResources().getString(R.string.door_rd)), ((MenuStatusHolder) holder).tv_meunvalue);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).img_menu_err.setImageResource(R.mipmap.lora_battery_low);
                    } else if (TextUtils.equals("83",datas.get(position).substring(2,4))) {
                        CameraLogUtils.setResourceTextView(context.getResources(), R.string.device_control_txt_alarm, new StringBuilder().append(context.getResources().getString(R.string.door_rd)), ((MenuStatusHolder) holder).tv_meunvalue);
                        ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.VISIBLE);
                        ((MenuStatusHolder) holder).img_menu_err.setImageResource(R.mipmap.lora_battery_low);
                    }
                    break;
                }

                // Current: chars 2-6 give the value in thousandths of an ampere, so six characters
                // are needed; for example, a hexToInt result of 1500 is shown as "1.5A", with the
                // health icon reused.
                case "11": {//电流
                    double aDouble = CommonUtils.hexToInt(datas.get(position).substring(2, 6)) / 1000.0;
                    ((MenuStatusHolder) holder).tv_meunvalue.setText(String.format("%.1f", aDouble)+"A");
                    ((MenuStatusHolder) holder).tv_meun.setText(context.getResources().getString(R.string.smart_current));
                    ((MenuStatusHolder) holder).img_menu.setImageResource(R.mipmap.smart_status_health);
                    ((MenuStatusHolder) holder).img_menu_err.setVisibility(View.GONE);
                    ((MenuStatusHolder) holder).img_menu_green.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Logs the size on every call, and RecyclerView makes this call often during layout; a null
     * list passed to the constructor or to setData fails here with NullPointerException.
     */
    @Override
    public int getItemCount() {
        Log.e("datas.size", datas.size() + "");
        return datas.size();
    }

    /**
     * Only holders created after this call receive the listener, because onCreateViewHolder reads
     * the field; call it before the first layout so that every holder gets it.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
