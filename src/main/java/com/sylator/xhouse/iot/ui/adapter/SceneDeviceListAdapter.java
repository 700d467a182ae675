/*
 * Shows the devices of a scene in a RecyclerView, with one DeviceButtonHolder per SceneDeviceVo
 * inflated from item_scene_add_list. Each row shows the device alias, an icon chosen by
 * CommonUtils.getGroupIconRes from the device type, and up to three key names spread over three
 * text views. setData replaces the whole list by reference and redraws every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceButtonHolder;

import java.util.ArrayList;
import java.util.List;

public final class SceneDeviceListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SceneDeviceVo> deviceList;

    public SceneDeviceListAdapter(Context context, List<SceneDeviceVo> list) {
        this.context = context;
        this.deviceList = list;
    }

    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    public final void setData(List<SceneDeviceVo> list) {
        this.deviceList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(this.context, R.layout.item_scene_add_list, null);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. They are set because inflating
        // with a null parent gives the root no RecyclerView layout params.
        inflate.setLayoutParams(new LayoutParams(-1, -2));
        DeviceButtonHolder deviceButtonHolder = new DeviceButtonHolder(inflate);
        deviceButtonHolder.tvName = (TextView) inflate.findViewById(R.id.tv_device_name);
        deviceButtonHolder.tvBtnName = (TextView) inflate.findViewById(R.id.tv_btn_name);
        deviceButtonHolder.tvBtnName2 = (TextView) inflate.findViewById(R.id.tv_btn_name2);
        deviceButtonHolder.tvBtnName3 = (TextView) inflate.findViewById(R.id.tv_btn_name3);
        deviceButtonHolder.imgDevice = (ImageView) inflate.findViewById(R.id.img_device);
        return deviceButtonHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceButtonHolder deviceButtonHolder = (DeviceButtonHolder) holder;
        SceneDeviceVo sceneDeviceVo = this.deviceList.get(position);
        if (sceneDeviceVo.getDeviceAlias() != null) {
            deviceButtonHolder.tvName.setText(sceneDeviceVo.getDeviceAlias());
        } else {
            deviceButtonHolder.tvName.setText("");
        }
        // Collects the key names to show. A device with one key always shows that key's name, and
        // a device with more keys shows only those whose selected value is 1.
        List<String> arrayList = new ArrayList<>();
        // A null or empty key list skips every update of the three button views, so they keep
        // whatever this holder showed when last bound.
        if (sceneDeviceVo.getDeviceKeys() != null && sceneDeviceVo.getDeviceKeys().size() > 0) {
            // Example: a single key D gives [D] whatever its selected value. Keys A (selected 1),
            // B (selected 0) and C (selected null) give just [A].
            if (sceneDeviceVo.getDeviceKeys().size() == 1) {
                arrayList.add(sceneDeviceVo.getDeviceKeys().get(0).getName());
            } else {
                for (int index = 0; index < sceneDeviceVo.getDeviceKeys().size(); index++) {
                    if (sceneDeviceVo.getDeviceKeys().get(index).getSelected() != null && sceneDeviceVo.getDeviceKeys().get(index).getSelected().intValue() == 1) {
                        arrayList.add(sceneDeviceVo.getDeviceKeys().get(index).getName());
                    }
                }
            }

            // The count of names decides which views are visible. One name hides the second and
            // third views, two names show only the second, and three show both. More than three
            // names match no branch, so all three views are left as they were.
            if (arrayList.size() > 0) {
                if(arrayList.size() == 1){
                    deviceButtonHolder.tvBtnName.setText(arrayList.get(0));
                    deviceButtonHolder.tvBtnName2.setVisibility(View.GONE);
                    deviceButtonHolder.tvBtnName3.setVisibility(View.GONE);
                }else if (arrayList.size() == 2) {
                    deviceButtonHolder.tvBtnName.setText(arrayList.get(0));
                    deviceButtonHolder.tvBtnName2.setVisibility(View.VISIBLE);
                    deviceButtonHolder.tvBtnName2.setText(arrayList.get(1));
                    deviceButtonHolder.tvBtnName3.setVisibility(View.GONE);
                } else if (arrayList.size() == 3) {
                    deviceButtonHolder.tvBtnName.setText(arrayList.get(0));
                    deviceButtonHolder.tvBtnName2.setVisibility(View.VISIBLE);
                    deviceButtonHolder.tvBtnName2.setText(arrayList.get(1));
                    deviceButtonHolder.tvBtnName3.setVisibility(View.VISIBLE);
                    deviceButtonHolder.tvBtnName3.setText(arrayList.get(2));
                }
            } else {
                // Several keys with none selected clear all three texts, but the visibility of the
                // second and third views is left unchanged.
                deviceButtonHolder.tvBtnName.setText("");
                deviceButtonHolder.tvBtnName2.setText("");
                deviceButtonHolder.tvBtnName3.setText("");
            }
        }
        // The icon is set on every bind, whether or not the device has keys.
        deviceButtonHolder.imgDevice.setImageResource(CommonUtils.getGroupIconRes(sceneDeviceVo.getDeviceType()));
    }

    @Override
    public final int getItemCount() {
        return this.deviceList.size();
    }
}
