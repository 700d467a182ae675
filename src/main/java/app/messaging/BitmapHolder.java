/*
 * Mutable record pairing a bitmap with two integer slot coordinates.
 */
package app.messaging;

import android.graphics.Bitmap;

public final class BitmapHolder {
    public Bitmap bitmap = null;
    public int positionX = 0;
    public int positionY = 0;

    public BitmapHolder() {
    }
}
