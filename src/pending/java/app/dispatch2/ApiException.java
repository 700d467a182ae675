/*
 * A final AppException subtype whose two constructors only pass a message, and optionally a cause,
 * upward.
 */
package app.dispatch2;

import errors.AppException;

public final class ApiException extends AppException {
	private static final long serialVersionUID = 3161216795426082455L;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
