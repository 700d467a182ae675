package com.xmgl.vrsoft;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.View;

import com.vatics.dewarp.FecCenter;
import com.vatics.dewarp.GL2JNIView;

/**
 * Stand-in for the camera SDK's VR (fish-eye) GL view (VRSoftGLView). The SDK's native renderer is
 * not here: the view keeps the settings it is given, draws nothing and never becomes ready.
 */
public class VRSoftGLView extends View {

    /**
     * Told when the view's shape changes.
     */
    public interface OnShapeChangeListener {
        void onShapeChanged(int oldMode, int newMode);
    }

    private int type;
    private int shape;
    private int cameraMount;
    private Bitmap bitmap;

    public VRSoftGLView(Context context) {
        super(context);
    }

    public void setmGestureListener(GestureDetector.SimpleOnGestureListener listener) {
    }

    public void setRendererCallback(GLSurfaceView.Renderer renderer) {
    }

    /**
     * Whether the renderer is ready to draw; never, without the native renderer.
     */
    public boolean hasReady() {
        return false;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setFecParams(GL2JNIView.FecType fecType, FecCenter fecCenter) {
    }

    public void setNewBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getShape() {
        return shape;
    }

    public void setCameraMount(int cameraMount) {
        this.cameraMount = cameraMount;
    }

    public int getCameraMount() {
        return cameraMount;
    }

    public void cleanUp() {
        bitmap = null;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
