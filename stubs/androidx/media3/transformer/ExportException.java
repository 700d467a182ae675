package androidx.media3.transformer;

/** Stand-in for media3-transformer's ExportException (no registry here serves it): why an export failed. */
public final class ExportException extends Exception {

    ExportException(String message, Throwable cause) {
        super(message, cause);
    }
}
