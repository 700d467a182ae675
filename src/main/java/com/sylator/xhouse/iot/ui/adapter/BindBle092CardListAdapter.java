/*
 * Binds BLE credential rows for one device: passwords, cards and remotes. Each row shows the
 * holder's nickname, a labelled credential, its sync state, a check box and, for some device
 * types, a validity period. deviceType is fixed at construction and only decides whether the
 * validity period appears. The check box state comes from each item's isChoose flag, not from the
 * adapter, so the caller changes items in the list and refreshes to move the boxes. The click
 * listener is copied into each holder at creation.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.holder.BindCardistHolder;

import java.util.List;

public class BindBle092CardListAdapter extends RecyclerView.Adapter<BindCardistHolder> {

    private Context context;
    private List<BleCardListVo> datas;

    private OnItemClickListener onItemClickListener;

    private int thisPosition;
    /**
     * Device type name, compared in onBindViewHolder against a fixed set of type strings.
     */
    String deviceType;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public BindBle092CardListAdapter(Context context, List<BleCardListVo> datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    @Override
    public BindCardistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ble092_card_list, parent, false);
        return new BindCardistHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BindCardistHolder holder, int position) {
        BleCardListVo bindUserVo = datas.get(position);

        // For the listed Bluetooth and Wi-Fi-and-BLE types the date line is cleared instead of
        // hidden, so the row keeps its space. Any other type, including null, gets the localized
        // validity label followed by start~end.
        if (TextUtils.equals(deviceType, "BLUETOOTH_RD") || TextUtils.equals(deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(deviceType, "BLUETOOTH_EGA15") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") | TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")) {
            holder.tv_data.setText("");
        } else {
            holder.tv_data.setText(context.getResources().getString(R.string.ble_validity_period) + bindUserVo.getValidStartTime() + "~" + bindUserVo.getValidEndTime());
        }


        holder.tv_rf_user_name.setText(bindUserVo.getNickName());


        // getCardType is called with no null check, so every item needs a card type. Type 5 shows
        // the password, types 4 and 1 both use the card label, and types 2, B and C in either case
        // use the remote label. Any other value shows the bare card number; for example, type "b"
        // with card 123 shows the remote label in brackets followed by 123.
        if (bindUserVo.getCardType().equals("5")) {
            holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.bletkm_pwd) + ")" + bindUserVo.getPassword());
        } else if (bindUserVo.getCardType().equals("4")) {
            holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_userlist_card) + ")" + bindUserVo.getCardNo());
        } else if (bindUserVo.getCardType().equals("2") || bindUserVo.getCardType().toLowerCase().equals("b") || bindUserVo.getCardType().toLowerCase().equals("c")) {
            holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_remote) + ")" + bindUserVo.getCardNo());
        } else if (bindUserVo.getCardType().equals("1")) {
            holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_userlist_card) + ")" + bindUserVo.getCardNo());
        } else {
            holder.tv_rf_card_name.setText(bindUserVo.getCardNo());
        }


        // Sync states 0 and 2 share red text on the red shape, while 1 uses green text on the
        // orange shape. A value outside 0 to 2 sets nothing, so a recycled view keeps the status
        // of its previous row.
        if (bindUserVo.getSyncStatus() == 0) {
            holder.tv_status.setText(context.getResources().getString(R.string.ble_cardlist_sycn0));
            holder.tv_status.setTextColor(Color.parseColor("#EE210C"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_circle_red_bg);
        } else if (bindUserVo.getSyncStatus() == 1) {
            holder.tv_status.setText(context.getResources().getString(R.string.ble_cardlist_sycn1));
            holder.tv_status.setTextColor(Color.parseColor("#ff16d816"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        } else if (bindUserVo.getSyncStatus() == 2) {
            holder.tv_status.setText(context.getResources().getString(R.string.ble_cardlist_sycn2));
            holder.tv_status.setTextColor(Color.parseColor("#EE210C"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_circle_red_bg);
        }

        // Setting the check state in both branches clears whatever a recycled holder showed for
        // its former row.
        if (bindUserVo.isChoose()) {
            holder.checkbox_psw_opt.setChecked(true);
        } else {
            holder.checkbox_psw_opt.setChecked(false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
