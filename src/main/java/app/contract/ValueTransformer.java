/*
 * Callback contract that maps one value to another of any type.
 */
package app.contract;

public interface ValueTransformer extends app.callback.BaseCallback {
    Object transform(Object value);
}
