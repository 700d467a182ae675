/*
 * Callback contract whose single method returns a value and takes no arguments.
 */
package app.contract;

public interface ValueProvider extends app.callback.BaseCallback {
    Object getValue();
}
