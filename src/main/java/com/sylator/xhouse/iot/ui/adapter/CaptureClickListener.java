/*
 * Click handler that asks the preview adapter's presenter to take a capture from the play window
 * selected in the holder's layout.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.ui.adapter.holder.CameraPlayViewHolder;

public final class CaptureClickListener implements View.OnClickListener
{


    @Override
    public void onClick(View paramView)
    {
        // The selected id is read at click time, so the capture follows whichever window is
        // selected when tapped.
        this.adapter.presenter.capture(this.holder.playWndLayout.getSelectedId());
    }

    public CaptureClickListener(DevicePreviewAdapter adapter, CameraPlayViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    final DevicePreviewAdapter adapter;
    final CameraPlayViewHolder holder;
}
