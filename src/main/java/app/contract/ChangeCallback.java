/*
 * Adds no members to BaseCallback; it only names that contract ChangeCallback.
 */
package app.contract;

public interface ChangeCallback extends app.callback.BaseCallback {
}
