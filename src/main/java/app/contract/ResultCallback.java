/*
 * Adds no members to BaseCallback; it only names that contract ResultCallback.
 */
package app.contract;

public interface ResultCallback extends app.callback.BaseCallback {
}
