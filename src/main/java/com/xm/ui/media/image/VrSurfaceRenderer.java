/*
 * Runs the GL surface callbacks for a VR image view: surface creation and each frame draw only
 * call empty before and after hooks, and a surface size change posts a DispatchRunnable carrying
 * this renderer to the main thread. The code posted depends on the mode given at construction.
 */
package com.xm.ui.media.image;

import app.task.DispatchRunnable;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class VrSurfaceRenderer implements GLSurfaceView.Renderer {
	private void beforeSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	private void afterSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	private void beforeDrawFrame(GL10 gl) {
	}

	private void afterDrawFrame(GL10 gl) {
	}

	@Override
	public final void onDrawFrame(GL10 gl) {
		beforeDrawFrame(gl);

		afterDrawFrame(gl);
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		switch (mode) {
			case 0:
				// Mode 0 posts code 22 and then marks the owner's renderer as ready. The cast
				// needs the owner to be an XMVrImageView in this mode. The flag is written on the
				// GL thread, so it can become true before the posted runnable runs on the main
				// thread.
				new Handler(Looper.getMainLooper()).post(new DispatchRunnable(22, this));
				((XMVrImageView)this.owner).rendererReady = true;
				return;
			default:
				// Any mode other than 0 posts code 26 and leaves the owner untouched.
				new Handler(Looper.getMainLooper()).post(new DispatchRunnable(26, this));
				return;
		}
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		beforeSurfaceCreated(gl, config);

		afterSurfaceCreated(gl, config);
	}

	public final int mode;
	public final RelativeLayout owner;

	public VrSurfaceRenderer(RelativeLayout owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}
}
