/*
 * Listener on the encode manager's ImageReader that takes the newest frame and sends every other
 * one as bytes through FunSDK.DevSendAVTalkData. Frames are rotated when the preview's orientation
 * disagrees with the portrait flag. Each frame goes with a JSON header that carries a timestamp
 * and type 1.
 */
package app.camera.encode;

import android.media.Image;
import android.media.ImageReader;

import com.google.gson.Gson;
import com.lib.FunSDK;
import com.manager.device.media.encode.VideoEncodeManager;
import com.utils.ImageYuvUtils;
import com.utils.LogUtils;

import java.util.HashMap;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {

    public final VideoEncodeManager encodeManager;

    public ImageAvailableHandler(VideoEncodeManager encodeManager){
        this.encodeManager = encodeManager;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // try-with-resources closes the image on every path, freeing the reader's single buffer;
        // acquireLatestImage drops any older queued frames.
        try (Image image = imageReader.acquireLatestImage()) {
            if (image != null) {
                // entrySet flips on each acquired frame, halving the sent rate: with the camera
                // running at twice frameRate, for example 30 fps for frameRate 15, about 15 frames
                // per second are sent.
                if (encodeManager.entrySet) {
                    encodeManager.entrySet = false;
                    byte[] imageBytes;
                    // Portrait with a 1280x720 preview uses encodeManager.rotation, while portrait
                    // with 720x1280 uses 0; square sizes match neither test and are never rotated.
                    if ((encodeManager.portrait && encodeManager.mPreviewSize.getWidth() > encodeManager.mPreviewSize.getHeight()) || (!encodeManager.portrait && encodeManager.mPreviewSize.getWidth() < encodeManager.mPreviewSize.getHeight())) {
                        imageBytes = ImageYuvUtils.getBytesFromImageAsType(image, 0, encodeManager.rotation);
                    } else {
                        imageBytes = ImageYuvUtils.getBytesFromImageAsType(image, 0, 0);
                    }
                    sendDataToServer(imageBytes);
                } else {
                    encodeManager.entrySet = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendDataToServer(byte[] imageBytes) {
        // A talk handle of 0 drops the frame without building a header or sending.
        if(encodeManager.talkHandle == 0){
            return;
        }
        long frameTime = System.currentTimeMillis();
        HashMap<String,Object> frameInfo = new HashMap<String, Object>();
        // The timestamp goes out as a string of epoch milliseconds, while type is serialized as a
        // JSON number.
        frameInfo.put("timestamp",String.valueOf(frameTime));
        frameInfo.put("type", 1);
        LogUtils.debugInfo("[APP_VIDEO_ENCODE]->", "frameTime:"+frameTime);
        // The whole byte array is sent, and its length is passed explicitly.
        FunSDK.DevSendAVTalkData(encodeManager.talkHandle, new Gson().toJson(frameInfo), imageBytes, imageBytes.length);
    }
}
