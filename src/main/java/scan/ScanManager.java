package scan;

/**
 * Shared entry point of the LAN scan for cameras; the search itself is the shared UdpSearcher.
 */
public final class ScanManager {
    private static ScanManager instance;

    public static synchronized ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }
}
