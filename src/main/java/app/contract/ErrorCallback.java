/*
 * Adds no members to BaseCallback; it only names that contract ErrorCallback.
 */
package app.contract;

public interface ErrorCallback extends app.callback.BaseCallback {
}
