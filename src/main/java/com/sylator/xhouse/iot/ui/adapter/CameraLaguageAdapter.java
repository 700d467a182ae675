/*
 * Lists camera language options as radio rows: each stored key becomes a localized label, and the
 * row whose position equals thisPosition is checked. The selection lives only in this adapter, and
 * setThisPosition stores it without redrawing, so the caller must refresh the list for the radio
 * buttons to change. The click listener is handed to holders when they are created, so set it
 * before rows are built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickCameraListener;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraBindListHolder;

import java.util.List;

public class CameraLaguageAdapter extends RecyclerView.Adapter<CameraBindListHolder> {

    private Context context;

    private List<String> deviceList;

    private OnItemClickCameraListener onItemClickListener;
    /**
     * Starts at -1, which matches no row position, so nothing is checked until a position is set.
     */
    private int thisPosition = -1;

    public CameraLaguageAdapter(Context context, List<String> datas) {
        this.context = context;
        this.deviceList = datas;
    }

    @Override
    public CameraBindListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so width and height have to be set explicitly on the next
        // line.
        View view = View.inflate(context, R.layout.item_camera_bind_list, null);
        //指定条目的宽高
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CameraBindListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CameraBindListHolder holder, int position) {

        // Maps each of the six known language keys to its string resource, so for example
        // "SimpChinese" shows camera_device_language2. Any other key leaves the label as it was.
        if (TextUtils.equals(deviceList.get(position), "English")) {
            holder.tvName.setText(context.getResources().getString(R.string.camera_device_language1));
        } else if (TextUtils.equals(deviceList.get(position), "SimpChinese")) {
            holder.tvName.setText(context.getResources().getString(R.string.camera_device_language2));
        } else if (TextUtils.equals(deviceList.get(position), "Spanish")) {
            holder.tvName.setText(context.getResources().getString(R.string.camera_device_language4));
        } else if (TextUtils.equals(deviceList.get(position), "Portugal")) {
            holder.tvName.setText(context.getResources().getString(R.string.camera_device_language6));
        } else if (TextUtils.equals(deviceList.get(position), "ChineseEnglish")) {
            holder.tvName.setText(context.getResources().getString(R.string.camera_device_language3));
        } else if (TextUtils.equals(deviceList.get(position), "Vietnamese")) {
            holder.tvName.setText(context.getResources().getString(R.string.camera_device_language5));
        }

        // With thisPosition 2, row 2 is checked and every other bound row is unchecked. Setting
        // both states on every bind also clears a recycled holder's earlier check.
        if (position == getthisPosition()) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

    }


    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * 添加点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickCameraListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
