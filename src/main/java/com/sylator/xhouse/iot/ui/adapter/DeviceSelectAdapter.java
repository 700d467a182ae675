/*
 * Lists the menu codes that can be shared for one device type, each named through
 * CommonUtils.getSettingName. The tick of each row is kept in the static isSelected map by
 * position, which the click listeners made in onBindViewHolder work with.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the share menu list; each row shows a setting name for the device type and a
 * checkbox that follows isSelected by position.
 */
public final class DeviceSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> menuCodeList;
    private String deviceType;
    private ItemClickListener onItemClickListener;

    /**
     * Static, so every instance shares one map, and each new adapter replaces it. Keys are row
     * positions.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public DeviceSelectAdapter(Context context, List<String> menuCodeList, String deviceType) {
        this.context = context;
        this.menuCodeList = menuCodeList;
        this.deviceType = deviceType;
        // Replacing the map here resets every tick whenever a new adapter is made, including for
        // any older adapter still on screen.
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < this.menuCodeList.size(); i++) {
            // Only the positions present now get a key, so the list must not grow later:
            // onBindViewHolder unboxes the stored value for each position it binds.
            isSelected.put(i, false);
        }
    }

    /**
     * Lets the click listener classes reach this adapter's listener without a getter on the
     * instance.
     */
    public static ItemClickListener getOnItemClickListener(DeviceSelectAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = View.inflate(context, R.layout.item_share_menucode_list, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; a view inflated with no parent
        // has no layout params of its own.
        rootView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // The holder gets the listener as it is at this moment, so setOnItemClickListener must
        // come before the rows are created.
        return new RemoteHolder(rootView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemoteHolder myHolder = (RemoteHolder) holder;
        myHolder.tvRemoteName.setText(CommonUtils.getSettingName(context, menuCodeList.get(position), deviceType));
        myHolder.checkBox.setChecked(isSelected.get(position));
        // The shared row layout also has a number and a device image, which this list does not
        // use.
        myHolder.tvRemoteNo.setVisibility(View.GONE);
        myHolder.imgDevice.setVisibility(View.GONE);

        // With no listener set, neither the row nor its checkbox reacts to taps.
        if (onItemClickListener != null) {
            myHolder.itemView.setOnClickListener(new HolderClickListener3(this, myHolder));
            myHolder.checkBox.setOnClickListener(new AdapterItemClickListener(this, myHolder));
        }
    }

    @Override
    public int getItemCount() {
        return menuCodeList.size();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
