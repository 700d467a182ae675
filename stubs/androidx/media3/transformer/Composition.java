package androidx.media3.transformer;

/** Stand-in for media3-transformer's Composition (no registry here serves it): the export a listener is told about. */
public final class Composition {

    Composition() {}
}
