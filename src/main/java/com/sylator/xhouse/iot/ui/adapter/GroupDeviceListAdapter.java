/*
 * Lists group devices with a name and a type icon. When isSet is false, each row also shows an
 * added or not-added label and a checkbox. Checkbox states live in the static isSelected map keyed
 * by position, which init seeds and setData extends. Binding reads the map, and taps go to the
 * listener set through setOnItemClickListener. When isSet is true, the label and checkbox are
 * hidden.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.GroupDeviceListViewHolder;

import java.util.HashMap;
import java.util.List;

public class GroupDeviceListAdapter extends RecyclerView.Adapter<GroupDeviceListViewHolder> {

    /**
     * Static and shared by every instance. init replaces the map, so building a new adapter resets
     * the states that older adapters read.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private Context context;
    private List<GroupDeviceInfo> deviceList;
    private OnItemClickListener onItemClickListener;
    private boolean isSet;

    public GroupDeviceListAdapter(Context context, List<GroupDeviceInfo> deviceList, boolean isSet) {
        this.context = context;
        this.deviceList = deviceList;
        this.isSet = isSet;
        init();
    }

    /**
     * Seeds false for every index of the current list. setData does not rerun this; it only adds
     * false entries for positions that have none, keeping the existing states.
     */
    public void init(){
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < deviceList.size(); i++) {
            isSelected.put(i, false);
        }

    }
    @Override
    public GroupDeviceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_group_device_list, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The listener is handed over only when a holder is created, so setOnItemClickListener
        // must be called before holders exist.
        GroupDeviceListViewHolder holder = new GroupDeviceListViewHolder(itemView, onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupDeviceListViewHolder holder, int position) {
        GroupDeviceInfo deviceInfo = deviceList.get(position);
        holder.tvName.setText(deviceInfo.getAlias());
        holder.imgDevice.setImageResource(Utils.getGroupImgByType(deviceInfo.getDeviceType()));

        if (!isSet) {
            if (deviceInfo.getIsAdd() == 1) {
                holder.tvIsAdd.setText(R.string.group_add_txt_already_add);
            } else {
                holder.tvIsAdd.setText(R.string.group_add_txt_not_add);
            }


            // Unboxes the stored value, so each bound position needs an entry; init and setData
            // put false for every index that has none.
            holder.checkBox.setChecked(isSelected.get(position));
            holder.checkBox.setSelected(isSelected.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int pos = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                }
            });
            // A checkbox tap is forwarded like a row tap, then every row is rebound so the
            // checkboxes are redrawn from isSelected.
            if (onItemClickListener != null) {
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            holder.tvIsAdd.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<GroupDeviceInfo> list) {
        this.deviceList = list;
        // States stay tied to an index rather than an item, so a true at index 2 stays on whatever
        // item lands at index 2. Entries beyond a shorter new list remain in the map.
        for (int i = 0; i < list.size(); i++) {
            if (!isSelected.containsKey(i)) {
                isSelected.put(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
