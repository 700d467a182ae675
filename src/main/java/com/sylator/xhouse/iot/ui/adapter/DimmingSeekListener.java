/*
 * Snaps a dimming slider to one of six steps when the user lets go and sends the matching
 * brightness command for the group device. The activity from GroupDeviceAdapter.getActivity
 * performs controlDevice with the device's id, host id and type, a localized action label, the
 * "Dimming" key and a level from 0 to 10. The holder's number and action labels then show the
 * chosen step.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.widget.SeekBar;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.SwitchPanelViewHolder;

public final class DimmingSeekListener
        implements SeekBar.OnSeekBarChangeListener {

    GroupDeviceAdapter adapter;
    SwitchPanelViewHolder holder;
    GroupDeviceInfo deviceInfo;

    public DimmingSeekListener(GroupDeviceAdapter adapter, SwitchPanelViewHolder holder,
                               GroupDeviceInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.deviceInfo = info;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // 当进度条停止修改的时候触发
        // 取得当前进度
        String string = "";
        // 只能设置0，20,40,60,80,100
        if (seekBar.getProgress() <= 10) {
            // Setting progress in code reaches onProgressChanged with fromUser false, which does
            // nothing, so only the command below is sent.
            seekBar.setProgress(0);
            holder.tvProcessNum.setText("0");
            GroupDeviceAdapter.getActivity(adapter).controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(),
                    GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_close), "Dimming", 0);
            string = GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_close);
        } else if (seekBar.getProgress() > 10 && seekBar.getProgress() < 30) {
            seekBar.setProgress(20);
            holder.tvProcessNum.setText("20");
            GroupDeviceAdapter.getActivity(adapter).controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(),
                    GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light20), "Dimming", 2);
            string = GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light20);
        } else if (seekBar.getProgress() >= 30 && seekBar.getProgress() < 50) {
            seekBar.setProgress(40);
            holder.tvProcessNum.setText("40");
            GroupDeviceAdapter.getActivity(adapter).controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(),
                    GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light40), "Dimming", 4);
            string = GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light40);
        } else if (seekBar.getProgress() >= 50 && seekBar.getProgress() < 70) {
            seekBar.setProgress(60);
            holder.tvProcessNum.setText("60");
            GroupDeviceAdapter.getActivity(adapter).controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(),
                    GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light60), "Dimming", 6);
            string = GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light60);
        } else if (seekBar.getProgress() >= 70 && seekBar.getProgress() < 90) {
            seekBar.setProgress(80);
            holder.tvProcessNum.setText("80");
            GroupDeviceAdapter.getActivity(adapter).controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(),
                    GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light80), "Dimming", 8);
            string = GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_light80);
        } else if (seekBar.getProgress() >= 90) {
            // The top step sends level 10 with its own label string.
            seekBar.setProgress(100);
            holder.tvProcessNum.setText("100");
            GroupDeviceAdapter.getActivity(adapter).controlDevice(deviceInfo.getId(), deviceInfo.getHostId(), deviceInfo.getDeviceType(),
                    GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_lightA0), "Dimming", 10);
            string = GroupDeviceAdapter.getActivity(adapter).getString(R.string.device_control_txt_lightA0);
        }
        // The branches together cover every int, so string is always replaced before it is shown.
        holder.tvAction.setText(string);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //进度条进度改变的时候触发
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        //进度条开始拖动的时候触发
    }
}
