/*
 * Mutable pair of an Android Handler and a media event listener.
 */
package mediasource;

import android.os.Handler;

public final class EventHandlerHolder {
  public Handler handler;
  public MediaEventListener listener;
}
