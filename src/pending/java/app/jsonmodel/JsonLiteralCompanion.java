/*
 * A companion whose serializer() returns the static z_2.a, typed as w7.a_2.
 */
package app.jsonmodel;

public final class JsonLiteralCompanion {
    public final w7.a_2 serializer() {
        return z_2.a;
    }
}
