/*
 * Shows language codes from deviceList as localized names in rows that reuse the camera bind
 * layout and CameraRadioHolder, with the row at thisPosition checked. Each code is compared by
 * exact text against six known values and mapped to a camera_device_language string resource. The
 * listener is handed to each holder when it is created, so it must be set before rows exist.
 * setThisPosition needs a later notify from the caller before the change shows on screen.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraRadioHolder;

import java.util.List;

/**
 * 功能描述：语言切换适配器
 */
public final class LanguageAdapter extends RecyclerView.Adapter {

    private List<String> deviceList;
    private Context context;
    private RadioItemClickListener onItemClickListener;
    /**
     * -1 matches no index, so nothing is checked until a selection is set.
     */
    private int thisPosition = -1;

    public LanguageAdapter(Context context, List<String> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    /**
     * 设置监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(RadioItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 设置 ITEM 的个数
     */

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * 当加载ITEM时在此设置要加载的布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_camera_bind_list, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CameraRadioHolder(itemView,onItemClickListener);
    }

    /**
     * 在此为ITEM绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CameraRadioHolder connectWifiHolder = (CameraRadioHolder) holder;
        // Matching is exact and case-sensitive, so "english" matches no branch. The resource
        // suffixes do not follow branch order: ChineseEnglish maps to language3 and Portugal to
        // language6. Any other code leaves tvName as it was.
        if(TextUtils.equals(deviceList.get(position),"English")){
            connectWifiHolder.tvName.setText(context.getResources().getString(R.string.camera_device_language1));
        }else if(TextUtils.equals(deviceList.get(position),"SimpChinese")){
            connectWifiHolder.tvName.setText(context.getResources().getString(R.string.camera_device_language2));
        }else if(TextUtils.equals(deviceList.get(position),"Spanish")){
            connectWifiHolder.tvName.setText(context.getResources().getString(R.string.camera_device_language4));
        }else if(TextUtils.equals(deviceList.get(position),"Portugal")){
            connectWifiHolder.tvName.setText(context.getResources().getString(R.string.camera_device_language6));
        }else if(TextUtils.equals(deviceList.get(position),"ChineseEnglish")){
            connectWifiHolder.tvName.setText(context.getResources().getString(R.string.camera_device_language3));
        }else if(TextUtils.equals(deviceList.get(position),"Vietnamese")){
            connectWifiHolder.tvName.setText(context.getResources().getString(R.string.camera_device_language5));
        }
        // Set in both branches since holders are recycled across positions.
        if(position==thisPosition){
            connectWifiHolder.radioButton.setChecked(true);
        }else{
            connectWifiHolder.radioButton.setChecked(false);
        }

    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

}
