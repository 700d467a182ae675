/*
 * Plays audio that an XMAudioPlayManager has already loaded. The thread copies the manager's
 * audioBuffer into its audioTrack in bufferSize chunks and reports elapsed whole seconds to
 * playListener after each chunk. When the loop ends it releases the track, clears the buffer and
 * resets the manager's state. It reads the manager's public fields directly, so audioTrack,
 * bufferSize, totalSize and audioBuffer must be set before start(), and setting stopRequested ends
 * playback early.
 */
package com.manager.device.media.audio;

import android.media.AudioTrack;

public final class AudioPlayThread extends Thread {

    public final XMAudioPlayManager manager;

    public AudioPlayThread(XMAudioPlayManager app) {
        this.manager = app;
    }

    @Override
    public final void run() {
        // Without a track nothing is played and no listener is called; only the playing flag is
        // reset.
        if (this.manager.audioTrack == null) {
            this.manager.playing = false;
        } else {
            try {
                byte[] buffer = new byte[this.manager.bufferSize];
                long startTime = System.currentTimeMillis();
                int playSize = 0;
                // Ends on request, after totalSize bytes, or once another chunk would reach
                // capacity; with bufferSize 640 and capacity 2000, chunks at 0, 640 and 1280 are
                // written and the loop stops at 1920.
                while (!this.manager.stopRequested && playSize < this.manager.totalSize && (playSize + this.manager.bufferSize) < this.manager.audioBuffer.capacity()) {
                    this.manager.audioBuffer.get(buffer, 0, this.manager.bufferSize);
                    this.manager.audioTrack.write(buffer, 0, this.manager.bufferSize);
                    playSize += this.manager.bufferSize;
                    if (this.manager.playListener != null) {
                        this.manager.playListener.onPlayTime((int) ((System.currentTimeMillis() - startTime) / 1000));
                    }
                }
                if (this.manager.audioTrack != null) {
                    if (this.manager.audioTrack.getState() == 3) {
                        this.manager.audioTrack.stop();
                    }

                    this.manager.audioTrack.release();
                    this.manager.audioTrack = null;
                }
                this.manager.audioBuffer.clear();
                // Clearing playThread lets the manager start again; onPlayCompleted also runs when
                // playback was stopped early.
                this.manager.playThread = null;
                if (this.manager.playListener != null) {
                    this.manager.playListener.onPlayCompleted();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // playing is reset even when playback threw.
            this.manager.playing = false;
        }
    }
}
