package com.gwell.pano;

/**
 * Stand-in for the P2P camera SDK's panorama callback (PanoListener).
 */
public interface PanoListener {

    void onPanoReady();

    void onFrameReady();

    void onImageLoaded(int result, String path);

    void onImageSaved(int result, String path);
}
