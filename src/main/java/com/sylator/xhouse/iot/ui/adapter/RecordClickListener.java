/*
 * Starts or stops recording of the selected play window on each click. The recording flag is kept
 * on the adapter through its static accessors, and the holder's record icon is swapped to match.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraPlayViewHolder;

public final class RecordClickListener implements View.OnClickListener
{


    @Override
    public void onClick(View paramView)
    {
        // Flag 0 means not recording, so the click starts recording, sets the flag to 1 and shows
        // the recording icon. Any other value stops recording and sets the flag back to 0.
        if (DevicePreviewAdapter.getRecordFlag(this.adapter) == 0)
        {
            this.adapter.presenter.startRecord(this.adapter.playWndLayout.getSelectedId());
            DevicePreviewAdapter.setRecordFlag(this.adapter, 1);
            this.holder.img_record_top.setImageResource(R.mipmap.recording);
        } else
        {
            this.adapter.presenter.stopRecord(this.adapter.playWndLayout.getSelectedId());
            DevicePreviewAdapter.setRecordFlag(this.adapter, 0);
            this.holder.img_record_top.setImageResource(R.mipmap.yduiluxiang);
        }
    }

    public RecordClickListener(DevicePreviewAdapter adapter, CameraPlayViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    final DevicePreviewAdapter adapter;
    final CameraPlayViewHolder holder;
}
