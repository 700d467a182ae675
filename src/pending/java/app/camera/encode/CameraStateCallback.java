/*
 * Camera device callback that connects an opened camera to the encode manager. It stores the
 * device and creates a one-buffer YUV ImageReader at the preview size, with ImageAvailableHandler
 * as its listener. It then builds a record-template request that targets the reader and, when a
 * TextureView is set, the preview, and opens a session whose SessionStateCallback starts the
 * repeating request. Disconnect and error both close the device and clear the manager's reference,
 * which SessionStateCallback checks before starting capture.
 */
package app.camera.encode;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.util.Range;
import android.view.Surface;
import android.view.TextureView;

import com.manager.device.media.encode.VideoEncodeManager;

import java.util.ArrayList;

public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final VideoEncodeManager encodeManager;

    public CameraStateCallback(VideoEncodeManager manager) {
        this.encodeManager = manager;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        encodeManager.cameraDevice = cameraDevice;
        // entrySet starts true so ImageAvailableHandler sends the first frame; after that it flips
        // on each frame.
        encodeManager.entrySet = true;
        // With maxImages 1, each image must be closed before another can be acquired;
        // ImageAvailableHandler closes it through try-with-resources.
        encodeManager.imageReader = ImageReader.newInstance(encodeManager.mPreviewSize.getWidth(),
                encodeManager.mPreviewSize.getHeight(), ImageFormat.YUV_420_888, 1);
        encodeManager.imageReader.setOnImageAvailableListener(new ImageAvailableHandler(encodeManager), null);
        try {
            ArrayList<Surface> surfaces = new ArrayList<>();
            Surface readerSurface = encodeManager.imageReader.getSurface();
            CaptureRequest.Builder builder = encodeManager.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            // Stored on the manager before the session exists because
            // SessionStateCallback.onConfigured builds the repeating request from it.
            encodeManager.captureRequestBuilder = builder;
            // For example, a frameRate of 15 requests an auto-exposure range of 30 to 30 fps.
            if (builder != null) {
                // Fixed frame rate range of twice the configured rate
                builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                        new Range<>(encodeManager.frameRate * 2, encodeManager.frameRate * 2));
            }
            // The reader surface is always a target, so frames reach ImageAvailableHandler even
            // without a preview view.
            encodeManager.captureRequestBuilder.addTarget(readerSurface);
            surfaces.add(readerSurface);
            TextureView textureView = encodeManager.textureView;
            if (textureView != null) {
                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                // The preview buffer is sized to the same preview size as the reader.
                surfaceTexture.setDefaultBufferSize(encodeManager.mPreviewSize.getWidth(),
                        encodeManager.mPreviewSize.getHeight());
                Surface previewSurface = new Surface(surfaceTexture);
                encodeManager.captureRequestBuilder.addTarget(previewSurface);
                surfaces.add(previewSurface);
            }
            // The session surface list holds exactly the surfaces added as request targets, as the
            // camera requires every target to belong to the session.
            encodeManager.cameraDevice.createCaptureSession(surfaces, new SessionStateCallback(encodeManager), null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice)
    {
        // Clearing cameraDevice makes a later onConfigured return without starting the repeating
        // request.
        cameraDevice.close();
        encodeManager.cameraDevice = null;
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i)
    {
        cameraDevice.close();
        encodeManager.cameraDevice = null;
    }
}
