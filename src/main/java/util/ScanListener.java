/*
 * Empty marker type for the listener MultiBleManager.startScan stores.
 */
package util;

public interface ScanListener {
}
