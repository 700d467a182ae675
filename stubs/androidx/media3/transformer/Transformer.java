package androidx.media3.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import com.google.common.io.Files;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for media3-transformer's Transformer, which no registry here serves. It has no encoder:
 * {@link #start} copies the input file (the media item's local URI path) to the output path on a
 * background thread, without re-encoding, and reports the result to the listeners on the looper of
 * the thread that built it.
 */
public final class Transformer {

    /** Receives the outcome of an export. */
    public interface Listener {

        /** Called when the export has finished and the output file is complete. */
        default void onCompleted(Composition composition, ExportResult exportResult) {}

        /** Called when the export has failed. */
        default void onError(Composition composition, ExportResult exportResult,
                ExportException exportException) {}
    }

    /** Builds a {@link Transformer}. */
    public static final class Builder {

        private final List<Listener> listeners = new ArrayList<>();
        private final Looper looper;

        public Builder(Context context) {
            looper = Util.getCurrentOrMainLooper();
        }

        /** Checks that the type is a video MIME type; without an encoder the output keeps the input's format. */
        public Builder setVideoMimeType(String videoMimeType) {
            Assertions.checkArgument(MimeTypes.isVideo(videoMimeType), "Not a video MIME type: " + videoMimeType);
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Transformer build() {
            return new Transformer(new ArrayList<>(listeners), new Handler(looper));
        }
    }

    private final List<Listener> listeners;
    private final Handler handler;

    private Transformer(List<Listener> listeners, Handler handler) {
        this.listeners = listeners;
        this.handler = handler;
    }

    /** Exports the media item to the file at {@code path}. */
    public void start(MediaItem mediaItem, String path) {
        Composition composition = new Composition();
        new Thread(() -> {
            try {
                if (mediaItem.localConfiguration == null || mediaItem.localConfiguration.uri.getPath() == null) {
                    throw new FileNotFoundException("No local file for media item " + mediaItem.mediaId);
                }
                Files.copy(new File(mediaItem.localConfiguration.uri.getPath()), new File(path));
                ExportResult exportResult = new ExportResult();
                handler.post(() -> {
                    for (Listener listener : listeners) {
                        listener.onCompleted(composition, exportResult);
                    }
                });
            } catch (IOException e) {
                ExportException exportException = new ExportException(e.getMessage(), e);
                handler.post(() -> {
                    for (Listener listener : listeners) {
                        listener.onError(composition, new ExportResult(), exportException);
                    }
                });
            }
        }, "Transformer").start();
    }
}
