/*
 * Combines several child sources into one source whose timeline is the first child's.
 * prepareSource starts every child. Each reported timeline is checked against the first one's
 * period count and stored, and once no child is pending the first timeline is published.
 * createPeriod builds one child period per source at the same period index and wraps them in a
 * MergingMediaPeriod; releasePeriod hands each back. A period-count mismatch is kept as
 * pendingError and thrown by maybeThrowError, and releaseSource resets this state for another
 * prepare.
 */
package mediasource;

import allocation.Allocator;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.T3_2;
import com.google.common.collect.X0_2;
import com.google.common.collect.t0_2;
import mediacommon.ClippingConfig;
import mediacommon.ClippingConfigBuilder;
import mediacommon.LiveConfig;
import mediacommon.LiveConfigBuilder;
import mediacommon.MediaInfo;
import mediacommon.MediaMetadata;
import mediacommon.RequestMetadata;
import mediacommon.Timeline;
import transfer.TransferListener;
import util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Merges several {@link ChildMediaSource}s. All child timelines must have the same period count,
 * otherwise a {@link MediaLoadException} is reported.
 */
public final class MergingMediaSource extends BaseMediaSource {

  public static final MediaInfo placeholderMediaInfo;

  static {
    ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder();
    t0_2 sharedDefault = X0_2.b;
    T3_2 sharedEmpty = T3_2.e;
    Collections.emptyList();
    T3_2 sharedEmptyAgain = T3_2.e;
    LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
    RequestMetadata requestMetadata = RequestMetadata.EMPTY;
    // Returned by getMediaInfo when no children were given; it is built from default clipping and
    // live configs and empty metadata.
    placeholderMediaInfo =
        new MediaInfo(
            "MergingMediaSource", new ClippingConfig(clippingBuilder), null,
            new LiveConfig(liveBuilder), MediaMetadata.EMPTY, requestMetadata);
  }

  public final ChildMediaSource[] sources;
  public final ArrayList<ChildMediaSource> pendingSources;
  public final Timeline[] timelines;
  public final io.reactivex.internal.operators.observable.Q_2 syncQueue;

  /**
   * -1 means no child timeline has arrived yet; otherwise it holds the period count every child
   * must match.
   */
  public int timelinePeriodCount;
  /**
   * Set on the first mismatch. From then on, timeline updates are ignored until releaseSource
   * clears it.
   */
  public MediaLoadException pendingError;
  /**
   * Indexed [period][child]. It stays empty until the first timeline arrives and is then allocated
   * as zeros.
   */
  public long[][] periodOffsets;

  /**
   * @param sources The {@link ChildMediaSource}s to merge.
   */
  public MergingMediaSource(ChildMediaSource... sources) {
      this.sources = sources;
      this.syncQueue = new io.reactivex.internal.operators.observable.Q_2(25);
      this.pendingSources = new ArrayList<>(Arrays.asList(sources));
      this.timelinePeriodCount = -1;
      this.timelines = new Timeline[sources.length];
      this.periodOffsets =
          new long[0][];
      new HashMap<Object, Long>();
      MultimapBuilder.hashKeys().arrayListValues().build();
  }

  @Override
  public final void prepareSource(TransferListener listener) {
    this.transferListener = listener;
    this.eventHandler = Constants.createHandler(null);
    // Each child is prepared with its array index i; onChildTimelineChanged and getChildDataSpec
    // cast their id argument to Integer.
    for (int i = 0; i < this.sources.length; ++i) {
      this.prepareChildSource(i, this.sources[i]);
    }
  }

  @Override
  public final void maybeThrowError() {
    try {
      // A stored mismatch error takes precedence over any child error checked by the superclass.
      MediaLoadException error = this.pendingError;
      if (error != null) {
        throw error;
      }
      super.maybeThrowError();
    } catch (Throwable thrown) {
      // Rethrows whatever was caught, checked or not, without wrapping, although this override
      // declares no checked exception.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final MediaInfo getMediaInfo() {
    return (MediaInfo)(this.sources.length > 0 ? this.sources[0].getMediaInfo() : placeholderMediaInfo);
  }

  @Override
  
  public final MediaPeriod createPeriod(DataSpec dataSpec, Allocator allocator, long positionUs) {
    MediaPeriod[] periods = new MediaPeriod[this.sources.length];
    // Requires every timeline to be set. The period index is resolved once on the first child's
    // timeline and reused for every child.
    int periodIndex = this.timelines[0].getIndexOfPeriod(dataSpec.periodUid);
    for (int i = 0; i < periods.length; ++i) {
      DataSpec childDataSpec = dataSpec.copyWithPeriodUid(this.timelines[i].getUidOfPeriod(periodIndex));
      // Each child starts shifted by its own offset. Example: with offset 1000 and position 5000,
      // the child starts at 4000.
      periods[i] = this.sources[i].createPeriod(childDataSpec, allocator, positionUs - this.periodOffsets[periodIndex][i]);
    }
    return new MergingMediaPeriod(this.syncQueue, this.periodOffsets[periodIndex], periods);
  }

  @Override
  public final void releasePeriod(MediaPeriod mediaPeriod) {
    MediaPeriod childPeriod;
    MergingMediaPeriod mergingPeriod = (MergingMediaPeriod)mediaPeriod;
    for (int i = 0; i < this.sources.length; ++i) {
      childPeriod = mergingPeriod.periods[i];
      // Unwraps so each child receives the inner period rather than the wrapper.
      if (childPeriod instanceof WrappedMediaPeriod) {
        childPeriod = ((WrappedMediaPeriod)childPeriod).mediaPeriod;
      }
      this.sources[i].releasePeriod(childPeriod);
    }
  }

  @Override
  public final void releaseSource() {
    super.releaseSource();
    // Clearing timelines and refilling pendingSources with every child makes the next prepare wait
    // for all children again.
    Arrays.fill(this.timelines, null);
    this.timelinePeriodCount = -1;
    this.pendingError = null;
    this.pendingSources.clear();
    Collections.addAll(this.pendingSources, this.sources);
  }

  @Override
  public final void updateMediaInfo(MediaInfo mediaInfo) {
    // Only the first child receives the update.
    this.sources[0].updateMediaInfo(mediaInfo);
  }

  @Override
  public final DataSpec getChildDataSpec(Object childSourceId, DataSpec mediaPeriodId) {
    // Only child 0 keeps the merged period id; every other child gets null.
    if (((Integer) childSourceId).intValue() != 0) {
      return null;
    }
    return mediaPeriodId;
  }

  @Override
  public final void onChildTimelineChanged(Object childSourceIndex, ChildMediaSource mediaSource, Timeline timeline) {
    Integer index = (Integer) childSourceIndex;
    if (this.pendingError != null) {
      return;
    }
    // Example: if child 0 reports 3 periods and child 1 reports 2, the count stays 3, the error is
    // set and child 1's timeline is not stored.
    if (this.timelinePeriodCount == -1) {
      this.timelinePeriodCount = timeline.getPeriodCount();
    } else if (timeline.getPeriodCount() != this.timelinePeriodCount) {
      this.pendingError = new MediaLoadException();
      return;
    }
    // Allocated only once, sized by the first timeline's period count and the number of children.
    if (this.periodOffsets.length == 0) {
      this.periodOffsets =
          new long[this.timelinePeriodCount][this.timelines.length];
    }
    this.pendingSources.remove(mediaSource);
    this.timelines[index.intValue()] = timeline;
    // The first child's timeline is published only when every child has reported. After that, each
    // further update from any child republishes it.
    if (this.pendingSources.isEmpty()) {
      this.refreshTimeline(this.timelines[0]);
    }
  }

  /** Rethrows any throwable without declaring it as checked. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
