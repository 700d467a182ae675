/*
 * Declares no methods; ResultDispatcher holds a VideoUploader through this type.
 */
package util;

public interface ResultCallback {
}
