/*
 * Adds no members to BaseCallback; it only names that contract ClickCallback.
 */
package app.contract;

public interface ClickCallback extends app.callback.BaseCallback {
}
