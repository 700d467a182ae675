/*
 * Builds each row from one entry of datas: onBindViewHolder takes the entry's first two characters
 * as its code, and nameOf maps that code to a string resource. switchChecked is one flag for the
 * whole list but is drawn only on the row whose switch is visible. setHoliday and setSwitchChecked
 * change it and rebind every row. The click listener is handed to each holder when it is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.MenuHolder;

import java.util.List;

/**
 * Lists the door's custom buttons in their order, one row per two-character code, with the
 * button's name. The holiday row (05) also shows its on/off switch; the rows that open more
 * settings (05, 08, 09) show the next arrow.
 */
public final class SmartMenuOrderAdapter extends RecyclerView.Adapter<MenuHolder> {
    private final Context context;
    private final List<String> datas;
    /**
     * Read only in onCreateViewHolder, so setting it later does not reach holders that already
     * exist.
     */
    private ItemClickListener onItemClickListener;
    private boolean switchChecked;

    public SmartMenuOrderAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holiday mode on shows the holiday switch on.
     */
    public void setHoliday(boolean holiday) {
        setSwitchChecked(holiday);
    }

    public void setSwitchChecked(boolean checked) {
        this.switchChecked = checked;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new MenuHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        // Entries need at least two characters: "0512" gives "05", while a shorter entry throws
        // StringIndexOutOfBoundsException.
        String code = datas.get(position).substring(0, 2);
        holder.tv_name.setText(context.getResources().getString(nameOf(code)));
        holder.img_switch.setVisibility(TextUtils.equals(code, "05") ? View.VISIBLE : View.GONE);
        // The icon is set on every row, even where it is hidden, so a reused holder shows the
        // current state when it is bound to row 05.
        holder.img_switch.setImageResource(switchChecked ? R.mipmap.open : R.mipmap.close);
        holder.img_next.setVisibility(TextUtils.equals(code, "05") || TextUtils.equals(code, "08")
                || TextUtils.equals(code, "09") ? View.VISIBLE : View.GONE);
    }

    /**
     * The same names the door detail screen shows on its custom buttons.
     */
    private static int nameOf(String code) {
        switch (code) {
            case "01":
                return R.string.wifi_rolling_door_open;
            case "02":
                return R.string.wifi_rolling_door_closed;
            case "03":
                return R.string.wifi_rolling_door_stop;
            case "04":
                return R.string.device_control_txt_work_model1;
            case "05":
                return R.string.smart_btn_holiday;
            case "06":
                return R.string.parameters_one_open;
            case "07":
                return R.string.parameters_remotre_egb_msg1;
            case "08":
                return R.string.fan_control_txt_timer;
            // Any other code, "09" included, falls back to this one generic name.
            default:
                return R.string.ble_smart_set;
        }
    }
}
