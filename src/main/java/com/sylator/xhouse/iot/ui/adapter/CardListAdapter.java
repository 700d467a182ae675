/*
 * Binds each BleCardListVo in the list into an RfCardUserHolder row: validity text, nickname, a
 * card label chosen from the card type, a sync-status badge, and a checkbox that mirrors isChoose.
 * The list is kept by reference, so a caller that changes it has to notify the adapter itself. The
 * click listener reaches rows only through onCreateViewHolder. setOnItemClickListener therefore
 * has to be called before rows are created, because holders made earlier keep the listener they
 * were given.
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
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfCardUserHolder;

import java.util.List;

public final class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared against fixed type strings in onBindViewHolder; a match blanks the validity line.
     */
    String deviceType;

    public CardListAdapter(Context
                                   context, List<BleCardListVo> datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    private Context context;
    private List<BleCardListVo> datas;
    private int thisPosition;
    private ItemClickListener onItemClickListener;

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RfCardUserHolder holder = (RfCardUserHolder) viewHolder;
        BleCardListVo data = datas.get(position);
        // For these device types the validity line is set to empty text rather than skipped, so a
        // reused holder does not keep the previous row's text.
        if (TextUtils.equals(deviceType, "BLUETOOTH_AW08") ||
                TextUtils.equals(deviceType, "BLUETOOTH_RD") ||
                TextUtils.equals(deviceType, "BLUETOOTH_EGB18") ||
                TextUtils.equals(deviceType, "BLUETOOTH_EGA14") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGE") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGB")) {
            holder.tv_data.setText("");
        } else {
            // The end time needs more than four characters before characters 2 and 3 are tested. A
            // value such as "ab99cd" gives "99", so the resource-based text is shown instead of
            // the start~end range.
            if (data.getValidEndTime() != null && data.getValidEndTime().length() > 4 && data.getValidEndTime().substring(2, 4).equals("99")) {
                CameraLogUtils.setResourceTextView(context.getResources(), R.string.addcardtime2, new StringBuilder().append(context.getResources().getString(R.string.ble_validity_period)), holder.tv_data);
            } else {
                // Otherwise the line is the validity label followed by the start time, "~" and the
                // end time.
                holder.tv_data.setText(context.getResources().getString(R.string.ble_validity_period) + data.getValidStartTime() + "~" + data.getValidEndTime());
            }
        }
        holder.tv_rf_user_name.setText(data.getNickName());
        // Card type codes map to labels. "5" uses the password label and falls back to the
        // password when cardNo is empty. "4" and "1" use the card label. "2", "b" and "c" use the
        // remote label, with the last two matched in either case. Only lower-case "e" uses
        // door_rd. Any other code shows the bare card number.
        if (data.getCardType().equals("5")) {
            if (!TextUtils.isEmpty(data.getCardNo())) {
                holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.gwell_register_txt_password) + ")" + data.getCardNo());
            } else {
                holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.gwell_register_txt_password) + ")" + data.getPassword());
            }
        } else {
            if (data.getCardType().equals("4")) {
                holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_userlist_card) + ")" + data.getCardNo());
            } else {
                if (data.getCardType().equals("2") || data.getCardType().toLowerCase().equals("b") || data.getCardType().toLowerCase().equals("c")) {
                    holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_remote) + ")" + data.getCardNo());

                } else {
                    if (data.getCardType().equals("1")) {
                        holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_userlist_card) + ")" + data.getCardNo());
                    } else {
                        if (data.getCardType().equals("e")) {
                            holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.door_rd) + ")" + data.getCardNo());
                        } else {
                            holder.tv_rf_card_name.setText(data.getCardNo());
                        }
                    }
                }

            }

        }
        // A null status leaves the badge untouched. 0 and 2 share the red text and background with
        // different wording, 1 gets the synced text on the orange background, and other values
        // change nothing.
        if (data.getSyncStatus() != null) {
            if (data.getSyncStatus() == 0) {
                holder.tv_status.setText(context.getResources().getString(R.string.nblock_sycn_txt_not_synchroized));
                holder.tv_status.setTextColor(Color.parseColor("#EE210C"));
                holder.tv_status.setBackgroundResource(R.drawable.shape_circle_red_bg);
            } else if (data.getSyncStatus() == 1) {
                holder.tv_status.setText(context.getResources().getString(R.string.nblock_sycn_txt_synced));
                holder.tv_status.setTextColor(Color.parseColor("#ff16d816"));
                holder.tv_status.setBackgroundResource(R.drawable.shape_circle_orange_bg);
            } else if (data.getSyncStatus() == 2) {
                holder.tv_status.setText(context.getResources().getString(R.string.ble_cardlist_sycn2));
                holder.tv_status.setTextColor(Color.parseColor("#EE210C"));
                holder.tv_status.setBackgroundResource(R.drawable.shape_circle_red_bg);
            }

        }

        // Set in both branches because holders are reused and would otherwise keep the previous
        // row's check state.
        if (data.isChoose()) {
            holder.checkbox_psw_opt.setChecked(true);
        } else {
            holder.checkbox_psw_opt.setChecked(false);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params and the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_ble092_card_list, parent, false);
        RfCardUserHolder holder = new RfCardUserHolder(view, onItemClickListener);
        return holder;
    }


}
