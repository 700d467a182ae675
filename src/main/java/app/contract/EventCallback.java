/*
 * Adds no members to BaseCallback; it only names that contract EventCallback.
 */
package app.contract;

public interface EventCallback extends app.callback.BaseCallback {
}
