/*
 * Callbacks for saving a live stream: when saving starts, and the saved file size.
 */
package com.manager.device.media.monitor;

/**
 * 保存实时码流的回调
 */
public interface OnSaveRealStreamDataListener {

    void onStartSave();

    void onSaveFileSize(int size);
}
