/*
 * Adds no members to BaseCallback; it only names that contract TickCallback.
 */
package app.contract;

public interface TickCallback extends app.callback.BaseCallback {
}
