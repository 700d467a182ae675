/*
 * Shows the buttons of a relay remote, each with its name and an icon chosen from the button's
 * icon name and status. For remotes whose isCustomRC is not 1, a battery icon appears when the
 * button's battery status is "0". A static map of selection flags, one false entry per list
 * position, is rebuilt on each construction and shared by all instances. setData swaps the list
 * and redraws.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiRemoteRelayViewHolder;

import java.util.HashMap;
import java.util.List;

import util.StringUtils;

public class WifiRemoteRElayAdapterAdapter extends RecyclerView.Adapter<WifiRemoteRelayViewHolder> {


    private Context context;
    private List<RemoteControButtonVo> deviceList;
    private OnItemClickListener onItemClickListener;
    /**
     * Static, so creating a new adapter replaces the map for every holder of the old one; setData
     * does not call init, so keys follow the old list size until init runs again.
     */
    public static HashMap<Integer,Boolean> isSelected;
    private Integer isCustomRC;


    public WifiRemoteRElayAdapterAdapter(Context context, List<RemoteControButtonVo> deviceList,Integer isCustomRC) {
        this.context = context;
        this.deviceList = deviceList;
        this.isCustomRC = isCustomRC;
        init();
    }

    public void init(){

        isSelected = new HashMap<Integer,Boolean>();

        // One entry per position 0..size-1; a list of 3 gives keys 0, 1 and 2.
        for (int i=0;i<deviceList.size();i++){
            isSelected.put(i,false);
        }
    }

    @Override
    public WifiRemoteRelayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent drops the XML root params, so full-width, wrap-height params are set next.
        View view = View.inflate(context, R.layout.item_wifi_remote, null);
        WifiRemoteRelayViewHolder viewHolder = new WifiRemoteRelayViewHolder(view,onItemClickListener);
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WifiRemoteRelayViewHolder holder, int position) {

        holder.tvName.setText(deviceList.get(position).getButtonName());
        // The status string goes through StringUtils.ChangeInt and is passed as the second
        // argument of the icon lookup.
        holder.img_button.setImageResource(Utils.getWifiRElayIconIdByName(deviceList.get(position).getButtonIcon(),StringUtils.ChangeInt(deviceList.get(position).getStatus())));
        // When isCustomRC is 1 the battery icon's visibility is never set here, so it keeps the
        // layout's default.
        if (isCustomRC!=1){
            // TextUtils.equals is false for a null status, which hides the icon.
            if (TextUtils.equals(deviceList.get(position).getBatteryStatus(),"0")) {
                holder.img_battery.setVisibility(View.VISIBLE);
            }else {
                holder.img_battery.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }


    /**
     * Holders take the listener at creation, so set it before the first layout.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Redraws all rows but leaves the static selection map built for the previous list.
     */
    public void setData(List<RemoteControButtonVo> deviceList) {
        this.deviceList = deviceList;
        notifyDataSetChanged();
    }
}
