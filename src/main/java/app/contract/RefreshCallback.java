/*
 * Adds no members to BaseCallback; it only names that contract RefreshCallback.
 */
package app.contract;

public interface RefreshCallback extends app.callback.BaseCallback {
}
