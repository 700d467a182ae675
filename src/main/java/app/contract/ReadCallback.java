/*
 * Adds no members to BaseCallback; it only names that contract ReadCallback.
 */
package app.contract;

public interface ReadCallback extends app.callback.BaseCallback {
}
