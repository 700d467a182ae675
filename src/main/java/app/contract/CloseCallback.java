/*
 * Adds no members to BaseCallback; it only names that contract CloseCallback.
 */
package app.contract;

public interface CloseCallback extends app.callback.BaseCallback {
}
