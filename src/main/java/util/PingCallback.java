/*
 * Receives every ping time, in URL order, once all pings finish.
 */
package util;

public interface PingCallback {
    void onPingResults(long[] results);
}
