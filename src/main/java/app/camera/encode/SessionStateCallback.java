/*
 * Camera capture-session callback that starts a repeating capture once the session is configured,
 * using the request builder already stored on the encode manager.
 */
package app.camera.encode;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import com.manager.device.media.encode.VideoEncodeManager;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback{
    public final VideoEncodeManager encodeManager;

    public SessionStateCallback(VideoEncodeManager encodeManager) {
        this.encodeManager = encodeManager;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        // CameraStateCallback clears cameraDevice on disconnect or error, so a camera lost before
        // configuration finishes gets no request.
        if (encodeManager.cameraDevice == null) {
            return;
        }
        // When the session is ready, we start displaying the preview.
        try {
            // The callback and handler are null, so individual captures are not tracked and frames
            // only reach the builder's target surfaces.
            session.setRepeatingRequest(
                    encodeManager.captureRequestBuilder.build(),
                    null,
                    null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {

    }
}
