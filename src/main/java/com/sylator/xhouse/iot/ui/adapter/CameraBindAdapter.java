/*
 * Shows a list of CameraInfoVo cameras as rows with alias, serial and a radio button, where at
 * most one row is checked: the one whose index equals thisPosition. Each CameraRadioHolder
 * receives the click listener when it is created, so setOnItemClickListener has to run before the
 * list builds its rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraRadioHolder;

import java.util.List;

public final class CameraBindAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CameraInfoVo> deviceList;
    private RadioItemClickListener onItemClickListener;
    /**
     * Index of the checked row; -1 matches no position, so no row is checked until setThisPosition
     * is called.
     */
    private int thisPosition = -1;

    public CameraBindAdapter(Context context, List<CameraInfoVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    /**
     * 设置监听
     * */
    public void setOnItemClickListener(RadioItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置 ITEM 的个数
     * */
    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * 当加载ITEM时在此设置要加载的布局
     * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = View.inflate(context, R.layout.item_camera_bind_list, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CameraRadioHolder(itemView,onItemClickListener);
    }

    /**
     * 在此为ITEM绑定数据
     * */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CameraRadioHolder cameraHolder = (CameraRadioHolder) holder;
        final CameraInfoVo deviceinfo = deviceList.get(position);
        cameraHolder.tvName.setText(deviceinfo.getDeviceAlias());
        cameraHolder.tvCameraNo.setText(deviceinfo.getDeviceSerial());
        // The radio itself ignores taps, so clicks reach the row and the checked state follows
        // thisPosition only.
        cameraHolder.radioButton.setClickable(false);
        // Both branches are needed because holders are reused: a holder moved from index 2 to
        // index 9 would otherwise keep its old check.
        if(position==thisPosition){
            cameraHolder.radioButton.setChecked(true);
        }else{
            cameraHolder.radioButton.setChecked(false);
        }

    }

    /**
     * Only stores the index; the caller must notify the adapter for the rows to be redrawn.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }


}
