/*
 * A companion whose serializer() returns the static g.a, typed as w7.a_2.
 */
package app.jsonmodel;

public final class GroupSerializerCompanion {
    public final w7.a_2 serializer() {
        return g.a;
    }
}
