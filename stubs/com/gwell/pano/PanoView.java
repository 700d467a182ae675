package com.gwell.pano;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the P2P camera SDK's panorama view (PanoView). The SDK's native panorama renderer is
 * not here: the view keeps its settings, draws nothing and never reports ready.
 */
public class PanoView extends View {

    private PanoListener panoListener;
    private int showMode;
    private boolean wideAngleAuto;

    public PanoView(Context context) {
        super(context);
    }

    public void setPanoListener(PanoListener panoListener) {
        this.panoListener = panoListener;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setWideAngleAuto(boolean wideAngleAuto) {
        this.wideAngleAuto = wideAngleAuto;
    }

    public void setCutParam(float x, float y, float ratio) {
    }

    public void setVideoFrame(long frame) {
    }

    public void pauseView() {
    }

    public void resumeView() {
    }
}
