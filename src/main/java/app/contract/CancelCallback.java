/*
 * Adds no members to BaseCallback; it only names that contract CancelCallback.
 */
package app.contract;

public interface CancelCallback extends app.callback.BaseCallback {
}
