/*
 * Exposes one shared TypedHolder instance, created once with argument 9.
 */
package app.decoder;

import app.auth.TypedHolder;

public interface DecoderConstants {
    TypedHolder defaultPool = new TypedHolder(9);
}
