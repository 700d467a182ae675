/*
 * Adds no members to BaseCallback; it only names that contract DismissCallback.
 */
package app.contract;

public interface DismissCallback extends app.callback.BaseCallback {
}
