package task;

import android.os.Handler;
import android.os.Looper;

import com.manager.device.media.MediaManager;
import com.manager.device.media.TimingRunnable;

import java.util.TimerTask;

/**
 * Tick of a record-clip timer of a MediaManager: each run hands TimingRunnable to the main thread,
 * which counts the clip time up and reports it.
 */
public final class TaskRunner extends TimerTask {
    public final MediaManager mediaManager;

    public TaskRunner(MediaManager mediaManager) {
        this.mediaManager = mediaManager;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new TimingRunnable(this));
    }
}
