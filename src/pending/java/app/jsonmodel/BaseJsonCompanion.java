/*
 * A companion whose serializer() returns the static C_2.a, typed as w7.a_2.
 */
package app.jsonmodel;

public final class BaseJsonCompanion {
    public final w7.a_2 serializer() {
        return C_2.a;
    }
}
