/*
 * Shows device entries as rows with a display name, a status circle and an icon, all bound from
 * the list given to the constructor, which is kept as is and read on every count and bind. Each
 * bind derives the name from the entry's name and device type, then colors the circle by whether
 * the entry was already added.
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
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.adapter.holder.CircleStatusViewHolder;

import java.util.List;

public final class BluetoothDeviceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DeviceAddItemBean> datas;

    private Integer thisPosition;
    private Integer pairingSuccessPosition;
    private ItemClickListener onItemClickListener;



    @Override
    public int getItemCount() {
        return datas.size();
    }

    public BluetoothDeviceAdapter(Context context, List<DeviceAddItemBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_bluetooth_alldevice_list, parent, false);
        //实例化viewholder
        CircleStatusViewHolder viewHolder = new CircleStatusViewHolder(v, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        CircleStatusViewHolder circleStatusViewHolder = (CircleStatusViewHolder) holder;

        // A null name clears the text.
        if (datas.get(position).getName() != null) {
            if (datas.get(position).getName().startsWith("XHOUSE_")) {
                String[] name = datas.get(position).getName().split("_");
                // The prefix is seven characters, so a name that reaches here is always longer
                // than six and substring(7) stays in range; the else below pairs with the inner
                // type check, not with this one.
                if (datas.get(position).getName().length() > 6)
                    if (TextUtils.equals("BLUETOOTH_SM18BLE", datas.get(position).getDeviceType())
                            || TextUtils.equals("BLUETOOTH_092BLE1", datas.get(position).getDeviceType())
                            ||TextUtils.equals("BLUETOOTH_CONTROL_092", datas.get(position).getDeviceType())) {
                        // For these three types, a name in three underscore parts shows only its
                        // last part, so "XHOUSE_SM18_Kitchen" shows "Kitchen"; any other part
                        // count falls back to dropping the prefix, so "XHOUSE_A_B_C" shows
                        // "A_B_C".
                        if (name.length == 3) {
                            circleStatusViewHolder.tv.setText(name[2]);
                        } else {
                            circleStatusViewHolder.tv.setText(datas.get(position).getName().substring(7));
                        }

                    } else {
                        circleStatusViewHolder.tv.setText(datas.get(position).getName().substring(7));
                    }
            } else {
                // Unprefixed names of this type get "SM05W_" in front, so "Hall" shows
                // "SM05W_Hall"; other unprefixed names show unchanged.
                if (TextUtils.equals("WIFI_RC_MINI", datas.get(position).getDeviceType())) {
                    circleStatusViewHolder.tv.setText("SM05W_" + datas.get(position).getName());
                } else {
                    circleStatusViewHolder.tv.setText(datas.get(position).getName());
                }
            }
        } else {
            circleStatusViewHolder.tv.setText("");
        }


        // Both branches set the background, so a reused holder never keeps the circle color of the
        // row it showed before.
        if (datas.get(position).hasAdd) {
            //说明已经添加过了
            circleStatusViewHolder.viewCircle.setBackground(context.getResources()
                    .getDrawable(R.drawable.layout_control_oval_orange_shape));
        } else {
            //没有添加过
            circleStatusViewHolder.viewCircle.setBackground(context.getResources()
                    .getDrawable(R.drawable.layout_control_oval_gray_shape));
        }

        // The value from getPic is passed as a drawable resource id.
        circleStatusViewHolder.imageView.setImageResource(datas.get(position).getPic());

    }

    /**
     * The listener is handed to each holder only when that holder is created, so this must be
     * called before the rows are first built, or holders made earlier keep the old listener.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
