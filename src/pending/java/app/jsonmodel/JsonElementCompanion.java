/*
 * A companion whose serializer() returns the static o.a, typed as w7.a_2.
 */
package app.jsonmodel;

public final class JsonElementCompanion {
    public final w7.a_2 serializer() {
        return o.a;
    }
}
