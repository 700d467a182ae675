/*
 * Binds a list of card and password users into RfCardUserHolder2 rows. Each row shows a name, a
 * label built from the card type, a validity line, a sync status badge and a checkbox that mirrors
 * the item's choose flag. The device type given to the constructor stays fixed, and it decides for
 * every row alike whether the validity line is blank and whether a nested list of sync statuses is
 * shown. Item clicks go through the listener handed to each holder when it is created.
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
import com.sylator.xhouse.iot.entity.MultiStatusEven;
import com.sylator.xhouse.iot.ui.adapter.holder.RfCardUserHolder2;

import java.util.ArrayList;
import java.util.List;

public final class PwdCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * intentType stays null when the three-argument constructor is used, and then the smart check
     * below never matches.
     */
    String deviceType, intentType;

    public PwdCardListAdapter(Context
                                      context, List<BleCardListVo> datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    public PwdCardListAdapter(Context
                                      context, List<BleCardListVo> datas, String deviceType, String intentType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
        this.intentType = intentType;
    }


    private Context context;
    private List<BleCardListVo> datas;
    private int thisPosition;
    private ItemClickListener onItemClickListener;

    /**
     * Must be called before rows are created: the listener is passed to each holder in
     * onCreateViewHolder, so holders made earlier keep the old one.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts rows in the caller's list, which is kept by reference, so datas must be non-null.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        RfCardUserHolder2 holder = (RfCardUserHolder2) viewHolder;
        final BleCardListVo data = datas.get(position);
        // For these device types the validity line is cleared, not hidden.
        if (TextUtils.equals(deviceType, "BLUETOOTH_RD") ||
                TextUtils.equals(deviceType, "BLUETOOTH_EGB18") ||
                TextUtils.equals(deviceType, "BLUETOOTH_EGA14") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGE") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGB") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_PGA") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
            holder.tv_data.setText("");
        } else {
            // The end time must be longer than four characters and have 99 as its third and fourth
            // characters. For example, 20991231 gives substring(2,4) = 99, and then the
            // addcardtime2 resource is passed with the validity prefix in place of the start~end
            // range.
            if (data.getValidEndTime() != null && data.getValidEndTime().length() > 4 && data.getValidEndTime().substring(2, 4).equals("99")) {
                CameraLogUtils.setResourceTextView(context.getResources(), R.string.addcardtime2, new StringBuilder().append(context.getResources().getString(R.string.ble_validity_period)), holder.tv_data);
            } else {
                holder.tv_data.setText(context.getResources().getString(R.string.ble_validity_period) + data.getValidStartTime() + "~" + data.getValidEndTime());
            }
        }
        if (TextUtils.equals(deviceType, "PARK")) {
            holder.rc_sublist.setVisibility(View.VISIBLE);
            ArrayList<MultiStatusEven> multiList = new ArrayList<>();
            // Only entries with a non-null syncStatus are passed on. A new list and a new
            // SyncStatusAdapter are built on every bind of a row.
            for (int l = 0; l < datas.get(position).multiStatusList.size(); l++) {
                if (datas.get(position).multiStatusList.get(l).syncStatus != null) {
                    multiList.add(datas.get(position).multiStatusList.get(l));

                }
            }

            // Only PARK rows opened with intentType smart hide the validity line.
            if (TextUtils.equals(intentType, "smart")) {
                holder.tv_data.setVisibility(View.GONE);
            }

            SyncStatusAdapter syncStatusAdapter = new SyncStatusAdapter(context, multiList);
            cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(0, holder.rc_sublist);
            holder.rc_sublist.setAdapter(syncStatusAdapter);
            syncStatusAdapter.setOnItemClickListener(new NoOpItemClickListener(this));

        }
        holder.tv_rf_user_name.setText(data.getNickName());
        // getCardType must be non-null, since every branch calls equals on it. Type 5 shows the
        // password label with the card number, or with the stored password when the card number is
        // empty.
        if (data.getCardType().equals("5")) {
            if (!TextUtils.isEmpty(data.getCardNo())) {
                holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.gwell_register_txt_password) + ")" + data.getCardNo());
            } else {
                holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.gwell_register_txt_password) + ")" + data.getPassword());

            }
        } else {
            // Type 4 takes the cardtype_listtype label. Type 2, or b or c in either case, takes
            // the remote label, and type 1 takes the card label. Any other type shows the bare
            // card number.
            if (data.getCardType().equals("4")) {
                holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.cardtype_listtype) + ")" + data.getCardNo());
            } else {
                if (data.getCardType().equals("2") || data.getCardType().toLowerCase().equals("b") || data.getCardType().toLowerCase().equals("c")) {
                    holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_remote) + ")" + data.getCardNo());

                } else {
                    if (data.getCardType().equals("1")) {
                        holder.tv_rf_card_name.setText("(" + context.getResources().getString(R.string.ble_userlist_card) + ")" + data.getCardNo());
                    } else {
                        holder.tv_rf_card_name.setText(data.getCardNo());
                    }
                }


            }

        }
        // A null status, or one outside 0–2, leaves tv_status as the recycled holder had it.
        if (Integer.valueOf(0).equals(data.getSyncStatus())) {
            // Calling equals on the boxed constant instead of using == is what lets a null status
            // fall through without an exception.
            holder.tv_status.setText(context.getResources().getString(R.string.nblock_sycn_txt_not_synchroized));
            holder.tv_status.setTextColor(Color.parseColor("#EE210C"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_circle_red_bg);
        } else if (Integer.valueOf(1).equals(data.getSyncStatus())) {
            holder.tv_status.setText(context.getResources().getString(R.string.nblock_sycn_txt_synced));
            holder.tv_status.setTextColor(Color.parseColor("#ff16d816"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_circle_orange_bg);
        } else if (Integer.valueOf(2).equals(data.getSyncStatus())) {
            // Statuses 0 and 2 share the same text colour and red circle and differ only in their
            // string.
            holder.tv_status.setText(context.getResources().getString(R.string.ble_cardlist_sycn2));
            holder.tv_status.setTextColor(Color.parseColor("#EE210C"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_circle_red_bg);
        }

        // Set on every bind, in both cases, so a recycled holder does not keep the previous row's
        // check.
        if (data.isChoose()) {
            holder.checkbox_psw_opt.setChecked(true);
        } else {
            holder.checkbox_psw_opt.setChecked(false);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_ble092_pwd_card_list, parent, false);
        RfCardUserHolder2 holder = new RfCardUserHolder2(view, onItemClickListener);
        return holder;
    }


}
