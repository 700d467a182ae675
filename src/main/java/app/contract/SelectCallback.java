/*
 * Adds no members to BaseCallback; it only names that contract SelectCallback.
 */
package app.contract;

public interface SelectCallback extends app.callback.BaseCallback {
}
