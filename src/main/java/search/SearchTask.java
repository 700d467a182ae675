package search;

import app.events.FindState;

import device.CameraDevice2;

import java.util.HashSet;
import java.util.Set;

import listener.SoundWaveListener;

import org.json.JSONException;
import org.json.JSONObject;

import scan.ScanCallback;

/**
 * Listener of a LAN search that turns each reply into a CameraDevice2 (its IP is the reply's
 * sender; its body, a JSON object, gives the camera's deviceId, cameraNo, mac, bindKey,
 * passwordFlag and type; a reply without them is no camera's) and passes it on: kind 1 to a
 * ScanCallback (wired add), kind 2 to the listener of a FindState (sound-wave add). A camera
 * answers every probe, so each IP is passed on once. Nothing is passed on once the shared
 * UdpSearcher is cancelled.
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
        CameraDevice2 device = new CameraDevice2();
        device.setIp(result.ip);
        try {
            JSONObject reply = new JSONObject(result.text);
            device.setDeviceId(reply.getString("deviceId"));
            device.setCameraNo(reply.getString("cameraNo"));
            device.setMac(reply.getString("mac"));
            device.setBindKey(reply.getInt("bindKey"));
            device.setPasswordFlag(reply.getInt("passwordFlag"));
            device.setType(reply.getInt("type"));
        } catch (JSONException e) {
            return;
        }
        if (UdpSearcher.getInstance().cancelled || !reportedIps.add(result.ip)) {
            return;
        }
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
