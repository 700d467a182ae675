package com.amazon.identity.auth.device;

/**
 * Stand-in for the sign-in SDK's error (AuthError): a failed sign-in step and its kind.
 */
public class AuthError extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The kind of a sign-in error, with the number it travels as.
     */
    public enum ERROR_TYPE {
        ERROR_UNKNOWN(0),
        ERROR_ACCESS_DENIED(1),
        ERROR_BAD_API_PARAM(2),
        ERROR_BAD_PARAM(3),
        ERROR_INVALID_TOKEN(4),
        ERROR_SERVER_REPSONSE(5);

        public final int value;

        ERROR_TYPE(int value) {
            this.value = value;
        }

        /**
         * The kind with this number, ERROR_UNKNOWN when there is none.
         */
        public static ERROR_TYPE fromValue(int value) {
            for (ERROR_TYPE type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return ERROR_UNKNOWN;
        }
    }

    private final ERROR_TYPE type;

    public AuthError(String message, ERROR_TYPE type) {
        super(message);
        this.type = type;
    }

    public AuthError(String message, Throwable cause, ERROR_TYPE type) {
        super(message, cause);
        this.type = type;
    }

    public ERROR_TYPE getType() {
        return type;
    }
}
