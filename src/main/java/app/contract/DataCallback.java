/*
 * Adds no members to BaseCallback; it only names that contract DataCallback.
 */
package app.contract;

public interface DataCallback extends app.callback.BaseCallback {
}
