/*
 * Switches the preview between two stream types on each click. The choice is stored in the
 * adapter's streamType field, the presenter is told to change stream, and the holder's fluency
 * label is updated from the adapter's activity strings.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraPlayViewHolder;

public final class StreamTypeClickListener implements View.OnClickListener
{


    @Override
    public void onClick(View paramView)
    {
        // Only 0 moves to 1; 1 or any other value resets to 0.
        if (this.adapter.streamType == 0)
        {
            this.adapter.streamType = 1;
        } else
        {
            this.adapter.streamType = 0;
        }
        this.adapter.presenter.changeStream(0);

        // The label follows the new value: 0 shows the camera_alarm_video_quality4 string and 1
        // shows the camera_alarm_video_quality2 string.
        if (this.adapter.streamType == 0)
        {
            this.holder.tv_fluency_f.setText(DevicePreviewAdapter.getActivity(this.adapter).getString(R.string.camera_alarm_video_quality4));
        } else
        {
            this.holder.tv_fluency_f.setText(DevicePreviewAdapter.getActivity(this.adapter).getString(R.string.camera_alarm_video_quality2));
        }
    }

    public StreamTypeClickListener(DevicePreviewAdapter adapter, CameraPlayViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    final DevicePreviewAdapter adapter;
    final CameraPlayViewHolder holder;
}
