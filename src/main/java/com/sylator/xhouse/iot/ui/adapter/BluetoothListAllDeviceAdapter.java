/*
 * Shows nearby devices in a RecyclerView, one row per DeviceAddItemBean, each with a display name,
 * an icon and a status circle. The list given to the constructor or setDatas is kept by reference
 * and read on every bind, and addDevice appends to it in place. Each holder receives the click
 * listener when it is created, so setOnItemClickListener must be called before rows are first laid
 * out.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceBleAddItemViewHolder;

import java.util.List;

public class BluetoothListAllDeviceAdapter extends RecyclerView.Adapter<DeviceBleAddItemViewHolder> {

    private Context mContext;
    private List<DeviceAddItemBean> datas;
    private OnItemClickListener onItemClickListener;

    private Integer thisPosition; //当前点击的位置
    private Integer pairingSuccessPosition;

    public Integer getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(Integer thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public BluetoothListAllDeviceAdapter(Context context, List<DeviceAddItemBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public DeviceBleAddItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bluetooth_alldevice_list, viewGroup, false);
        // The listener current at this moment is captured, so a later setOnItemClickListener does
        // not reach holders that already exist.
        return new DeviceBleAddItemViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(DeviceBleAddItemViewHolder deviceAddItemViewHolder, int i) {
        DeviceAddItemBean deviceAddItemBean = datas.get(i);
        if (datas.get(i).getName() != null) {
            // Names with the XHOUSE_ prefix drop those seven characters, so XHOUSE_LAMP1 shows as
            // LAMP1, and a name of exactly XHOUSE_ shows empty.
            if (datas.get(i).getName().startsWith("XHOUSE_")) {
                String[] device = datas.get(i).getName().split("_");
                if (datas.get(i).getName().length() > 6){
                    deviceAddItemViewHolder.tv.setText(datas.get(i).getName().substring(7));
                }
            } else {
                // The WIFI_RC_MINI type is shown with an SM05W_ prefix, so a name of A1 becomes
                // SM05W_A1; other types show the name unchanged.
                if (TextUtils.equals("WIFI_RC_MINI",datas.get(i).getDeviceType())){
                    deviceAddItemViewHolder.tv.setText("SM05W_" + datas.get(i).getName());
                }else {
                    deviceAddItemViewHolder.tv.setText(datas.get(i).getName());
                }

            }
        } else {
            // Clearing is needed because holders are recycled and would otherwise keep the name of
            // a previous row.
            deviceAddItemViewHolder.tv.setText("");
        }
        // When hasAdd is set the circle is orange, otherwise gray; both branches set a background,
        // so a recycled row never keeps the previous row's color.
        if (datas.get(i).hasAdd) {
            deviceAddItemViewHolder.viewCircle.setBackground(mContext.getResources().getDrawable(R.drawable.layout_control_oval_orange_shape));
        } else {
            deviceAddItemViewHolder.viewCircle.setBackground(mContext.getResources().getDrawable(R.drawable.layout_control_oval_gray_shape));
        }

        deviceAddItemViewHolder.imageView.setImageResource(datas.get(i).getPic());
    }

    /**
     * 添加点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<DeviceAddItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    /**
     * contains decides duplicates through the bean's equals. The adapter is refreshed even when
     * nothing was added, and the caller's list is changed in place.
     */
    public void addDevice(DeviceAddItemBean device) {
        if (!datas.contains(device)) {
            datas.add(device);
        }
        notifyDataSetChanged();
    }
}
