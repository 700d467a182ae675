/*
 * Toggles the preview's sound on each click. The mute state is kept on the adapter rather than the
 * holder, and the holder's sound icon is swapped to match.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraPlayViewHolder;

public final class MuteClickListener implements View.OnClickListener
{


    @Override
    public void onClick(View paramView)
    {
        // The flag is flipped first, so the branch below acts on the new state. Becoming muted
        // closes the voice of the selected window and shows the mute icon; otherwise the voice
        // opens and the open icon is shown.
        this.adapter.isMute = (!this.adapter.isMute);
        if (this.adapter.isMute)
        {
            this.adapter.presenter.closeVoice(this.adapter.playWndLayout.getSelectedId());
            this.holder.img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
        } else
        {
            this.adapter.presenter.openVoice(this.adapter.playWndLayout.getSelectedId());
            this.holder.img_sound_f.setImageResource(R.mipmap.camera_sound_open);
        }
    }

    public MuteClickListener(DevicePreviewAdapter adapter, CameraPlayViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    final DevicePreviewAdapter adapter;
    final CameraPlayViewHolder holder;
}
