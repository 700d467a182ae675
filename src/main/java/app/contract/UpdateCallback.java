/*
 * Adds no members to BaseCallback; it only names that contract UpdateCallback.
 */
package app.contract;

public interface UpdateCallback extends app.callback.BaseCallback {
}
