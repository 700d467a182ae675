/*
 * Callback contract that merges two values into one result of any type.
 */
package app.contract;

public interface ValueCombiner extends app.callback.BaseCallback {
    Object combine(Object first, Object second);
}
