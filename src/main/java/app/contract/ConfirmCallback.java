/*
 * Adds no members to BaseCallback; it only names that contract ConfirmCallback.
 */
package app.contract;

public interface ConfirmCallback extends app.callback.BaseCallback {
}
