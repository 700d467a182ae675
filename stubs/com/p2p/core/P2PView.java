package com.p2p.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the P2P camera SDK's video view (P2PView): the surface the SDK draws a device's
 * video on. No video comes here; the view keeps the layout settings it is given. Plain (not
 * panorama) video is assumed.
 */
public class P2PView extends SurfaceView {

    private int type;
    private int scale;
    private int layoutType;
    private int deviceType;
    private int shapeType;
    private boolean fourFace;
    private Object gestureDetector;

    public P2PView(Context context) {
        super(context);
    }

    public P2PView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }

    public void setOritation(int channelId, int orientation) {
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setCallBack() {
    }

    /**
     * Takes the detector (the SDK's 3D one or a platform one) for touches on the video.
     */
    public void setGestureDetector(Object gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public void changeWindow(int channelId) {
    }

    public void fullScreen(int channelId) {
    }

    public void halfScreen(int channelId) {
    }

    public void sendStartBrod(int channelId) {
    }

    public void FilpAction(int channelId, int action) {
    }

    public boolean isPanorama() {
        return false;
    }

    public boolean isPanorama180() {
        return false;
    }

    public boolean isShakeHeadPermission() {
        return false;
    }

    public int getShapeType() {
        return shapeType;
    }

    public boolean getIsFourFace() {
        return fourFace;
    }

    public void setIsFourFace(boolean fourFace) {
        this.fourFace = fourFace;
    }

    public void ZoomINPanom(float x, float y) {
    }

    public void ZoomOutPanom(float x, float y) {
    }

    public void setDoubleScale(float x, float y) {
    }
}
