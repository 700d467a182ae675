/*
 * A RecyclerView adapter that shows each DeviceAddItemBean as a row with a display name, a circle
 * coloured by whether the device has been added, and an icon. The list is kept by reference from
 * the constructor. The click listener reaches rows only through onCreateViewHolder, so it has to
 * be set before holders are created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.adapter.holder.CircleStatusViewHolder;

import java.util.List;

public final class DeviceAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<DeviceAddItemBean> datas;

    private Integer pairingSuccessPosition;

    private ItemClickListener onItemClickListener;

    private Integer thisPosition;

    public DeviceAddAdapter(FragmentActivity mContext, List<DeviceAddItemBean> datas){
        this.context = mContext;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View deviceView = inflater.inflate(R.layout.home_bluetooth_alldevice_list, parent, false);
        // The listener is copied into the holder at creation time. A holder created before
        // setOnItemClickListener keeps the earlier, possibly null, listener.
        return new CircleStatusViewHolder(deviceView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CircleStatusViewHolder viewHolder = (CircleStatusViewHolder) holder;
        DeviceAddItemBean bleDevice = datas.get(position);
        if(datas.get(position).getName()!=null){
            if(datas.get(position).getName().startsWith("XHOUSE_")) {
                String name[] = datas.get(position).getName().split("_");
                // The "XHOUSE_" prefix guarantees at least seven characters, so substring(7)
                // cannot throw. A name that is only the prefix gives an empty label.
                if (datas.get(position).getName().length()>6) {
                    if (TextUtils.equals("BLUETOOTH_SM18BLE", datas.get(position).getDeviceType())||
                            TextUtils.equals("BLUETOOTH_092BLE1", datas.get(position).getDeviceType())||
                            TextUtils.equals("BLUETOOTH_CONTROL_092", datas.get(position).getDeviceType())) {
                        // For these three types a name with exactly three parts shows only the
                        // third one, e.g. "XHOUSE_SM18_Kitchen" shows "Kitchen". "XHOUSE_A_B_C"
                        // has four parts, so it falls back to "A_B_C".
                        if (name.length == 3) {
                            viewHolder.tv.setText(name[2]);
                        } else {
                            viewHolder.tv.setText(datas.get(position).getName().substring(7));
                        }
                    } else {
                        viewHolder.tv.setText(datas.get(position).getName().substring(7));
                    }
                }
            }else{
                // Names without the prefix are shown as they are, except WIFI_RC_MINI, where
                // "LivingRoom" becomes "SM05W_LivingRoom".
                if(TextUtils.equals("WIFI_RC_MINI",datas.get(position).getDeviceType())){
                    viewHolder.tv.setText("SM05W_"+datas.get(position).getName());
                }else{
                    viewHolder.tv.setText(datas.get(position).getName());
                }
            }
        } else {
            // Holders are recycled, so the label is cleared here to avoid showing the previous
            // row's text.
            viewHolder.tv.setText("");
        }
        // Both branches set the background, so a recycled row never keeps the old colour.
        if(datas.get(position).hasAdd){
            viewHolder.viewCircle.setBackground(context.getResources().getDrawable(R.drawable.layout_control_oval_orange_shape));
        }else{
            viewHolder.viewCircle.setBackground(context.getResources().getDrawable(R.drawable.layout_control_oval_gray_shape));
        }
        // getPic() is used as a drawable resource id.
        viewHolder.imageView.setImageResource(datas.get(position).getPic());

    }



    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setOnItemClickListener(ItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
