/*
 * Lists RemoteBrandVo entries as rows with a numbered name, a frequency, a brand logo and a
 * checkbox. Checkbox state comes from a static map of position to boolean, which every constructor
 * refills with false for each item, so all instances share and reset it. Row and checkbox clicks
 * are wired only if an ItemClickListener was set before binding.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RemoteBrandVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RemoteBrandAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RemoteBrandVo> deviceList;

    /**
     * Keyed by list position and filled only in the constructor, so every bound position must be
     * present; a missing key unboxes null and throws.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public RemoteBrandAdapter(Context context, ArrayList<RemoteBrandVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < this.deviceList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Static accessor that gives the click helpers the private listener; the result may be null.
     */
    public static ItemClickListener getOnItemClickListener(RemoteBrandAdapter adapter) {
        return adapter.onItemClickListener;
    }

    private ItemClickListener onItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row has no layout params; match-parent width and
        // wrap-content height are set by hand.
        View rootView = View.inflate(context, R.layout.item_remote_brand_list, null);
        rootView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        RemoteHolder itemDeviceHolder = new RemoteHolder(rootView, onItemClickListener);
        return itemDeviceHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemoteHolder myHolder = (RemoteHolder) holder;
        RemoteBrandVo data = deviceList.get(position);
        // Integer addition happens before string concatenation, so position 0 with the name FAAC
        // shows 1.FAAC.
        myHolder.tvRemoteName.setText(position + 1 + "." + data.getName());
        myHolder.tvRemoteNo.setText(data.getFrequency());
        myHolder.checkBox.setChecked(isSelected.get(position));


        int logo;
        String iconName = data.getLogo();
        // Genie is the default, so a null logo name, or one that does not match exactly including
        // case, shows the Genie icon.
        logo = R.mipmap.genie;
        if ("Chamberlain".equals(iconName)) {
            logo = R.mipmap.chamberlain;
        } else if ("FAAC".equals(iconName)) {
            logo = R.mipmap.faac;
        } else if ("Genie".equals(iconName)) {
            logo = R.mipmap.genie;
        } else if ("GENIUS".equals(iconName)) {
            logo = R.mipmap.genius;
        } else if ("Guardian".equals(iconName)) {
            logo = R.mipmap.guardian;
        } else if ("Liftmaster".equals(iconName)) {
            logo = R.mipmap.liftmaster;
        } else if ("Linear".equals(iconName)) {
            logo = R.mipmap.linear;
        } else if ("Marantec".equals(iconName)) {
            logo = R.mipmap.marantec;
        } else if ("Multicode".equals(iconName)) {
            logo = R.mipmap.multicode;
        } else if ("Overhead_Door".equals(iconName)) {
            logo = R.mipmap.overheaddoor;
        } else if ("Stanley".equals(iconName)) {
            logo = R.mipmap.stanley;
        } else if ("Wayne_Dalton".equals(iconName)) {
            logo = R.mipmap.waynedalton;
        } else if ("Xtreme".equals(iconName)) {
            logo = R.mipmap.xtreme;
        } else if ("remote_temp".equals(iconName)) {
            logo = R.mipmap.icon_wifiremotelist;
        }
        myHolder.imgDevice.setImageResource(logo);

        // New click helpers on each bind tie clicks to this holder; nothing is attached when no
        // listener is set.
        if (onItemClickListener != null) {
            myHolder.itemView.setOnClickListener(new RemoteBrandItemClickListener(this, myHolder));
            myHolder.checkBox.setOnClickListener(new ItemClickRefreshListener(this, myHolder));
        }
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
