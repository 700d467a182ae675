/*
 * Creates an AuthError whose type is always ERROR_INVALID_TOKEN, carrying only the caller's
 * message.
 */
package app.auth;

import com.amazon.identity.auth.device.AuthError;

public final class InvalidTokenException extends AuthError {
    private static final long serialVersionUID = 3252084163277945567L;

    public InvalidTokenException (String message) {
        super(message,AuthError.ERROR_TYPE.ERROR_INVALID_TOKEN);
    }
}
