package androidx.media3.transformer;

/** Stand-in for media3-transformer's ExportResult (no registry here serves it): the result of an export. */
public final class ExportResult {

    ExportResult() {}
}
