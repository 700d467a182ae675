/*
 * Holds one static x_2, built when the class loads by O_2.a from the full class-name string and
 * e0_2.a.
 */
package app.jsonmodel;

import kotlinx.serialization.internal.O_2;
import kotlinx.serialization.internal.e0_2;
import kotlinx.serialization.internal.x_2;

public abstract class JsonUnquotedLiteralDescriptor {
    public static final x_2 unquotedLiteralDescriptor = O_2.a("kotlinx.serialization.json.JsonUnquotedLiteral", e0_2.a);
}
