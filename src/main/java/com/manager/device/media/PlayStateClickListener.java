/*
 * Click listener that forwards clicks on a view to the media manager's play-state listener.
 */
package com.manager.device.media;

import android.view.View;

public final class PlayStateClickListener implements View.OnClickListener {
    public final MediaManager manager;

    public PlayStateClickListener(MediaManager mediaManager) {
        manager = mediaManager;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on every click, so one set later still gets calls; with none set
        // the click is dropped.
        MediaManager.OnMediaManagerListener onMediaManagerListener = manager.onMediaManagerListener;
        if (onMediaManagerListener != null) {
            onMediaManagerListener.onPlayStateClick(v);
        }

    }
}
