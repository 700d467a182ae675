/*
 * Adds no members to BaseCallback; it only names that contract StateCallback.
 */
package app.contract;

public interface StateCallback extends app.callback.BaseCallback {
}
