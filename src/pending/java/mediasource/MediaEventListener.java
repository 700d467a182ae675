/*
 * Callbacks for the stages of a media load, each keyed by window index and data spec. Error
 * reports also carry the IOException and a cancel flag, and cancel reports carry no load info.
 */
package mediasource;

import java.io.IOException;

public interface MediaEventListener {

  void onLoadStarted(int windowIndex, DataSpec dataSpec, LoadInfo loadInfo,
      MediaLoadData mediaLoadData);

  void onLoadCompleted(int windowIndex, DataSpec dataSpec, LoadInfo loadInfo,
      MediaLoadData mediaLoadData);

  void onLoadError(int windowIndex, DataSpec dataSpec, LoadInfo loadInfo,
      MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

  void onLoadCanceled(int windowIndex, DataSpec dataSpec, MediaLoadData mediaLoadData);

  void onUpstreamDiscarded(int windowIndex, DataSpec dataSpec, LoadInfo loadInfo,
      MediaLoadData mediaLoadData);
}
