/*
 * Frame-decoding failure built on media3's DecoderException, created from a message, a cause, or
 * both.
 */
package app.decoder;

import androidx.media3.decoder.DecoderException;

public final class DecodeException extends DecoderException {
    public DecodeException(String str) {
        super(str);
    }

    public DecodeException(String str, Throwable th) {
        super(str, th);
    }

    public DecodeException(Throwable th) {
        super(th);
    }
}
