/*
 * Adds no members to BaseCallback; it only names that contract ProgressCallback.
 */
package app.contract;

public interface ProgressCallback extends app.callback.BaseCallback {
}
