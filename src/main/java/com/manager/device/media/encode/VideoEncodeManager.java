/*
 * Holds the state for sending phone camera frames to a device's talk channel. This covers a
 * Camera2 device and its request builder, an ImageReader, an optional preview view, the frame rate
 * and orientation, and the talk handle that controls sending.
 */
package com.manager.device.media.encode;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.util.Size;
import android.view.TextureView;

/**
 * 视频通话：手机摄像头的画面送到设备的对讲通道
 */
public class VideoEncodeManager {

    public CameraDevice cameraDevice;
    public CaptureRequest.Builder captureRequestBuilder;
    public ImageReader imageReader;
    /**
     * 预览（TextureView），可为null
     */
    public TextureView textureView;
    public Size mPreviewSize;
    /**
     * 每秒发送的帧数
     */
    public int frameRate;
    /**
     * 竖屏
     */
    public boolean portrait;
    /**
     * 方向与竖屏不符时画面旋转的角度
     */
    public int rotation;
    /**
     * 对讲句柄，0时不发送
     */
    public int talkHandle;
    /**
     * 下一帧是否发送（隔帧发送）
     */
    public boolean entrySet;
}
