/*
 * Reports an AuthError of type ERROR_BAD_API_PARAM, with a fixed message, for profile requests
 * outside the authorized scopes.
 */
package app.auth;

import com.amazon.identity.auth.device.AuthError;

public final class InvalidProfileScopeException extends AuthError {
    private static final long serialVersionUID = -6744534043432690103L;
    
    public InvalidProfileScopeException() {
        super("Profile request not valid for authorized scopes",
                AuthError.ERROR_TYPE.ERROR_BAD_API_PARAM);
    }
}
