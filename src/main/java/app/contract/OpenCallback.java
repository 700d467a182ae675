/*
 * Adds no members to BaseCallback; it only names that contract OpenCallback.
 */
package app.contract;

public interface OpenCallback extends app.callback.BaseCallback {
}
