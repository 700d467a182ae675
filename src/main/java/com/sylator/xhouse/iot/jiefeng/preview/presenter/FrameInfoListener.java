/*
 * Receives fish-eye frame info from the media player and looks up the frame's channel, boxed as an
 * Integer key, in the presenter's channel map.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.PlayerAttribute;

public final class FrameInfoListener implements MediaManager.OnFrameInfoListener {

    final DevMonitorPresenter presenter;

    public FrameInfoListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFrameInfo(PlayerAttribute playerAttribute, SDK_FishEyeFrame info) {
        DevMonitorPresenter.getChannelMap(this.presenter).containsKey(Integer.valueOf(playerAttribute.getChnnel()));
    }
}
