/*
 * Output buffer carrying one decoded Bitmap; releasing it does not free anything but hands it back
 * to its FrameDecoder's free pool.
 */
package app.decoder;

import android.graphics.Bitmap;

import app.codec.DecoderOutputBuffer;

public final class BitmapOutputBuffer extends DecoderOutputBuffer {
    public Bitmap bitmap;
    public final FrameDecoder decoder;

    public BitmapOutputBuffer(FrameDecoder frameDecoder) {
        this.decoder = frameDecoder;
    }

    @Override
    public final void release() {
        this.decoder.queueOutputBuffer(this);
    }
}
