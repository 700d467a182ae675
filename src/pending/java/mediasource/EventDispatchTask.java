/*
 * Runnable that calls one MediaEventListener callback with the stored load info and media load
 * data. The window index comes from field b of the held m_2 object and the data spec from field c.
 */
package mediasource;

/** Delivers one load event to the listener; the tag selects which callback is invoked. */
public final class EventDispatchTask implements Runnable {

  public final com.xiaomi.push.m_2 pushConnection;
  public final MediaEventListener mediaEventListener;
  public final LoadInfo loadInfo;
  public final MediaLoadData mediaLoadData;
  public final int _tag;

  public EventDispatchTask(
          com.xiaomi.push.m_2 pushConnection,
          MediaEventListener mediaEventListener,
          LoadInfo loadInfo,
          MediaLoadData mediaLoadData,
          int _tag) {
    this._tag = _tag;
    this.pushConnection = pushConnection;
    this.mediaEventListener = mediaEventListener;
    this.loadInfo = loadInfo;
    this.mediaLoadData = mediaLoadData;
  }

  public final void run() {
    com.xiaomi.push.m_2 connection = pushConnection;
    // Tag 0 reports an upstream discard and tag 1 a completed load. Any other tag, such as 2 or
    // -1, reports a started load. Each case makes a single callback.
    switch (_tag) {
       case 0:
       // Field c is cast to DataSpec, so a value of any other type throws ClassCastException here.
       mediaEventListener.onUpstreamDiscarded(connection.b, (DataSpec) connection.c, loadInfo, mediaLoadData);
       return;
       case 1:
       mediaEventListener.onLoadCompleted(connection.b, (DataSpec) connection.c, loadInfo, mediaLoadData);
       return;
       default:
       mediaEventListener.onLoadStarted(connection.b, (DataSpec) connection.c, loadInfo, mediaLoadData);
    }
  }
}
