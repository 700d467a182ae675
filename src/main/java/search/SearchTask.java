package search;

import app.events.FindState;

import device.CameraDevice2;

import java.util.HashSet;
import java.util.Set;

import listener.SoundWaveListener;
import scan.ScanCallback;

/**
 * Listener of a LAN search that turns each reply into a CameraDevice2 (its IP is the reply's
 * sender) and passes it on: kind 1 to a ScanCallback (wired add), kind 2 to the listener of a
 * FindState (sound-wave add). A camera answers every probe, so each IP is passed on once. Nothing
 * is passed on once the shared UdpSearcher is cancelled.
 */
public final class SearchTask {
    public final int kind;
    public final Object target;
    private final Set<String> reportedIps = new HashSet<>();

    public SearchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called before the search starts: cameras found by an earlier run are reported again.
     */
    public void prepare() {
        reportedIps.clear();
    }

    public void onStarted() {
        if (kind == 1 && !UdpSearcher.getInstance().cancelled) {
            ((ScanCallback) target).onStart();
        }
    }

    public void onResult(SearchResult result) {
        if (UdpSearcher.getInstance().cancelled || !reportedIps.add(result.ip)) {
            return;
        }
        CameraDevice2 device = new CameraDevice2();
        device.setIp(result.ip);
        if (kind == 1) {
            ((ScanCallback) target).onNext(device);
        } else {
            SoundWaveListener listener = ((FindState) target).listener;
            if (listener != null) {
                listener.onNext(device);
            }
        }
    }

    public void onError(Throwable e) {
        if (kind == 1 && !UdpSearcher.getInstance().cancelled) {
            ((ScanCallback) target).onError(e);
        }
    }

    public void onFinished() {
        if (kind == 1 && !UdpSearcher.getInstance().cancelled) {
            ((ScanCallback) target).onCompleted();
        }
    }
}
