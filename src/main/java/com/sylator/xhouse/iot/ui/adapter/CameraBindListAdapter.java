/*
 * Single-choice list of devices. Each row shows the device model and a radio button that is
 * checked only for the row at thisPosition. The camera number and divider views are hidden in
 * every row. The click listener is handed to each holder when it is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraRadioHolder;

import java.util.List;

public final class CameraBindListAdapter extends RecyclerView.Adapter {
    private Context context;
    private RadioItemClickListener onItemClickListener;
    private List<DeviceInfo> deviceList;
    /**
     * -1 matches no row, so no radio button is checked until setThisPosition is called with a real
     * index.
     */
    private int thisPosition = -1;

    public CameraBindListAdapter(Context context, List<DeviceInfo> list) {
        this.context = context;
        this.deviceList = list;
    }

    public final void setOnItemClickListener(RadioItemClickListener radioItemClickListener) {
        this.onItemClickListener = radioItemClickListener;
    }

    @Override
    public final int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return this.deviceList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CameraRadioHolder cameraRadioHolder = (CameraRadioHolder) holder;
        DeviceInfo deviceInfo = this.deviceList.get(position);
        cameraRadioHolder.tvName.setText(deviceInfo.getModel());
        cameraRadioHolder.tvCameraNo.setVisibility(View.GONE);
        cameraRadioHolder.view_line.setVisibility(View.GONE);
        // Both branches set the checked state, so a recycled holder never keeps the check mark
        // from its previous row.
        if(position == thisPosition){
            cameraRadioHolder.radioButton.setChecked(true);
        }else {
            cameraRadioHolder.radioButton.setChecked(false);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(this.context, R.layout.item_camera_bind_list, null);
        // The row is inflated without a parent, so it gets explicit params: -1 is MATCH_PARENT
        // width and -2 is WRAP_CONTENT height.
        inflate.setLayoutParams(new LayoutParams(-1, -2));
        // The holder receives the listener as it is now. setOnItemClickListener must therefore be
        // called before rows are created, because holders made earlier are not updated by this
        // adapter.
        CameraRadioHolder cameraRadioHolder = new CameraRadioHolder(inflate,this.onItemClickListener);
        return cameraRadioHolder;
    }

    public final void setThisPosition(int thisPosition) {
        // Only the field changes. The radio buttons move after the caller notifies the adapter and
        // rows rebind.
        this.thisPosition = thisPosition;
    }
}
