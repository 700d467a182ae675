/*
 * Forwards selection calls to a wrapped ExoTrackSelection but pairs it with its own
 * TrackGroupArray, so format lookups read from that array. Selection positions from the wrapped
 * object are mapped through getIndexInTrackGroup before indexing formats.
 */
package mediasource;

import mediacommon.MetadataFormat;
import mediacommon.TrackGroupArray;
import trackselection.ExoTrackSelection;

public final class TrackSelectionWrapper implements ExoTrackSelection {
    public final TrackGroupArray trackGroup;
    public final ExoTrackSelection wrapped;

    public TrackSelectionWrapper(ExoTrackSelection wrapped, TrackGroupArray trackGroup) {
        this.wrapped = wrapped;
        this.trackGroup = trackGroup;
    }

    public final TrackGroupArray getTrackGroup() {
        return this.trackGroup;
    }

    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
        this.wrapped.onPlayWhenReadyChanged(playWhenReady);
    }

    /**
     * The argument is a position within the selection. For example, if position 0 maps to group
     * index 2, this returns formats[2]. A mapped index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final MetadataFormat getFormat(int index) {
        index = this.wrapped.getIndexInTrackGroup(index);
        return this.trackGroup.formats[index];
    }

    public final void disable() {
        this.wrapped.disable();
    }

    public final int getIndexInTrackGroup(int index) {
        return this.wrapped.getIndexInTrackGroup(index);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another wrapper whose wrapped selection and track group are both equal.
        return !(other instanceof TrackSelectionWrapper) ? false : this.wrapped.equals(((TrackSelectionWrapper)other).wrapped) && this.trackGroup.equals(((TrackSelectionWrapper)other).trackGroup);
    }

    public final void enable() {
        this.wrapped.enable();
    }

    public final int getSelectedIndex() {
        return this.wrapped.getSelectedIndex();
    }

    public final MetadataFormat getSelectedFormat() {
        // The selected index is a selection position, so it is mapped the same way as in
        // getFormat.
        return this.trackGroup.formats[this.wrapped.getIndexInTrackGroup(this.wrapped.getSelectedIndex())];
    }

    public final int hashCode() {
        // The hash starts from 17 * 31 = 527 and mixes in both fields, matching equals.
        return 31 * (527 + this.trackGroup.hashCode()) + this.wrapped.hashCode();
    }

    public final void onPlaybackSpeed(float speed) {
        this.wrapped.onPlaybackSpeed(speed);
    }

    public final void onDiscontinuity() {
        this.wrapped.onDiscontinuity();
    }

    public final void onRebuffer() {
        this.wrapped.onRebuffer();
    }

    public final int indexOf(int index) {
        return this.wrapped.indexOf(index);
    }

    public final int length() {
        return this.wrapped.length();
    }
}
