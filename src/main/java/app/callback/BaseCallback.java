package app.callback;

/**
 * Common parent of the app.contract callbacks; declares no methods.
 */
public interface BaseCallback {
}
