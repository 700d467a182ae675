package app.auth;

import com.amazon.identity.auth.device.CodePairError;

/**
 * CodePairException represents an error that may occur during code pair listener registration.
 */
public final class CodePairException extends Exception {

    private static final long serialVersionUID = 1L;

    /** Error message for when error occurs during code pair listener registration  **/
    private static final String CODE_PAIR_LISTENER_NOT_REGISTERED = "create code pair listener has not been registered";
    
    
    private final CodePairError.ERROR_TYPE _type;
    
    /**
     * Creates a CodePairException of the given type.
     * @param type type of the new error
     */
    public CodePairException(CodePairError.ERROR_TYPE type) {
        // The message is always the "not registered" text, whatever the type. The type shows up
        // only through toString.
        super(CODE_PAIR_LISTENER_NOT_REGISTERED);
        this._type = type;
    }
    
    @Override
    public final String toString() {
        // Gives category and type before the base text. A null type makes this throw
        // NullPointerException.
        return "CodePairError cat= " + _type.getCategory() + " type=" + _type + " - " + super.toString();
    }
}
