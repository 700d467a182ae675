/*
 * Adds no behavior of its own: it passes a caller-supplied message and error type to AuthError.
 */
package app.auth;

import com.amazon.identity.auth.device.AuthError;

public final class GenericAuthException extends AuthError {
    private static final long serialVersionUID = 1L;

    public GenericAuthException(String message, AuthError.ERROR_TYPE type) {
        super(message, type);
    }
}
