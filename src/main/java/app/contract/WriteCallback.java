/*
 * Adds no members to BaseCallback; it only names that contract WriteCallback.
 */
package app.contract;

public interface WriteCallback extends app.callback.BaseCallback {
}
