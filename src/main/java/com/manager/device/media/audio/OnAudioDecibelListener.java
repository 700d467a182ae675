/*
 * Set on XMRecordingManagerV2 by TalkManager to receive sound levels as doubles.
 */
package com.manager.device.media.audio;

/**
 * 音量（分贝）回调
 */
public interface OnAudioDecibelListener {

    void onVolume(double decibel);
}
