/*
 * Shows Wi-Fi networks in a RecyclerView, one row per entry with the network name and a signal
 * icon chosen from four strength bands. Each row is inflated from one layout and gets the click
 * listener held at the moment its holder is created. setDatas replaces the whole list and redraws
 * every row.
 */
package com.sylator.xhouse.iot.camera;

import firmware.update.HexUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiBean;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiDeviceHolder;

import java.util.List;

public class WifiapConnectNetAdapter extends RecyclerView.Adapter<WifiDeviceHolder> {

    List<WifiBean> datas;
    Context context;
    private ItemClickListener onItemClickListener;

    public WifiapConnectNetAdapter(Context context, List datas) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list, from the constructor or setDatas, is shown as an empty list rather than
        // failing.
        if(datas != null) {
            return datas.size();
        }
        return 0;
    }

    public void setDatas(List<WifiBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener (ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public WifiDeviceHolder onCreateViewHolder(ViewGroup group, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_wifiapconnet_list, group, false);

        // The listener is captured here, so setOnItemClickListener must be called before rows are
        // created to reach them.
        return new WifiDeviceHolder(view,this.onItemClickListener);
    }

    @Override
    public void onBindViewHolder(WifiDeviceHolder holder, int position) {

        WifiBean bean = datas.get(position);

        CameraLogUtils.setTextViewAppended(new StringBuilder(), bean.ssid, "", holder.tv_wifi_name);

        // Bands on the parsed value: below -88 uses wifi1, -88 up to -77 uses wifi2, -77 up to -55
        // uses wifi3, -55 up to 0 uses wifi4; for example -80 falls in the second band. A value of
        // 0 or above matches no branch and sets no icon here.
        if (HexUtils.parseRssi(bean.rssi) < -88) {//<-88
            holder.img_device_info_icon.setImageResource(R.mipmap.wifi1);
        } else if (HexUtils.parseRssi(bean.rssi) >= -88 && HexUtils.parseRssi(bean.rssi) < -77) {
            holder.img_device_info_icon.setImageResource(R.mipmap.wifi2);
        } else if (HexUtils.parseRssi(bean.rssi) >= -77 && HexUtils.parseRssi(bean.rssi) < -55) {
            holder.img_device_info_icon.setImageResource(R.mipmap.wifi3);
        } else if (HexUtils.parseRssi(bean.rssi) >= -55 && HexUtils.parseRssi(bean.rssi) < 0) {
            holder.img_device_info_icon.setImageResource(R.mipmap.wifi4);
        }
    }
}
